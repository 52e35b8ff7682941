package com.landetia.xml.schema.jx.common;

/**
 * Codespace of the observation.
 *
 */
public interface ObservationCodeSpace {

    /**
     * Get the string value of the observation codespace.
     *
     * @return Observation codespace string value.
     */
    public String value();


}
