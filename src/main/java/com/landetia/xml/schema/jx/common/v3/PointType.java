/*
 * Holds the x and y coordinates, which JAXB binds as child elements in that order through field
 * access. @XmlSeeAlso puts GeoPositionPointType into the same JAXB context, so a geo position
 * stored in a PointType field is written with its extra fields.
 */
package com.landetia.xml.schema.jx.common.v3;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Two-dimensional point: the x and y coordinates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pointType", propOrder = {
    "x",
    "y"
})
@XmlSeeAlso({
    GeoPositionPointType.class
})
public class PointType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Primitives: an unset coordinate reads as 0.0, never null.
    protected double x;
    protected double y;

    public double getX() {
        return x;
    }

    public void setX(double value) {
        this.x = value;
    }

    public double getY() {
        return y;
    }

    public void setY(double value) {
        this.y = value;
    }
}
