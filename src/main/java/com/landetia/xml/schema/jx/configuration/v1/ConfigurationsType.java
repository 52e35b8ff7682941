package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.ConfigurationsDto;
import com.landetia.jx.xml.configuration.ConfigurationListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for configurationsType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configurationsType", propOrder = { "configuration" })
public class ConfigurationsType implements ConfigurationsDto {

	// No annotation is needed. With field access this maps to repeated configuration elements, the
	// only entry in propOrder.
	protected List<ConfigurationType> configuration;
	
	// Transient, so the adapter stays out of the XML. One is created per instance.
	@XmlTransient
	protected ConfigurationListAdapter configurationAdapter = new ConfigurationListAdapter();

	/**
	 * Gets the value of the configuration property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the configuration property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getConfiguration().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConfigurationType }
	 *
	 *
	 */
	public List<ConfigurationType> getConfiguration() {
		if (configuration == null) {
			configuration = new ArrayList<ConfigurationType>();
		}
		return this.configuration;
	}
	
	@Override
	public List<ConfigurationDto> getConfigurations() {
		
		// Built from the live list through getConfiguration, so the adapter never receives null
		// even when no configuration elements were read.
		return configurationAdapter.getAdaptedList(getConfiguration());
	}

}
