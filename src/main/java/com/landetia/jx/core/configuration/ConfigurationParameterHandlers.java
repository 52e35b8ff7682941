package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to declare an array of implementations of {@link ConfigurationParameterHandler} for handling
 * application specific configuration parameters.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigurationParameterHandlers
{
    /**
     * Handler classes for application-specific parameters. Kept at runtime so they can be read by
     * reflection from the annotated type.
     */
    Class<? extends ConfigurationParameterHandler<?>>[] value();
}
