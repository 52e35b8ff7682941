package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.IntegerValues;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for integerValuesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "integerValuesType", propOrder = { "value" })
public class IntegerValuesType implements IntegerValues {

	// Each Integer is written as one repeated value element, in list order.
	@XmlElement(type = Integer.class)
	protected List<Integer> value;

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
	 * Objects of the following type(s) are allowed in the list {@link Integer }
	 *
	 *
	 */
	@Override
	public List<Integer> getValue() {
		// Created on first access, so callers never get null and can add to the returned list
		// directly.
		if (value == null) {
			value = new ArrayList<Integer>();
		}
		return this.value;
	}

}
