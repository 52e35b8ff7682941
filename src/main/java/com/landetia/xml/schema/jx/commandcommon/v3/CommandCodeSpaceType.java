package com.landetia.xml.schema.jx.commandcommon.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * List of available command code space values.
 * 
 * <p>Java class for commandCodeSpaceType.
 * 
 * <p>The following schema fragment specifies the expected content
 * contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="commandCodeSpaceType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="LANDETIA_DSC"/>
 *     &lt;enumeration value="LANDETIA_QML"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "commandCodeSpaceType")
@XmlEnum
public enum CommandCodeSpaceType {


    /**
     * Commands used by the device status controller to send controlling and inquiry commands
     * 
     */

    LANDETIA_DSC,

    /**
     * Commands used by the Quality and Monitoring Lab (Live)
     * 
     */

    LANDETIA_QML;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf is case-sensitive. It throws IllegalArgumentException for an unknown string and
     * NullPointerException for null.
     */
    public static CommandCodeSpaceType fromValue(String v) {
        return valueOf(v);
    }

}
