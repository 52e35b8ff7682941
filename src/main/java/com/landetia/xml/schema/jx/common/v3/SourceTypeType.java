package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML literals are the constant names. UNKNOWN is an ordinary constant and is not applied by
 * default when the attribute is missing.
 */
@XmlType(name = "sourceTypeType")
@XmlEnum
public enum SourceTypeType
{
    /**
     * Unknown or not specified.
     */
    UNKNOWN,
    /**
     * Fixed weather station.
     */
    FIXED_WEATHER_STATION,
    /**
     * Mobile weather station. Includes e.g. ships and aircraft, car/trailer measurements, getspelling,.
     */
    MOBILE_WEATHER_STATION,
    /**
     * Radiosonde
     */
    RADIOSONDE,
    /**
     * Weather radar
     */
    WEATHER_RADAR,
    /**
     * Ceilometer
     */
    CEILOMETER;

    /**
     * Use {link {@link #fromValue(String)}   #fromValue(String)
     * to convert types into {link SourceTypeType.
     */
    public String value() {
        // Returns the constant name, the XML literal.
        return name();
    }

    /**
     * Maps a structure code to {link  {@link com.landetia.xml.schema.jx.common.v3.SourceTypeType.
     * This can be used to e.g. map a structure string field by a client into a structure
     * code that maybe used by the server.
     */
    public static SourceTypeType fromValue(String v) {
        // Throws IllegalArgumentException for an unknown string and NullPointerException for null.
        return valueOf(v);
    }

}
