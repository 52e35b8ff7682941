/*
 * Domain a parameter belongs to; value and fromValue map to and from the constant name.
 */
package com.landetia.jx.dto.configuration;

/**
 * ParameterDomain.
 * 
 */
public enum ParameterDomain {

    APPLICATION,
    PLATFORM;

    public String value() {
        return name();
    }

    public static ParameterDomain fromValue(String v) {
        return valueOf(v);
    }
}
