package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.AckEventDto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Used for acknowledgeable alerts.
 *       
 * 
 * <p>Java class for ackEventType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ackEventType">
 *   &lt;complexContent>
 *     &lt;extension base="abstractEventType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ackEventType")
public class AckEventType
    extends AbstractEventType
    implements Serializable,
               AckEventDto
{


}
