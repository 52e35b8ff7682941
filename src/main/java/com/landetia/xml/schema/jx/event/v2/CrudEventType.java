package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.CrudEventDto;
import com.landetia.jx.dto.event.Operation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Event describing a create, read, update or delete operation
 *         on a subject.
 *       
 * 
 * <p>Java class for crudEventType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="crudEventType">
 *   &lt;complexContent>
 *     &lt;extension base="abstractEventType">
 *       &lt;sequence>
 *         &lt;element name="subject" type="identityType" minOccurs="0"/>
 *         &lt;element name="operation" type="operationType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "crudEventType", propOrder = {
    "subject",
    "operation"
})
public class CrudEventType
    extends AbstractEventType
    implements Serializable,
               CrudEventDto
{

    // subject is optional and may stay null. operation is required by the schema, but as an object
    // it is null until set, and the setter accepts null.
    protected IdentityType subject;
    // These two elements are written after the inherited sequence from AbstractEventType, in the
    // order subject then operation.
    @XmlElement(required = true)
    protected Operation operation;

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link IdentityType }
     *     
     */
    @Override
    public IdentityType getSubject()
    {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentityType }
     *     
     */
    public void setSubject(IdentityType value)
    {
        this.subject = value;
    }

    /**
     * Gets the value of the operation property.
     * 
     * @return
     *     possible object is
     *     {@link Operation }
     *     
     */
    @Override
    public Operation getOperation()
    {
        return operation;
    }

    /**
     * Sets the value of the operation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Operation }
     *     
     */
    @Override
    public void setOperation(Operation value)
    {
        this.operation = value;
    }

}
