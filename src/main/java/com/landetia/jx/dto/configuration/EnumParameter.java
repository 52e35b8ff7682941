/*
 * Enumeration parameter keeping its value, default, customer default and allowed values as
 * strings, plus which default is preferred.
 */
package com.landetia.jx.dto.configuration;

/**
 * EnumParameter.
 * 
 */
public interface EnumParameter extends Parameter {
    ValuePreferenceType getPreferredDefault();

    void setPreferredDefault(ValuePreferenceType value);

    String getDefaultValue();

    void setDefaultValue(String value);

    String getCustomerDefaultValue();

    void setCustomerDefaultValue(String value);

    StringValues getAllowedValues();

    String getValue();

    void setValue(String value);
}
