/*
 * Holds a query's sort order, result limit and single root query element, and maps them to XML
 * through JAXB field access, with the sort order written before the root element. Running a query
 * means handing a visitor to accept, which passes it straight to the root element so that the
 * element tree drives the traversal. The constructor without a root leaves it null, so a root has
 * to be set, directly or by unmarshalling, before accept is called.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.Query;
import com.landetia.jx.query.QueryAttribute;
import com.landetia.jx.query.QueryElement;
import com.landetia.jx.query.QuerySortOrder;
import com.landetia.jx.query.engine.QueryVisitor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryType", propOrder = { "mSortOrder", "mRootElement" })
public abstract class AbstractQuery implements Query {

    @XmlElement(name = "sortOrder", namespace = XmlConstants.QUERY_NAMESPACE)
    protected QuerySortOrder mSortOrder;

    @XmlElementRef(name = "queryElement", namespace = XmlConstants.QUERY_NAMESPACE,
                   type = AbstractQueryElement.class, required = true)
    private QueryElement mRootElement;

    @XmlAttribute(name = "maxResults", required = true)
    protected int mMaxResults = 1;

    protected AbstractQuery() {
        // Every query starts as UNSORTED with no attribute, so getSortOrder has a value before
        // setSortOrder is ever called; the root-taking constructor runs this too.
        mSortOrder = new QuerySortOrder(QuerySortOrder.SortOrder.UNSORTED, null);
    }
    
    protected AbstractQuery(QueryElement rootElement) {
        this();
        mRootElement = rootElement;
    }

    /* (non-Javadoc)
     * @see com.landetia.jx.query.Query#setMaxResults(int)
     */
    @Override
    public void setMaxResults(int maxResults) {
        // Stored as given with no range check, so zero or negative values pass through unchanged.
        mMaxResults = maxResults;
    }

    /* (non-Javadoc)
     * @see com.landetia.jx.query.Query#getMaxResults()
     */
    @Override
    public int getMaxResults() {
        return mMaxResults;
    }

    /* (non-Javadoc)
     * @see com.landetia.jx.query.Query#setSortOrder(com.landetia.jx.query.QuerySortOrder.SortOrder, com.landetia.jx.query.QueryAttribute)
     */
    @Override
    public void setSortOrder(QuerySortOrder.SortOrder sortOrder, QueryAttribute attribute) {
        // Builds a new QuerySortOrder on each call instead of changing the current one, so an
        // object obtained earlier from getSortOrder keeps its old values.
        mSortOrder = new QuerySortOrder(sortOrder, attribute);
    }

    /* (non-Javadoc)
     * @see com.landetia.jx.query.Query#getSortOrder()
     */
    @Override
    public QuerySortOrder getSortOrder() {
        return mSortOrder;
    }

    /* (non-Javadoc)
     * @see com.landetia.jx.query.Query#accept(com.landetia.jx.query.engine.QueryVisitor)
     */
    @Override
    public void accept(QueryVisitor visitor) {
        if (mRootElement == null) {
            throw new IllegalArgumentException("Root element must not be null");
        }
        mRootElement.accept(visitor);
    }
}
