package com.landetia.xml.schema.jx.observation.v3;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;
import com.landetia.xml.schema.jx.common.v3.DataBlobType;
import com.landetia.xml.schema.jx.common.v3.DataValueType;
import com.landetia.xml.schema.jx.common.v3.GeoPositionPointType;
import com.landetia.xml.schema.jx.common.v3.ObservationCodeSpaceType;
import com.landetia.xml.schema.jx.common.v3.ObservationReasonType;
import com.landetia.xml.schema.jx.observation.TimeBasedObservationValue;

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
 * <p>Java class for dataValuesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataValuesType", propOrder = {
    "geoPositionPoint",
    "dataValue",
    "dataBlob"
})
public class DataValuesType
    implements Serializable, TimeBasedObservationValue
{

    // With field access JAXB reads and writes these fields directly, not the getters, so each
    // field name must stay equal to its entry in propOrder. Elements are written in the order
    // geoPositionPoint, dataValue, dataBlob.
    protected GeoPositionPointType geoPositionPoint;
    // Null until first read through getDataValue or filled by unmarshalling. A null field and an
    // empty list both produce no dataValue elements.
    protected List<DataValueType> dataValue;
    protected List<DataBlobType> dataBlob;
    // JAXB checks required attributes only when a schema is set on the marshaller or unmarshaller.
    // Otherwise a null field is just left out of the XML.
    @XmlAttribute(name = "codeSpace", required = true)
    protected ObservationCodeSpaceType codeSpace;
    // The adapter converts between JxDateTime and the xs:dateTime attribute text in both
    // directions, so XmlJxDateTimeAdapter decides the text format.
    @XmlAttribute(name = "timestamp", required = true)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime timestamp;
    // Optional attribute; null leaves it out of the XML.
    @XmlAttribute(name = "version")
    protected String version;
    @XmlAttribute(name = "reason", required = true)
    protected ObservationReasonType reason;
    // Boxed Long so the attribute can be absent: null omits it, while a primitive would always be
    // written, as 0 when unset.
    @XmlAttribute(name = "sequenceNumber")
    protected Long sequenceNumber;

    /**
     * Gets the value of the geoPositionPoint property.
     *
     * @return
     *     possible object is
     *     {@link GeoPositionPointType }
     *
     */
    public GeoPositionPointType getGeoPositionPoint() {
        return geoPositionPoint;
    }

    /**
     * Sets the value of the geoPositionPoint property.
     *
     * @param value
     *     allowed object is
     *     {@link GeoPositionPointType }
     *
     */
    public void setGeoPositionPoint(GeoPositionPointType value) {
        this.geoPositionPoint = value;
    }

    /**
     * Gets the value of the dataValue property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataValue property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataValue().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataValueType }
     *
     */
    @Override
    public List<DataValueType> getDataValue() {
        // Created on first use, so callers always get a non-null list they can add to; later calls
        // return the same list object.
        if (dataValue == null) {
            dataValue = new ArrayList<DataValueType>();
        }
        return this.dataValue;
    }

    /**
     * Gets the value of the dataBlob property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataBlob property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataBlob().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataBlobType }
     *
     */
    public List<DataBlobType> getDataBlob() {
        // Same lazy creation as getDataValue; the returned list is the stored one, so changes to
        // it are marshalled.
        if (dataBlob == null) {
            dataBlob = new ArrayList<DataBlobType>();
        }
        return this.dataBlob;
    }

    /**
     * Gets the value of the codeSpace property.
     *
     * @return
     *     possible object is
     *     {@link ObservationCodeSpaceType }
     *
     */
    public ObservationCodeSpaceType getCodeSpace() {
        return codeSpace;
    }

    /**
     * Sets the value of the codeSpace property.
     *
     * @param value
     *     allowed object is
     *     {@link ObservationCodeSpaceType }
     *
     */
    public void setCodeSpace(ObservationCodeSpaceType value) {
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

    /**
     * Gets the value of the reason property.
     *
     * @return
     *     possible object is
     *     {@link ObservationReasonType }
     *
     */
    public ObservationReasonType getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     *
     * @param value
     *     allowed object is
     *     {@link ObservationReasonType }
     *
     */
    public void setReason(ObservationReasonType value) {
        this.reason = value;
    }

    /**
     * Gets the value of the sequenceNumber property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Sets the value of the sequenceNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setSequenceNumber(Long value) {
        this.sequenceNumber = value;
    }

}
