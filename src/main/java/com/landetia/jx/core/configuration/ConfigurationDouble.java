package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configuration double parameters: the inclusive range, the allowed values and the
 * defaults. A default of 0 counts as unset.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigurationDouble
{
    double minValue() default -Double.MAX_VALUE;

    double maxValue() default Double.MAX_VALUE;

    double defaultValue() default 0;

    double customerDefaultValue() default 0;

    double[] allowedValues() default {};
}
