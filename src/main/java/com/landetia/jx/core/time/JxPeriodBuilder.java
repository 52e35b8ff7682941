package com.landetia.jx.core.time;

import java.time.Duration;
import java.time.Period;
import java.time.format.DateTimeParseException;

/**
 * Creates {@link JxPeriod} values.
 */
public final class JxPeriodBuilder
{
	/**
	 * Parses an xs:duration text, such as P1Y2M3DT4H5M6.5S or -PT30M.
	 *
	 * @return the period, or null for null text
	 * @throws IllegalArgumentException if the text is not an xs:duration
	 */
	public static JxPeriod fromString(String aText)
	{
		if (aText == null)
		{
			return null;
		}
		try
		{
			boolean negative = aText.startsWith("-");
			String text = negative ? aText.substring(1) : aText;
			int timeStart = text.indexOf('T');
			// P1Y2M3D is read as a Period and the part from the T on as a Duration.
			Period period = timeStart == 1 && text.startsWith("P") ? Period.ZERO : Period.parse(timeStart < 0 ? text : text.substring(0, timeStart));
			Duration duration = timeStart < 0 ? Duration.ZERO : Duration.parse("P" + text.substring(timeStart));
			return negative ? new JxPeriod(period.negated(), duration.negated()) : new JxPeriod(period, duration);
		}
		catch (DateTimeParseException e)
		{
			throw new IllegalArgumentException("Not a duration: " + aText, e);
		}
	}

	private JxPeriodBuilder()
	{
	}
}
