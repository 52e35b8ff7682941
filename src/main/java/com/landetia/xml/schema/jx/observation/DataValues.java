/*
 * One set of values taken at a point in time. It gives read access to the position, values, blobs,
 * code space and reason, while the timestamp, version and sequence number can also be set.
 */
package com.landetia.xml.schema.jx.observation;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.xml.schema.jx.common.DataBlob;
import com.landetia.xml.schema.jx.common.DataValue;
import com.landetia.xml.schema.jx.common.GeoPositionPoint;
import com.landetia.xml.schema.jx.common.ObservationCodeSpace;
import com.landetia.xml.schema.jx.common.ObservationReason;

import java.util.List;

public interface DataValues {

	GeoPositionPoint getGeoPositionPoint();

	List<? extends DataValue> getDataValue();
	
	List<? extends DataBlob> getDataBlob();

	ObservationCodeSpace getCodeSpace();

	JxDateTime getTimestamp();

	void setTimestamp(JxDateTime timestamp);

	/**
	 * The timestamp has a JxDateTime form and a millisecond form, each with its own setter.
	 * Nothing in this interface keeps the two in step.
	 */
	Long getTimestampMillis();

	void setTimestampMillis(Long timestampMillis);

	String getVersion();

	void setVersion(String version);

	ObservationReason getReason();

    Long getSequenceNumber();

    void setSequenceNumber(Long sequenceNumber);

}
