package com.landetia.xml.schema.jx.response.v3;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;
import com.landetia.xml.schema.jx.commandcommon.v3.CommandCodeSpaceType;
import com.landetia.xml.schema.jx.commandcommon.v3.ParameterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for responseValueType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responseValueType", propOrder = {
    "parameter"
})
public class ResponseValueType
    implements Serializable
{

    // With field access JAXB binds the fields directly. The only child element is parameter, and
    // all the other fields are attributes.
    protected List<ParameterType> parameter;
    // The annotation sets the XML attribute name, with a capital I, not the field name. Being a
    // primitive long, an id never set is written as 0 instead of being left out.
    @XmlAttribute(name = "Id", required = true)
    protected long id;
    // A short holds -32768 to 32767, so result codes outside that range do not fit. Being
    // primitive, it is always written, as 0 when never set.
    @XmlAttribute(name = "resultCode", required = true)
    protected short resultCode;
    // Optional attribute; null leaves it out of the XML.
    @XmlAttribute(name = "resultCodeString")
    protected String resultCodeString;
    // required is checked only with schema validation; a null codeSpace is otherwise just omitted.
    @XmlAttribute(name = "codeSpace", required = true)
    protected CommandCodeSpaceType codeSpace;
    // The adapter converts between JxDateTime and the xs:dateTime attribute text in both
    // directions, so XmlJxDateTimeAdapter decides the text format.
    @XmlAttribute(name = "timestamp", required = true)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime timestamp;
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Gets the value of the parameter property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parameter property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParameter().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParameterType }
     *
     */
    public List<ParameterType> getParameter() {
        // Created on first use, so callers always get a non-null list; the same object is returned
        // later and edits to it are marshalled.
        if (parameter == null) {
            parameter = new ArrayList<ParameterType>();
        }
        return this.parameter;
    }

    /**
     * Gets the value of the id property.
     * 
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(long value) {
        this.id = value;
    }

    /**
     * Gets the value of the resultCode property.
     * 
     */
    public short getResultCode() {
        return resultCode;
    }

    /**
     * Sets the value of the resultCode property.
     * 
     */
    public void setResultCode(short value) {
        this.resultCode = value;
    }

    /**
     * Gets the value of the resultCodeString property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultCodeString() {
        return resultCodeString;
    }

    /**
     * Sets the value of the resultCodeString property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultCodeString(String value) {
        this.resultCodeString = value;
    }

    /**
     * Gets the value of the codeSpace property.
     *
     * @return
     *     possible object is
     *     {@link CommandCodeSpaceType }
     *     
     */
    public CommandCodeSpaceType getCodeSpace() {
        return codeSpace;
    }

    /**
     * Sets the value of the codeSpace property.
     *
     * @param value
     *     allowed object is
     *     {@link CommandCodeSpaceType }
     *     
     */
    public void setCodeSpace(CommandCodeSpaceType value) {
        this.codeSpace = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return
     *     possible object is
     *     {@link JxDateTime }
     *     
     */
    public JxDateTime getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value
     *     allowed object is
     *     {@link JxDateTime }
     *     
     */
    public void setTimestamp(JxDateTime value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
