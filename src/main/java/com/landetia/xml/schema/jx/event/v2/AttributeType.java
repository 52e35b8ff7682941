package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.Attribute;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Attribute is a custom field that is used to store
 *         additional information about the event.
 *         
 *         Each attribute has a key and a value.
 *       
 * 
 * <p>Java class for attributeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="attributeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="value" type="attributeValueType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributeType", propOrder = {
    "key",
    "value"
})
public class AttributeType
    implements Serializable,
               Attribute
{

    // key and value are both required by the schema, yet the setters accept null and nothing in
    // this class enforces presence.
    @XmlElement(required = true)
    protected String key;
    // Only getValue belongs to the Attribute interface. Setting the value takes this concrete
    // AttributeValueType, so code holding only the interface cannot set it.
    @XmlElement(required = true)
    protected AttributeValueType value;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getKey()
    {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setKey(String value)
    {
        this.key = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link AttributeValueType }
     *     
     */
    @Override
    public AttributeValueType getValue()
    {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttributeValueType }
     *     
     */
    public void setValue(AttributeValueType value)
    {
        this.value = value;
    }

}
