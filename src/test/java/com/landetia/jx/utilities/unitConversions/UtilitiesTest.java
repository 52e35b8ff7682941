/*
 * Covers the unit conversion registry, message digests and the regex helpers.
 * GeneralUnitConversionAssistantImpl is a shared singleton. Conversions exist only for pairs added
 * with add, each in the direction given, and the test removes its centimetre pair again at the
 * end. The digest checks compare lowercase hex output and raw byte length. The regex checks cover
 * which names are accepted and how a target name is cut from a larger string.
 */
package com.landetia.jx.utilities.unitConversions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.utilities.cryptography.CryptographyUtils;
import com.landetia.jx.utilities.cryptography.CryptographyUtils.MessageDigestAlgorithm;
import com.landetia.jx.utilities.exceptions.NoConversionFoundException;
import com.landetia.jx.utilities.regex.RegexUtils;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/** Unit conversion, hashing and the regex utilities. */
class UtilitiesTest
{
    @Test
    void shippedConvertersConvertOnceAddedAndUnknownPairsThrow()
    {
        GeneralUnitConversionAssistantImpl assistant = GeneralUnitConversionAssistantImpl.getInstance();
        // getInstance returns the same object every time, so converters added here stay registered
        // for any later caller in the same JVM.
        assertSame(assistant, GeneralUnitConversionAssistantImpl.getInstance());
        assertThrows(NoConversionFoundException.class, () -> assistant.convert(UnitConversionAssistant.UNIT_CENTIMETER, UnitConversionAssistant.UNIT_METER, 1));
        assistant.add(UnitConversionAssistant.UNIT_CENTIMETER, UnitConversionAssistant.UNIT_METER, new FromCentimeterToMeterUnitConverterImpl());
        assistant.add(UnitConversionAssistant.UNIT_KNOT, UnitConversionAssistant.UNIT_METER_PER_SECOND, new FromKnotsToMetersPerSecondUnitConverterImpl());
        assistant.add(UnitConversionAssistant.UNIT_FAHRENHEIT, UnitConversionAssistant.UNIT_CELCIUS, new FromFahrenheitToCelsiusUnitConverterImpl());

        // The string literals match the UNIT_ constants used in add, so lookup is by unit string.
        // 123.4 cm becomes 1.234 m.
        assertEquals(1.234, assistant.convert("cm", "m", 123.4));
        // 10 knots at 1852 m per 3600 s gives about 5.144444 m/s, checked to 1e-6.
        assertEquals(5.144444, assistant.convert("kn", "m/s", 10), 1e-6);
        // The Fahrenheit converter follows (F - 32) * 5 / 9: 212 gives 100, 32 gives 0, and -40
        // maps to itself.
        assertEquals(100.0, assistant.convert("\u00B0F", "\u00B0C", 212), 1e-9);
        assertEquals(-40.0, assistant.convert("\u00B0F", "\u00B0C", -40), 1e-9);
        assertEquals(0.0, assistant.convert("\u00B0F", "\u00B0C", 32), 1e-9);

        // Only the registered direction exists, so m to cm fails, and the message names both units
        // in that order.
        assertEquals("Trying to use a non-existing unit conversion from 'm' to 'cm'.",
                assertThrows(NoConversionFoundException.class, () -> assistant.convert("m", "cm", 1)).getMessage());
        assistant.remove("cm", "m");
        assertThrows(NoConversionFoundException.class, () -> assistant.convert("cm", "m", 1));
        // Removing a pair that is no longer registered throws the same exception as converting
        // with it.
        assertThrows(NoConversionFoundException.class, () -> assistant.remove("cm", "m"));
    }

    @Test
    void hashesAreTheKnownDigests() throws Exception
    {
        // The expected values are the lowercase hex digests of "abc" for each algorithm.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptographyUtils.computeHashAsHexString("abc", MessageDigestAlgorithm.MD5));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", CryptographyUtils.computeHashAsHexStringSHA1("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", CryptographyUtils.computeHashAsHexString("abc", MessageDigestAlgorithm.SHA_256));
        // computeHash returns raw bytes; SHA-384 gives 384 bits, which is 48 bytes.
        assertEquals(48, CryptographyUtils.computeHash("abc", MessageDigestAlgorithm.SHA_384).length);
        assertTrue(CryptographyUtils.computeHashAsHexString("abc", MessageDigestAlgorithm.SHA_512).startsWith("ddaf35a193617aba"));
        assertEquals("da853b0d3f88d99b30283a69e6ded6bb", CryptographyUtils.computeHashAsHexString("abc", MessageDigestAlgorithm.MD2));
    }

    @Test
    void namesAreCheckedAndTargetsParsed()
    {
        // Letters, digits, underscores and spaces are accepted. A leading digit, an empty string
        // and a hyphen are refused.
        assertTrue(RegexUtils.isValidName("Site 1"));
        assertTrue(RegexUtils.isValidName("a_b"));
        assertFalse(RegexUtils.isValidName("1Site"));
        assertFalse(RegexUtils.isValidName(""));
        assertFalse(RegexUtils.isValidName("Site-1"));
        // A long name with a forbidden last character is refused at once.
        assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(5), () -> RegexUtils.isValidName("a" + "1".repeat(50_000) + "-")));
        // The first match of "[a-z]+:" in "id abc:1" is "abc:", and the returned name leaves out
        // the trailing ':'.
        assertEquals("abc", RegexUtils.parseTargetName("[a-z]+:", "id abc:1"));
        // When the pattern does not match, the result is null.
        assertNull(RegexUtils.parseTargetName("[0-9]+;", "no digits"));
    }
}
