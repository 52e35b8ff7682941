/*
 * Extends the two-dimensional point with a height and with GPS quality figures for use as a
 * GeoPositionPoint. JAXB binds the fields directly, so z is written as a child element after the x
 * and y inherited from PointType, and the other fields are written as XML attributes.
 */
package com.landetia.xml.schema.jx.common.v3;

import com.landetia.xml.schema.jx.common.GeoPositionPoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A point with its height, its spatial reference system and the optional GPS quality figures.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geoPositionPointType", propOrder = {
    "z"
})
public class GeoPositionPointType extends PointType implements GeoPositionPoint
{
    private static final long serialVersionUID = 1L;

    // A primitive, so it is never null; a point whose z was never set holds 0.0.
    protected double z;
    // The one required attribute of the schema type, which JAXB checks when it validates against
    // the schema.
    @XmlAttribute(name = "srs", required = true)
    protected SrsType srs;
    // The quality attributes are boxed, so null means the attribute is absent and JAXB leaves it
    // out when writing.
    @XmlAttribute(name = "numberOfSats")
    protected Short numberOfSats;
    @XmlAttribute(name = "horizontalDop")
    protected Double horizontalDop;
    @XmlAttribute(name = "fixQuality")
    protected Short fixQuality;
    @XmlAttribute(name = "heightOfGeoid")
    protected Double heightOfGeoid;

    public double getZ() {
        return z;
    }

    public void setZ(double value) {
        this.z = value;
    }

    public SrsType getSrs() {
        return srs;
    }

    public void setSrs(SrsType value) {
        this.srs = value;
    }

    public Short getNumberOfSats() {
        return numberOfSats;
    }

    public void setNumberOfSats(Short value) {
        this.numberOfSats = value;
    }

    public Double getHorizontalDop() {
        return horizontalDop;
    }

    public void setHorizontalDop(Double value) {
        this.horizontalDop = value;
    }

    public Short getFixQuality() {
        return fixQuality;
    }

    public void setFixQuality(Short value) {
        this.fixQuality = value;
    }

    public Double getHeightOfGeoid() {
        return heightOfGeoid;
    }

    public void setHeightOfGeoid(Double value) {
        this.heightOfGeoid = value;
    }
}
