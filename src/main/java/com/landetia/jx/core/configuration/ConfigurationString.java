package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configuration string parameters.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigurationString
{
    /**
     * Shared default for pattern, defaultValue and customerDefaultValue. An explicitly given empty
     * string therefore looks the same as one left out.
     */
    static final String DEFAULT_STRING_VALUE = "";
    /**
     * Used when maxLength is not given. minLength defaults to 0, so by default every length from 0
     * to 2048 is accepted.
     */
    static final int DEFAULT_MAX_LENGTH = 2048;

    /**
     * Maximum length for this string.
     *
     * @return
     */
    int maxLength() default DEFAULT_MAX_LENGTH;

    /**
     * Minimum length for this string.
     *
     * @return
     */
    int minLength() default 0;

    /**
     * Regular expression pattern to match.
     *
     * @return
     */
    String pattern() default DEFAULT_STRING_VALUE;

    /**
     * Default value for this value. This parameter is not mandatory.
     *
     * @return
     */
    String defaultValue() default DEFAULT_STRING_VALUE;

    /**
     * Default value for this value for customer. This parameter is not mandatory.
     *
     * @return
     */
    String customerDefaultValue() default DEFAULT_STRING_VALUE;

    /**
     * List of allowed values.
     *
     * @return
     */
    String[] allowedValues() default {};
}
