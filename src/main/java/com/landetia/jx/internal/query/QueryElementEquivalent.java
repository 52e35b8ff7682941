/*
 * Leaf node pairing an attribute with a string value, written as an XML equivalent element with a
 * required stringValue child.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.QueryAttribute;
import com.landetia.jx.query.engine.QueryVisitor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "equivalentType", propOrder = { "mStringValue"})
@XmlRootElement(name = "equivalent", namespace = XmlConstants.QUERY_NAMESPACE)
public class QueryElementEquivalent extends AbstractQueryElement {

    public QueryElementEquivalent(QueryAttribute attribute, String value) {
        super(attribute);
        // The value may be null; neither this constructor nor the builder's equivalent method
        // checks it.
        mStringValue = value;
    }
    
    protected QueryElementEquivalent() { }

    // The field is public and JAXB reads it directly under field access, so outside code can also
    // change it without going through the constructor.
    @XmlElement(name = "stringValue", required = true,
                namespace = XmlConstants.QUERY_NAMESPACE)
    public String mStringValue;

    /**
     * @return the string value to match
     */
    public String getStringValue() {
        return mStringValue;
    }

    /* (non-Javadoc)
     * @see com.landetia.jx.query.QueryElement#accept(com.landetia.jx.query.engine.QueryVisitor)
     */
    @Override
    public void accept(QueryVisitor visitor) {
        visitor.visit(this);
    }
}
