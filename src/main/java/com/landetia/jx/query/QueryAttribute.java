package com.landetia.jx.query;

import com.landetia.jx.internal.query.xml.XmlConstants;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Query attribute.<br>
 * Represents a value in a JX domain interface.
 * Each QueryAttribute maps to a column name in the database that stores JX objects.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryAttributeType")
@XmlRootElement(name = "queryAttribute", namespace = XmlConstants.QUERY_NAMESPACE)
public class QueryAttribute {

    /**
     * The timestamp attribute.
     */
    public final static QueryAttribute TIMESTAMP = new QueryAttribute("TIMESTAMP");

    private final static int PRIME = 31;

    @XmlAttribute(name = "id", required = true)
    private final String mId;

    /**
     * Builds a new QueryAttribute instance.
     * @param id ID associated with the QueryAttribute.
     */
    protected QueryAttribute(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * JAXB constructor.
     */
	protected QueryAttribute() {
        // The id stays null until JAXB fills the field. With a null id, an instance equals only
        // itself.
        mId = null;
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching equals. A null id hashes to 31 (PRIME + 0).
        return PRIME + ((mId == null) ? 0 : mId.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        }

        boolean equals = false;
        // Classes must match exactly, so a subclass instance never equals a QueryAttribute with
        // the same id.
        if (getClass() == obj.getClass()) {
            QueryAttribute other = (QueryAttribute) obj;

            // Only compares ids
            equals = (mId != null && mId.equals(other.mId));
        }

        return equals;
    }
}
