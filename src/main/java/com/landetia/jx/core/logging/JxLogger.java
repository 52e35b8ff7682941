package com.landetia.jx.core.logging;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A logger over java.util.logging. Messages take "{}" placeholders that are filled with the
 * arguments in order; a last argument that is a Throwable is logged as the cause.
 */
public class JxLogger
{
	private static final String PLACEHOLDER = "{}";

	private final Logger mLogger;

	JxLogger(String aName)
	{
		mLogger = Logger.getLogger(aName);
	}

	public void log(JxLoggingLevel aLevel, String aMessage, Object... aArgs)
	{
		Object last = aArgs.length > 0 ? aArgs[aArgs.length - 1] : null;
		log(aLevel, last instanceof Throwable ? (Throwable) last : null, aMessage, aArgs);
	}

	public void log(JxLoggingLevel aLevel, Throwable aThrown, String aMessage, Object... aArgs)
	{
		if (mLogger.isLoggable(aLevel.getLevel()))
		{
			mLogger.logp(aLevel.getLevel(), mLogger.getName(), null, format(aMessage, aArgs), aThrown);
		}
	}

	public void debug(String aMessage, Object... aArgs)
	{
		log(JxLoggingLevel.DEBUG, aMessage, aArgs);
	}

	public void warn(String aMessage, Object... aArgs)
	{
		log(JxLoggingLevel.WARN, aMessage, aArgs);
	}

	public void error(String aMessage, Throwable aThrown)
	{
		log(JxLoggingLevel.ERROR, aThrown, aMessage);
	}

	public boolean isDebugEnabled()
	{
		return mLogger.isLoggable(JxLoggingLevel.DEBUG.getLevel());
	}

	/**
	 * Sets the level of this logger. The console handlers of the root logger pass INFO and above
	 * by default, so they are lowered too when they would hide this logger's records.
	 */
	public void setLevel(JxLoggingLevel aLevel)
	{
		Level level = aLevel.getLevel();
		mLogger.setLevel(level);
		for (Handler handler : Logger.getLogger("").getHandlers())
		{
			if (handler.getLevel().intValue() > level.intValue())
			{
				handler.setLevel(level);
			}
		}
	}

	private static String format(String aMessage, Object[] aArgs)
	{
		StringBuilder ret = new StringBuilder();
		int start = 0;
		int argIndex = 0;
		int pos;
		while (argIndex < aArgs.length && (pos = aMessage.indexOf(PLACEHOLDER, start)) >= 0)
		{
			ret.append(aMessage, start, pos).append(aArgs[argIndex++]);
			start = pos + PLACEHOLDER.length();
		}
		return ret.append(aMessage.substring(start)).toString();
	}
}
