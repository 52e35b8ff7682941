/*
 * Creates query element trees: each method checks its arguments for null, throwing
 * IllegalArgumentException, and wraps them in one concrete leaf or condition node. The array forms
 * of and and or reduce any number of operands to a chain of binary nodes by calling the
 * two-operand forms, so the pairwise null checks stay in one place.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.query.Query;
import com.landetia.jx.query.QueryAttribute;
import com.landetia.jx.query.QueryBuilder;
import com.landetia.jx.query.QueryElement;

public abstract class AbstractQueryBuilder<T extends Query> implements QueryBuilder<T> {

    protected AbstractQueryBuilder() { }

    @Override
    public QueryElement and(QueryElement first, QueryElement second) {
        if ((first == null) || (second == null)) {
            throw new IllegalArgumentException("Query components cannot be null");
        }

        return new QueryConditionAnd(first, second);
    }

    @Override
    public QueryElement and(QueryElement... querySet) {
        if (querySet == null) {
            throw new IllegalArgumentException("Query elements must not be null");
        } else {
            final int len = querySet.length;
            // Zero or one operand is rejected, so the loop below runs at least once and the result
            // is never null.
            if (len <= 1){
                throw new IllegalArgumentException("And condition must have more than one element");
            }
        }

        QueryElement ret = null;

        // Fold from the end, nesting each pair into the previous slot
        for (int idx = (querySet.length -1); idx >= 1; idx--) {
            final QueryElement first = querySet[idx];
            final QueryElement second = querySet[idx - 1];

            // Combines right to left: for [a, b, c] the first pass builds and(b, c) and the second
            // returns and(a, and(b, c)); a null entry is rejected by the two-argument and when its
            // pair is reached.
            ret = and(second, first);

            // Writing back makes the next pass pick up the nested node as its right operand, and
            // it leaves the caller's array overwritten down to index 0.
            querySet[idx - 1] = ret;
        }

        return ret;
    }

    @Override
    public QueryElement or(QueryElement first, QueryElement second) {
        if ((first == null) || (second == null)) {
            throw new IllegalArgumentException("Query components cannot be null");
        }

        return new QueryConditionOr(first, second);
    }

    @Override
    public QueryElement or(QueryElement... querySet) {
        if (querySet == null) {
            throw new IllegalArgumentException("Query elements must not be null");
        } else {
            final int len = querySet.length;
            if (len <= 1){
                throw new IllegalArgumentException("Or condition must have more than one element");
            }
        }

        QueryElement ret = null;

        // Fold from the end, nesting each pair into the previous slot
        for (int idx = (querySet.length -1); idx >= 1; idx--) {
            final QueryElement first = querySet[idx];
            final QueryElement second = querySet[idx - 1];

            // Same right-to-left fold as the array form of and: for [a, b, c] the result is or(a,
            // or(b, c)), and querySet is overwritten slot by slot.
            ret = or(second, first);

            querySet[idx - 1] = ret;
        }

        return ret;
    }

    @Override
    public QueryElement not(QueryElement query) {
        if (query == null) {
            throw new IllegalArgumentException("Query element must not be null");
        }

        return new QueryConditionNot(query);
    }

    @Override
    public QueryElement equivalent(QueryAttribute attribute, String value) {
        // Only the attribute is checked; the value goes into the node as given, null included.
        checkAttribute(attribute);

        return new QueryElementEquivalent(attribute, value);
    }

    @Override
    public QueryElement timeInterval(QueryAttribute attribute, JxDateTime start, JxDateTime end) {
        // Only the two times are checked here; the attribute is passed on as given.
        if ((start == null) || (end == null)) {
            throw new IllegalArgumentException("Start and end times must not be null");
        }

        return new QueryElementTimeInterval(attribute, start, end);
    }

    @Override
    public QueryElement after(QueryAttribute attribute, JxDateTime after) {
        checkAttribute(attribute);
        if (after == null) {
            throw new IllegalArgumentException("After date must not be null");
        }

        return new QueryElementAfter(attribute, after);
    }

    @Override
    public QueryElement before(QueryAttribute attribute, JxDateTime before) {
        checkAttribute(attribute);
        if (before == null) {
            throw new IllegalArgumentException("Before date must not be null");
        }
        return new QueryElementBefore(attribute, before);
    }

    /**
     * Shared null guard for attributes, used by equivalent, after and before.
     */
    protected void checkAttribute(QueryAttribute attribute) {
        if (attribute == null) {
            throw new IllegalArgumentException("Query attribute cannot be null");
        }
    }
}
