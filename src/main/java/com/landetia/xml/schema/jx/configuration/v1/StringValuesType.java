package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.StringValues;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for stringValuesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringValuesType", propOrder = { "value" })
public class StringValuesType implements StringValues {

	protected List<String> value;

	/**
	 * Gets the value of the value property: the live list, created when first asked for.
	 */
	@Override
	public List<String> getValue() {
		if (value == null) {
			value = new ArrayList<String>();
		}
		return this.value;
	}
}
