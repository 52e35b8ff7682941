package com.landetia.xml.schema.jx.common.v3;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxPeriod;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;
import com.landetia.jx.xml.XmlJxPeriodAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Field access: JAXB reads and writes the fields directly and never calls the getters or setters,
 * so logic added to an accessor has no effect on XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datatypeType", propOrder = {
    "value"
})
@XmlSeeAlso({
    // Registers CapabilityType with any JAXBContext built from this class, so that type is known
    // when marshalling or unmarshalling.
    CapabilityType.class
})
public class DatatypeType implements Serializable
{

    // Element text content, typed xs:token. CollapsedStringAdapter trims it and collapses inner
    // whitespace runs, so "  a   b " is read as "a b".
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // xs:unsignedByte covers 0 to 255, which does not fit a Java byte, so it is held in a Short.
    // It is null when the attribute is absent.
    @XmlAttribute(name = "parameterNumber")
    @XmlSchemaType(name = "unsignedByte")
    protected Short parameterNumber;
    // Converted to and from the xs:dateTime text by XmlJxDateTimeAdapter. It is null when the
    // attribute is absent.
    @XmlAttribute(name = "latestObservation")
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime latestObservation;
    @XmlAttribute(name = "heightMetres")
    protected Double heightMetres;
    // required = true affects only the generated schema. Without schema validation a missing
    // attribute still unmarshals as null, so callers must check this and the other required
    // attributes.
    @XmlAttribute(name = "parameterName", required = true)
    protected ParameterNameType parameterName;
    @XmlAttribute(name = "statisticName", required = true)
    protected StatisticNameType statisticName;
    // Converted to and from the xs:duration text by XmlJxPeriodAdapter.
    @XmlAttribute(name = "statisticPeriod", required = true)
    @XmlJavaTypeAdapter(XmlJxPeriodAdapter.class)
    @XmlSchemaType(name = "duration")
    protected JxPeriod statisticPeriod;
    @XmlAttribute(name = "unitName", required = true)
    protected UnitNameType unitName;
    // Optional free text, whitespace-collapsed like the element value.
    @XmlAttribute(name = "customParameterName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String customParameterName;
    @XmlAttribute(name = "customUnitName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String customUnitName;

    /** Gets the value of the value property.*/
    public String getValue() {
        return value;
    }

    /** Sets the value of the value property.*/
    public void setValue(String value) {
        this.value = value;
    }

    /** Gets the value of the parameterNumber property.*/
    public Short getParameterNumber() {
        return parameterNumber;
    }

    /*** Sets the value of the parameterNumber property.*/
    public void setParameterNumber(Short value) {
        this.parameterNumber = value;
    }

    /** Gets the value of the latestObservation property.*/
    public JxDateTime getLatestObservation() {
        return latestObservation;
    }

    /**
     * Sets the value of the latestObservation property.
     */
    public void setLatestObservation(JxDateTime value) {
        this.latestObservation = value;
    }

    /*** Gets the value of the heightMetres property.*/
    public Double getHeightMetres() {
        return heightMetres;
    }

    /*** Sets the value of the heightMetres property.*/
    public void setHeightMetres(Double value) {
        this.heightMetres = value;
    }

    /*** Gets the value of the parameterName property.*/
    public ParameterNameType getParameterName() {
        return parameterName;
    }

    /** Sets the value of the parameterName property.*/
    public void setParameterName(ParameterNameType value) {
        this.parameterName = value;
    }

    /** Gets the value of the statisticName property. */
    public StatisticNameType getStatisticName() {
        return statisticName;
    }

    /** Sets the value of the statisticName property.*/
    public void setStatisticName(StatisticNameType value) {
        this.statisticName = value;
    }

    /** Gets the value of the statisticPeriod property.*/
    public JxPeriod getStatisticPeriod() {
        return statisticPeriod;
    }

    /** Sets the value of the statisticPeriod property.*/
    public void setStatisticPeriod(JxPeriod value) {
        this.statisticPeriod = value;
    }

    /** Gets the value of the unitName property.*/
    public UnitNameType getUnitName() {
        return unitName;
    }

    /**
     * Sets the value of the unitName property.
     */
    public void setUnitName(UnitNameType value) {
        this.unitName = value;
    }

    /** Gets the value of the customParameterName property.*/
    public String getCustomParameterName() {
        return customParameterName;
    }

    /** Sets the value of the customParameterName property.*/
    public void setCustomParameterName(String value) {
        this.customParameterName = value;
    }

    /** Gets the value of the customUnitName property.*/
    public String getCustomUnitName() {
        return customUnitName;
    }

    /** Sets the value of the customUnitName property.*/
    public void setCustomUnitName(String value) {
        this.customUnitName = value;
    }

}
