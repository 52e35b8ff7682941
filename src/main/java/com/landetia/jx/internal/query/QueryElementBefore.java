/*
 * Leaf node pairing an attribute with one date, written as an XML before element whose required
 * date child is converted by XmlJxDateTimeAdapter.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.internal.query.xml.XmlConstants;
import com.landetia.jx.query.QueryAttribute;
import com.landetia.jx.query.engine.QueryVisitor;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "beforeType", propOrder = { "mDate"})
@XmlRootElement(name = "before", namespace = XmlConstants.QUERY_NAMESPACE)
public class QueryElementBefore extends AbstractQueryElement {

    @XmlJavaTypeAdapter(value = XmlJxDateTimeAdapter.class)
    @XmlElement(name = "date", required = true,
                namespace = XmlConstants.QUERY_NAMESPACE)
    private final JxDateTime mDate;

    // No null checks happen here; the builder's before method rejects a null attribute or date
    // first.
    public QueryElementBefore(QueryAttribute attribute, JxDateTime date) {
        super(attribute);
        mDate = date;
    }

    protected QueryElementBefore() {
        // Assigning null meets the rule that a final field is set in each constructor.
        mDate = null;
    }

    public JxDateTime getDate() {
        return mDate;
    }
    
    /* (non-Javadoc)
     * @see com.landetia.jx.query.QueryElement#accept(com.landetia.jx.query.engine.QueryVisitor)
     */
    @Override
    public void accept(QueryVisitor visitor) {
        // Visits only this node, since a leaf has no child elements to walk.
        visitor.visit(this);
    }
}
