package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML literals are the constant names, so renaming a constant changes what XML is accepted.
 */
@XmlType(name = "observationReasonType")
@XmlEnum
public enum ObservationReasonType
{
    /**
     * New data that arrived based on scheduling.
     */
    SCHEDULED,
    /**
     * Historical data.
     */
    HISTORY,
    /**
     * Data that arrived because of an event.
     */
    ALARM,
    /**
     * Information about other data has been updated.
     */
    METADATA;

    /**
     * Use {link {@link #fromValue(String)}   #fromValue(String)
     * to convert types into {link ObservationReasonType.
     */
    public String value() {
        // Returns the constant name, the XML literal.
        return name();
    }

    /**
     * Maps a structure code to {link   {@link com.landetia.xml.schema.jx.common.v3.ObservationReasonType.
     * This can be used to e.g. map a structure string field by a client into a structure code that maybe used by the
     * server.
     */
    public static ObservationReasonType fromValue(String v) {
        // Throws IllegalArgumentException for an unknown string and NullPointerException for null.
        return valueOf(v);
    }

}
