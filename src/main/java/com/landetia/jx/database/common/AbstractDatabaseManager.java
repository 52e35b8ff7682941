/*
 * Base for vendor-specific DatabaseManager implementations. It keeps a string property map seeded
 * with the vendor under PROPERTY_KEY_PLATFORM, and holds either connection properties or a
 * DataSource set by the factory. It gives subclasses createJdbcConnection, which opens a
 * connection and records the driver class and connection URL back into the same property map.
 */
package com.landetia.jx.database.common;

import com.landetia.jx.core.Pair;
import com.landetia.jx.database.spi.DatabaseManager;
import com.landetia.jx.utilities.io.IOUtils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

public abstract class AbstractDatabaseManager implements DatabaseManager
{
	protected DatabaseConnection mConnectionProperties;
	/**
	 * DatabaseManagerFactory reads this map through getPropertyValue to match a manager to a
	 * requested vendor, so the platform key must be set in the constructor before any lookup.
	 */
	private Properties mProperties = new Properties();
	private DataSource mDataSource;

	protected AbstractDatabaseManager(String aVendor)
	{
		mProperties.setProperty(PROPERTY_KEY_PLATFORM, aVendor);
	}

	@Override
	public final void setConnectionProperties(DatabaseConnection aConnection)
	{
		if (aConnection == null)
		{
			throw new IllegalArgumentException("Connection properties cannot be null");
		}

		mConnectionProperties = aConnection;
	}

	@Override
	public final void setDataSource(DataSource aDataSource)
	{
		if (aDataSource == null)
		{
			throw new IllegalArgumentException("Datasource cannot be null");
		}

		mDataSource = aDataSource;
	}

	@Override
	public String getPropertyValue(String aKey)
	{
		return mProperties.getProperty(aKey);
	}

	@Override
	public void setProperty(Pair<String, String> aProperty)
	{
		mProperties.setProperty(aProperty.getKey(), aProperty.getValue());
	}

	/**
	 * Uses the DataSource when one was set. Otherwise it loads driverClass and connects to aUrl
	 * with the stored username and password, which needs setConnectionProperties to have been
	 * called first. The caller owns the returned connection and must close it.
	 */
	protected Connection createJdbcConnection(String driverClass, String aUrl) throws DatabaseManagementException
	{
		Connection connection = null;
		
		try
		{
			if (mDataSource != null) 
			{
				connection = mDataSource.getConnection();
			}
			else 
			{
				Class.forName(driverClass).newInstance();
				connection = DriverManager.getConnection(aUrl, mConnectionProperties.getUsername(), mConnectionProperties.getPassword());
			}
			
			// The driver class name is recorded even on the DataSource path, where driverClass was
			// never loaded.
			setProperty(Pair.create(PROPERTY_KEY_DRIVER_CLASS_NAME, driverClass));
			
			DatabaseMetaData metaData = connection.getMetaData();
			String url = metaData.getURL();
			if (url != null) {
				setProperty(Pair.create(PROPERTY_KEY_URI, url));
			}
			
			return connection;
		}
		catch (InstantiationException | IllegalAccessException | ClassNotFoundException | SQLException e)
		{
			// Closes a half-opened connection before wrapping the cause, so a failed metadata read
			// does not leave it open.
			IOUtils.closeQuietly(connection);
			throw new DatabaseManagementException(e);
		}
	}
}
