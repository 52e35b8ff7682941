package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML literals are the constant names. SourceType.idType requires one of them, so an unknown
 * value does not map to any constant.
 */
@XmlType(name = "sourceIdType")
@XmlEnum
public enum SourceIdType
{
    /**
     * Source is identified by it's regular name
     */
    SOURCE_NAME,
    /**
     * Source is identified by it's alias name
     */
    SOURCE_ALIAS,
    /**
     * Source is identified by it's full name
     */
    SOURCE_FULL_NAME,    
    /**
     * Source is identified by it's hardware serial number
     */
    HARDWARE_SERIAL_NUMBER
    ,
    /**
     * A sounding id.
     */
    SOUNDING_ID;

    /**
     * Use {link {@link #fromValue(String)}  #fromValue(String)  
     * to convert types into {link SourceIdType. 
     */ 
    public String value() {
        // Returns the constant name, the XML literal.
        return name();
    }
     
    /**
     * Maps a structure code to {link {@link com.landetia.xml.schema.jx.common.v3.SourceIdType.
     * This can be used to e.g. map a structure string field by a client into a structure code that maybe used by the server.
     */ 
    public static SourceIdType fromValue(String v) {
        // Throws IllegalArgumentException for an unknown string and NullPointerException for null.
        return valueOf(v);
    }
}
