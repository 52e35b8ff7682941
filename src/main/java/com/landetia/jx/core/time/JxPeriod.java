package com.landetia.jx.core.time;

import java.io.Serializable;
import java.time.Duration;
import java.time.Period;
import java.util.Objects;

/**
 * An immutable length of time: years, months and days, and a time part. Its text form is the
 * xs:duration form, such as P1Y2M3DT4H5M6.5S. Values are made with {@link JxPeriodBuilder}.
 */
public final class JxPeriod implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final Period mPeriod;
	private final Duration mDuration;

	JxPeriod(Period aPeriod, Duration aDuration)
	{
		mPeriod = aPeriod;
		mDuration = aDuration;
	}

	@Override
	public boolean equals(Object aOther)
	{
		return aOther instanceof JxPeriod && mPeriod.equals(((JxPeriod) aOther).mPeriod) && mDuration.equals(((JxPeriod) aOther).mDuration);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(mPeriod, mDuration);
	}

	@Override
	public String toString()
	{
		boolean negative = mPeriod.isNegative() || mDuration.isNegative();
		Period period = negative ? mPeriod.negated() : mPeriod;
		Duration duration = negative ? mDuration.negated() : mDuration;
		StringBuilder ret = new StringBuilder(negative ? "-P" : "P");
		append(ret, period.getYears(), 'Y');
		append(ret, period.getMonths(), 'M');
		append(ret, period.getDays(), 'D');
		if (!duration.isZero() || period.isZero())
		{
			// Duration prints PT4H5M6.5S; its part from the T on is the time part of xs:duration.
			ret.append(duration.toString().substring(1));
		}
		return ret.toString();
	}

	private static void append(StringBuilder aText, int aValue, char aDesignator)
	{
		if (aValue != 0)
		{
			aText.append(aValue).append(aDesignator);
		}
	}
}
