package com.landetia.jx.utilities.unitConversions;

import com.landetia.jx.utilities.exceptions.NoConversionFoundException;

/**
 * A interface for implementing unit conversions.
 */

public interface UnitConversionAssistant
{
   /**
    * Unit names used as conversion keys. Callers should pass these constants so that spellings
    * match exactly.
    */
   public static final String UNIT_METER = "m";
   public static final String UNIT_CENTIMETER = "cm";
   public static final String UNIT_METER_PER_SECOND = "m/s";
   public static final String UNIT_KNOT = "kn";
   /**
    * Both temperature units include the degree sign U+00B0, so "C" or "F" alone is a different
    * key.
    */
   public static final String UNIT_CELCIUS = "\u00B0C";
   public static final String UNIT_FAHRENHEIT = "\u00B0F";


   /**
    * Converts from sourceUnit, to targetUnit, using valueInSourceUnit as the value.
    * @param sourceUnit
    * @param targetUnit
    * @param valueInSourceUnit
    * @return converted value in targetUnit
    * @throws NoConversionFoundException if conversion is not found.
    */
   double convert(String sourceUnit, String targetUnit, double valueInSourceUnit)
   throws NoConversionFoundException;

   /**
    * Adds a generic unit conversion to the UnitConversionAssistant
    * @param sourceUnit
    * @param targetUnit
    * @param converter
    */
   void add(String sourceUnit, String targetUnit, UnitConverter converter);

   /**
    * Removes a generic unit conversion from the UnitConversionAssistant
    * @param sourceUnit
    * @param targetUnit
    */
   void remove(String sourceUnit, String targetUnit)
   throws NoConversionFoundException;

}
