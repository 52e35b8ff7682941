package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 *         Definitions for an event.
 *       
 * 
 * <p>Java class for abstractEventType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="abstractEventType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="message" type="identityType"/>
 *         &lt;element name="source" type="identityType"/>
 *         &lt;element name="timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="attributes" type="attributesType" minOccurs="0"/>
 *         &lt;element name="referenceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractEventType", propOrder = {
    "code",
    "message",
    "source",
    "timestamp",
    "attributes",
    "referenceId"
})
@XmlSeeAlso({
    // These subclasses are bound whenever this abstract type is in the JAXB context. A new
    // concrete event type must be listed here, or a context built from this class cannot map it.
    ProcessingEventType.class,
    CrudEventType.class,
    AckEventType.class,
    CorrectionEventType.class,
    SystemEventType.class
})
public abstract class AbstractEventType
    implements Serializable,
               AbstractEventDto
  
{

    // code is a required primitive long, so an event whose code was never set writes 0 rather than
    // leaving the element out.
    protected long code;
    @XmlElement(required = true)
    protected IdentityType message;
    @XmlElement(required = true)
    protected IdentityType source;
    // The timestamp is carried as an xs:dateTime string through XmlJxDateTimeAdapter. type =
    // String.class tells JAXB the adapted form, which is how the timestamp appears on the wire.
    // Nothing here rejects a null timestamp even though the element is required.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime timestamp;
    // attributes and referenceId are optional and stay null when they are absent from the XML.
    protected AttributesType attributes;
    protected String referenceId;
    // id is an optional attribute, so it is a boxed Long and null when absent, unlike the
    // primitive code. message, source and timestamp are required by the schema, but their setters
    // accept null.
    @XmlAttribute(name = "id")
    protected Long id;

    /**
     * Gets the value of the code property.
     * 
     */
    @Override
    public long getCode()
    {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     */
    public void setCode(long value)
    {
        this.code = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link IdentityType }
     *     
     */
    @Override
    public IdentityType getMessage()
    {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentityType }
     *     
     */
    public void setMessage(IdentityType value)
    {
        this.message = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return
     *     possible object is
     *     {@link IdentityType }
     *     
     */
    @Override
    public IdentityType getSource()
    {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentityType }
     *     
     */
    public void setSource(IdentityType value)
    {
        this.source = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link JxDateTime }
     *     
     */
    @Override
    public JxDateTime getTimestamp()
    {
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
    public void setTimestamp(JxDateTime value)
    {
        this.timestamp = value;
    }

    /**
     * Gets the value of the attributes property.
     * 
     * @return
     *     possible object is
     *     {@link AttributesType }
     *     
     */
    @Override
    public AttributesType getAttributes()
    {
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttributesType }
     *     
     */
    public void setAttributes(AttributesType value)
    {
        this.attributes = value;
    }

    /**
     * Gets the value of the referenceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getReferenceId()
    {
        return referenceId;
    }

    /**
     * Sets the value of the referenceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceId(String value)
    {
        this.referenceId = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getId()
    {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value)
    {
        this.id = value;
    }

}
