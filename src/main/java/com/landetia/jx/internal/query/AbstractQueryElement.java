/*
 * Base for each query tree node shown, holding the attribute that a leaf node refers to; as a
 * superclass property, it is written in XML before the subclass's own children.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.QueryAttribute;
import com.landetia.jx.query.QueryElement;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryElementType", propOrder = { "mAttribute" })
public abstract class AbstractQueryElement implements QueryElement {

    @XmlElementRef(name = "queryAttribute",
                   namespace = XmlConstants.QUERY_NAMESPACE)
    private QueryAttribute mAttribute;

    // Condition nodes reach this constructor through their own, so their attribute stays null.
    protected AbstractQueryElement() {}

    protected AbstractQueryElement(QueryAttribute attr) {
        mAttribute = attr;
    }

    public QueryAttribute getAttribute() {
        return mAttribute;
    }
}
