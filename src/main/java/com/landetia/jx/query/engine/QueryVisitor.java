/*
 * Visitor over query trees: process takes a whole Query, and there is one visit overload for each
 * concrete condition and element class, so the overload is picked by the argument's static type at
 * the call site.
 */
package com.landetia.jx.query.engine;

import com.landetia.jx.internal.query.QueryConditionAnd;
import com.landetia.jx.internal.query.QueryConditionNot;
import com.landetia.jx.internal.query.QueryConditionOr;
import com.landetia.jx.internal.query.QueryElementAfter;
import com.landetia.jx.internal.query.QueryElementBefore;
import com.landetia.jx.internal.query.QueryElementEquivalent;
import com.landetia.jx.internal.query.QueryElementTimeInterval;
import com.landetia.jx.query.Query;

public interface QueryVisitor {
	public void process(Query query);
	
    void visit(QueryConditionAnd condition);
    void visit(QueryConditionOr condition);
    void visit(QueryConditionNot condition);
    void visit(QueryElementEquivalent element);
    void visit(QueryElementTimeInterval element);
    void visit(QueryElementAfter element);
    void visit(QueryElementBefore element);

}
