/*
 * Wraps one query element as a negation, written as an XML not element.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.QueryElement;
import com.landetia.jx.query.engine.QueryVisitor;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "not", namespace = XmlConstants.QUERY_NAMESPACE)
public class QueryConditionNot extends QueryElementCondition {

    protected QueryConditionNot() { }
    
    public QueryConditionNot(QueryElement query) {
        addElement(query);
    }
    
    /* (non-Javadoc)
     * @see com.landetia.jx.query.QueryElement#accept(com.landetia.jx.query.engine.QueryVisitor)
     */
    @Override
    public void accept(QueryVisitor visitor) {
        // The operand is visited before this node, so a visitor sees not(a) as a first, then the
        // not node.
        super.accept(visitor);
        visitor.visit(this);
    }
}
