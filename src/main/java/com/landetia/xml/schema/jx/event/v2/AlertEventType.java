package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.AlertEventDto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Definitions for an alarm.
 *       
 * 
 * <p>Java class for alertEventType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="alertEventType">
 *   &lt;complexContent>
 *     &lt;extension base="systemEventType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alertEventType")
public class AlertEventType
    extends SystemEventType
    implements Serializable,
               AlertEventDto
{


}
