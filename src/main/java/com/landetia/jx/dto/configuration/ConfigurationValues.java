/*
 * Narrows the generic values list to a list of configurations.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * ConfigurationValues.
 * 
 */
public interface ConfigurationValues extends Values<ConfigurationDto> {
    @Override
    List<ConfigurationDto> getValue();
}
