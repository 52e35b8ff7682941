package com.landetia.jx.query;

import com.landetia.jx.query.engine.QueryVisitor;

public interface Query {

	/**
	 * Sets the maximum number of query results.
	 *
	 * @param maxResults the maximum number of query results
	 * @see #getMaxResults()
	 */
	void setMaxResults(int maxResults);

	/**
	 * Returns the maximum number of query results to be returned.
	 *
	 * @return the maximum number of query results to be returned.
	 * @see #setMaxResults(int)
	 */
	int getMaxResults();

    /**
     * The sort order and its attribute are set together; getSortOrder returns them as one
     * QuerySortOrder.
     */
    public void setSortOrder(QuerySortOrder.SortOrder order, QueryAttribute attribute);

	public QuerySortOrder getSortOrder();

    public void accept(QueryVisitor visitor);

}
