package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.xml.configuration.ParameterListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for configurationType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configurationType", propOrder = {
		"version",
		"parameter" })
public class ConfigurationType implements ConfigurationDto {

	protected VersionType version;

	// Element references wrapped in JAXBElement keep each entry's element name and concrete
	// subtype. This lets different ParameterType subclasses share one list. The namespace must
	// match that of the referenced element declarations.
	@XmlElementRef(name = "parameter", namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", type = JAXBElement.class)
	protected List<JAXBElement<? extends ParameterType>> parameter;

	// Optional attribute; null when absent.
	@XmlAttribute(name = "id")
	protected String id;

	@XmlAttribute(name = "interfaceName", required = true)
	protected String interfaceName;

	// Transient, so the adapter is never written to XML. Each instance creates its own.
	@XmlTransient
	protected ParameterListAdapter parameterAdapter = new ParameterListAdapter();

	/**
	 * Gets the value of the version property.
	 *
	 * @return possible object is {@link VersionType }
	 *
	 */
	@Override
	public VersionType getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 *
	 * @param value allowed object is {@link VersionType }
	 *
	 */
	public void setVersion(VersionType value) {
		this.version = value;
	}

	/**
	 * Gets the value of the parameter property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the parameter property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getParameter().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link JAXBElement }{@code <}{@link ParameterType }{@code >}
	 *
	 *
	 */
	public List<JAXBElement<? extends ParameterType>> getParameter() {
		if (parameter == null) {
			parameter = new ArrayList<JAXBElement<? extends ParameterType>>();
		}
		return this.parameter;
	}

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the interfaceName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * Sets the value of the interfaceName property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setInterfaceName(String value) {
		this.interfaceName = value;
	}
	
	@Override
	public List<Parameter> getParameters() {
		
		// Goes through getParameter rather than the field, so the adapter always receives the live
		// list, created if needed, and never null.
		return parameterAdapter.getAdaptedList(getParameter());
	}

}
