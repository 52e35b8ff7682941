package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.ConfigurationValues;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for configurationValuesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configurationValuesType", propOrder = { "value" })
public class ConfigurationValuesType implements ConfigurationValues {
	
	// The list is typed as the interface, but type makes JAXB create and expect ConfigurationType
	// for every configuration element.
	@XmlElement(name = "configuration", type = ConfigurationType.class)
	protected List<ConfigurationDto> value;

	/**
	 * Gets the value of the value property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the value property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getValue().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConfigurationType }
	 *
	 *
	 */
	@Override
	public List<ConfigurationDto> getValue() {
		// Created on first access, so this never returns null. Additions go straight into the list
		// that is marshalled.
		if (value == null) {
			value = new ArrayList<ConfigurationDto>();
		}
		return this.value;
	}

}
