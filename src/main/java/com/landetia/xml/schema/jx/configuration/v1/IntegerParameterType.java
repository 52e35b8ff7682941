package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.IntegerParameter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for integerParameterType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "integerParameterType", propOrder = {
		"allowedValues",
		"value",
		"values" })
public class IntegerParameterType extends ParameterType implements
		IntegerParameter {

	// propOrder fixes the element order as allowedValues, value, values. Both list holders share
	// IntegerValuesType but are distinct child elements.
	protected IntegerValuesType allowedValues;

	protected Integer value;
	
	protected IntegerValuesType values;

	// The bounds are plain attributes stored as given. Nothing here ties them to each other or to
	// value, and null means absent.
	@XmlAttribute(name = "minValue")
	protected Integer minValue;

	@XmlAttribute(name = "maxValue")
	protected Integer maxValue;

	// defaultValue and customerDefaultValue are independent attributes. Either may be null
	// regardless of the other or of value.
	@XmlAttribute(name = "defaultValue")
	protected Integer defaultValue;

	@XmlAttribute(name = "customerDefaultValue")
	protected Integer customerDefaultValue;

	/**
	 * Gets the value of the allowedValues property.
	 *
	 * @return possible object is {@link IntegerValuesType }
	 *
	 */
	@Override
	public IntegerValuesType getAllowedValues() {
		// Returns null when the element was missing. Unlike EnumParameterType, no empty holder is
		// created here.
		return allowedValues;
	}

	/**
	 * Sets the value of the allowedValues property.
	 *
	 * @param value allowed object is {@link IntegerValuesType }
	 *
	 */
	public void setAllowedValues(IntegerValuesType value) {
		this.allowedValues = value;
	}

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	@Override
	public Integer getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	@Override
	public void setValue(Integer value) {
		this.value = value;
	}
	
	/**
	 * Gets the value of the values property.
	 *
	 * @return possible object is {@link IntegerValuesType }
	 *
	 */
	@Override
	public IntegerValuesType getValues() {
		return values;
	}

	/**
	 * Sets the value of the values property.
	 *
	 * @param value allowed object is {@link IntegerValuesType }
	 *
	 */
	public void setValues(IntegerValuesType value) {
		this.values = value;
	}
	
	/**
	 * Gets the value of the minValue property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	@Override
	public Integer getMinValue() {
		return minValue;
	}

	/**
	 * Sets the value of the minValue property.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	@Override
	public void setMinValue(Integer value) {
		this.minValue = value;
	}

	/**
	 * Gets the value of the maxValue property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	@Override
	public Integer getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets the value of the maxValue property.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	@Override
	public void setMaxValue(Integer value) {
		this.maxValue = value;
	}

	/**
	 * Gets the value of the defaultValue property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	@Override
	public Integer getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	@Override
	public void setDefaultValue(Integer value) {
		this.defaultValue = value;
	}

	/**
	 * Gets the value of the customerDefaultValue property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	@Override
	public Integer getCustomerDefaultValue() {
		return customerDefaultValue;
	}

	/**
	 * Sets the value of the customerDefaultValue property.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	@Override
	public void setCustomerDefaultValue(Integer value) {
		this.customerDefaultValue = value;
	}

}
