package com.landetia.jx.services.configuration;

/**
 * Event published when a configuration object is deleted from the persistence.  
 *
 */
public class ConfigurationDeletedEvent extends ConfigurationEvent {

    /**
     * Serial version UID. 
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new instance.
     * 
     * @param id id of the configuration that is deleted.
     */
    public ConfigurationDeletedEvent(String id) {
        // Carries only the id; getConfiguration returns null for deletion events.
        super(id);
    }
}
