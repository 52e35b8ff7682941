/*
 * Gives every typed configuration parameter its common JAXB fields and implements the Parameter
 * accessors on them. The description and sinceVersion fields are written as elements in that
 * order, and the id, optional and domain fields are written as attributes. The accessors only
 * store and return values and check nothing.
 */
package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.dto.configuration.ParameterDomain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for parameterType complex type: the abstract base of every parameter.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameterType", propOrder = {
		"description",
		"sinceVersion" })
@XmlSeeAlso({
		// With these subclasses in the context, JAXB can read or write any concrete parameter kind
		// wherever this abstract type is declared.
		BooleanParameterType.class,
		ConfigurationParameterType.class,
		DoubleParameterType.class,
		EnumParameterType.class,
		IntegerParameterType.class,
		LongParameterType.class,
		StringParameterType.class })
public abstract class ParameterType implements Parameter {

	protected String description;
	protected VersionType sinceVersion;
	// Required by the schema; the other two attributes may be absent and then read back as null.
	@XmlAttribute(name = "id", required = true)
	protected String id;
	@XmlAttribute(name = "optional")
	protected Boolean optional;
	@XmlAttribute(name = "domain")
	protected ParameterDomain domain;

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String value) {
		this.description = value;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String value) {
		this.id = value;
	}

	// Returns the boxed attribute, so it is null when the attribute is absent; a caller that
	// unboxes it directly gets a NullPointerException.
	@Override
	public Boolean isOptional() {
		return optional;
	}

	@Override
	public void setOptional(Boolean value) {
		this.optional = value;
	}

	@Override
	public ParameterDomain getDomain() {
		return domain;
	}

	@Override
	public void setDomain(ParameterDomain value) {
		this.domain = value;
	}

	@Override
	public VersionType getSinceVersion() {
		return sinceVersion;
	}

	public void setSinceVersion(VersionType value) {
		this.sinceVersion = value;
	}
}
