/*
 * Wraps SQL script content given either as a URL or as an already open stream. getUrl returns null
 * for the stream form.
 */
package com.landetia.jx.database.common;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A script object for executing against the SQL database.
 *
 */
public class DatabaseScript
{
	private InputStream mStream;
	private URL mUrl;

	public DatabaseScript(URL aUrl)
	{
		if (aUrl == null)
		{
			throw new IllegalArgumentException("The given URL is null");
		}

		mUrl = aUrl;
	}

	public DatabaseScript(InputStream aStream)
	{
		if (aStream == null)
		{
			throw new IllegalArgumentException("The given stream is null");
		}

		mStream = aStream;
	}

	public InputStream getStream() throws IOException
	{
		// For a URL, each call opens a new stream that the caller must close. For a stream, the
		// same instance is returned every time, so its content can be read only once.
		return mUrl != null ? mUrl.openStream() : mStream;
	}

	public URL getUrl()
	{
		return mUrl;
	}
}
