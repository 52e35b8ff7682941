package com.landetia.jx.core.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Container for configuration parameter values. Each parameter value (may be null) is
 * represented with a special {@link ConfigurationValueContainer} container class. This is done in
 * order to be able to detect whether a value has been set or not. Without the special container
 * class changing a value from a non-default value to the default value could not be distinguished
 * from the property not being modified at all.
 *
 */
class ConfigurationValuesContainer implements Serializable
{
    private static final long serialVersionUID = 1L;
    //
    // Members
    //
    /**
     * Parameter name to parameter value mappings.
     */
    private Map<String, ConfigurationValueContainer<?>> mValues = new HashMap<String, ConfigurationValueContainer<?>>();

    /**
     * Create a new container for configuration parameter values.
     */
    public ConfigurationValuesContainer()
    {
        super();
    }

    /**
     * Add a new parameter value for given parameter name.
     *
     * @param key Parameter name. Must not be null!
     * @param value Parameter value. Must not be null.
     */
    public void put(String key,
            ConfigurationValueContainer<?> value)
    {
        synchronized (this)
        {
            // Replaces any container already stored under the same name.
            mValues.put(key, value);
        }
    }

    /**
     * Get parameter value.
     *
     * @param key Parameter name.
     * @return Parameter value or null if not found.
     */
    public ConfigurationValueContainer<?> get(String key)
    {
        ConfigurationValueContainer<?> ret = null;
        synchronized (this)
        {
            // Values are meant to be non-null, so null here means the name is not present.
            ret = mValues.get(key);
        }
        return ret;
    }

    /**
     * Get parameter name keys.
     *
     * @return Parameter names.
     */
    public List<String> getKeys()
    {
        // A copy is made under the lock, so callers can iterate without holding it and later puts
        // do not change the list. HashMap gives no order for the names.
        List<String> keys = new ArrayList<String>();
        synchronized (this)
        {
            for (String key : mValues.keySet())
            {
                keys.add(key);
            }
        }
        return keys;
    }
}
