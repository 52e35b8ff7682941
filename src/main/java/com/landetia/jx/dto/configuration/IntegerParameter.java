/*
 * Integer-valued parameter carrying minimum and maximum bounds, a default and a customer default,
 * allowed values, a single value and a list of values.
 */
package com.landetia.jx.dto.configuration;

/**
 * IntegerParameter.
 * 
 */
public interface IntegerParameter extends Parameter {
    Integer getMinValue();

    void setMinValue(Integer value);

    Integer getMaxValue();

    void setMaxValue(Integer value);

    Integer getDefaultValue();

    void setDefaultValue(Integer value);

    Integer getCustomerDefaultValue();

    void setCustomerDefaultValue(Integer value);

    IntegerValues getAllowedValues();

    IntegerValues getValues();

    Integer getValue();

    void setValue(Integer value);
}
