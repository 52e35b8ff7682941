/*
 * Read access to an observation's id, its display name and its unit.
 */
package com.landetia.xml.schema.jx.observation;

public interface ObservationIdentifier {

	String getId();

	String getDisplayName();

	String getUnit();

}
