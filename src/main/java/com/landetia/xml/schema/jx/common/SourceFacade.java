package com.landetia.xml.schema.jx.common;

/**
 * Source location or measurement point.
 *
 */
public interface SourceFacade {

    /**
     * Id of the source.
     *
     * @return Id of the source.
     */
    public String getId();

    /**
     * Geoposition if given.
     *
     * @return Geoposition if given.
     */
    public GeoPositionPoint getGeoPositionPoint();
}
