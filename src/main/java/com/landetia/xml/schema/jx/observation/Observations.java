/*
 * A read-only list of observations. Any subtype of Observation may be used for its elements.
 */
package com.landetia.xml.schema.jx.observation;

import java.util.List;

public interface Observations {

	List<? extends Observation> getObservation();

}
