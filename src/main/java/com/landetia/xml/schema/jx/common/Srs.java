package com.landetia.xml.schema.jx.common;

/**
 * Srs interface that is used for converted srs to Measured object measured by the sensors.
 *
 */
public interface Srs {

    /**
     * Get the string value of the srs.
     *
     * @return Srs string value.
     */
    public String value();
}
