/*
 * Carries four timestamps as JxDateTime values, each bound by field to its own XML dateTime
 * element in the order latestObservation, latestWebCam, latestForecastGraph, latestForecastText;
 * the getters and setters only read and replace the fields.
 */
package com.landetia.xml.schema.jx.common.v3;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "latestDataTimesType", propOrder = {
    "latestObservation",
    "latestWebCam",
    "latestForecastGraph",
    "latestForecastText"
})
public class LatestDataTimesType implements Serializable
{

    // type = String.class declares the XML-side form as a string, which XmlJxDateTimeAdapter
    // converts to and from JxDateTime; the same pairing repeats for the three fields below, so a
    // change to the adapter affects all four.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime latestObservation;
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime latestWebCam;
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime latestForecastGraph;
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime latestForecastText;

    // Returns null until a setter or unmarshalling assigns it, since the field has no default
    // value.
    public JxDateTime getLatestObservation() {
        return latestObservation;
    }

    // Accepts null as well; nothing here checks the value against the element being required.
    public void setLatestObservation(JxDateTime value) {
        this.latestObservation = value;
    }

    public JxDateTime getLatestWebCam() {
        return latestWebCam;
    }

    public void setLatestWebCam(JxDateTime value) {
        this.latestWebCam = value;
    }

    public JxDateTime getLatestForecastGraph() {
        return latestForecastGraph;
    }

    public void setLatestForecastGraph(JxDateTime value) {
        this.latestForecastGraph = value;
    }

    public JxDateTime getLatestForecastText() {
        return latestForecastText;
    }

    public void setLatestForecastText(JxDateTime value) {
        this.latestForecastText = value;
    }

}
