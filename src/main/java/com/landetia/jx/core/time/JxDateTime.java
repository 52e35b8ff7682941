package com.landetia.jx.core.time;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * An immutable point in time with its offset from UTC. Two values are equal when they name the
 * same instant. Its text form is the xs:dateTime form, such as 2026-12-17T12:42:18.5Z. Values are
 * made with {@link JxDateTimeBuilder}.
 */
public final class JxDateTime implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final OffsetDateTime mDateTime;

	JxDateTime(OffsetDateTime aDateTime)
	{
		mDateTime = aDateTime;
	}

	public boolean isAfter(JxDateTime aOther)
	{
		return mDateTime.isAfter(aOther.mDateTime);
	}

	@Override
	public boolean equals(Object aOther)
	{
		return aOther instanceof JxDateTime && mDateTime.isEqual(((JxDateTime) aOther).mDateTime);
	}

	@Override
	public int hashCode()
	{
		return mDateTime.toInstant().hashCode();
	}

	@Override
	public String toString()
	{
		return mDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
	}
}
