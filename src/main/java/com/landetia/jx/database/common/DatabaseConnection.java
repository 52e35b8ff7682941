/*
 * Collects host, port, database name, credentials and free-form string properties for opening a
 * database connection. AbstractDatabaseManager reads the username and password from it when no
 * DataSource is set.
 */
package com.landetia.jx.database.common;

import com.landetia.jx.core.Pair;

import java.util.HashMap;
import java.util.Map;

public class DatabaseConnection
{
	private String mPassword;
	private String mUsername;
	private String mHost;
	private String mDatabase;
	private int mPort;
	private Map<String, String> mCustomProperties = new HashMap<>();

	public void setPassword(String aPassword)
	{
		mPassword = aPassword;
	}

	public String getPassword()
	{
		// Never returns null: an unset password comes back as an empty string, the same rule
		// getUsername and getDatabase follow.
		return mPassword != null ? mPassword : "";
	}

	public void setUsername(String aUsername)
	{
		mUsername = aUsername;
	}

	public String getUsername()
	{
		return mUsername != null ? mUsername : "";
	}

	public void setHostAddress(String aHost, int aPort)
	{
		// Host and port are validated and set together, and a blank host or a port of zero or less
		// is rejected. Until a valid pair is given, getHost stays null and getPort stays 0.
		if (aHost == null || aHost.trim().isEmpty() || aPort <= 0)
		{
			throw new IllegalArgumentException();
		}

		mHost = aHost;
		mPort = aPort;
	}

	public String getHost()
	{
		return mHost;
	}

	public int getPort()
	{
		return mPort;
	}

	public void setDatabase(String aDatabase)
	{
		mDatabase = aDatabase;
	}

	public String getDatabase()
	{
		return mDatabase != null ? mDatabase : "";
	}

	public void setProperty(Pair<String, String> aProperty)
	{
		mCustomProperties.put(aProperty.getKey(), aProperty.getValue());
	}

	public String getPropertyValue(String aKey)
	{
		return mCustomProperties.get(aKey);
	}
}
