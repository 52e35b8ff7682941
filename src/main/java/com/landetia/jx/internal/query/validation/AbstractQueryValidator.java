/*
 * Checks the shape of a query as it is visited: 'and' and 'or' conditions need at least two
 * elements and 'not' exactly one, otherwise an IllegalArgumentException is thrown. Entry is
 * through process, which relies on the inherited null check and accept dispatch, so the visit
 * methods run in whatever order the query's accept calls them. Other element kinds keep the
 * inherited handling, and subclasses can call validateInterval to reject an interval whose start
 * lies after its end.
 */
package com.landetia.jx.internal.query.validation;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.internal.query.QueryConditionAnd;
import com.landetia.jx.internal.query.QueryConditionNot;
import com.landetia.jx.internal.query.QueryConditionOr;
import com.landetia.jx.internal.query.QueryElementCondition;
import com.landetia.jx.internal.query.QueryElementTimeInterval;
import com.landetia.jx.internal.query.engine.AbstractQueryVisitor;
import com.landetia.jx.query.Query;
import com.landetia.jx.query.QueryElement;

import java.util.List;

/**
 * Abstract query validator visiting elements of query and validating them.
 * 
 */
public class AbstractQueryValidator extends AbstractQueryVisitor {

    @Override
    public void process(final Query query) {

        // Keeps the parent's null rejection ahead of dispatch; skipping this call would let a null
        // query reach accept.
        super.process(query);
    }

    @Override
    public void visit(final QueryConditionAnd queryConditionAnd) {

        checkMultiCondition(queryConditionAnd);
    }

    @Override
    public void visit(final QueryConditionOr queryConditionOr) {

        checkMultiCondition(queryConditionOr);
    }

    @Override
    public void visit(final QueryConditionNot queryConditionNot) {

        List<QueryElement> elements = queryConditionNot.getElements();
        // Exactly one element passes; a list of 0 or 2 elements fails just as a null list does.
        if (elements == null || elements.size() != 1) {
            throw new IllegalArgumentException("Query condition 'not' must contain only one element");
        }
    }

    /**
     * Checks if query condition contains at least 2 elements, i.e. the condition is valid.
     * 
     * @param condition condition to be checked.
     */
    private void checkMultiCondition(final QueryElementCondition condition) {
        List<QueryElement> elements = condition.getElements();
        // Sizes 0 and 1 fail, so an 'and' over one element is rejected rather than treated as that
        // element.
        if (elements == null || elements.size() <= 1) {
            throw new IllegalArgumentException(
                    "Query condition is null or does not contain enough elements. 2 elements are required.");
        }
    }

    /**
     * Checks some basic rules for the query interval.
     * 
     * @param timeInterval the interval to be validated
     */
    protected static void validateInterval(final QueryElementTimeInterval timeInterval) {
        JxDateTime start = timeInterval.getStart();
        JxDateTime end = timeInterval.getEnd();
        // Equal start and end pass, since only start.isAfter(end) rejects; the message carries
        // both values.
        if (start.isAfter(end)) {
            throw new IllegalArgumentException(
                    "The interval of the query is illegal. The end time must be later than the start time. Start: "
                            + start + ", end: " + end);
        }
    }

}
