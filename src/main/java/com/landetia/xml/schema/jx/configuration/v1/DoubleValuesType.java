package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.DoubleValues;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for doubleValuesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doubleValuesType", propOrder = { "value" })
public class DoubleValuesType implements DoubleValues {

	// Each Double is written as one repeated value element, in list order.
	@XmlElement(type = Double.class)
	protected List<Double> value;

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
	 * Objects of the following type(s) are allowed in the list {@link Double }
	 *
	 *
	 */
	@Override
	public List<Double> getValue() {
		// Created on first access, so callers never get null and can add to the returned list
		// directly.
		if (value == null) {
			value = new ArrayList<Double>();
		}
		return this.value;
	}

}
