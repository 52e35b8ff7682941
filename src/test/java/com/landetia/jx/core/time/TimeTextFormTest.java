/*
 * Checks that date-times and periods are read from and printed back to XML Schema text.
 * JxDateTimeBuilder throws for null or malformed input, while JxPeriodBuilder returns null for
 * null and throws only for malformed text.
 */
package com.landetia.jx.core.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimeTextFormTest
{
	@Test
	void dateTimesReadEveryXsDateTimeFormAndPrintIt()
	{
		JxDateTime utc = JxDateTimeBuilder.fromString("2026-12-17T12:42:18Z");
		assertEquals("2026-12-17T12:42:18Z", utc.toString());
		// The same instant written with a +02:00 offset must be equal to the UTC one and give the
		// same hash code, or the two could land in different hash buckets.
		assertEquals(utc, JxDateTimeBuilder.fromString("2026-12-17T14:42:18+02:00"));
		assertEquals(utc.hashCode(), JxDateTimeBuilder.fromString("2026-12-17T14:42:18+02:00").hashCode());
		// Equality ignores the offset, but printing keeps the offset that was parsed.
		assertEquals("2026-12-17T14:42:18+02:00", JxDateTimeBuilder.fromString("2026-12-17T14:42:18+02:00").toString());
		// Trailing zeros of the fraction are dropped when printed, so .500 prints as .5.
		assertEquals("2026-12-17T12:42:18.5Z", JxDateTimeBuilder.fromString("2026-12-17T12:42:18.500Z").toString());
		// Text with no offset is read as UTC, so it equals the value parsed with Z.
		assertEquals(utc, JxDateTimeBuilder.fromString("2026-12-17T12:42:18"));
		assertTrue(JxDateTimeBuilder.fromString("2026-12-17T12:42:18.001Z").isAfter(utc));
		// Reads the clock, so this holds only while the current time is later than the fixed
		// instant above.
		assertTrue(JxDateTimeBuilder.fromNow().isAfter(utc));
		// A date without a time, free text and month 13 are all refused, as is null.
		for (String bad : new String[] {null, "", "2026-12-17", "yesterday", "2026-13-01T00:00:00Z"})
		{
			assertThrows(IllegalArgumentException.class, () -> JxDateTimeBuilder.fromString(bad), bad);
		}
	}

	@Test
	void periodsReadAndPrintXsDurations()
	{
		assertEquals("P1Y2M3DT4H5M6.5S", JxPeriodBuilder.fromString("P1Y2M3DT4H5M6.5S").toString());
		assertEquals("P14M", JxPeriodBuilder.fromString("P14M").toString());
		assertEquals("PT30M", JxPeriodBuilder.fromString("PT30M").toString());
		assertEquals("-P1DT2H", JxPeriodBuilder.fromString("-P1DT2H").toString());
		// A zero period prints in its seconds form, PT0S, not as it was written.
		assertEquals("PT0S", JxPeriodBuilder.fromString("P0D").toString());
		// A zero time part adds nothing, so the two periods are equal.
		assertEquals(JxPeriodBuilder.fromString("P1D"), JxPeriodBuilder.fromString("P1DT0S"));
		// Unlike the date-time builder, null is passed through as null instead of throwing.
		assertNull(JxPeriodBuilder.fromString(null));
		// Refused: empty text, a bare P or PT with no fields, a missing leading P, an hour field
		// before T, and a wrong leading letter.
		for (String bad : new String[] {"", "P", "PT", "1D", "P1H", "XT2H"})
		{
			assertThrows(IllegalArgumentException.class, () -> JxPeriodBuilder.fromString(bad), bad);
		}
	}
}
