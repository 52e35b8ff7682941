/*
 * A read-only list of observations, each grouped by its source.
 */
package com.landetia.xml.schema.jx.observation;

import java.util.List;

public interface ObservationCollection {

	List<? extends SourceBasedObservations> getObservation();

}
