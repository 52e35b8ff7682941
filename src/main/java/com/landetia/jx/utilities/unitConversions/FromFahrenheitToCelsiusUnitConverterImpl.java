/*
 * Converts Fahrenheit to Celsius by multiplying (value − 32) by the ratio MathUtils.BIG_DECIMAL_5
 * / 9, using BigDecimal arithmetic throughout.
 */
package com.landetia.jx.utilities.unitConversions;

import com.landetia.jx.utilities.math.MathUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FromFahrenheitToCelsiusUnitConverterImpl
   implements UnitConverter
{
   public static final BigDecimal value9 = new BigDecimal(9);
   public static final BigDecimal value32 = new BigDecimal(32);

   public double convert(double valueInSourceUnit)
   {
      // The ratio is divided at scale 30 with HALF_EVEN rounding, so a non-terminating quotient is
      // rounded rather than making divide throw.
      return MathUtils.BIG_DECIMAL_5.divide(value9, 30, RoundingMode.HALF_EVEN).multiply(
            BigDecimal.valueOf(valueInSourceUnit).subtract(value32)).doubleValue();
   }

}
