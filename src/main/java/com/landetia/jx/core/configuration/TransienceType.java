package com.landetia.jx.core.configuration;

public enum TransienceType {
    /**
     * Serialization that includes transmission of configurations over a network and
     * storing configuration in a local file.
     */
    SERIALIZATION,        
    /**
     * Internal state in a device such as serial numbers, keys, etc.
     */
    PERSISTENCE,
    /**
     * Includes all kinds of "transience".
     */
    ALL;
}
