package com.landetia.platform.logging;

/**
 * The platform logging levels; each one is the JX logging level of the same name.
 */
public enum LoggingLevel
{
	DEBUG, WARN, ERROR
}
