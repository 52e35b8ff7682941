/*
 * Converts knots to meters per second by multiplying the value by 1.852 / 3.6, with the ratio
 * computed as a BigDecimal.
 */
package com.landetia.jx.utilities.unitConversions;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FromKnotsToMetersPerSecondUnitConverterImpl
   implements UnitConverter
{
   public static final BigDecimal ratioKnotsPerKilometersPerHour = new BigDecimal("1.852");
   public static final BigDecimal ratioMetersPerSecondPerKilometersPerHour = new BigDecimal("3.6");

   public double convert(double valueInSourceUnit)
   {
      // 1.852 / 3.6 = 0.51444… never terminates, so the scale of 30 is required; for example, 10
      // kn gives about 5.1444 m/s.
      return ratioKnotsPerKilometersPerHour.divide(ratioMetersPerSecondPerKilometersPerHour, 30,
            RoundingMode.HALF_EVEN).multiply(BigDecimal.valueOf(valueInSourceUnit)).doubleValue();
   }

}
