/*
 * Lists measurement units for JAXB binding, where each constant's XML value is its name and each
 * constant stores an optional display symbol.
 */
package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "unitNameType")
@XmlEnum
public enum UnitNameType {

    /**
     * UNKNOWN, NO_UNIT, CUSTOM and LANDETIA_SURFACE_STATE carry no symbol, so getSymbol returns
     * null for them and callers must allow for that.
     */
    UNKNOWN(null),
    NO_UNIT(null),
    CUSTOM(null),
    SECONDS("s"),
    /**
     * The Unicode escape is the degree sign, so the source does not depend on the file's encoding.
     */
    DEGREES("\u00B0"),
    DEGREES_CELSIUS("\u00B0C"),
    DEGREES_KELVIN("K"),
    METRES("m"),
    MILLIMETRES("mm"),
    METRES_PER_SECOND("m/s"),
    MILLIMETRES_PER_HOUR("mm/h"),
    PERCENT("%"),
    OCTAS("octa"),
    HECTO_PASCALS("hPa"),
    GRAMS_PER_SQUARE_METRE("g/m2"),
    WATTS_PER_SQUARE_METRE("W/m2"),
    CANDELAS("cd"),
    LUMENS("lm"),
    LUX("lx"),
    AMPERES("A"),
    VOLTS("V"),
    COULOMBS("C"),
    HERTZ("Hz"),
    WATTS("W"),
    JOULES("J"),
    KILOGRAMS("Kg"),
    PASCALS("Pa"),
    CUBIC_METRES("m3"),
    METRES_PER_SECOND_PER_SECOND("m/s2"),
    PARTS_PER_MILLION("ppm"),
    PRESENT_WEATHER_WMO("pw"),
    LANDETIA_SURFACE_STATE(null);

    private final String symbol;

    public String value() {
        return name();
    }

    /**
     * Looks up by constant name, not by symbol: fromValue("METRES") works, while fromValue("m")
     * throws IllegalArgumentException.
     */
    public static UnitNameType fromValue(String v) {
        return valueOf(v);
    }
    
    /**
     * Runs once per constant when the enum class loads, so each symbol is fixed from then on.
     */
    private UnitNameType(String symbol) {
    	
    	this.symbol = symbol;
    }
    
    public String getSymbol() {
    	
    	return this.symbol;
    }

}
