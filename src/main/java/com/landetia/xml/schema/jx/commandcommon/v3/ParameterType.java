/*
 * JAXB-bound class for a parameterType element. The element's text maps to value and its name
 * attribute maps to name, both through fields.
 */
package com.landetia.xml.schema.jx.commandcommon.v3;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A named parameter of an instruction or a response value; the text is its value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameterType", propOrder = {
    "value"
})
public class ParameterType implements Serializable {

    private static final long serialVersionUID = 1L;

    // XmlValue binds the text content of the element, not a child element.
    @XmlValue
    protected String value;
    // The schema requires the attribute, but this setter does not check for it.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    // The parameter is named value, but it sets the name attribute.
    public void setName(String value) {
        this.name = value;
    }
}
