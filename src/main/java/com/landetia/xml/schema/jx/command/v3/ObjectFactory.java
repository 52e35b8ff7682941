package com.landetia.xml.schema.jx.command.v3;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * com.landetia.xml.schema.jx.command.v3 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.
 *  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.landetia.xml.schema.jx.command.v3
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CommandsType }
     * 
     */
    public CommandsType createCommandsType() {
        return new CommandsType();
    }

    /**
     * Create an instance of {@link CommandType }
     * 
     */
    public CommandType createCommandType() {
        return new CommandType();
    }

    /**
     * Create an instance of {@link InstructionType }
     * 
     */
    public InstructionType createInstructionType() {
        return new InstructionType();
    }
    
    /**
     * Construct a JAXBElement named {@code commands} of type {@link CommandsType}.
     * 
     * @param value a {@link CommandsType} to be wrapped in a {@code commands} xml element.
     * @return a newly constructed {@link JAXBElement}.
     */
    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/command/v3", name = "commands")
    public JAXBElement<CommandsType> createCommands(CommandsType value) {
        // Wraps the value as the global "commands" element. Scope null marks it top-level, which
        // is what lets a CommandsType be marshalled as a document root.
        return new JAXBElement<>(_Commands_QNAME, CommandsType.class, null, value);
    }

    /**
     * Set when the class initializes, before any factory call can use it. The namespace must match
     * package-info exactly, or the root element will not be recognised on unmarshal.
     */
    private final static QName _Commands_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/command/v3", "commands");

}
