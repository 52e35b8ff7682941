package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configuration long parameters: the inclusive range, the allowed values and the
 * defaults. A default of 0 counts as unset.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigurationLong
{
    long minValue() default Long.MIN_VALUE;

    long maxValue() default Long.MAX_VALUE;

    long defaultValue() default 0;

    long customerDefaultValue() default 0;

    long[] allowedValues() default {};
}
