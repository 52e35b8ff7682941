/*
 * Pairs a SourceFacade with that source's observation values, which are ordered by time.
 */
package com.landetia.xml.schema.jx.observation;

import com.landetia.xml.schema.jx.common.SourceFacade;

import java.util.List;

public interface SourceBasedObservations {

	SourceFacade getSource();

	List<? extends TimeBasedObservationValue> getDataValues();

}
