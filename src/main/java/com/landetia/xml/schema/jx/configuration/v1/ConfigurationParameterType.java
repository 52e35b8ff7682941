package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.ConfigurationParameter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for configurationParameterType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configurationParameterType", propOrder = {
		"value",
		"values" })
public class ConfigurationParameterType extends ParameterType implements
		ConfigurationParameter {

	// The field is named value, but the XML element is configuration. Renaming the field leaves
	// documents unchanged; changing this name does not.
	@XmlElement(name = "configuration")
	protected ConfigurationType value;

	// Likewise, values maps to a configurations element holding a list of configurations.
	@XmlElement(name = "configurations")
	protected ConfigurationValuesType values;

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link ConfigurationType }
	 *
	 */
	@Override
	public ConfigurationType getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is {@link ConfigurationType }
	 *
	 */
	public void setValue(ConfigurationType value) {
		this.value = value;
	}

	/**
	 * Gets the value of the values property.
	 *
	 * @return possible object is {@link ConfigurationValuesType }
	 *
	 */
	@Override
	public ConfigurationValuesType getValues() {
		return values;
	}

	/**
	 * Sets the value of the values property.
	 *
	 * @param value allowed object is {@link ConfigurationValuesType }
	 *
	 */
	public void setValues(ConfigurationValuesType value) {
		this.values = value;
	}

}
