package com.landetia.xml.schema.jx.common;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxPeriod;
import com.landetia.xml.schema.jx.common.v3.UnitNameType;

/**
 * Representation of a measured, calculated or reported value.
 *
 */
public interface DataValue {

    /**
     * Value of an sensor parameter.
     *
     * @return Value of an sensor parameter
     */
    public String getValue();

    /**
     * Value of an sensor parameter.
     *
     * @param value Value of an sensor parameter
     */
    public void setValue(String value);

    /**
     * Parameter code.
     *
     * @return Parameter code
     */
    public String getCode();

    /**
     * Parameter code.
     *
     * @param value Parameter code
     */
    public void setCode(String value);

    /**
     * Parameter number.
     *
     * @return Parameter number
     */
    public Short getParameterNumber();

    /**
     * Parameter number.
     *
     * @param value Parameter number
     */
    public void setParameterNumber(Short value);

    /**
     * Timestamp of the parameter.
     *
     * @return Timestamp of the parameter.
     */
    public JxDateTime getTimestamp();

    /**
     * Timestamp of the parameter.
     *
     * @param value Timestamp of the parameter.
     */
    public void setTimestamp(JxDateTime value);

    /**
     * Height of the measurement from the ground (metres).
     *
     * @return Height of the measurement from the ground (metres).
     */
    public Double getHeightMetres();

    /**
     * Height of the measurement from the ground (metres).
     *
     * @param value Height of the measurement from the ground (metres).
     */
    public void setHeightMetres(Double value);

    /**
     * Quality of the parameter.
     *
     * @return Quality of the parameter in text
     */
    public String getQuality();

    /**
     * Quality of the parameter.
     *
     * @param value Quality of the parameter in text
     */
    public void setQuality(String value);

    /**
     * Time when parameter/quality is valid from.
     *
     * @return Timestamp of the parameter/quality is valid from.
     */
    public JxDateTime getValidFrom();

    /**
     * Time when parameter/quality is valid from.
     *
     * @param value Timestamp of the parameter/quality is valid from.
     */
    public void setValidFrom(JxDateTime value);

    /**
     * Time when parameter/quality is valid until.
     *
     * @return Timestamp of the parameter/quality is valid until.
     */
    public JxDateTime getValidUntil();

    /**
     * Time when parameter/quality is valid until.
     *
     * @param value Timestamp of the parameter/quality is valid until.
     */
    public void setValidUntil(JxDateTime value);

    /**
     * Full name of the parameter.
     *
     * @return Full name of the parameter
     */
    public String getFullName();

    /**
     * Full name of the parameter.
     *
     * @param value Full name of the parameter
     */
    public void setFullName(String value);

    /**
     * Short name of the parameter.
     *
     * @return Short name of the parameter
     */
    public String getShortName();

    /**
     * Short name of the parameter.
     *
     * @param value Short name of the parameter
     */
    public void setShortName(String value);

    /**
     * Raw value of the parameter.
     *
     * @return Raw value of the parameter
     */
    public Double getRawValue();

    /**
     * Raw alue of the parameter.
     *
     * @param value Raw value of the parameter
     */
    public void setRawValue(Double value);

    /**
     * Data type of the parameter.
     *
     * @return Data type of the parameter
     */
    public String getDataType();

    /**
     * Data type of the parameter.
     *
     * @param value Data type of the parameter
     */
    public void setDataType(String value);

    /**
     * Data value's status (manual/automatic) is parameter manually entered.
     *
     * @return data value's status (manual/automatic) is parameter manually entered.
     */
    public Boolean isManualObservation();

    /**
     * Data value's status (manual/automatic) is parameter manually entered.
     *
     * @param value data value's status (manual/automatic) is parameter manually entered.
     */
    public void setManualObservation(Boolean value);

    /**
     * Name of the used parameter.
     *
     * @return Name of the used parameter
     */
    public String getParameterName();

    /**
     * Name of the used parameter.
     *
     * @param value Name of the used parameter
     */
    public void setParameterName(String value);

    /**
     * Statistic calculation method used for statistics (1min avg, hour max etc.).
     *
     * @return Name of the used statistic
     */
    public String getStatisticName();

    /**
     * Statistic calculation method used for statistics (1min avg, hour max etc.).
     *
     * @param value Name of the used statistic
     */
    public void setStatisticName(String value);

    /**
     * Period used for statistics.
     *
     * @return Period used for statistics
     */
    public JxPeriod getStatisticPeriod();

    /**
     * Period used for statistics.
     *
     * @param value Period used for statistics
     */
    public void setStatisticPeriod(JxPeriod value);

    /**
     * Name of the used unit.
     *
     * @return Name of the used unit
     */
    public UnitNameType getUnitName();

    /**
     * Name of the used unit.
     *
     * @param value Name of the used unit
     */
    public void setUnitName(UnitNameType value);

}
