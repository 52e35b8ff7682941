/*
 * Represents a conjunction of two query elements as an XML and element.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.QueryElement;
import com.landetia.jx.query.engine.QueryVisitor;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "and", namespace = XmlConstants.QUERY_NAMESPACE)
public class QueryConditionAnd extends QueryElementCondition {

    protected QueryConditionAnd() { }

    public QueryConditionAnd(QueryElement query1, QueryElement query2) {
        addElement(query1);
        addElement(query2);
    }
    
    /* (non-Javadoc)
     * @see com.landetia.jx.query.QueryElement#accept(com.landetia.jx.query.engine.QueryVisitor)
     */
    @Override
    public void accept(QueryVisitor visitor) {
        // Children are visited first and this node last, so for and(a, or(b, c)) the visitor sees
        // a, b, c, the or node, then this node.
        super.accept(visitor);
        visitor.visit(this);
    }

}
