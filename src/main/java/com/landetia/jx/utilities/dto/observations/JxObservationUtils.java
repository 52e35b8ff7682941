/*
 * Renders observation DTOs as multi-line debug text, and builds or copies them. The toString
 * overloads nest: a root prints each observation, which prints its source with location, its value
 * sets, then its nested observations recursively. The copy methods follow the same tree, from
 * copyObservations through copyObservation and copyDataValues down to copyDataValue and
 * copyDataBlob. They create new observation, value-set, value and blob objects and pass other
 * field objects across as returned.
 */
package com.landetia.jx.utilities.dto.observations;

import com.landetia.xml.schema.jx.common.v3.DataBlobType;
import com.landetia.xml.schema.jx.common.v3.DataValueType;
import com.landetia.xml.schema.jx.common.v3.GeoPositionPointType;
import com.landetia.xml.schema.jx.common.v3.SourceIdType;
import com.landetia.xml.schema.jx.common.v3.SourceType;
import com.landetia.xml.schema.jx.common.v3.SourceTypeType;
import com.landetia.xml.schema.jx.common.v3.SrsType;
import com.landetia.xml.schema.jx.observation.v3.DataValuesType;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

import java.util.List;

public class JxObservationUtils {
	private JxObservationUtils() {
	}

	/**
	 * A null source gives one fixed line, and unset source or id types print placeholders. The id
	 * is appended as returned, so a missing id shows as null. The location line is always added,
	 * because the point overload also handles null.
	 */
	public static String toString(SourceType st) {
		StringBuilder sb = new StringBuilder();
		if (st != null) {
			sb.append("Source: ");
			if (st.getSourceType() != null) {
				sb.append(st.getSourceType());
			} else {
				sb.append("sourceTypeNotSet");
			}
			if (st.getIdType() != null) {
				sb.append(" ").append(st.getIdType());
			} else {
				sb.append(" idTypeNotSet");
			}
			sb.append(" ").append(st.getId()).append("\n");
			GeoPositionPointType gppt = st.getGeoPositionPoint();
			sb.append(toString(gppt));
		} else {
			sb.append("Source is null");
		}
		return sb.toString();
	}

	/**
	 * Prints the SRS name and then X, Y and Z on one line ending in a newline; a non-null point
	 * must carry an SRS, because its name is read without a check.
	 */
	public static String toString(GeoPositionPointType gppt) {
		StringBuilder sb = new StringBuilder();
		if (gppt != null) {
			sb.append("Location: ").append(gppt.getSrs().name()).append(" ")
					.append(gppt.getX());
			sb.append(" ").append(gppt.getY()).append(" ")
					.append(gppt.getZ()).append("\n");
		} else {
			sb.append("geoPositionPointTypeNotSet").append("\n");
		}
		return sb.toString();
	}

	/**
	 * Unlike the other overloads, this one does not check the root for null; it prints the count,
	 * then every observation in list order.
	 */
	public static String toString(ObservationsType obs) {
		StringBuilder sb = new StringBuilder();
		sb.append("Root Observations contains ")
				.append(obs.getObservation().size())
				.append(" observation elements\n");
		for (ObservationType ot : obs.getObservation()) {
			sb.append(toString(ot));
		}
		return sb.toString();
	}

	/**
	 * Each observation prints its nested count, its source, its value-set count and each value
	 * set, then each nested observation through recursion. The output is therefore depth-first: a
	 * child's whole block follows all of its parent's value sets.
	 */
	public static String toString(ObservationType ot) {
		StringBuilder sb = new StringBuilder();
		sb.append("Observation contains ").append(ot.getObservation().size())
				.append(" nested observation elements\n");
		sb.append(toString(ot.getSource()));
		sb.append("This Source contains ").append(ot.getDataValues().size())
				.append(" sets of values\n");
		for (DataValuesType vt : ot.getDataValues()) {
			sb.append(toString(vt));
		}
		for (ObservationType nestedOb : ot.getObservation()) {
			sb.append(toString(nestedOb));
		}
		return sb.toString();
	}

	/**
	 * The header shows the code space, timestamp and reason, with a placeholder for each that is
	 * unset, and the point line appears only when a point is present. Only data values get lines
	 * of their own; blobs are not printed.
	 */
	public static String toString(DataValuesType vt) {
		StringBuilder sb = new StringBuilder();
		if (vt != null) {
			sb.append("DataValues: ");
			if (vt.getCodeSpace() != null) {
				sb.append(vt.getCodeSpace().name());
			} else {
				sb.append("codespace not set");
			}
			if (vt.getTimestamp() != null) {
				sb.append(" ").append(vt.getTimestamp());
			} else {
				sb.append(" timestamp not set");
			}
			if (vt.getReason() != null) {
				sb.append(" ").append(vt.getReason().name());
			} else {
				sb.append(" reasonNotSet");
			}
			sb.append("\n");
			if(vt.getGeoPositionPoint()!=null){
				sb.append(toString(vt.getGeoPositionPoint()));
			}
			// One line per value; unset reference fields print as the text null through
			// StringBuilder.append.
			for(DataValueType v:vt.getDataValue()){
				sb.append(v.getCode()).append(" ").append(v.getValue()).append(" ")
				.append(v.getParameterName()).append(" ")
				.append(v.getStatisticName()).append(" ")
				.append(v.getStatisticPeriod()).append(" ")
				.append(v.getUnitName()).append(" ")
				.append(v.getHeightMetres()).append("\n");
			}
		} else {
			sb.append("DataValues is null !");
		}
		return sb.toString();
	}
	
	/**
	 * Goes through the constant's name, so it relies on that name matching a string
	 * SourceTypeType.fromValue accepts; a null sourceType throws NullPointerException here.
	 */
	public static SourceType createSourceType(String sourceId,
			SourceIdType sourceIdType, SourceTypeType sourceType) {
		return createSourceType(sourceId,sourceIdType,sourceType.name());	
	}
	
	public static SourceType createSourceType(String sourceId,
			SourceIdType sourceIdType, String sourceTypeName) {
		SourceType st = new SourceType();
		st.setIdType(sourceIdType);
		st.setId(sourceId);
		// fromValue alone decides how an unrecognised name is handled; the id and id type are
		// stored without checks.
		SourceTypeType sourceType = SourceTypeType.fromValue(sourceTypeName);
		st.setSourceType(sourceType);
		return st;
	}

	/**
	 * Sets all eight fields, the GPS quality ones included, straight from the arguments with no
	 * range checks.
	 */
	public static GeoPositionPointType createGeoPositionPointType(
			double x, double y, double z, SrsType srsType,
			short satelliteCount, double horizontalDop, short fixQuality,
			double heightOfGeoid) {
		GeoPositionPointType gpp = new GeoPositionPointType();
		gpp.setX(x);
		gpp.setY(y);
		gpp.setZ(z);
		gpp.setSrs(srsType);
		gpp.setNumberOfSats(satelliteCount);
		gpp.setHorizontalDop(horizontalDop);
		gpp.setFixQuality(fixQuality);
		gpp.setHeightOfGeoid(heightOfGeoid);
		return gpp;
	}

	/**
	 * Builds a new value object field by field, handing each object to its setter exactly as the
	 * getter returns it, so this method copies no nested object itself. A null original throws
	 * NullPointerException at the first getter.
	 */
	public static DataValueType copyDataValue(
			DataValueType originalDataValue) {
		DataValueType newDataValue = new DataValueType();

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
	 * Follows the same pattern as copyDataValue; the content is passed across as getContent
	 * returns it.
	 */
	public static DataBlobType copyDataBlob(DataBlobType originalDataBlob) {
		DataBlobType newDataBlob = new DataBlobType();
		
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
	 * Scalar fields and the position are passed across as returned, while each data value and blob
	 * gets a new object. The copies are added to the lists the new object's getters return, so
	 * those getters must hand back live, mutable lists.
	 */
	public static DataValuesType copyDataValues(DataValuesType originalDataValues) {
		DataValuesType newDataValues = new DataValuesType();
		
		newDataValues.setCodeSpace(originalDataValues.getCodeSpace());
		newDataValues.setGeoPositionPoint(originalDataValues.getGeoPositionPoint());
		newDataValues.setReason(originalDataValues.getReason());
		newDataValues.setSequenceNumber(originalDataValues.getSequenceNumber());
		newDataValues.setTimestamp(originalDataValues.getTimestamp());
		newDataValues.setVersion(originalDataValues.getVersion());
		
		List<DataValueType> originalDataValueList = originalDataValues.getDataValue();
		if (originalDataValueList != null && !originalDataValueList.isEmpty()) { 
			List<DataValueType> newDataValueList = newDataValues.getDataValue();
			for(DataValueType originalDataValue : originalDataValueList) {
				DataValueType newDataValue = copyDataValue(originalDataValue); 
				newDataValueList.add(newDataValue);
			}
		}

		List<DataBlobType> originalDataBlobList = originalDataValues.getDataBlob();
		if (originalDataBlobList != null && !originalDataBlobList.isEmpty()) { 
			List<DataBlobType> newDataBlobList = newDataValues.getDataBlob();
			for(DataBlobType originalDataBlob : originalDataBlobList) {
				DataBlobType newDataBlob = copyDataBlob(originalDataBlob); 
				newDataBlobList.add(newDataBlob);
			}
		}
		
		return newDataValues;
	}
	
	/**
	 * Copies nested observations by recursion before the value sets, so the recursion is as deep
	 * as the nesting. The source is passed across as returned.
	 */
	public static ObservationType copyObservation(ObservationType originalObservation) {
		ObservationType newObservation = new ObservationType();
		
		List<ObservationType> originalObservationList = originalObservation.getObservation();
		newObservation.setSource(originalObservation.getSource());
		if (originalObservationList != null && !originalObservationList.isEmpty()) { 
			List<ObservationType> newObservationList = newObservation.getObservation();
			for(ObservationType originalSubObservation : originalObservationList) {
				ObservationType newSubObservation = copyObservation(originalSubObservation); 
				newObservationList.add(newSubObservation);
			}
		}
		List<DataValuesType> originalDataValuesList =  originalObservation.getDataValues();
		if (originalDataValuesList != null && !originalDataValuesList.isEmpty()) { 
			List<DataValuesType> newDataValuesList = newObservation.getDataValues();
			for(DataValuesType originalDataValues : originalDataValuesList) {
				DataValuesType newDataValues = copyDataValues(originalDataValues); 
				newDataValuesList.add(newDataValues);
			}
		}

		// EXTENSIONS NOT YET SUPPORTED BY THIS COPY METHOD
		
		return newObservation;
		
	}
	
	
	/**
	 * Runs copyObservation on each top-level observation in order; a null or empty list yields a
	 * root with no observations copied.
	 */
	public static ObservationsType copyObservations(ObservationsType originalObservations) {
		ObservationsType newObservations = new ObservationsType();
		
		List<ObservationType> originalObservationList = originalObservations.getObservation();
		if (originalObservationList != null && !originalObservationList.isEmpty()) { 
			List<ObservationType> newObservationList = newObservations.getObservation();
			for(ObservationType originalObservation : originalObservationList) {
				ObservationType newObservation = copyObservation(originalObservation); 
				newObservationList.add(newObservation);
			}
		}
		
		return newObservations;
	}
	
}
