package com.landetia.jx.core.logging;

/**
 * Hands out the JX loggers, named after a class or by a name.
 */
public final class JxLoggerFactory
{
	public static JxLogger getLogger(Class<?> aClass)
	{
		return getLogger(aClass.getName());
	}

	public static JxLogger getLogger(String aName)
	{
		return new JxLogger(aName);
	}

	private JxLoggerFactory()
	{
	}
}
