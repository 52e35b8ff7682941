package com.landetia.platform.logging;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggingLevel;

/**
 * The platform logger: it hands every call on to a JX logger.
 */
public class Logger
{
	private final JxLogger mLogger;

	Logger(JxLogger aLogger)
	{
		mLogger = aLogger;
	}

	public void setLogLevel(LoggingLevel aLevel)
	{
		mLogger.setLevel(JxLoggingLevel.valueOf(aLevel.name()));
	}

	public void debug(String aMessage)
	{
		mLogger.debug(aMessage);
	}

	public void error(String aMessage)
	{
		mLogger.log(JxLoggingLevel.ERROR, aMessage);
	}
}
