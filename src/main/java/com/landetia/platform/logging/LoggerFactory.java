package com.landetia.platform.logging;

import com.landetia.jx.core.logging.JxLoggerFactory;

/**
 * Hands out platform loggers, each one over the JX logger of its class.
 */
public final class LoggerFactory
{
	public static Logger getLogger(Class<?> aClass)
	{
		return new Logger(JxLoggerFactory.getLogger(aClass));
	}

	private LoggerFactory()
	{
	}
}
