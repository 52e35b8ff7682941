package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.LongParameter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for longParameterType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "longParameterType", propOrder = {
		"allowedValues",
		"value",
		"values" })
public class LongParameterType extends ParameterType implements
		LongParameter {

	// propOrder fixes the element order as allowedValues, value, values. Both holders use
	// LongValuesType but map to different child elements.
	protected LongValuesType allowedValues;

	protected Long value;

	protected LongValuesType values;

	// Bounds are stored as given. No check relates minValue, maxValue and value, and null means
	// the attribute is absent.
	@XmlAttribute(name = "minValue")
	protected Long minValue;

	@XmlAttribute(name = "maxValue")
	protected Long maxValue;

	// Both defaults are separate optional attributes. Either may be null without affecting the
	// other.
	@XmlAttribute(name = "defaultValue")
	protected Long defaultValue;

	@XmlAttribute(name = "customerDefaultValue")
	protected Long customerDefaultValue;

	/**
	 * Gets the value of the allowedValues property.
	 *
	 * @return possible object is {@link LongValuesType }
	 *
	 */
	@Override
	public LongValuesType getAllowedValues() {
		// Returns null when the element was missing. Callers must check, since no empty holder is
		// created here.
		return allowedValues;
	}

	/**
	 * Sets the value of the allowedValues property.
	 *
	 * @param value allowed object is {@link LongValuesType }
	 *
	 */
	public void setAllowedValues(LongValuesType value) {
		this.allowedValues = value;
	}

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link Long }
	 *
	 */
	@Override
	public Long getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is {@link Long }
	 *
	 */
	@Override
	public void setValue(Long value) {
		this.value = value;
	}

	/**
	 * Gets the value of the values property.
	 *
	 * @return possible object is {@link LongValuesType }
	 *
	 */
	@Override
	public LongValuesType getValues() {
		return values;
	}

	/**
	 * Sets the value of the values property.
	 *
	 * @param value allowed object is {@link LongValuesType }
	 *
	 */
	public void setValues(LongValuesType value) {
		this.values = value;
	}

	/**
	 * Gets the value of the minValue property.
	 *
	 * @return possible object is {@link Long }
	 *
	 */
	@Override
	public Long getMinValue() {
		return minValue;
	}

	/**
	 * Sets the value of the minValue property.
	 *
	 * @param value allowed object is {@link Long }
	 *
	 */
	@Override
	public void setMinValue(Long value) {
		this.minValue = value;
	}

	/**
	 * Gets the value of the maxValue property.
	 *
	 * @return possible object is {@link Long }
	 *
	 */
	@Override
	public Long getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets the value of the maxValue property.
	 *
	 * @param value allowed object is {@link Long }
	 *
	 */
	@Override
	public void setMaxValue(Long value) {
		this.maxValue = value;
	}

	/**
	 * Gets the value of the defaultValue property.
	 *
	 * @return possible object is {@link Long }
	 *
	 */
	@Override
	public Long getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 *
	 * @param value allowed object is {@link Long }
	 *
	 */
	@Override
	public void setDefaultValue(Long value) {
		this.defaultValue = value;
	}

	/**
	 * Gets the value of the customerDefaultValue property.
	 *
	 * @return possible object is {@link Long }
	 *
	 */
	@Override
	public Long getCustomerDefaultValue() {
		return customerDefaultValue;
	}

	/**
	 * Sets the value of the customerDefaultValue property.
	 *
	 * @param value allowed object is {@link Long }
	 *
	 */
	@Override
	public void setCustomerDefaultValue(Long value) {
		this.customerDefaultValue = value;
	}

}
