/*
 * Parameter whose value is a nested configuration, or a list of them.
 */
package com.landetia.jx.dto.configuration;

/**
 * ConfigurationParameter.
 * 
 */
public interface ConfigurationParameter extends Parameter {
    ConfigurationValues getValues();

    ConfigurationDto getValue();
}
