package com.landetia.jx.services.configuration;

import com.landetia.jx.core.configuration.Configuration;

/**
 * Event published when a configuration object is updated in the persistence.  
 *
 */
public class ConfigurationUpdatedEvent extends ConfigurationEvent {

    /**
     * Serial version UID. 
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new instance.
     * 
     * @param configuration configuration that is updated.
     */
    public ConfigurationUpdatedEvent(Configuration configuration) {
        // The configuration must not be null here. Its id is read, and ConfigurationEvent rejects
        // a null id.
        super(configuration.getId(), configuration);
    }
}
