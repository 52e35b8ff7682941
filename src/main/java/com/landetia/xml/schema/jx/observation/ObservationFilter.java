/*
 * Takes an ObservationType and returns an ObservationType, which is the filtered result.
 */
package com.landetia.xml.schema.jx.observation;

import com.landetia.xml.schema.jx.observation.v3.ObservationType;

public interface ObservationFilter {
	
	ObservationType filterObservation(ObservationType observation);

}
