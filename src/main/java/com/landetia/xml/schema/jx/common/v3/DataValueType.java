package com.landetia.xml.schema.jx.common.v3;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxPeriod;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;
import com.landetia.jx.xml.XmlJxPeriodAdapter;
import com.landetia.xml.schema.jx.common.ObservationValue;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Generic data values to be transferred to xml.
 *
 * <p>Java class for dataValueType complex type.
 *
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="dataValueType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>token">
 *       &lt;attribute name="timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="validFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="validUntil" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="customParameterName">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;whiteSpace value="collapse"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="customUnitName">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;whiteSpace value="collapse"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="parameterName" use="required" type="{http://xml.landetia.com/schema/internal/jx/common/v3}parameterNameType" />
 *       &lt;attribute name="statisticName" use="required" type="{http://xml.landetia.com/schema/internal/jx/common/v3}statisticNameType" />
 *       &lt;attribute name="statisticPeriod" use="required" type="{http://www.w3.org/2001/XMLSchema}duration" />
 *       &lt;attribute name="unitName" use="required" type="{http://xml.landetia.com/schema/internal/jx/common/v3}unitNameType" />
 *       &lt;attribute name="code" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;whiteSpace value="collapse"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="heightMetres" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="quality" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="qualityValue" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="qualityLevel" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="manualObservation" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataValueType", propOrder = {
    "value"
})
public class DataValueType implements Serializable, ObservationValue {

    // @XmlValue gives the element simple content. Every other field must therefore be an
    // attribute, and an added element-bound field would make JAXB reject the class when building
    // the context. The value is always a String, even for numbers. On unmarshal " 12.5 " becomes
    // "12.5" and "a   b" becomes "a b".
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // Optional. Only the getters marked @Override belong to ObservationValue; timestamp and the
    // remaining properties are reached only through this class.
    @XmlAttribute(name = "timestamp")
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime timestamp;
    @XmlAttribute(name = "validFrom")
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime validFrom;
    @XmlAttribute(name = "validUntil")
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime validUntil;
    // Free-text names, collapsed like value. Setting them leaves the required parameterName and
    // unitName unchanged.
    @XmlAttribute(name = "customParameterName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String customParameterName;
    @XmlAttribute(name = "customUnitName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String customUnitName;
    // Enum-typed here, unlike the String parameter name in DataValue. This class implements
    // ObservationValue only, not DataValue.
    @XmlAttribute(name = "parameterName", required = true)
    protected ParameterNameType parameterName;
    @XmlAttribute(name = "statisticName", required = true)
    protected StatisticNameType statisticName;
    // Duration text is converted by XmlJxPeriodAdapter. It is required by the schema, but nothing
    // here enforces that.
    @XmlAttribute(name = "statisticPeriod", required = true)
    @XmlJavaTypeAdapter(XmlJxPeriodAdapter.class)
    @XmlSchemaType(name = "duration")
    protected JxPeriod statisticPeriod;
    // Returned through ObservationValue.getUnitName.
    @XmlAttribute(name = "unitName", required = true)
    protected UnitNameType unitName;
    // Required code, collapsed on unmarshal. It is returned through ObservationValue.getCode.
    @XmlAttribute(name = "code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String code;
    // The optional numeric and boolean attributes use wrapper types, so absent ones stay null
    // rather than 0 or false.
    @XmlAttribute(name = "heightMetres")
    protected Double heightMetres;
    // quality, qualityValue and qualityLevel are set separately. No code here derives one from
    // another.
    @XmlAttribute(name = "quality")
    protected String quality;
    @XmlAttribute(name = "qualityValue")
    protected Integer qualityValue;
    @XmlAttribute(name = "qualityLevel")
    protected Integer qualityLevel;
    // A Boolean wrapper whose getter is named isManualObservation. JAXB binds the field, so it
    // does not depend on that getter name.
    @XmlAttribute(name = "manualObservation")
    protected Boolean manualObservation;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return
     *     possible object is
     *     {@link JxDateTime }
     *
     */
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
    public void setValidUntil(JxDateTime value) {
        this.validUntil = value;
    }

    /**
     * Gets the value of the customParameterName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCustomParameterName() {
        return customParameterName;
    }

    /**
     * Sets the value of the customParameterName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCustomParameterName(String value) {
        this.customParameterName = value;
    }

    /**
     * Gets the value of the customUnitName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCustomUnitName() {
        return customUnitName;
    }

    /**
     * Sets the value of the customUnitName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCustomUnitName(String value) {
        this.customUnitName = value;
    }

    /**
     * Gets the value of the parameterName property.
     *
     * @return
     *     possible object is
     *     {@link ParameterNameType }
     *
     */
    public ParameterNameType getParameterName() {
        return parameterName;
    }

    /**
     * Sets the value of the parameterName property.
     *
     * @param value
     *     allowed object is
     *     {@link ParameterNameType }
     *
     */
    public void setParameterName(ParameterNameType value) {
        this.parameterName = value;
    }

    /**
     * Gets the value of the statisticName property.
     *
     * @return
     *     possible object is
     *     {@link StatisticNameType }
     *
     */
    public StatisticNameType getStatisticName() {
        return statisticName;
    }

    /**
     * Sets the value of the statisticName property.
     *
     * @param value
     *     allowed object is
     *     {@link StatisticNameType }
     *
     */
    public void setStatisticName(StatisticNameType value) {
        this.statisticName = value;
    }

    /**
     * Gets the value of the statisticPeriod property.
     *
     * @return
     *     possible object is
     *     {@link JxPeriod }
     *
     */
    public JxPeriod getStatisticPeriod() {
        return statisticPeriod;
    }

    /**
     * Sets the value of the statisticPeriod property.
     *
     * @param value
     *     allowed object is
     *     {@link JxPeriod }
     *
     */
    public void setStatisticPeriod(JxPeriod value) {
        this.statisticPeriod = value;
    }

    /**
     * Gets the value of the unitName property.
     *
     * @return
     *     possible object is
     *     {@link UnitNameType }
     *
     */
    @Override
    public UnitNameType getUnitName() {
        return unitName;
    }

    /**
     * Sets the value of the unitName property.
     *
     * @param value
     *     allowed object is
     *     {@link UnitNameType }
     *
     */
    public void setUnitName(UnitNameType value) {
        this.unitName = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the heightMetres property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getHeightMetres() {
        return heightMetres;
    }

    /**
     * Sets the value of the heightMetres property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setHeightMetres(Double value) {
        this.heightMetres = value;
    }

    /**
     * Gets the value of the quality property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getQuality() {
        return quality;
    }

    /**
     * Sets the value of the quality property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setQuality(String value) {
        this.quality = value;
    }

    /**
     * Gets the value of the qualityValue property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getQualityValue() {
        return qualityValue;
    }

    /**
     * Sets the value of the qualityValue property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setQualityValue(Integer value) {
        this.qualityValue = value;
    }

    /**
     * Gets the value of the qualityLevel property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getQualityLevel() {
        return qualityLevel;
    }

    /**
     * Sets the value of the qualityLevel property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setQualityLevel(Integer value) {
        this.qualityLevel = value;
    }

    /**
     * Gets the value of the manualObservation property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isManualObservation() {
        // Returns null when the attribute is absent, and unboxing that into a boolean throws
        // NullPointerException.
        return manualObservation;
    }

    /**
     * Sets the value of the manualObservation property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setManualObservation(Boolean value) {
        this.manualObservation = value;
    }

}
