package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used to indicate to which domain JX Platform 
 * configuration setter belongs.
 * 
 * The value must be set if this annotation is used. The annotation can be
 * used with configurations and their sub configurations.
 * 
 * @see Configuration
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value=ElementType.METHOD)
public @interface Domain 
{  
    /**
     * Indicates the actual domain.
     */
    public abstract DomainType value();
}
