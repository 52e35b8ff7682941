package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configuration int parameters: the inclusive range, the allowed values and the
 * defaults. A default of 0 counts as unset.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigurationInt
{
    int minValue() default Integer.MIN_VALUE;

    int maxValue() default Integer.MAX_VALUE;

    int defaultValue() default 0;

    int customerDefaultValue() default 0;

    int[] allowedValues() default {};
}
