package com.landetia.xml.schema.jx.common.v3;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Same element order as SourceType, but idType and sourceType are plain strings rather than enums,
 * so any value unmarshals without being rejected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extendedSourceType", propOrder = {
    "idType",
    "id",
    "geoPositionPoint"
})
public class ExtendedSourceType implements Serializable
{

    // Not whitespace-collapsed, unlike id, so leading and trailing spaces are kept.
    @XmlElement(required = true)
    protected String idType;
    // Typed xs:token. The adapter trims and collapses whitespace on read.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String id;
    // Optional element. It is null when absent.
    protected GeoPositionPointType geoPositionPoint;
    // Written as an attribute, not an element. Missing values still unmarshal as null unless the
    // schema is validated.
    @XmlAttribute(name = "sourceType", required = true)
    protected String sourceType;

    /*** Gets the value of the idType property.*/
    public String getIdType() {
        return idType;
    }

    /*** Sets the value of the idType property.*/
    public void setIdType(String value) {
        this.idType = value;
    }

    /*** Gets the value of the id property. */
    public String getId() {
        return id;
    }

    /*** Sets the value of the id property. */
    public void setId(String value) {
        this.id = value;
    }

    /*** Gets the value of the geoPositionPoint property.*/
    public GeoPositionPointType getGeoPositionPoint() {
        return geoPositionPoint;
    }

    /*** Sets the value of the geoPositionPoint property.*/
    public void setGeoPositionPoint(GeoPositionPointType value) {
        this.geoPositionPoint = value;
    }

    /*** Gets the value of the sourceType property.*/
    public String getSourceType() {
        return sourceType;
    }

    /*** Sets the value of the sourceType property.*/
    public void setSourceType(String value) {
        this.sourceType = value;
    }

}
