/*
 * Builds observation DTOs for the tests through the library's own helpers (JxObservationUtils,
 * JxDateTimeBuilder, JxPeriodBuilder). observation places one set of values from dataValues under
 * a source with a fixed position. dataValues turns each given string into one mean air-temperature
 * value. blob wraps text in a DataHandler whose stream can be read more than once. No state is
 * shared, and each call builds new top-level objects.
 */
package com.landetia.jx.dto.observation;

import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.core.time.JxPeriodBuilder;
import com.landetia.jx.utilities.dto.observations.JxObservationUtils;
import com.landetia.xml.schema.jx.common.v3.DataBlobType;
import com.landetia.xml.schema.jx.common.v3.DataValueType;
import com.landetia.xml.schema.jx.common.v3.ObservationCodeSpaceType;
import com.landetia.xml.schema.jx.common.v3.ObservationReasonType;
import com.landetia.xml.schema.jx.common.v3.ParameterNameType;
import com.landetia.xml.schema.jx.common.v3.SourceIdType;
import com.landetia.xml.schema.jx.common.v3.SourceTypeType;
import com.landetia.xml.schema.jx.common.v3.SrsType;
import com.landetia.xml.schema.jx.common.v3.StatisticNameType;
import com.landetia.xml.schema.jx.common.v3.UnitNameType;
import com.landetia.xml.schema.jx.observation.v3.DataValuesType;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.activation.DataHandler;
import javax.activation.DataSource;

/**
 * Observations for the tests, made as a caller of the library makes them.
 */
public final class ObservationFixtures
{
    /** An observation of the source with one set of values, stamped at the given time. */
    public static ObservationType observation(String source, String timestamp, String... values)
    {
        // Each call makes a new observation, so a test can change one fixture without touching
        // another.
        ObservationType observation = new ObservationType();
        observation.setSource(JxObservationUtils.createSourceType(source, SourceIdType.SOURCE_NAME, SourceTypeType.FIXED_WEATHER_STATION));
        // Every fixture source gets this position. ObservationsTest reads back 24.9 from getX,
        // 60.2 from getY and 5 from getNumberOfSats, so changing these arguments breaks those
        // assertions.
        observation.getSource().setGeoPositionPoint(JxObservationUtils.createGeoPositionPointType(24.9, 60.2, 20, SrsType.EPSG_4326, (short) 5, 2.4, (short) 1, 28));
        // The observation holds exactly one set of values, which the tests reach as
        // getDataValues().get(0).
        observation.getDataValues().add(dataValues(timestamp, values));
        return observation;
    }

    /** A set of air temperatures, one data value for each given value. */
    public static DataValuesType dataValues(String timestamp, String... values)
    {
        DataValuesType dataValues = new DataValuesType();
        dataValues.setCodeSpace(ObservationCodeSpaceType.LANDETIA_WXT_520);
        dataValues.setReason(ObservationReasonType.SCHEDULED);
        // The timestamp string must be one JxDateTimeBuilder.fromString accepts.
        dataValues.setTimestamp(JxDateTimeBuilder.fromString(timestamp));
        // One data value per argument, in argument order: "1.5", "2.5" gives two values. With no
        // arguments the set has no data values but still carries code space, reason and timestamp.
        for (String value : values)
        {
            DataValueType dataValue = new DataValueType();
            dataValue.setValue(value);
            // Every value gets this code. ObservationsTest sets it to null to build a document
            // that validation refuses.
            dataValue.setCode("TA");
            dataValue.setParameterName(ParameterNameType.AIR_TEMPERATURE);
            dataValue.setStatisticName(StatisticNameType.MEAN);
            dataValue.setStatisticPeriod(JxPeriodBuilder.fromString("PT10M"));
            dataValue.setUnitName(UnitNameType.DEGREES_CELSIUS);
            dataValues.getDataValue().add(dataValue);
        }
        return dataValues;
    }

    /** A data blob holding the text. */
    public static DataBlobType blob(String text)
    {
        DataBlobType blob = new DataBlobType();
        blob.setMimeType("text/plain");
        // getInputStream builds a new stream on every call, so the content can be read once when
        // it is stored and again by a test. Writing is not supported.
        blob.setContent(new DataHandler(new DataSource()
        {
            @Override
            public InputStream getInputStream()
            {
                return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public OutputStream getOutputStream()
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getContentType()
            {
                return "text/plain";
            }

            @Override
            public String getName()
            {
                return "blob";
            }
        }));
        // This is the character count, which equals the UTF-8 byte count only for ASCII text such
        // as "camera frame" (12).
        blob.setContentLength(text.length());
        return blob;
    }

    /**
     * Only static methods are offered, so the class cannot be instantiated.
     */
    private ObservationFixtures()
    {
    }
}
