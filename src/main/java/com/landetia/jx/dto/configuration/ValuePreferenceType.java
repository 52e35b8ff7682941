/*
 * Which default a parameter prefers: none, the default, or the customer default.
 */
package com.landetia.jx.dto.configuration;

/**
 * ValuePreferenceType.
 * 
 */
public enum ValuePreferenceType {

    NONE,
    DEFAULT,
    CUSTOMER_DEFAULT;

    public String value() {
        return name();
    }

    public static ValuePreferenceType fromValue(String v) {
        return valueOf(v);
    }
}
