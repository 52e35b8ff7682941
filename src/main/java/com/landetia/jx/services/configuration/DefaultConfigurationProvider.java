package com.landetia.jx.services.configuration;

import com.landetia.jx.core.configuration.Configuration;
import com.landetia.jx.core.configuration.inject.AbstractConfigurationProvider;

import javax.inject.Inject;

/**
 * Default implementation for injecting configuration parameters.
 * 
 *
 */
public class DefaultConfigurationProvider extends AbstractConfigurationProvider {

    @Inject
    private ConfigurationService service;

    /**
     * Gets the configuration if it exists. In all other cases creates new configuration object and returns it.
     * 
     * @param configuration The configuration to inject.
     * @param <T> Generics of the Configuration inject.
     * @return The configuration if exists, otherwise creates new.
     */
    @Override
    public <T extends Configuration> T getConfiguration(Class<T> configuration) {
        // Uses get, which falls back to a configuration with default values when none is stored.
        // The result carries the id from getId.
        return service.get(configuration, getId(configuration));
    }
}
