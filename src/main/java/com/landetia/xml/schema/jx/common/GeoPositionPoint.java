package com.landetia.xml.schema.jx.common;

/**
 * Geographical position of a source or of a set of data values.
 *
 */
public interface GeoPositionPoint {
    /**
     * @return the x coordinate (longitude in EPSG:4326).
     */
    public double getX();

    /**
     * @return the y coordinate (latitude in EPSG:4326).
     */
    public double getY();

    /**
     * @return the z coordinate (height).
     */
    public double getZ();

    /**
     * @return the spatial reference system of the coordinates.
     */
    public Srs getSrs();
}
