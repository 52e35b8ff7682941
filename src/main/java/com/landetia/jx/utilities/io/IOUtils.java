package com.landetia.jx.utilities.io;

/**
 * Input and output helpers.
 */
public final class IOUtils
{
	/**
	 * Closes the given resource (a connection, statement, result set, stream, reader, manager...),
	 * ignoring null and any failure to close.
	 */
	public static void closeQuietly(AutoCloseable aCloseable)
	{
		if (aCloseable != null)
		{
			try
			{
				aCloseable.close();
			}
			catch (Exception e)
			{
				// Closing quietly: the failure is of no use to the caller.
			}
		}
	}

	private IOUtils()
	{
	}
}
