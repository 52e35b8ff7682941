package com.landetia.jx.core.configuration;

/**
 * A marker interface for JX Platform customer configurations
 */
public interface JxPlatformConfiguration extends Configuration
{

}
