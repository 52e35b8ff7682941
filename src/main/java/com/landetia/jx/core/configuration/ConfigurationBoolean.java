/*
 * Annotates configuration methods and is kept at run time so handlers can read its default, which
 * is false unless given.
 */
package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configuration boolean parameters.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigurationBoolean
{
    boolean defaultValue() default false;
}
