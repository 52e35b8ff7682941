package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.BooleanParameter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for booleanParameterType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "booleanParameterType", propOrder = {
		"value",
		"values" })
public class BooleanParameterType extends ParameterType implements
		BooleanParameter {

	// With field access this becomes a child element. It is written before values, as propOrder
	// fixes, and null means the element is absent.
	protected Boolean value;

	protected BooleanValuesType values;

	// Boolean wrappers keep a missing attribute as null rather than false.
	@XmlAttribute(name = "defaultValue")
	protected Boolean defaultValue;

	@XmlAttribute(name = "customerDefaultValue")
	protected Boolean customerDefaultValue;

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link Boolean }
	 *
	 */
	@Override
	public Boolean isValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is {@link Boolean }
	 *
	 */
	@Override
	public void setValue(Boolean value) {
		this.value = value;
	}

	/**
	 * Gets the value of the values property.
	 *
	 * @return possible object is {@link BooleanValuesType }
	 *
	 */
	@Override
	public BooleanValuesType getValues() {
		return values;
	}

	/**
	 * Sets the value of the values property.
	 *
	 * @param value allowed object is {@link BooleanValuesType }
	 *
	 */
	public void setValues(BooleanValuesType value) {
		this.values = value;
	}

	/**
	 * Gets the value of the defaultValue property.
	 *
	 * @return possible object is {@link Boolean }
	 *
	 */
	@Override
	public Boolean isDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 *
	 * @param value allowed object is {@link Boolean }
	 *
	 */
	@Override
	public void setDefaultValue(Boolean value) {
		this.defaultValue = value;
	}

	/**
	 * Gets the value of the customerDefaultValue property.
	 *
	 * @return possible object is {@link Boolean }
	 *
	 */
	@Override
	public Boolean isCustomerDefaultValue() {
		return customerDefaultValue;
	}

	/**
	 * Sets the value of the customerDefaultValue property.
	 *
	 * @param value allowed object is {@link Boolean }
	 *
	 */
	@Override
	public void setCustomerDefaultValue(Boolean value) {
		this.customerDefaultValue = value;
	}

	// Returns the same field as isValue. Both getters are present for the interface, and changing
	// one without the other would make them disagree.
	@Override
	public Boolean getValue() {

		return value;
	}

}
