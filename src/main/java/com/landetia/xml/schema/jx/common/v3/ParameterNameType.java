/*
 * Enumerates the parameter names allowed for the parameterNameType XML token; because no constant
 * has its own XML value, JAXB reads and writes each one by its exact constant name, and value()
 * and fromValue(String) convert the same way, so each is the inverse of the other.
 */
package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "parameterNameType")
@XmlEnum
public enum ParameterNameType
{

    /**
     * The constant names are the XML tokens themselves, so renaming or removing one means
     * documents using the old token no longer match a constant, while adding one only widens the
     * accepted set.
     */
    UNKNOWN,
    CUSTOM,
    GENERIC_STRING,
    GENERIC_BOOLEAN,
    GENERIC_DOUBLE,
    GENERIC_INTEGER,
    GENERIC_LONG,
    ALBEDO,
    AMBIENT_ILLUMINATION,
    AIR_PRESSURE,
    AIR_PRESSURE_MSL,
    AIR_TEMPERATURE,
    CLOUD_COVER,
    CLOUD_BASE_MSL,
    CLOUD_LAYER_MSL,
    DEW_POINT_TEMPERATURE,
    DIFFUSE_RADIATION,
    FROST_POINT_TEMPERATURE,
    HAIL_INTENSITY,
    HAIL_DURATION,
    HAIL_ACCUMULATION,
    GEOPOTENTIAL_HEIGHT,
    NET_RADIATION,
    RELATIVE_HUMIDITY,
    WATER_VAPOUR_PRESSURE,
    WET_BULB_TEMPERATURE,
    WIND_SPEED,
    WIND_DIRECTION,
    WIND_GUST_SPEED,
    WIND_GUST_DIRECTION,
    WIND_POWER,
    WIND_SIGMA_THETA,
    WIND_COMPONENT_U,
    WIND_COMPONENT_V,
    WIND_COMPONENT_Z,
    PRECIPITATION_INTENSITY,
    RAIN_INTENSITY,
    RAIN_DURATION,
    RAIN_ACCUMULATION,
    REFLECTED_RADIATION,
    SOLAR_RADIATION,
    SNOW_INTENSITY,
    SNOW_DURATION,
    SNOW_ACCUMULATION,
    SUNSHINE_DURATION,
    VISIBILITY,
    VERTICAL_VISIBILITY,
    PRESENT_WEATHER,
    SURFACE_TEMPERATURE,
    SUB_SURFACE_TEMPERATURE,
    SURFACE_GRIP,
    SURFACE_STATE,
    WATER_LAYER_THICKNESS,
    ICE_LAYER_THICKNESS,
    SNOW_LAYER_THICKNESS,
    CHEMICAL_AMOUNT,
    DENSITY_ALTITUDE,
    PRESSURE_ALTITUDE,
    AIR_PRESSURE_QFE,
    AIR_PRESSURE_QFF,
    AIR_PRESSURE_QNH,
    BACKGROUND_LUMINANCE,
    PRESSURE_TENDENCY,
    PRESSURE_TREND,
    PRESENT_WEATHER_METAR,
    COURSE,
    HEADING,
    DISTANCE,
    PITCH,
    ROLL,
    GROUND_SPEED,
    DISCRETE_INPUT,
    DISCRETE_OUTPUT,
    ELECTRICAL_CURRENT,
    ELECTRICAL_POWER,
    VOLTAGE,
    FREQUENCY,
    EFFECTIVE_TEMPERATURE_SUM,
    EVAPORATION,
    EVAPOTRANSPIRATION,
    LEAF_WETNESS,
    SOIL_MOISTURE,
    FIRE_DANGER_INDEX,
    FUEL_HUMIDITY,
    FUEL_TEMPERATURE,
    HEAT_INDEX,
    DISCOMFORT_INDEX_MODIFIED,
    ULTRA_VIOLET_INDEX,
    ULTRA_VIOLET_RADIATION,
    WATER_DEPTH,
    WIND_CHILL,
    GPS_STATUS,
    INTERNAL_TEMPERATURE,
    SENSOR_STATUS,
    HARDWARE_STATUS;

    /**
     * Use {link {@link #fromValue(String)}   #fromValue(String)
     *  to convert types into {link ParameterNameType.
     */
    public String value() {
        // Returns name(), e.g. WIND_SPEED gives "WIND_SPEED", the same token JAXB writes.
        return name();
    }

    /**
     * Maps a structure code to {link {@link com.landetia.xml.schema.jx.common.v3.ParameterNameType.
     * This can be used to e.g. map a structure string field by a client into a structure code
     * that maybe used by the server.
     */
    public static ParameterNameType fromValue(String v) {
        // valueOf matches case-sensitively with no trimming: "WIND_SPEED" returns WIND_SPEED,
        // while "wind_speed" or " WIND_SPEED" throw IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
