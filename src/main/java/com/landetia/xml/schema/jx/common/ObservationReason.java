package com.landetia.xml.schema.jx.common;

/**
 * Observation reason value setting. Used to identify why the value has been set.
 *
 */
public interface ObservationReason {

    /**
     * Get the string value of the observation reason.
     *
     * @return Observation reason string value.
     */
    public String value();
}
