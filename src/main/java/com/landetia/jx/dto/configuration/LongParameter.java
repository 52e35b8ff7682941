/*
 * Long-valued parameter with minimum and maximum bounds, a default and a customer default, allowed
 * values, a single value and a list.
 */
package com.landetia.jx.dto.configuration;

/**
 * LongParameter.
 * 
 */
public interface LongParameter extends Parameter {
    Long getMinValue();

    void setMinValue(Long value);

    Long getMaxValue();

    void setMaxValue(Long value);

    Long getDefaultValue();

    void setDefaultValue(Long value);

    Long getCustomerDefaultValue();

    void setCustomerDefaultValue(Long value);

    LongValues getAllowedValues();

    LongValues getValues();

    Long getValue();

    void setValue(Long value);
}
