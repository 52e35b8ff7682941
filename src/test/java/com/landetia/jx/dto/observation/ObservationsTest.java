/*
 * Checks the observation side of the library in three ways: ObservationDtoFactory writing and
 * reading XML with and without schema validation, ObservationDtoValidator states and counts, and
 * ObservationUtils deep copies and field-by-field equality. Each test builds a fresh tree from
 * document(), so changes made in one test never reach another. store and read are a matched pair
 * that move text through UTF-8 byte streams, which lets the round-trip test compare what was
 * written with what is read.
 */
package com.landetia.jx.dto.observation;

import static com.landetia.jx.dto.observation.ObservationFixtures.blob;
import static com.landetia.jx.dto.observation.ObservationFixtures.dataValues;
import static com.landetia.jx.dto.observation.ObservationFixtures.observation;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.xml.schema.jx.common.v3.DataValueType;
import com.landetia.xml.schema.jx.common.v3.GeoPositionPointType;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.ValidationException;

import org.junit.jupiter.api.Test;

class ObservationsTest
{
    /**
     * One factory is shared by all tests, and each store or read call gets its own streams.
     */
    private static final ObservationDtoFactory FACTORY = ObservationDtoFactory.getInstance();

    /** Two observations, the first with a blob and a child, the second with a position of its values. */
    static ObservationsType document()
    {
        // The tree has three observations (two at the top plus one child) and four data values
        // (two, one in the child, one in the second). The validator counts in the tests depend on
        // these numbers.
        ObservationsType observations = new ObservationsType();
        ObservationType first = observation("station-1", "2026-12-17T10:00:00Z", "1.5", "2.5");
        // The blob sits in the first observation's only set of values. The round-trip test clears
        // it on both sides before comparing.
        first.getDataValues().get(0).getDataBlob().add(blob("camera frame"));
        first.getObservation().add(observation("station-1-child", "2026-12-17T10:00:00Z", "3.5"));
        ObservationType second = observation("station-2", "2026-12-17T11:00:00Z", "-4.0");
        // The second's values share the very point object held by its source. The copy test checks
        // that the copy of this point is a separate object.
        second.getDataValues().get(0).setGeoPositionPoint(second.getSource().getGeoPositionPoint());
        // The sequence number is checked after the round trip, so it must survive storing and
        // reading.
        second.getDataValues().get(0).setSequenceNumber(7L);
        observations.getObservation().add(first);
        observations.getObservation().add(second);
        return observations;
    }

    private static String store(ObservationsType observations, boolean validate) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With validate true, a tree the schema refuses raises ValidationException instead of
        // being written.
        FACTORY.storeObservations(observations, out, validate);
        // Decoded as UTF-8, the same charset read uses to encode, so the text goes through
        // unchanged.
        return out.toString(StandardCharsets.UTF_8);
    }

    private static ObservationsType read(String xml, boolean validate) throws Exception
    {
        return FACTORY.createObservations(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), validate);
    }

    @Test
    void observationsGoToAValidatedDocumentAndBack() throws Exception
    {
        ObservationsType original = document();
        // Both the write and the read validate, so the tree must satisfy the schema in each
        // direction.
        ObservationsType read = read(store(original, true), true);
        assertEquals(2, read.getObservation().size());
        ObservationType first = read.getObservation().get(0);
        assertEquals("station-1", first.getSource().getId());
        assertEquals(60.2, first.getSource().getGeoPositionPoint().getY());
        assertEquals((short) 5, first.getSource().getGeoPositionPoint().getNumberOfSats());
        assertEquals("2.5", first.getDataValues().get(0).getDataValue().get(1).getValue());
        // The blob's content is read back from its DataHandler and decoded as UTF-8 to compare the
        // text.
        assertEquals("camera frame", new String(first.getDataValues().get(0).getDataBlob().get(0).getContent().getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("station-1-child", first.getObservation().get(0).getSource().getId());
        assertEquals(7L, read.getObservation().get(1).getDataValues().get(0).getSequenceNumber());

        // The blobs are removed from both trees before comparing. The equality call then covers
        // every other field, and the blob text has already been checked above.
        first.getDataValues().get(0).getDataBlob().clear();
        original.getObservation().get(0).getDataValues().get(0).getDataBlob().clear();
        assertTrue(ObservationUtils.equalObservationsTypes(original, read));
    }

    @Test
    void documentLackingARequiredPartIsRefused() throws Exception
    {
        ObservationsType noCode = document();
        // Without a code, a validating store refuses the tree, while a non-validating store still
        // writes it. That unvalidated text is then refused by a validating read but accepted by a
        // non-validating one.
        noCode.getObservation().get(1).getDataValues().get(0).getDataValue().get(0).setCode(null);
        assertThrows(ValidationException.class, () -> store(noCode, true));
        String xml = store(noCode, false);
        assertThrows(ValidationException.class, () -> read(xml, true));
        // After a non-validating read, the value without a code is still present as the only value
        // of that set.
        assertEquals(1, read(xml, false).getObservation().get(1).getDataValues().get(0).getDataValue().size());

        ObservationsType noSource = document();
        // An observation without a source is likewise refused when storing with validation.
        noSource.getObservation().get(0).setSource(null);
        assertThrows(ValidationException.class, () -> store(noSource, true));
    }

    @Test
    void validatorGivesStatesAndCounts()
    {
        ObservationDtoValidator validator = FACTORY.createObservationDtoValidator();
        ObservationsType valid = document();
        ValidationResult all = validator.validateObservationsType(valid, true, true);
        assertEquals(ValidationResult.State.VALID, all.getState());
        // Three observations are counted: two at the top plus the child. Four values: 2 + 1 in the
        // child + 1 in the second.
        assertEquals(3, all.getNumberOfObservations());
        assertEquals(4, all.getNumberOfDataValues());
        assertEquals(3, all.getNumberOfValidObservations());
        assertEquals(4, all.getNumberOfValidDataValues());
        ValidationResult topOnly = validator.validateObservationsType(valid, false, false);
        // With both flags false only the top level is counted: two observations, and the first's 2
        // values plus the second's 1 make 3.
        assertEquals(2, topOnly.getNumberOfObservations());
        assertEquals(3, topOnly.getNumberOfDataValues());
        // With true, the child's values are counted as well: the first's 2 plus the child's 1
        // gives 3.
        assertEquals(3, validator.countObservations(valid.getObservation().get(0), true).getNumberOfDataValues());

        // A parent with one value and a child with two: three values in all, each counted once.
        ObservationType parent = observation("p", "2026-12-17T10:00:00Z", "1");
        parent.getObservation().add(observation("c", "2026-12-17T10:00:00Z", "2", "3"));
        // The parent and child are both counted: 2 observations, 1 + 2 = 3 values.
        ValidationResult family = validator.validateObservationType(parent, true, true);
        assertEquals(ValidationResult.State.VALID, family.getState());
        assertEquals(2, family.getNumberOfObservations());
        assertEquals(3, family.getNumberOfDataValues());
        assertEquals(3, family.getNumberOfValidDataValues());

        // Two blobs in one set of values break a JX rule: the child fails, the parent stands.
        parent.getObservation().get(0).getDataValues().get(0).getDataBlob().add(blob("a"));
        parent.getObservation().get(0).getDataValues().get(0).getDataBlob().add(blob("b"));
        // The failing child leaves one valid observation, and its 2 values drop out of the valid
        // count, leaving the parent's 1.
        ValidationResult partly = validator.validateObservationType(parent, true, true);
        assertEquals(ValidationResult.State.PARTIALLY_VALID, partly.getState());
        assertEquals(2, partly.getNumberOfObservations());
        assertEquals(1, partly.getNumberOfValidObservations());
        assertEquals(1, partly.getNumberOfValidDataValues());
        // With the last flag false, the broken child no longer affects the parent's state, while
        // the child validated alone fails.
        assertEquals(ValidationResult.State.VALID, validator.validateObservationType(parent, true, false).getState());
        assertEquals(ValidationResult.State.FAILED, validator.validateObservationType(parent.getObservation().get(0), true, false).getState());

        ObservationsType invalid = document();
        // Removing the reason fails the document and the first observation under the one-argument
        // overloads. With the first flag false, the same document is reported VALID.
        invalid.getObservation().get(0).getDataValues().get(0).setReason(null);
        assertEquals(ValidationResult.State.FAILED, validator.validateObservationsType(invalid).getState());
        assertEquals(ValidationResult.State.FAILED, validator.validateObservationType(invalid.getObservation().get(0)).getState());
        assertEquals(ValidationResult.State.VALID, validator.validateObservationsType(invalid, false, true).getState());
    }

    @Test
    void copiesAreDeepAndEqualityReadsEveryField()
    {
        ObservationsType original = document();
        // The copy compares equal to the original while sharing none of the inner objects checked
        // below.
        ObservationsType copy = ObservationUtils.copyObservations(original);
        assertTrue(ObservationUtils.equalObservationsTypes(original, copy));
        ObservationType first = original.getObservation().get(0);
        ObservationType firstCopy = copy.getObservation().get(0);
        assertNotSame(first.getSource(), firstCopy.getSource());
        assertNotSame(first.getSource().getGeoPositionPoint(), firstCopy.getSource().getGeoPositionPoint());
        assertNotSame(original.getObservation().get(1).getDataValues().get(0).getGeoPositionPoint(),
                copy.getObservation().get(1).getDataValues().get(0).getGeoPositionPoint());

        // Changing the copy leaves the original at 24.9 and makes the two trees unequal, which
        // shows the point was copied and that equality reads X.
        firstCopy.getSource().getGeoPositionPoint().setX(0);
        assertEquals(24.9, first.getSource().getGeoPositionPoint().getX());
        assertFalse(ObservationUtils.equalObservationsTypes(original, copy));

        GeoPositionPointType point = ObservationUtils.copyGeoPositionPoint(first.getSource().getGeoPositionPoint());
        assertTrue(ObservationUtils.equalGeoPositionPoints(point, first.getSource().getGeoPositionPoint()));
        // Clearing only the srs makes the points unequal, so point equality includes the srs.
        point.setSrs(null);
        assertFalse(ObservationUtils.equalGeoPositionPoints(point, first.getSource().getGeoPositionPoint()));

        DataValueType value = ObservationUtils.copyDataValue(first.getDataValues().get(0).getDataValue().get(0));
        assertTrue(ObservationUtils.equalDataValueTypes(value, first.getDataValues().get(0).getDataValue().get(0)));
        // Quality alone differing makes the values unequal.
        value.setQuality("suspect");
        assertFalse(ObservationUtils.equalDataValueTypes(value, first.getDataValues().get(0).getDataValue().get(0)));

        assertTrue(ObservationUtils.equalDataBlobs(ObservationUtils.copyDataBlob(first.getDataValues().get(0).getDataBlob().get(0)),
                first.getDataValues().get(0).getDataBlob().get(0)));
        // Two sets that differ only in how many values they hold are unequal.
        assertFalse(ObservationUtils.equalDataValuesTypes(dataValues("2026-12-17T10:00:00Z", "1"), dataValues("2026-12-17T10:00:00Z", "1", "2")));
        assertFalse(ObservationUtils.equalSources(first.getSource(), original.getObservation().get(1).getSource()));
        // Two nulls compare equal; one null against a tree does not.
        assertTrue(ObservationUtils.equalObservationTypes(null, null));
        assertFalse(ObservationUtils.equalObservationTypes(first, null));
    }
}
