package com.landetia.xml.schema.jx.common.v3;

import com.landetia.xml.schema.jx.common.ObservationCodeSpace;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML literals are the constant names. Through ObservationCodeSpace, callers can read a
 * constant's value without depending on this enum.
 */
@XmlType(name = "observationCodeSpaceType")
@XmlEnum
public enum ObservationCodeSpaceType implements ObservationCodeSpace
{
    /**
     * Observation data as transformed from ROSA M14 monitor probe
     * data file
     */
    LANDETIA_ROSA_M_14,
    /**
     * Observation data as transformed from Landetia AWS station "status" from
     * data directory
     */
    LANDETIA_ROSA_M_16,
    /**
     * Observation data as received over ICE-bus protocol
     */
    LANDETIA_ICE_DB_SENSOR_DATA,
    /**
     * Landetia ICE user specific data.
     */
    LANDETIA_ICE_DB_USER_SPECIFIC,
    /**
     * Landetia ICE mastdata.
     */
    LANDETIA_ICE_DB_MASTDATA,
    /**
     * Landetia ICE BUFR data.
     */
    LANDETIA_ICE_DB_BUFR,
    /**
     * Landetia ICE DB Kokkola data.
     */
    LANDETIA_ICE_DB_KOKKOLA,
    /**
     * Weather data from Landetia WXT510.
     */
    LANDETIA_WXT_510,
    /**
     * Weather data from Landetia WXT520.
     */
    LANDETIA_WXT_520,
    /**
     * Data from NTCIP standard sensors, mostly traffic.
     */
    NTCIP,
    /**
     * ERU data.
     */
    ERU,
    /**
     * TLS data.
     */
    TLS,
    /**
     * TERE-Icelert data.
     */
    FI_ICELERT,
    /**
     * SSI RPU.
     */
    SSI_RPU,
    /**
     * Traffic data.
     */
    LANDETIA_WAVETRONIX_TRAFFIC,
    /**
     * Weather Data - ICAO/METAR/SPECI
     */
    LANDETIA_AWS_SMS_ICAO,
    /**
     * Weather Data - Surface Observations (SYNOP)
     */
    LANDETIA_SURFACE_OBS,
    /**
     * Weather Data - Upper Air Soundings (TEMP)
     */
    LANDETIA_SOUNDINGS;

    /*** Use {link {@link #fromValue(String)}  #fromValue(String)
     * to convert types into {link ObservationCodeSpaceType.
     */
    @Override
    public String value() {
        // Satisfies ObservationCodeSpace by returning the constant name, which is the same string
        // used in XML.
        return name();
    }

    /*** Maps a structure code to {link {@link com.landetia.xml.schema.jx.common.v3.ObservationCodeSpaceType.
     * This can be used to e.g. map a structure string field by a client into a structure code that maybe used
     * by the server.
     */
    public static ObservationCodeSpaceType fromValue(String v) {
        // Exact and case-sensitive: throws IllegalArgumentException for an unknown string and
        // NullPointerException for null.
        return valueOf(v);
    }

}
