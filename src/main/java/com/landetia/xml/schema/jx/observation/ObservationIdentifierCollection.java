/*
 * Holds a list of ObservationIdentifier entries and exposes it through one getter.
 */
package com.landetia.xml.schema.jx.observation;

import java.util.List;

public interface ObservationIdentifierCollection {

	List<ObservationIdentifier> getObservationIdentifiers();
}
