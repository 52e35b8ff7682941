/*
 * Contract for one conversion: it takes a value in one unit and returns it in another.
 */
package com.landetia.jx.utilities.unitConversions;

public interface UnitConverter
{
   double convert(double value);
}
