package com.landetia.xml.schema.jx.common.v3;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Capability optionally allows to separately annotate individual data type capabilities (sub-classes order types etc.)
 *
 * <p>Java class for capabilityType complex type.
 *
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="capabilityType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://xml.landetia.com/schema/internal/jx/common/v3}datatypeType">
 *       &lt;attribute name="capabilityId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="capabilityName">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;whiteSpace value="collapse"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "capabilityType")
public class CapabilityType
    extends DatatypeType implements Serializable {

    /**
     * Attributes only: the class adds nothing to the element sequence, so it declares no propOrder
     * and keeps the content of DatatypeType. capabilityId has no adapter, so its whitespace is
     * kept.
     */
    @XmlAttribute(name = "capabilityId")
    protected String capabilityId;
    /**
     * Collapsed on unmarshal, so " Wind   speed " becomes "Wind speed". Both attributes are
     * optional and null when absent.
     */
    @XmlAttribute(name = "capabilityName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String capabilityName;

    /**
     * Gets the value of the capabilityId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCapabilityId() {
        return capabilityId;
    }

    /**
     * Sets the value of the capabilityId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCapabilityId(String value) {
        this.capabilityId = value;
    }

    /**
     * Gets the value of the capabilityName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCapabilityName() {
        return capabilityName;
    }

    /**
     * Sets the value of the capabilityName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCapabilityName(String value) {
        this.capabilityName = value;
    }

}
