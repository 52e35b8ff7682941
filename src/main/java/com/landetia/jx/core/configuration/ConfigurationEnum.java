package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Meta-annotation of an enum parameter annotation. The annotated annotation declares
 * defaultValue() and, optionally, customerDefaultValue(); preferredDefault() tells which of them
 * a parameter without a value takes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ConfigurationEnum
{
    ValuePreference preferredDefault();
}
