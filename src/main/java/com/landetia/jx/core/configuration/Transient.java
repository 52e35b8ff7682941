package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime marker on a configuration accessor that excludes it from serialization, persistence or
 * both. When no value is given, it covers both.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Transient {    
    /**
     * What kind of "transience" this annotation applies to. Can be e.g. serialization or persistence or both (ALL).
     */
    TransienceType value() default TransienceType.ALL;    
}
