/*
 * Boolean parameter contract: a single value, a list of values, a default and a customer default.
 */
package com.landetia.jx.dto.configuration;

/**
 * BooleanParameter.
 * 
 */
public interface BooleanParameter extends Parameter {
    BooleanValues getValues();

    void setValue(Boolean value);

    Boolean isValue();

    Boolean isDefaultValue();

    void setDefaultValue(Boolean value);

    Boolean isCustomerDefaultValue();

    void setCustomerDefaultValue(Boolean value);
}
