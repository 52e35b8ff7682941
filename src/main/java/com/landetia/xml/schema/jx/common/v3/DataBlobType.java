package com.landetia.xml.schema.jx.common.v3;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;
import com.landetia.xml.schema.jx.common.DataBlob;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Representation of binary data: e.g. images etc.
 *
 * <p>Java class for dataBlobType complex type.
 *
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="dataBlobType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="contentUrl" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="mimeType" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;whiteSpace value="collapse"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="contentLength" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="validFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="validUntil" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataBlobType", propOrder = {
    "content",
    "contentUrl"
})
public class DataBlobType implements Serializable, DataBlob {

    @XmlMimeType("*/*")
    protected DataHandler content;
    // An anyURI held as a plain String; nothing here fetches or checks it. Content and contentUrl
    // are both optional, so a blob may carry either, both or neither.
    @XmlSchemaType(name = "anyURI")
    protected String contentUrl;
    // Required by the schema and collapsed on unmarshal. It is set independently of the content.
    @XmlAttribute(name = "mimeType", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String mimeType;
    // Nullable and never computed from content here. A caller must set it, and it can differ from
    // the actual byte count.
    @XmlAttribute(name = "contentLength")
    protected Integer contentLength;
    // Converted by XmlJxDateTimeAdapter. All three times are optional and null when absent.
    @XmlAttribute(name = "timestamp")
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime timestamp;
    // No ordering between validFrom and validUntil is checked.
    @XmlAttribute(name = "validFrom")
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime validFrom;
    @XmlAttribute(name = "validUntil")
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime validUntil;

    /**
     * Gets the value of the content property.
     *
     * @return
     *     possible object is
     *     {@link DataHandler }
     *
     */
    @Override
    public DataHandler getContent() {
        // Narrows the interface's Object return type to DataHandler, so callers of this class need
        // no cast.
        return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value
     *     allowed object is
     *     {@link DataHandler }
     *
     */
    public void setContent(DataHandler value) {
        // This setter is not part of DataBlob, so code holding only the interface cannot set
        // content.
        this.content = value;
    }

    /**
     * Gets the value of the contentUrl property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Sets the value of the contentUrl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setContentUrl(String value) {
        this.contentUrl = value;
    }

    /**
     * Gets the value of the mimeType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setMimeType(String value) {
        this.mimeType = value;
    }

    /**
     * Gets the value of the contentLength property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    @Override
    public Integer getContentLength() {
        return contentLength;
    }

    /**
     * Sets the value of the contentLength property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    @Override
    public void setContentLength(Integer value) {
        this.contentLength = value;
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
    @Override
    public void setTimestamp(JxDateTime value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the validFrom property.
     *
     * @return
     *     possible object is
     *     {@link JxDateTime }
     *
     */
    @Override
    public JxDateTime getValidFrom() {
        return validFrom;
    }

    /**
     * Sets the value of the validFrom property.
     *
     * @param value
     *     allowed object is
     *     {@link JxDateTime }
     *
     */
    @Override
    public void setValidFrom(JxDateTime value) {
        this.validFrom = value;
    }

    /**
     * Gets the value of the validUntil property.
     *
     * @return
     *     possible object is
     *     {@link JxDateTime }
     *
     */
    @Override
    public JxDateTime getValidUntil() {
        return validUntil;
    }

    /**
     * Sets the value of the validUntil property.
     *
     * @param value
     *     allowed object is
     *     {@link JxDateTime }
     *
     */
    @Override
    public void setValidUntil(JxDateTime value) {
        this.validUntil = value;
    }

}
