package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.EnumParameter;
import com.landetia.jx.dto.configuration.StringValues;
import com.landetia.jx.dto.configuration.ValuePreferenceType;
import com.landetia.jx.dto.configuration.Values;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for enumParameterType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enumParameterType", propOrder = {
		"allowedValues",
		"value" })
public class EnumParameterType extends ParameterType implements
		EnumParameter {

	protected StringValuesType allowedValues;

	protected String value;

	@XmlAttribute(name = "preferredDefault")
	protected ValuePreferenceType preferredDefault;

	@XmlAttribute(name = "defaultValue")
	protected String defaultValue;

	@XmlAttribute(name = "customerDefaultValue")
	protected String customerDefaultValue;

	// Always returns null, because this type has no values element. Its XML carries only
	// allowedValues and value.
	@Override
	public Values<String> getValues() {

		return null;
	}
	
	@Override
	public String getValue() {
		
		// An empty string is reported as null, so an empty value element reads as unset. The field
		// itself keeps the empty string and is marshalled as it is.
		String ret = null;
		if (this.value!= null && this.value.length() > 0) {
			ret = this.value;
		}
		return ret;
	}

	/**
	 * Gets the value of the allowedValues property.
	 *
	 * @return possible object is {@link StringValues }
	 *
	 */
	@Override
	public StringValues getAllowedValues() {
		
		// Creates an empty StringValuesType on demand, so this never returns null. Once created,
		// the object is non-null and is marshalled as an allowedValues element.
		if (this.allowedValues == null) {
			this.allowedValues =  new StringValuesType();
		}
		return allowedValues;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	@Override
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the value of the preferredDefault property.
	 *
	 * @return possible object is {@link ValuePreferenceType }
	 *
	 */
	@Override
	public ValuePreferenceType getPreferredDefault() {
		// A missing attribute reads as NONE, but the field stays null, so NONE is not written out
		// unless it is set explicitly.
		return (preferredDefault == null ? ValuePreferenceType.NONE : preferredDefault);
	}

	/**
	 * Sets the value of the preferredDefault property.
	 *
	 * @param value allowed object is {@link ValuePreferenceType }
	 *
	 */
	@Override
	public void setPreferredDefault(ValuePreferenceType value) {
		this.preferredDefault = value;
	}

	/**
	 * Gets the value of the defaultValue property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	@Override
	public void setDefaultValue(String value) {
		this.defaultValue = value;
	}

	/**
	 * Gets the value of the customerDefaultValue property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	@Override
	public String getCustomerDefaultValue() {
		return customerDefaultValue;
	}

	/**
	 * Sets the value of the customerDefaultValue property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	@Override
	public void setCustomerDefaultValue(String value) {
		this.customerDefaultValue = value;
	}

}
