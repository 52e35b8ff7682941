package com.landetia.xml.schema.jx.common;

/**
 * Geographical position of a source or of a set of data values.
 *
 */
public interface GeoPositionPoint {
}
