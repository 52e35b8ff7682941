package com.landetia.jx.core.configuration;

/**
 * The base of every JX configuration interface. The instances are made by
 * {@link ConfigurationFactory#createConfiguration(Class)}.
 */
public interface Configuration
{
    /**
     * @return the id the configuration is stored and looked up under
     */
    String getId();

    /**
     * Sets the id. This is allowed on an immutable configuration too.
     */
    void setId(String id);

    /**
     * Makes this configuration and its sub configurations immutable: every later setter, but
     * setId, throws IllegalStateException.
     */
    void setImmutable();

    boolean isMutable();
}
