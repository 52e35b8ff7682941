/*
 * Double-valued parameter carrying minimum and maximum bounds, a default and a customer default,
 * allowed values, a single value and a list of values.
 */
package com.landetia.jx.dto.configuration;

/**
 * DoubleParameter.
 * 
 */
public interface DoubleParameter extends Parameter {

    Double getMinValue();

    void setMinValue(Double value);

    Double getMaxValue();

    void setMaxValue(Double value);

    Double getDefaultValue();

    void setDefaultValue(Double value);

    Double getCustomerDefaultValue();

    void setCustomerDefaultValue(Double value);

    DoubleValues getAllowedValues();

    DoubleValues getValues();

    Double getValue();

    void setValue(Double value);
}
