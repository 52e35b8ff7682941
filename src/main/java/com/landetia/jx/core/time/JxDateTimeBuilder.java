package com.landetia.jx.core.time;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;

/**
 * Creates {@link JxDateTime} values.
 */
public final class JxDateTimeBuilder
{
	/**
	 * @return the current time in UTC
	 */
	public static JxDateTime fromNow()
	{
		return new JxDateTime(OffsetDateTime.now(ZoneOffset.UTC));
	}

	/**
	 * Parses an xs:dateTime text: with Z, with an offset or without a zone (taken as UTC), with
	 * or without fractions of a second.
	 *
	 * @throws IllegalArgumentException if the text is null or not an xs:dateTime
	 */
	public static JxDateTime fromString(String aText)
	{
		if (aText == null)
		{
			throw new IllegalArgumentException("Null date and time");
		}
		try
		{
			TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(aText.trim(), OffsetDateTime::from, LocalDateTime::from);
			return new JxDateTime(parsed instanceof OffsetDateTime ? (OffsetDateTime) parsed : ((LocalDateTime) parsed).atOffset(ZoneOffset.UTC));
		}
		catch (DateTimeParseException e)
		{
			throw new IllegalArgumentException("Not a date and time: " + aText, e);
		}
	}

	private JxDateTimeBuilder()
	{
	}
}
