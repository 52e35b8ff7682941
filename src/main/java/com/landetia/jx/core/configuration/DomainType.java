package com.landetia.jx.core.configuration;

/**
 * JX Domain types for {@link Domain} attribute.
 */
public enum DomainType 
{
    /**
     * Customer related configurations
     */
    PLATFORM,
    
    /**
     * JX Application related configuration.
     */
    APPLICATION
}
