package com.landetia.jx.dto.observation;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.xml.schema.jx.common.v3.DataBlobType;
import com.landetia.xml.schema.jx.common.v3.DataValueType;
import com.landetia.xml.schema.jx.common.v3.GeoPositionPointType;
import com.landetia.xml.schema.jx.common.v3.SourceType;
import com.landetia.xml.schema.jx.observation.v3.DataValuesType;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

import java.util.List;

/**
 * Static copy and comparison helpers for the observation document types. Every copy method returns
 * null for null input, and every equality method treats two nulls as equal and exactly one null as
 * unequal.
 */
public class ObservationUtils {

    private static final JxLogger LOG = JxLoggerFactory.getLogger(ObservationUtils.class.getName());

    /**
     * Private, so the class is only used through its static methods.
     */
    private ObservationUtils() {
    }

    /**
     * Creates a deep copy of the provided DataValueType
     * @param originalDataValue Object to copy
     * @return Deep copy of the originalDataValue object or null if the provided object was null
     */
    public static DataValueType copyDataValue(DataValueType originalDataValue) {
        // Each field is set from the original's getter with one setter per field. A field added to
        // DataValueType is not copied until a line is added here, and it is not compared until one
        // is added in equalDataValueTypes too.
        if (originalDataValue == null) {
            return null;
        }
        final DataValueType newDataValue = new DataValueType();
        newDataValue.setCode(originalDataValue.getCode());
        newDataValue.setCustomParameterName(originalDataValue.getCustomParameterName());
        newDataValue.setCustomUnitName(originalDataValue.getCustomUnitName());
        newDataValue.setHeightMetres(originalDataValue.getHeightMetres());
        newDataValue.setManualObservation(originalDataValue.isManualObservation());
        newDataValue.setParameterName(originalDataValue.getParameterName());
        newDataValue.setQuality(originalDataValue.getQuality());
        newDataValue.setQualityLevel(originalDataValue.getQualityLevel());
        newDataValue.setQualityValue(originalDataValue.getQualityValue());
        newDataValue.setStatisticName(originalDataValue.getStatisticName());
        newDataValue.setStatisticPeriod(originalDataValue.getStatisticPeriod());
        newDataValue.setTimestamp(originalDataValue.getTimestamp());
        newDataValue.setUnitName(originalDataValue.getUnitName());
        newDataValue.setValidFrom(originalDataValue.getValidFrom());
        newDataValue.setValidUntil(originalDataValue.getValidUntil());
        newDataValue.setValue(originalDataValue.getValue());
        return newDataValue;
    }

    /**
     * Compares the two give objects for equality
     * @param dataValue1 First object to compare
     * @param dataValue2 Second object to compare
     * @return True if the objects have equal content, false in other case
     */
    public static boolean equalDataValueTypes(DataValueType dataValue1, DataValueType dataValue2) {
        // These null checks return before any getter is called, so the field comparisons below can
        // assume both arguments are non-null.
        if (null == dataValue1 && null == dataValue2) {
            return true;
        } else if (null == dataValue1 && null != dataValue2) {
            return false;
        } else if (null != dataValue1 && null == dataValue2) {
            return false;
        }

        // Compare the objects
        if (!areNullOrEqualObjects(dataValue1.getCode(), dataValue2.getCode())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getCustomParameterName(), dataValue2.getCustomParameterName())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getCustomUnitName(), dataValue2.getCustomUnitName())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getHeightMetres(), dataValue2.getHeightMetres())) {
            return false;
        }
        // The manual-observation flag goes through the same null-tolerant check as the other
        // fields.
        if (!areNullOrEqualObjects(dataValue1.isManualObservation(), dataValue2.isManualObservation())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getParameterName(), dataValue2.getParameterName())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getQuality(), dataValue2.getQuality())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getQualityLevel(), dataValue2.getQualityLevel())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getQualityValue(), dataValue2.getQualityValue())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getStatisticName(), dataValue2.getStatisticName())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getStatisticPeriod(), dataValue2.getStatisticPeriod())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getTimestamp(), dataValue2.getTimestamp())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getUnitName(), dataValue2.getUnitName())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getValidFrom(), dataValue2.getValidFrom())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValue1.getValidUntil(), dataValue2.getValidUntil())) {
            return false;
        }
        // The last field's result is returned directly, so a new field needs its check inserted
        // before this line.
        return areNullOrEqualObjects(dataValue1.getValue(), dataValue2.getValue());
    }

    /**
     * Creates a deep copy of the provided DataBlobType
     * @param originalDataBlob Object to copy
     * @return Deep copy of the originalDataBlob object or null if the provided object was null
     */
    public static DataBlobType copyDataBlob(DataBlobType originalDataBlob) {
        // The seven fields set here are the seven compared in equalDataBlobs, so the two methods
        // must change together.
        if (originalDataBlob == null) {
            return null;
        }
        final DataBlobType newDataBlob = new DataBlobType();
        newDataBlob.setContent(originalDataBlob.getContent());
        newDataBlob.setContentLength(originalDataBlob.getContentLength());
        newDataBlob.setContentUrl(originalDataBlob.getContentUrl());
        newDataBlob.setMimeType(originalDataBlob.getMimeType());
        newDataBlob.setTimestamp(originalDataBlob.getTimestamp());
        newDataBlob.setValidFrom(originalDataBlob.getValidFrom());
        newDataBlob.setValidUntil(originalDataBlob.getValidUntil());
        return newDataBlob;
    }

    /**
     * Compares the two give objects for equality
     * @param dataBlob1 First object to compare
     * @param dataBlob2 Second object to compare
     * @return True if the objects have equal content, false in other case
     */
    public static boolean equalDataBlobs(DataBlobType dataBlob1, DataBlobType dataBlob2) {
        if (null == dataBlob1 && null == dataBlob2) {
            return true;
        } else if (null == dataBlob1 && null != dataBlob2) {
            return false;
        } else if (null != dataBlob1 && null == dataBlob2) {
            return false;
        }

        // Compare the objects
        if (!areNullOrEqualObjects(dataBlob1.getContent(), dataBlob2.getContent())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataBlob1.getContentLength(), dataBlob2.getContentLength())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataBlob1.getContentUrl(), dataBlob2.getContentUrl())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataBlob1.getMimeType(), dataBlob2.getMimeType())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataBlob1.getTimestamp(), dataBlob2.getTimestamp())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataBlob1.getValidFrom(), dataBlob2.getValidFrom())) {
            return false;
        }
        return areNullOrEqualObjects(dataBlob1.getValidUntil(), dataBlob2.getValidUntil());
    }

    /**
     * Creates a deep copy of the provided DataValuesType
     * @param originalDataValues Object to copy
     * @return Deep copy of the originalDataValues object or null if the provided object was null
     */
    public static DataValuesType copyDataValues(DataValuesType originalDataValues) {
        // An input whose lists are empty gives a new object whose lists are left untouched.
        if (originalDataValues == null) {
            return null;
        }
        final DataValuesType newDataValues = new DataValuesType();
        newDataValues.setCodeSpace(originalDataValues.getCodeSpace());
        newDataValues.setGeoPositionPoint(copyGeoPositionPoint(originalDataValues.getGeoPositionPoint()));
        newDataValues.setReason(originalDataValues.getReason());
        newDataValues.setSequenceNumber(originalDataValues.getSequenceNumber());
        newDataValues.setTimestamp(originalDataValues.getTimestamp());
        newDataValues.setVersion(originalDataValues.getVersion());

        // The copy adds to the list returned by newDataValues.getDataValue() and never calls a
        // setter. It relies on that getter returning the list the new object holds, or the copied
        // entries would be lost.
        final List<DataValueType> originalDataValueList = originalDataValues.getDataValue();
        if (originalDataValueList != null && !originalDataValueList.isEmpty()) {
            final List<DataValueType> newDataValueList = newDataValues.getDataValue();
            // Order is kept, and a null entry stays null because copyDataValue returns null for
            // it. Since equalDataValuesTypes compares by position, the copy matches the original
            // entry by entry.
            for (DataValueType originalDataValue : originalDataValueList) {
                final DataValueType newDataValue = copyDataValue(originalDataValue);
                newDataValueList.add(newDataValue);
            }
        }

        // Blobs are copied the same way as data values, after them, into the list from
        // getDataBlob().
        final List<DataBlobType> originalDataBlobList = originalDataValues.getDataBlob();
        if (originalDataBlobList != null && !originalDataBlobList.isEmpty()) {
            final List<DataBlobType> newDataBlobList = newDataValues.getDataBlob();
            for (DataBlobType originalDataBlob : originalDataBlobList) {
                final DataBlobType newDataBlob = copyDataBlob(originalDataBlob);
                newDataBlobList.add(newDataBlob);
            }
        }

        return newDataValues;
    }

    /**
     * Compares the two give objects for equality
     * @param dataValues1 First object to compare
     * @param dataValues2 Second object to compare
     * @return True if the objects have equal content, false in other case
     */
    public static boolean equalDataValuesTypes(DataValuesType dataValues1, DataValuesType dataValues2) {
        if (null == dataValues1 && null == dataValues2) {
            return true;
        } else if (null == dataValues1 && null != dataValues2) {
            return false;
        } else if (null != dataValues1 && null == dataValues2) {
            return false;
        }

        // Compare the objects
        if (!areNullOrEqualObjects(dataValues1.getCodeSpace(), dataValues2.getCodeSpace())) {
            return false;
        }
        // The geo position point is compared field by field through equalGeoPositionPoints, not
        // with its own equals.
        if (!equalGeoPositionPoints(dataValues1.getGeoPositionPoint(), dataValues2.getGeoPositionPoint())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValues1.getReason(), dataValues2.getReason())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValues1.getSequenceNumber(), dataValues2.getSequenceNumber())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValues1.getTimestamp(), dataValues2.getTimestamp())) {
            return false;
        }
        if (!areNullOrEqualObjects(dataValues1.getVersion(), dataValues2.getVersion())) {
            return false;
        }

        // Unlike in the copy methods, these lists are used without a null check, so both getters
        // must return non-null lists here.
        final List<DataValueType> dataValueList1 = dataValues1.getDataValue();
        final List<DataValueType> dataValueList2 = dataValues2.getDataValue();
        // Sizes are checked first so the indexed loop never reads past the shorter list. For
        // example, sizes 3 and 2 give false without any element being looked at.
        if (dataValueList1.size() != dataValueList2.size()) {
            return false;
        }

        // Compare all DataValueType objects
        final int dataValueListSize = dataValueList1.size();
        // Comparison is by position, so the same values in a different order are not equal.
        for (int i = 0; i < dataValueListSize; i++) {
            final DataValueType dataValue1 = dataValueList1.get(i);
            final DataValueType dataValue2 = dataValueList2.get(i);

            if (!equalDataValueTypes(dataValue1, dataValue2)) {
                return false;
            }
        }

        // Blobs are only compared after every data value has matched.
        final List<DataBlobType> dataBlobList1 = dataValues1.getDataBlob();
        final List<DataBlobType> dataBlobList2 = dataValues2.getDataBlob();
        if (dataBlobList1.size() != dataBlobList2.size()) {
            return false;
        }

        // Compare all DataBlobType objects
        final int dataBlobListSize = dataBlobList1.size();
        for (int i = 0; i < dataBlobListSize; i++) {
            final DataBlobType dataBlob1 = dataBlobList1.get(i);
            final DataBlobType dataBlob2 = dataBlobList2.get(i);

            if (!equalDataBlobs(dataBlob1, dataBlob2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Creates a deep copy of the provided SourceType
     * @param originalSource Object to copy
     * @return Deep copy of the originalSource object or null if the provided object was null
     */
    public static SourceType copySource(SourceType originalSource) {
        // The four fields set here are the four compared in equalSources. Keep both methods in
        // step.
        if (originalSource == null) {
            return null;
        }
        final SourceType newSource = new SourceType();
        newSource.setGeoPositionPoint(copyGeoPositionPoint(originalSource.getGeoPositionPoint()));
        newSource.setId(originalSource.getId());
        newSource.setIdType(originalSource.getIdType());
        newSource.setSourceType(originalSource.getSourceType());
        return newSource;
    }

    /**
     * Compares the two give objects for equality
     * @param source1 First object to compare
     * @param source2 Second object to compare
     * @return True if the objects have equal content, false in other case
     */
    public static boolean equalSources(SourceType source1, SourceType source2) {
        if (null == source1 && null == source2) {
            return true;
        } else if (null == source1 && null != source2) {
            return false;
        } else if (null != source1 && null == source2) {
            return false;
        }

        // Compare the objects
        if (!equalGeoPositionPoints(source1.getGeoPositionPoint(), source2.getGeoPositionPoint())) {
            return false;
        }
        if (!areNullOrEqualObjects(source1.getId(), source2.getId())) {
            return false;
        }
        if (!areNullOrEqualObjects(source1.getIdType(), source2.getIdType())) {
            return false;
        }
        return areNullOrEqualObjects(source1.getSourceType(), source2.getSourceType());
    }

    /**
     * Creates a deep copy of the provided GeoPositionPointType
     * @param originalPoint Object to copy
     * @return Deep copy of the originalPoint object or null if the provided object was null
     */
    public static GeoPositionPointType copyGeoPositionPoint(GeoPositionPointType originalPoint) {
        if (originalPoint == null) {
            return null;
        }

        // The eight fields set here are copied in the same order the point's fields are read in
        // equalGeoPositionPoints.
        final GeoPositionPointType newPoint = new GeoPositionPointType();
        newPoint.setFixQuality(originalPoint.getFixQuality());
        newPoint.setHeightOfGeoid(originalPoint.getHeightOfGeoid());
        newPoint.setHorizontalDop(originalPoint.getHorizontalDop());
        newPoint.setNumberOfSats(originalPoint.getNumberOfSats());
        newPoint.setSrs(originalPoint.getSrs());
        newPoint.setX(originalPoint.getX());
        newPoint.setY(originalPoint.getY());
        newPoint.setZ(originalPoint.getZ());

        return newPoint;
    }

    /**
     * Compares the two give objects for equality
     * @param point1 First object to compare
     * @param point2 Second object to compare
     * @return True if the objects have equal content, false in other case
     */
    public static boolean equalGeoPositionPoints(GeoPositionPointType point1, GeoPositionPointType point2) {
        if (null == point1 && null == point2) {
            return true;
        } else if (null == point1 && null != point2) {
            return false;
        } else if (null != point1 && null == point2) {
            return false;
        }

        // Compare the objects
        if (!areNullOrEqualObjects(point1.getFixQuality(), point2.getFixQuality())) {
            return false;
        }
        if (!areNullOrEqualObjects(point1.getHeightOfGeoid(), point2.getHeightOfGeoid())) {
            return false;
        }
        if (!areNullOrEqualObjects(point1.getHorizontalDop(), point2.getHorizontalDop())) {
            return false;
        }
        if (!areNullOrEqualObjects(point1.getNumberOfSats(), point2.getNumberOfSats())) {
            return false;
        }
        if (!areNullOrEqualObjects(point1.getSrs(), point2.getSrs())) {
            return false;
        }
        if (point1.getX() != point2.getX()) {
            return false;
        }
        if (point1.getY() != point2.getY()) {
            return false;
        }
        return point1.getZ() == point2.getZ();
    }

    /**
     * Creates a deep copy of the provided ObservationType.
     * This works in a recursive manner (True copy).
     *
     * @param originalObservation Object to copy
     * @return Deep copy of ObservationType or null if parameter is null.
     */
    public static ObservationType copyObservation ( ObservationType originalObservation ) {
        // Recursion depth equals the nesting depth of sub-observations. The structure must be a
        // tree: an observation that contains itself, directly or further down, makes this recurse
        // until the stack overflows.
        if (originalObservation == null) {
            return null;
        }
        final ObservationType newObservation = new ObservationType();
        final List<ObservationType> originalObservationList = originalObservation.getObservation();

        // New observation source
        newObservation.setSource( copySource(originalObservation.getSource()) );

        // New lists come from the new object's getters and are filled in place, keeping the
        // original order. Empty or null source lists leave them untouched.
        if ( originalObservationList != null && !originalObservationList.isEmpty() ) {
            // List of observations
            final List<ObservationType> newObservationList = newObservation.getObservation();

            // Recurisve
            for ( ObservationType originalSubObservation : originalObservationList ) {
                // A null sub-observation stays null because the recursive call returns null for
                // it.
                final ObservationType newSubObservation = copyObservation(originalSubObservation);
                newObservationList.add(newSubObservation);
            }
        }

        final List<DataValuesType> originalDataValuesList = originalObservation.getDataValues();
        // Data values list
        if ( originalDataValuesList != null && !originalDataValuesList.isEmpty() ) {
            // New dara value list
            final List<DataValuesType> newDataValuesList = newObservation.getDataValues();
            // Deep copy
            for ( DataValuesType originalDataValues : originalDataValuesList ) {
                // Each DataValuesType is copied through copyDataValues together with its value and
                // blob lists.
                final DataValuesType newDataValues = copyDataValues(originalDataValues);
                // Add new data values
                newDataValuesList.add(newDataValues);
            }
        }
        // Return
        return newObservation;
    }

    /**
     * Compares the two give objects for equality
     * @param observation1 First object to compare
     * @param observation2 Second object to compare
     * @return True if the objects have equal content, false in other case
     */
    public static boolean equalObservationTypes(ObservationType observation1, ObservationType observation2) {
        if (null == observation1 && null == observation2) {
            return true;
        } else if (null == observation1 && null != observation2) {
            return false;
        } else if (null != observation1 && null == observation2) {
            return false;
        }

        // Compare
        if (!equalSources(observation1.getSource(), observation2.getSource())) {
            return false;
        }

        final List<ObservationType> observationList1 = observation1.getObservation();
        final List<ObservationType> observationList2 = observation2.getObservation();
        // As in equalDataValuesTypes, the lists are used without a null check, and the size is
        // compared first so the indexes below stay in range.
        if (observationList1.size() != observationList2.size()) {
            return false;
        }

        // Compare ObservationType objects
        final int observationListSize = observationList1.size();
        for (int i = 0; i < observationListSize; i++) {
            final ObservationType subObservation1 = observationList1.get(i);
            final ObservationType subObservation2 = observationList2.get(i);

            // This recurses like copyObservation, so the same tree rule applies.
            if (!equalObservationTypes(subObservation1, subObservation2)) {
                return false;
            }
        }

        final List<DataValuesType> dataValuesList1 = observation1.getDataValues();
        final List<DataValuesType> dataValuesList2 = observation2.getDataValues();
        if (dataValuesList1.size() != dataValuesList2.size()) {
            return false;
        }

        // Compare DataValuesType objects
        final int dataValuesListSize = dataValuesList1.size();
        for (int i = 0; i < dataValuesListSize; i++) {
            final DataValuesType dataValues1 = dataValuesList1.get(i);
            final DataValuesType dataValues2 = dataValuesList2.get(i);

            if (!equalDataValuesTypes(dataValues1, dataValues2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Creates a deep copy of the provided ObservationsType
     * @param originalObservations Object to copy
     * @return Deep copy of the originalObservations object or null if the provided object was null
     */
    public static ObservationsType copyObservations(ObservationsType originalObservations) {
        if (originalObservations == null) {
            return null;
        }

        // Only the observation list is carried over. Each entry goes through copyObservation, so
        // the whole tree below it is copied as well.
        final ObservationsType newObservations = new ObservationsType();

        final List<ObservationType> originalObservationList = originalObservations.getObservation();
        if (originalObservationList != null && !originalObservationList.isEmpty()) {
            final List<ObservationType> newObservationList = newObservations.getObservation();
            for (ObservationType originalObservation : originalObservationList) {
                final ObservationType newObservation = copyObservation(originalObservation);
                newObservationList.add(newObservation);
            }
        }

        return newObservations;
    }

    /**
     * Compares the two give objects for equality
     * @param observations1 First object to compare
     * @param observations2 Second object to compare
     * @return True if the objects have equal content, false in other case
     */
    public static boolean equalObservationsTypes(ObservationsType observations1, ObservationsType observations2) {
        if (null == observations1 && null == observations2) {
            return true;
        } else if (null == observations1 && null != observations2) {
            return false;
        } else if (null != observations1 && null == observations2) {
            return false;
        }

        // Compare
        final List<ObservationType> observationList1 = observations1.getObservation();
        final List<ObservationType> observationList2 = observations2.getObservation();
        if (observationList1.size() != observationList2.size()) {
            return false;
        }

        // Compare ObservationType objects
        final int observationListSize = observationList1.size();
        for (int i = 0; i < observationListSize; i++) {
            final ObservationType observation1 = observationList1.get(i);
            final ObservationType observation2 = observationList2.get(i);

            if (!equalObservationTypes(observation1, observation2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A helper method used to compare if two objects are equal. Either both of objects must be null or both objects
     * must be != null and these objects must be equal to the right side object with equals operator.
     * @param object1 First object to compare.
     * @param object2 Second object to compare.
     * @param <T> Type of object for which the test should be done
     * @return True if the two objects are equal in respect to the above rules.
     */
    public static <T> boolean areNullOrEqualObjects(T object1, T object2) {
        // This gives the same result as java.util.Objects.equals: two nulls are equal, one null is
        // not, and otherwise object1.equals(object2) decides. Because T is inferred, values of
        // unrelated types can be passed, and then equals decides.
        if (null == object1 && null == object2) {
            return true;
        } else if (null == object1 && null != object2) {
            return false;
        } else if (null != object1 && null == object2) {
            return false;
        }
        // This line is reached only when both arguments are non-null, so calling equals on object1
        // cannot fail on a null receiver.
        return object1.equals(object2);
    }
}
