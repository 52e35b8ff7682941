/*
 * An event bean that adds a Severity to the base event fields. It is bound for JAXB and also
 * exposed as a SystemEventDto.
 */
package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.Severity;
import com.landetia.jx.dto.event.SystemEventDto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemEventType", propOrder = {
    "severity"
})
@XmlSeeAlso({
    AlertEventType.class
})
public class SystemEventType
    extends AbstractEventType
    implements Serializable,SystemEventDto
{

    // required = true marks the element as mandatory in the schema, but the setter below still
    // accepts null.
    @XmlElement(required = true)
    protected Severity severity;

    @Override
    public Severity getSeverity() {
        return severity;
    }

    @Override
    public void setSeverity(Severity value) {
        this.severity = value;
    }

}
