/*
 * Base for logical nodes that own an ordered list of child elements and carry no attribute of
 * their own. Children are added one at a time through addElement, which refuses null, and accept
 * walks them in insertion order; each subclass then visits itself, which gives a post-order
 * traversal.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.QueryElement;
import com.landetia.jx.query.engine.QueryVisitor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryConditionType", propOrder = { "mElements" })
public abstract class QueryElementCondition extends AbstractQueryElement {

    @XmlElementRef(name = "queryElement", namespace = XmlConstants.QUERY_NAMESPACE,
                   type = AbstractQueryElement.class, required = true)
    private final List<QueryElement> mElements;

    protected QueryElementCondition() {
        mElements = new ArrayList<QueryElement>();
    }

    public List<QueryElement> getElements() {
        // Returns the internal list itself, so changes made through it alter this node.
        return mElements;
    }

    protected void addElement(QueryElement element) {
        if (element == null) {
            throw new IllegalArgumentException("Query element cannot be null");
        }
        mElements.add(element);
    }
    
    /* (non-Javadoc)
     * @see com.landetia.jx.query.QueryElement#accept(com.landetia.jx.query.engine.QueryVisitor)
     */
    @Override
    public void accept(QueryVisitor visitor) {
        // Visits the children only; this node is left to the subclass, which calls visit(this)
        // after this loop.
        for (QueryElement qe : mElements) {
            qe.accept(visitor);
        }
    }
}
