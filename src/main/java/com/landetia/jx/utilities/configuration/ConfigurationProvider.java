package com.landetia.jx.utilities.configuration;

import java.util.Map;

/**
 * simple interface providing access to configuration values.
 */
public interface ConfigurationProvider {

    /**
     * Keys and values are both plain strings, so any typed value must be parsed by the caller.
     */
    public Map<String, String> getConfiguration();

}
