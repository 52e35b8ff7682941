package com.landetia.jx.core.configuration.inject;

import com.landetia.jx.core.configuration.Configuration;

/**
 * A provider for application configuration.
 * 
 */
public interface ConfigurationProvider {
  
    /**
     * Returns system configuration instance
     * @param configuration class of configuration type
     * @return null if no instance of the given class type is registered, otherwise the corresponding instance
     */
    <T extends Configuration> T getConfiguration(Class<T> configuration);
}
