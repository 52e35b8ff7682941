package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.StringParameter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         String parameter. In addition to base
 *         parameter type, the string parameter must
 *         declare a maximum length for the
 *         string contents. 
 *       
 * 
 * <p>Java class for stringParameterType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="stringParameterType">
 *   &lt;complexContent>
 *     &lt;extension base="parameterType">
 *       &lt;sequence>
 *         &lt;element name="allowedValues" type="stringValuesType" minOccurs="0"/>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="values" type="stringValuesType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="minLength" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="maxLength" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="defaultValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="customerDefaultValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="pattern" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringParameterType", propOrder = {
    "allowedValues",
    "value",
    "values"
})
public class StringParameterType
    extends ParameterType
    implements StringParameter
{

    // These elements are written in propOrder order: allowedValues, value, values. A field renamed
    // or added without updating propOrder breaks the JAXB mapping.
    protected StringValuesType allowedValues;
    protected String value;
    protected StringValuesType values;
    // minLength is optional, so it is a boxed Integer and stays null when absent. maxLength is
    // required and primitive, so an unset instance holds 0 and still writes maxLength="0".
    @XmlAttribute(name = "minLength")
    protected Integer minLength;
    @XmlAttribute(name = "maxLength", required = true)
    protected int maxLength;
    // defaultValue and customerDefaultValue are separate optional strings. Nothing in this class
    // compares either of them with value, allowedValues, pattern or the length bounds.
    @XmlAttribute(name = "defaultValue")
    protected String defaultValue;
    @XmlAttribute(name = "customerDefaultValue")
    protected String customerDefaultValue;
    // pattern is kept as plain text only. It is not compiled or applied to value anywhere in this
    // class.
    @XmlAttribute(name = "pattern")
    protected String pattern;

    /**
     * Gets the value of the allowedValues property.
     * 
     * @return
     *     possible object is
     *     {@link StringValuesType }
     *     
     */
    @Override
    public StringValuesType getAllowedValues()
    {
        return allowedValues;
    }

    /**
     * Sets the value of the allowedValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringValuesType }
     *     
     */
    public void setAllowedValues(StringValuesType value)
    {
        this.allowedValues = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getValue()
    {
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
    @Override
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Gets the value of the values property.
     * 
     * @return
     *     possible object is
     *     {@link StringValuesType }
     *     
     */
    @Override
    public StringValuesType getValues()
    {
        return values;
    }

    /**
     * Sets the value of the values property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringValuesType }
     *     
     */
    public void setValues(StringValuesType value)
    {
        this.values = value;
    }

    /**
     * Gets the value of the minLength property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    @Override
    public Integer getMinLength()
    {
        return minLength;
    }

    /**
     * Sets the value of the minLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    @Override
    public void setMinLength(Integer value)
    {
        // Any pair of bounds is accepted, including a minLength greater than maxLength or null.
        this.minLength = value;
    }

    /**
     * Gets the value of the maxLength property.
     * 
     */
    @Override
    public int getMaxLength()
    {
        return maxLength;
    }

    /**
     * Sets the value of the maxLength property.
     * 
     */
    @Override
    public void setMaxLength(int value)
    {
        // Any int is stored, including 0 and negative values, and no existing value is checked
        // against the new bound.
        this.maxLength = value;
    }

    /**
     * Gets the default value of this configuration parameter.
     * 
     * @return
     *     The default value.
     */
    @Override
    public String getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * Sets the default value of this configuration parameter.
     * 
     * @param value
     *     The default value.
     */
    @Override
    public void setDefaultValue(String value)
    {
        this.defaultValue = value;
    }

    /**
     * Gets the customer default value of this configuration parameter.
     * 
     * @return
     *     The customer default value.
     */
    @Override
    public String getCustomerDefaultValue()
    {
        return customerDefaultValue;
    }

    /**
     * Sets the customer default value of this configuration parameter.
     * 
     * @param value
     *     The customer default value.
     */
    @Override
    public void setCustomerDefaultValue(String value)
    {
        this.customerDefaultValue = value;
    }

    /**
     * Gets the value of the pattern property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getPattern()
    {
        return pattern;
    }

    /**
     * Sets the value of the pattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setPattern(String value)
    {
        this.pattern = value;
    }

}
