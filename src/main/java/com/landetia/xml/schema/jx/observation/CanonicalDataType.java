/*
 * A contract for adding canonical metadata to observation data, either a whole ObservationsType or
 * a single ObservationType. Each method returns the type it was given.
 */
package com.landetia.xml.schema.jx.observation;

import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

public interface CanonicalDataType {

    ObservationsType addCanonicalMetaData(ObservationsType observations);
    
    ObservationType addCanonicalMetaData(ObservationType observation);
	
}
