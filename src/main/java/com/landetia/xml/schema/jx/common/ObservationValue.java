package com.landetia.xml.schema.jx.common;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.xml.schema.jx.common.v3.UnitNameType;

/**
 * Common observation OM values.
 *
 */
public interface ObservationValue {

    /**
     * Parameter code.
     *
     * @return Parameter code (or existing QML observation code that matches to the parameters).
     */
    public String getCode();

    /**
     * Value of an sensor parameter as a string.
     *
     * @return Value of an sensor parameter as string.
     */
    public String getValue();

    /**
     * Time when parameter/quality is valid from.
     *
     * @return Timestamp of the parameter/quality is valid from.
     */
    public JxDateTime getValidFrom();

    /**
     * Time when parameter/quality is valid until.
     *
     * @return Timestamp of the parameter/quality is valid until.
     */
    public JxDateTime getValidUntil();

    /**
     * Name of the used unit.
     *
     * @return Name of the used unit
     */
    public UnitNameType getUnitName();

}
