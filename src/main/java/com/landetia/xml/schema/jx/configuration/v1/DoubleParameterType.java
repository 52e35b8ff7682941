package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.DoubleParameter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for doubleParameterType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doubleParameterType", propOrder = {
		"allowedValues",
		"value",
		"values" })
public class DoubleParameterType extends ParameterType implements
		DoubleParameter {

	// propOrder fixes the element order as allowedValues, value, values. Reordering fields does
	// not change the document; changing propOrder does.
	protected DoubleValuesType allowedValues;

	protected Double value;

	protected DoubleValuesType values;

	// The bounds are stored as given. Nothing here checks them against each other or against
	// value, and null means the attribute is absent.
	@XmlAttribute(name = "minValue")
	protected Double minValue;

	@XmlAttribute(name = "maxValue")
	protected Double maxValue;

	// Default and customer default are separate attributes. Either may be null independently of
	// value.
	@XmlAttribute(name = "defaultValue")
	protected Double defaultValue;

	@XmlAttribute(name = "customerDefaultValue")
	protected Double customerDefaultValue;

	/**
	 * Gets the value of the allowedValues property.
	 *
	 * @return possible object is {@link DoubleValuesType }
	 *
	 */
	@Override
	public DoubleValuesType getAllowedValues() {
		// Unlike EnumParameterType, this getter returns null when the element is missing rather
		// than creating an empty holder.
		return allowedValues;
	}

	/**
	 * Sets the value of the allowedValues property.
	 *
	 * @param value allowed object is {@link DoubleValuesType }
	 *
	 */
	public void setAllowedValues(DoubleValuesType value) {
		this.allowedValues = value;
	}

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	@Override
	public Double getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	@Override
	public void setValue(Double value) {
		this.value = value;
	}

	/**
	 * Gets the value of the values property.
	 *
	 * @return possible object is {@link DoubleValuesType }
	 *
	 */
	@Override
	public DoubleValuesType getValues() {
		return values;
	}

	/**
	 * Sets the value of the values property.
	 *
	 * @param value allowed object is {@link DoubleValuesType }
	 *
	 */
	public void setValues(DoubleValuesType value) {
		this.values = value;
	}

	/**
	 * Gets the value of the minValue property.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	@Override
	public Double getMinValue() {
		return minValue;
	}

	/**
	 * Sets the value of the minValue property.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	@Override
	public void setMinValue(Double value) {
		this.minValue = value;
	}

	/**
	 * Gets the value of the maxValue property.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	@Override
	public Double getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets the value of the maxValue property.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	@Override
	public void setMaxValue(Double value) {
		this.maxValue = value;
	}

	/**
	 * Gets the value of the defaultValue property.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	@Override
	public Double getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	@Override
	public void setDefaultValue(Double value) {
		this.defaultValue = value;
	}

	/**
	 * Gets the value of the customerDefaultValue property.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	@Override
	public Double getCustomerDefaultValue() {
		return customerDefaultValue;
	}

	/**
	 * Sets the value of the customerDefaultValue property.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	@Override
	public void setCustomerDefaultValue(Double value) {
		this.customerDefaultValue = value;
	}

}
