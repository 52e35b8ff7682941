/*
 * Converts a centimeter value to meters by turning it into a BigDecimal and dividing it by
 * MathUtils.BIG_DECIMAL_100.
 */
package com.landetia.jx.utilities.unitConversions;

import com.landetia.jx.utilities.math.MathUtils;

import java.math.BigDecimal;

public class FromCentimeterToMeterUnitConverterImpl
implements UnitConverter
{
   public double convert(double valueInSourceUnit)
   {
      return BigDecimal.valueOf(valueInSourceUnit).divide(MathUtils.BIG_DECIMAL_100).doubleValue();
   }

}
