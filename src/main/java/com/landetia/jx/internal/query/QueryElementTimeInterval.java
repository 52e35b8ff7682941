/*
 * Leaf node pairing an attribute with a start date and an end date, each converted by
 * XmlJxDateTimeAdapter. The propOrder writes start before end, even though end is declared first.
 */
package com.landetia.jx.internal.query;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxDateTimeBuilder;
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
@XmlType(name = "betweenType", propOrder = { "mStart", "mEnd" })
@XmlRootElement(name = "timeInterval", namespace = XmlConstants.QUERY_NAMESPACE)
public class QueryElementTimeInterval extends AbstractQueryElement {

    @XmlJavaTypeAdapter(value = XmlJxDateTimeAdapter.class)
    @XmlElement(name = "end", required = true, namespace = XmlConstants.QUERY_NAMESPACE)
    private JxDateTime mEnd;
    @XmlJavaTypeAdapter(value = XmlJxDateTimeAdapter.class)
    @XmlElement(name = "start", required = true,
                namespace = XmlConstants.QUERY_NAMESPACE)
    private JxDateTime mStart;

    protected QueryElementTimeInterval() { }

    public QueryElementTimeInterval(QueryAttribute attribute, JxDateTime start, JxDateTime end) {
        super(attribute);
        // A null end is replaced with the value of JxDateTimeBuilder.fromNow() when this
        // constructor is called directly; through the builder this never happens, because
        // timeInterval rejects a null end first.
        if (end == null) {
            end = JxDateTimeBuilder.fromNow();
        }
        mEnd = end;
        // Start is stored without a check, and no order between start and end is enforced.
        mStart = start;
    }

    public JxDateTime getStart() {
        return mStart;
    }

    public JxDateTime getEnd() {
        return mEnd;
    }

    /* (non-Javadoc)
     * @see com.landetia.jx.query.QueryElement#accept(com.landetia.jx.query.engine.QueryVisitor)
     */
    @Override
    public void accept(QueryVisitor visitor) {
        // Visited once, as a leaf with no children.
        visitor.visit(this);
    }
}
