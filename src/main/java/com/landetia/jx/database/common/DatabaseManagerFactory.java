/*
 * Singleton that picks a DatabaseManager implementation through the Java ServiceLoader by matching
 * each provider's PROPERTY_KEY_PLATFORM value against the requested vendor. It then gives that
 * provider either connection properties or a DataSource and calls init. When no provider matches,
 * both createManager overloads return null rather than throwing. An init failure is logged and
 * turned into a DatabaseManagementException.
 */
package com.landetia.jx.database.common;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.database.spi.DatabaseManager;

import java.util.Iterator;
import java.util.ServiceLoader;

import javax.sql.DataSource;

public class DatabaseManagerFactory
{
	private static final DatabaseManagerFactory SINSTANCE = new DatabaseManagerFactory();
	private static final JxLogger SLOG = JxLoggerFactory.getLogger(DatabaseManagerFactory.class.getName());

	public static DatabaseManagerFactory getInstance()
	{
		return SINSTANCE;
	}

	public DatabaseManager createManager(DatabaseConnection aConnection, String aVendor) throws DatabaseManagementException
	{
		// A null result means no provider reported this vendor, and the caller has to check for
		// it.
		DatabaseManager manager = findManagerImplementation(aVendor);
		
		// Configure and initialize the found database management implementation.
		if (manager != null)
		{
			manager.setConnectionProperties(aConnection);
			initManager(manager);
		}

		return manager;
	}
	
	public DatabaseManager createManager(DataSource aDataSource, String aVendor) throws DatabaseManagementException
	{
		DatabaseManager manager = findManagerImplementation(aVendor);
		
		// Configure and initialize the found database management implementation.
		if (manager != null)
		{
			manager.setDataSource(aDataSource);
			initManager(manager);
		}

		return manager;
	}
	
	private DatabaseManager findManagerImplementation(String aVendor) 
	{
		// A new loader is created on each call, so each lookup works with freshly instantiated
		// providers rather than shared ones.
		ServiceLoader<DatabaseManager> implLoader = ServiceLoader.load(DatabaseManager.class);

		// Find correct implementation based on the vendor.
		DatabaseManager ret = null;
		Iterator<DatabaseManager> iterator = implLoader.iterator();
		while (iterator.hasNext())
		{
			DatabaseManager manager = iterator.next();
			String managerVendor = manager.getPropertyValue(DatabaseManager.PROPERTY_KEY_PLATFORM);
			// The first provider whose platform equals aVendor wins and later matches are ignored.
			// The comparison is case-sensitive.
			if (managerVendor.equals(aVendor))
			{
				ret = manager;
				break;
			}
		}
		
		return ret;
	}
	
	private void initManager(DatabaseManager aManager) throws DatabaseManagementException 
	{
		try
		{
			aManager.init();
		} catch (IllegalStateException | DatabaseManagementException e)
		{
			String vendor = aManager.getPropertyValue(DatabaseManager.PROPERTY_KEY_PLATFORM);
			SLOG.log(JxLoggingLevel.ERROR, e, "The requested database manager was not instantiated correctly: {}.", vendor);
			// The original exception goes only to the log; the thrown exception carries just the
			// message.
			throw new DatabaseManagementException("Manager initialization failed");
		}
	}

	protected DatabaseManagerFactory()
	{

	}
}
