package com.landetia.xml.schema.jx.command.v3;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.xml.XmlJxDateTimeAdapter;
import com.landetia.xml.schema.jx.commandcommon.v3.CommandCodeSpaceType;
import com.landetia.xml.schema.jx.commandcommon.v3.ParameterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Used to define parameters needed by a single command instruction.
 * 
 * <p>Java class for instructionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * 
 * <pre>
 * &lt;complexType name="instructionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="parameter" type="{http://xml.landetia.com/schema/internal/jx/commandCommon/v3}parameterType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="codeSpace" use="required" type="{http://xml.landetia.com/schema/internal/jx/commandCommon/v3}commandCodeSpaceType" />
 *       &lt;attribute name="timestamp" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}dateTime">
 *             &lt;whiteSpace value="collapse"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "instructionType", propOrder = {
    "parameter"
})
public class InstructionType implements Serializable {

    // It has no annotation, so it binds as element "parameter". As the only element it is the only
    // propOrder entry. Zero parameters is valid.
    protected List<ParameterType> parameter;
    // CollapsedStringAdapter collapses whitespace on unmarshal, so "  set   mode " becomes "set
    // mode". On marshal the string is written unchanged.
    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    // Only the constant names of CommandCodeSpaceType are meaningful here. Any other text does not
    // map to a constant.
    @XmlAttribute(name = "codeSpace", required = true)
    protected CommandCodeSpaceType codeSpace;
    // XmlJxDateTimeAdapter alone converts between the attribute text and JxDateTime.
    @XmlAttribute(name = "timestamp", required = true)
    @XmlJavaTypeAdapter(XmlJxDateTimeAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected JxDateTime timestamp;
    // The XML attribute is "Id" with a capital I, unlike the field name. Being a primitive long,
    // an absent attribute leaves 0, so a zero Id cannot be told from a missing one.
    @XmlAttribute(name = "Id", required = true)
    protected long id;
    // Optional and without an adapter, so it stays null when absent and its whitespace is kept as
    // written.
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Gets the value of the parameter property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB
     * object. This is why there is not a <CODE>set</CODE> method for the parameter property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ParameterType }
     * 
     * 
     * @return
     *     The value of the parameter property.
     */
    public List<ParameterType> getParameter() {
        // Never returns null; add parameters through the returned live list.
        if (parameter == null) {
            parameter = new ArrayList<>();
        }
        return this.parameter;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the codeSpace property.
     * 
     * @return
     *     possible object is
     *     {@link CommandCodeSpaceType }
     *
     */
    public CommandCodeSpaceType getCodeSpace() {
        return codeSpace;
    }

    /**
     * Sets the value of the codeSpace property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommandCodeSpaceType }
     *
     */
    public void setCodeSpace(CommandCodeSpaceType value) {
        this.codeSpace = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link JxDateTime }
     *
     */
    public JxDateTime getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link JxDateTime }
     *
     */
    public void setTimestamp(JxDateTime value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the id property.
     * 
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(long value) {
        this.id = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
