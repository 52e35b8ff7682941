/*
 * Enumerates three preferences: none, the default value or the customer default value.
 */
package com.landetia.jx.core.configuration;

public enum ValuePreference {
    NONE,
    DEFAULT,
    CUSTOMER_DEFAULT;
}
