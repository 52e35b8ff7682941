package com.landetia.jx.core.logging;

import java.util.logging.Level;

/**
 * The levels of the JX logging, each bound to the java.util.logging level it is written at.
 */
public enum JxLoggingLevel
{
	DEBUG(Level.FINE), WARN(Level.WARNING), ERROR(Level.SEVERE);

	private final Level mLevel;

	private JxLoggingLevel(Level aLevel)
	{
		mLevel = aLevel;
	}

	Level getLevel()
	{
		return mLevel;
	}
}
