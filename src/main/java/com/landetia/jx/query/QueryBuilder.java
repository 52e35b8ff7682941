package com.landetia.jx.query;

import com.landetia.jx.core.time.JxDateTime;

/**
 * Factory containing operations needed to create
 * {@link Query} and {@link QueryElement} from {@link QueryElement}s.
 */
public interface QueryBuilder<T extends Query> {


    // Operators

    /**
     * Returns a new query element performing AND operation to the given query elements.
     *
     * @param q1 Query element.
     * @param q2 Query element.
     * @return AND operation result.
     */
    public QueryElement and(QueryElement q1, QueryElement q2);

    /**
     * Returns a new query element performing AND operation to the given query elements.
     *
     * @param queryElements Query elements.
     * @return AND operation result.
     */
    public QueryElement and(QueryElement... queryElements);

    /**
     * Returns a new query element performing OR operation to the given query elements.
     *
     * @param q1 Query element.
     * @param q2 Query element.
     * @return OR operation result.
     */
    public QueryElement or(QueryElement q1, QueryElement q2);

    /**
     * Returns a new query element performing OR operation to the given query elements.
     *
     * @param queryElements Query elements.
     * @return OR operation result.
     */
    public QueryElement or(QueryElement... queryElements);

    /**
     * Returns a new query element performing NOT operation to the given query elements.
     *
     * @param q1 Query element.
     * @return NOT operation result.
     */
    public QueryElement not(QueryElement q1);


    /**
     * The entity attribute has the given value.
     *
     * @param entityAttribute the entity attribute
     * @param value the value
     * @return a new QryE filtering on {@code entityAttribute = value} criterion
     */
    public QueryElement equivalent(QueryAttribute entityAttribute, String value);

    /**
     * The time interval from - to.
     *
     * @param entityAttribute the entity attribute (a date-time attribute)
     * @param from the from point of the time interval
     * @param to the to point of the time interval
     * @return a new QryE filtering given time interval
     */
    public QueryElement timeInterval(QueryAttribute entityAttribute, JxDateTime from, JxDateTime to);


    // Time values

    /**
     * The entity attribute value is after the specified <code>time</code>.
     *
     * @param entityAttribute
     * @param time
     * @return a new QryE filtering on {@code entitattribute > time} criterion
     */
    public QueryElement after(QueryAttribute entityAttribute, JxDateTime time);

    /**
     * The entity attribute value is before the specified <code>time</code>.
     *
     * @param entityAttribute
     * @param time
     * @return a new QryE filtering on {@code entitattribute < time} criterion
     */
    public QueryElement before(QueryAttribute entityAttribute, JxDateTime time);

    /**
     * Creates a new JxQuery from the given QueryElement.
     *
     * @param queryElement Query element.
     * @return Query object.
     */
    public T build(QueryElement queryElement);
}
