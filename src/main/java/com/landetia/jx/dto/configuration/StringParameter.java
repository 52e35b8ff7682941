/*
 * String parameter with length limits, a pattern, a default and a customer default, allowed
 * values, a value and a list.
 */
package com.landetia.jx.dto.configuration;

/**
 * StringParameter.
 * 
 */
public interface StringParameter extends Parameter {
    Integer getMinLength();

    void setMinLength(Integer value);

    /**
     * Returns a primitive int, so unlike getMinLength it cannot report an absent limit.
     */
    int getMaxLength();

    void setMaxLength(int value);

    String getDefaultValue();

    void setDefaultValue(String value);

    String getCustomerDefaultValue();

    void setCustomerDefaultValue(String value);

    String getPattern();

    void setPattern(String value);

    StringValues getAllowedValues();

    StringValues getValues();

    String getValue();

    void setValue(String value);
}
