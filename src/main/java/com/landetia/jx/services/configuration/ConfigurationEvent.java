package com.landetia.jx.services.configuration;

import com.landetia.jx.core.configuration.Configuration;
import com.landetia.jx.core.event.AbstractEvent;

/**
 * The base class for events published by the configuration service
 * 
 *
 */
public abstract class ConfigurationEvent extends AbstractEvent {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The id of the configuration which this event is for. */
    private String id;

    /**
     * Null for events built from an id alone, such as deletions.
     */
    private Configuration configuration;

    /**
     * Creates a ConfigurationEvent from a configuration id.
     * 
     * @param id The id of the configuration.
     */
    protected ConfigurationEvent(String id) {
        // A null id is rejected for every event type; an empty id is accepted.
        if (id == null) {
            throw new IllegalArgumentException("Id and event types must not be null");
        }

        this.id = id;
    }

    /**
     * Creates an {@link ConfigurationEvent} with the specified Id and configuration.
     * 
     * @param id
     *            The id of the configuration.
     * @param configuration
     *            The configuration.
     */
    protected ConfigurationEvent(String id, Configuration configuration) {
        // Delegating keeps the null-id check in one constructor. The configuration itself may be
        // null.
        this(id);

        this.configuration = configuration;
    }

    /**
     * Gets the configuration's id from the event.
     * 
     * @return The configuration's id.
     */
    public String getConfigurationId() {
        return this.id;
    }

    /**
     * Gets the configuration from the event.
     * 
     * @return The configuration.
     */
    public Configuration getConfiguration() {
        return this.configuration;
    }
}
