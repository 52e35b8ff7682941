package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.CorrectionEventDto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for correctionEventType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="correctionEventType">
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
@XmlType(name = "correctionEventType")
public class CorrectionEventType
    extends AbstractEventType
    implements Serializable,
               CorrectionEventDto
{


}
