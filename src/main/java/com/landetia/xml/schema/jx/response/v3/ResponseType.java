package com.landetia.xml.schema.jx.response.v3;

import com.landetia.xml.schema.jx.common.v3.SourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for responseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responseType", propOrder = {
    "source",
    "responseValue"
})
public class ResponseType
    implements Serializable
{

    // required shapes the schema only; a missing source is not rejected without schema validation.
    // Elements are written in the order source, responseValue, matching these field names.
    @XmlElement(required = true)
    protected SourceType source;
    // Null until first read or unmarshalled; null and empty both write no responseValue elements.
    protected List<ResponseValueType> responseValue;

    /**
     * Gets the value of the source property.
     *
     * @return
     *     possible object is
     *     {@link SourceType }
     *     
     */
    public SourceType getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value
     *     allowed object is
     *     {@link SourceType }
     *     
     */
    public void setSource(SourceType value) {
        this.source = value;
    }

    /**
     * Gets the value of the responseValue property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the responseValue property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResponseValue().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResponseValueType }
     *
     */
    public List<ResponseValueType> getResponseValue() {
        // Created on first use, so callers always get a non-null list; edits to it are marshalled.
        if (responseValue == null) {
            responseValue = new ArrayList<ResponseValueType>();
        }
        return this.responseValue;
    }

}
