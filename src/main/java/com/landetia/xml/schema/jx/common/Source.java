package com.landetia.xml.schema.jx.common;

/**
 * Source location or measurement point.
 *
 */
public interface Source {

    /**
     * Type of the id.
     *
     * @return Type of the id.
     */
    public String getIdType();

    /**
     * Type of the id.
     *
     * @param value Type of the id.
     */
    public void setIdType(String value);

    /**
     * Id of the source.
     *
     * @return Id of the source.
     */
    public String getId();

    /**
     * Id of the source.
     *
     * @param value Id of the source.
     */
    public void setId(String value);

    /**
     * Geoposition if given.
     *
     * @return Geoposition if given.
     */
    public GeoPositionPoint getGeoPositionPoint();

    /**
     * Source type, such as user source or location source.
     * @return Source type
     */
    public String getSourceType();

    /**
     * Source type, such as user source or location source.
     * @param value Source type
     */
    public void setSourceType(String value);

}
