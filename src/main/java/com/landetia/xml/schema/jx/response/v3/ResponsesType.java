package com.landetia.xml.schema.jx.response.v3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for responsesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responsesType", propOrder = {
    "response"
})
public class ResponsesType
    implements Serializable
{

    // required makes the schema demand at least one response, but JAXB does not enforce this
    // without validation. An empty list writes no response elements.
    @XmlElement(required = true)
    protected List<ResponseType> response;

    /**
     * Gets the value of the response property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the response property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResponse().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResponseType }
     *
     */
    public List<ResponseType> getResponse() {
        // Created on first use, so callers always get a non-null list; edits to it are marshalled.
        if (response == null) {
            response = new ArrayList<ResponseType>();
        }
        return this.response;
    }

}
