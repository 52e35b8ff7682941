/*
 * Checks the observation helpers in JxObservationUtils and the position generator in
 * GeoPositionSingleton. The first test builds a source, a position and an observation tree, and
 * compares the text each toString produces with literal expected lines. It then compares the
 * printed text of a deep copy with the original's. The second test reads the fixed start position,
 * then takes twenty random-walk steps. Each step is compared with the one before, so the singleton
 * has to keep the last position between calls.
 */
package com.landetia.jx.utilities.dto.observations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.dto.observation.ObservationFixtures;
import com.landetia.xml.schema.jx.common.v3.GeoPositionPointType;
import com.landetia.xml.schema.jx.common.v3.SourceIdType;
import com.landetia.xml.schema.jx.common.v3.SourceType;
import com.landetia.xml.schema.jx.common.v3.SourceTypeType;
import com.landetia.xml.schema.jx.common.v3.SrsType;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

import org.junit.jupiter.api.Test;

class JxObservationUtilsTest
{
    @Test
    void utilitiesCreateAndPrintObservations()
    {
        SourceType source = JxObservationUtils.createSourceType("station-1", SourceIdType.SOURCE_ALIAS, SourceTypeType.RADIOSONDE);
        assertEquals("station-1", source.getId());
        assertEquals(SourceIdType.SOURCE_ALIAS, source.getIdType());
        assertEquals(SourceTypeType.RADIOSONDE, source.getSourceType());
        // A source is created without a position, so its printed form ends with the
        // geoPositionPointTypeNotSet line instead of a Location line.
        assertNull(source.getGeoPositionPoint());
        assertEquals("Source: RADIOSONDE SOURCE_ALIAS station-1\ngeoPositionPointTypeNotSet\n", JxObservationUtils.toString(source));

        // The last argument, 30, comes back as a height of geoid of 30.0. The meaning of 1.2 and
        // (short) 2 is not checked here.
        GeoPositionPointType point = JxObservationUtils.createGeoPositionPointType(1.5, 2.5, 3.5, SrsType.EPSG_4326, (short) 4, 1.2, (short) 2, 30);
        assertEquals((short) 4, point.getNumberOfSats());
        assertEquals(30.0, point.getHeightOfGeoid());
        // The printed location holds only the SRS and the three coordinates, in the order given to
        // the factory; the satellite count is left out.
        assertEquals("Location: EPSG_4326 1.5 2.5 3.5\n", JxObservationUtils.toString(point));

        ObservationsType observations = new ObservationsType();
        ObservationType observation = ObservationFixtures.observation("station-2", "2026-12-17T10:00:00Z", "7.5");
        // A child observation is nested inside the top-level one, so the text has to report one
        // root element and one nested element.
        observation.getObservation().add(ObservationFixtures.observation("child", "2026-12-17T10:00:00Z"));
        observations.getObservation().add(observation);
        String text = JxObservationUtils.toString(observations);
        assertTrue(text.startsWith("Root Observations contains 1 observation elements\nObservation contains 1 nested observation elements\n"), text);
        // The sensor, reason, parameter and unit words in these lines come from
        // ObservationFixtures defaults, not from this test.
        assertTrue(text.contains("DataValues: LANDETIA_WXT_520 2026-12-17T10:00:00Z SCHEDULED\n"), text);
        assertTrue(text.contains("TA 7.5 AIR_TEMPERATURE MEAN PT10M DEGREES_CELSIUS null\n"), text);
        assertTrue(text.contains("Source: FIXED_WEATHER_STATION SOURCE_NAME child\n"), text);

        // The copy holds new observations with the same content, nested ones and values included.
        ObservationsType copy = JxObservationUtils.copyObservations(observations);
        assertNotSame(observation.getObservation().get(0), copy.getObservation().get(0).getObservation().get(0));
        // toString walks nested observations and data values, so identical text shows that the
        // copy kept all of the content.
        assertEquals(text, JxObservationUtils.toString(copy));
    }

    @Test
    void positionStartsFixedAndWalksInSmallSteps()
    {
        GeoPositionPointType initial = GeoPositionSingleton.getInitialPosition(false);
        assertEquals(24.88, initial.getX());
        assertEquals(60.283, initial.getY());
        assertEquals(SrsType.EPSG_4326, initial.getSrs());
        // With false the initial position leaves the satellite count null; with true it carries 5.
        assertNull(initial.getNumberOfSats());
        assertEquals((short) 5, GeoPositionSingleton.getInitialPosition(true).getNumberOfSats());

        GeoPositionPointType previous = GeoPositionSingleton.getGeoPositionPointRandomWalk(true);
        // Only a walk started with true sets a fix quality, here 1; the later steps taken with
        // false leave it null.
        assertEquals((short) 1, previous.getFixQuality());
        for (int i = 0; i < 20; i++)
        {
            GeoPositionPointType next = GeoPositionSingleton.getGeoPositionPointRandomWalk(false);
            assertNull(next.getFixQuality());
            // Each step moves x and y by at most 0.005 from the position returned just before.
            assertTrue(Math.abs(next.getX() - previous.getX()) <= 0.005 && Math.abs(next.getY() - previous.getY()) <= 0.005);
            assertNotEquals(previous, next);
            previous = next;
        }
    }
}
