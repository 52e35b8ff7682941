/*
 * Type-level annotation, kept at runtime, declaring a configuration version as three required
 * integers: major, minor and build.
 */
package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configuration version number.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigurationVersion
{
    int major();
    int minor();
    int build();
}
