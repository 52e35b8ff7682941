/*
 * Shared BigDecimal constants for five and one hundred; the class has no instances.
 */
package com.landetia.jx.utilities.math;

import java.math.BigDecimal;

/**
 * Numeric constants and helpers.
 */
public final class MathUtils
{
	public static final BigDecimal BIG_DECIMAL_5 = BigDecimal.valueOf(5);
	public static final BigDecimal BIG_DECIMAL_100 = BigDecimal.valueOf(100);

	private MathUtils()
	{
	}
}
