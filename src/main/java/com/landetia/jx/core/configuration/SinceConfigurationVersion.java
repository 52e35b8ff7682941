/*
 * Runtime-retained method annotation that records a configuration version as three required
 * integers: major, minor and build.
 */
package com.landetia.jx.core.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SinceConfigurationVersion {
    public int major();
    public int minor();
    public int build();
}
