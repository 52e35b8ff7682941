package com.landetia.xml.schema.jx.command.v3;

import com.landetia.xml.schema.jx.common.v3.SourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a command to be sent from the caller to the receiver.
 * 
 * <p>Java class for commandType complex type.
 * 
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * 
 * <pre>
 * &lt;complexType name="commandType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="target" type="{http://xml.landetia.com/schema/internal/jx/common/v3}sourceType"/>
 *         &lt;element name="instruction" type="{http://xml.landetia.com/schema/internal/jx/command/v3}instructionType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "commandType", propOrder = {
    "target",
    "instruction"
})
public class CommandType implements Serializable {

    // Required only in the schema sense. JAXB does not reject a document lacking target unless a
    // schema is set on the unmarshaller, so this can be null after unmarshalling and is null on a
    // new instance.
    @XmlElement(required = true)
    protected SourceType target;
    // Marshalled after target, following propOrder. The schema expects at least one instruction,
    // but an empty list simply writes no instruction elements.
    @XmlElement(required = true)
    protected List<InstructionType> instruction;

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link SourceType }
     *
     */
    public SourceType getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceType }
     *
     */
    public void setTarget(SourceType value) {
        this.target = value;
    }

    /**
     * Gets the value of the instruction property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB
     * object. This is why there is not a <CODE>set</CODE> method for the instruction property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInstruction().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link InstructionType }
     * 
     * 
     * @return
     *     The value of the instruction property.
     */
    public List<InstructionType> getInstruction() {
        // Lazy creation means this getter never returns null. Binding is by field, so marshalling
        // an untouched instance sees null and writes nothing.
        if (instruction == null) {
            instruction = new ArrayList<>();
        }
        return this.instruction;
    }

}
