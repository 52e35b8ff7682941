package com.landetia.jx.internal.query.engine;

import com.landetia.jx.internal.query.QueryConditionAnd;
import com.landetia.jx.internal.query.QueryConditionNot;
import com.landetia.jx.internal.query.QueryConditionOr;
import com.landetia.jx.internal.query.QueryElementAfter;
import com.landetia.jx.internal.query.QueryElementBefore;
import com.landetia.jx.internal.query.QueryElementEquivalent;
import com.landetia.jx.internal.query.QueryElementTimeInterval;
import com.landetia.jx.query.Query;
import com.landetia.jx.query.engine.QueryVisitor;

/**
 * Abstract query visitor visiting elements of query and performing some tasks for them.
 * 
 */
// Non abstract methods needed to implement interface QueryVisitor
@SuppressWarnings("PMD.UncommentedEmptyMethodBody")
public abstract class AbstractQueryVisitor implements QueryVisitor {

    /**
     * The query must not be null. Rejecting it here gives a clear message instead of a
     * NullPointerException from accept.
     */
    @Override
    public void process(final Query query) {
        if (query == null) {
            throw new IllegalArgumentException("The given query must not be null");
        }
        // The query calls back the visit overload that matches its own type.
        query.accept(this);
    }

    /**
     * Empty defaults let a subclass override only the element types it cares about.
     */
    @Override
    public void visit(final QueryConditionAnd queryConditionAnd) {
        // Default implementation:
    }

    @Override
    public void visit(final QueryConditionOr queryConditionOr) {
        // Default implementation:
    }

    @Override
    public void visit(final QueryConditionNot queryConditionNot) {
        // Default implementation:
    }

    /**
     * This is the only element checked by default. A subclass that overrides this without calling
     * super loses the null-date check.
     */
    @Override
    public void visit(final QueryElementAfter queryElementAfter) {

        // Check if timestamp is set
        if (queryElementAfter.getDate() == null) {
            throw new IllegalArgumentException("After query timestamp must not be null");
        }
    }

    @Override
    public void visit(final QueryElementBefore queryElementBefore) {
        // Default implementation:
    }

    @Override
    public void visit(final QueryElementEquivalent queryElementEquivalent) {
        // Default implementation:
    }

    @Override
    public void visit(final QueryElementTimeInterval queryElementTimeInterval) {
        // Default implementation:
    }
}
