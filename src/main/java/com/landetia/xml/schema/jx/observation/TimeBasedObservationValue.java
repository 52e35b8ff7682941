/*
 * A timestamp and the list of ObservationValue entries recorded at it; the list may hold any
 * subtype of ObservationValue.
 */
package com.landetia.xml.schema.jx.observation;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.xml.schema.jx.common.ObservationValue;

import java.util.List;

public interface TimeBasedObservationValue {

	JxDateTime getTimestamp();

	List<? extends ObservationValue> getDataValue();
}
