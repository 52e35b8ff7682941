package com.landetia.xml.schema.jx.command.v3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Document type that contains a set of commands.
 * 
 * <p>Java class for commandsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * 
 * <pre>
 * &lt;complexType name="commandsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="command" type="{http://xml.landetia.com/schema/internal/jx/command/v3}commandType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "commandsType", propOrder = {
    "command"
})
public class CommandsType implements Serializable {

    // The schema expects at least one command, but nothing here enforces it. A null or empty list
    // marshals with no command elements.
    @XmlElement(required = true)
    protected List<CommandType> command;

    /**
     * Gets the value of the command property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB
     * object. This is why there is not a <CODE>set</CODE> method for the command property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCommand().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CommandType }
     * 
     * 
     * @return
     *     The value of the command property.
     */
    public List<CommandType> getCommand() {
        // Never returns null. There is no setter, so callers replace the contents through the live
        // list, for example clear then addAll. Marshalling reads the field, not this getter.
        if (command == null) {
            command = new ArrayList<>();
        }
        return this.command;
    }

}
