package com.landetia.wx.database;

import com.landetia.jx.database.common.Database;
import com.landetia.jx.database.common.DatabaseConnection;
import com.landetia.jx.database.common.DatabaseManagementException;
import com.landetia.jx.database.common.DatabaseManagerFactory;
import com.landetia.jx.database.common.DatabaseRole;
import com.landetia.jx.database.spi.DatabaseManager;
import com.landetia.jx.database.sql.SqlDataSource;
import com.landetia.jx.utilities.io.IOUtils;

import java.util.EnumSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A DatabaseInitializer class that can be used for initializing a new empty database for the WX database purpose. It can also be used for migrating (updating) the WX database to contain the
 * latest model used.
 */
public class DatabaseInitializer
{
    /**
	 * A parameter object
	 */
	public static class Params
	{
		//For reading database information at runtime
        /**
		 * The vendor of the database.
		 */
		public String databaseVendor;
        /**
		 * The name of the database.
		 */
		public String databaseName;
        /**
		 * The database is assumed to be reachable through this data source.
		 */
		public SqlDataSource dbAdminDataSource;
        /**
		 * The WX will be used through this data source.
		 */
		public SqlDataSource wxAdminDataSource;
        /**
		 * Connection to the database
		 */
		public DatabaseConnection dbAdminConnection;
        /**
		 * Connection for the WX admin user
		 */
		public DatabaseConnection wxAdminConnection;

		//For WX database initialisation (e.g. new database created)
        /**
         * The path to the changelog master file
         */
		public String pathToChangelogMaster;
        /**
		 * Should initialization of the database be skipped
		 */
		public boolean noDbInitialization;

        /**
		 * Should the Liquibase checksums be cleared prior to migration
		 */
		public boolean clearCheckSums;

        /**
		 * Should the user be a superuser or not
		 */
		public boolean wxAdminIsSuperuser;
	}

	/**
	 * This class logs through java.util.logging, so the CLI debug flag does not change its level.
	 */
	private static final Logger logger = Logger.getLogger(DatabaseInitializer.class.getName());

	/**
	 * Applied only to databases created here. Existing databases are left unchanged.
	 */
	private static final String DATABASE_ENCODING = "UTF-8";

	private final DatabaseManagerFactory databaseManagerFactory;
	private final Params params;

	/**
	 * Creates DatabaseInitializer for WX database use.
	 *
	 * @param aParams parameters, mandatory
	 */
	public DatabaseInitializer(Params aParams)
	{
		// Only name and vendor are checked here. Missing connections are detected in initialise,
		// which logs a warning instead of throwing.
		if (aParams == null)
		{
			throw new IllegalArgumentException("Null params are not allowed");
		}
		if (aParams.databaseName == null)
		{
			throw new IllegalArgumentException("Database name must be defined");
		}
		if (aParams.databaseVendor == null)
		{
			throw new IllegalArgumentException("Database vendor must be defined");
		}
		this.params = aParams;
		this.databaseManagerFactory = DatabaseManagerFactory.getInstance();
	}

	/**
	 * Initialise the WX database. If the database does not exist it is created. The database is migrated to the latest schema.
	 *
	 * @exception Exception when error occurs
	 */
	public void initialise() throws Exception
	{
		// Proceeds only when at least one admin source (data source or connection) and a WX
		// connection exist. Otherwise nothing is done and no exception is raised.
		if (!(params.dbAdminDataSource == null && params.dbAdminConnection == null) && params.wxAdminConnection != null)
		{
			DatabaseManager manager = null;

			try
			{
				/*
				 * Initialise the database. If we are skipping initialization this means the database is supposed to exist.
				 */
				if (!params.noDbInitialization)
				{
					// A data source, when set, is preferred over the connection.
					manager = createAdminDatabaseManager(this.params);

					if (manager != null)
					{
						// The role must exist before the database, because the database owner is
						// set to the role's user name.
						doCreateRole(manager);

						// Names are compared ignoring case, so "WX" matches an existing "wx".
						if (!wxExists(manager, params.databaseName))
						{
							doCreateDatabase(manager);
						}
					}
					else
					{
						// A null manager means the factory offers none for this vendor.
						throw new RuntimeException("Supported vendor manager was not found");
					}

				}
				else
				{
					logger.info("Skip database initialization");
				}
				// The migration runs in both branches and always as the WX user. With
				// noDbInitialization set, the role and database must already exist. A vendor the
				// migrator does not list throws IllegalArgumentException here.
				DatabaseMigrator migrator = new DatabaseMigrator(params.databaseVendor, params.pathToChangelogMaster, params.wxAdminConnection, params.clearCheckSums);
				migrator.migrate();
			}

			finally
			{
				// The admin manager stays open through the migration and is closed even when the
				// migration throws.
				IOUtils.closeQuietly(manager);
			}
		}
		else
		{
			logger.warning("There is no data source available for creating a database. Check your configuration.");
		}
	}

	/**
	 * Check if WX database already exists.
	 *
	 * @param manager database manager
	 * @param databaseName name of the database that we are looking for in the manager
	 * @throws UnsupportedOperationException
	 * @throws IllegalStateException
	 * @throws DatabaseManagementException
	 * @return boolean if database exists
	 */
	public boolean wxExists(DatabaseManager manager, String databaseName) throws UnsupportedOperationException, IllegalStateException, DatabaseManagementException
	{
		boolean wxExists = false;
		// The first case-insensitive match ends the scan.
		List<Database> databases = manager.listDatabases();
		for (Database database : databases)
		{
			if (database.getName().equalsIgnoreCase(databaseName))
			{
				wxExists = true;
				logger.info("Database " + params.databaseName + " found. No need to recreate.");
				break;
			}
		}
		return wxExists;
	}

	/**
	 * Try to create an WX user. If creation fails with a DatabaseManagementException (e.g. user already exists) the exception is swallowed.
	 *
	 * @param aManager database manager
	 * @exception Exception
	 */
	private void doCreateRole(DatabaseManager aManager) throws Exception
	{
		logger.fine("Starting to create WX role");

		try
		{
			// The role name and password are taken from the WX connection, so the migration can
			// later log in with them.
			DatabaseRole wxRole = new DatabaseRole(this.params.wxAdminConnection.getUsername());
			if (this.params.wxAdminIsSuperuser)
			{
				wxRole.setPermissions(EnumSet.of(DatabaseRole.Permission.INHERIT, DatabaseRole.Permission.LOGIN, DatabaseRole.Permission.SUPER_USER));
			}
			else
			{
				wxRole.setPermissions(EnumSet.of(DatabaseRole.Permission.INHERIT, DatabaseRole.Permission.LOGIN));
			}
			wxRole.setPassword(this.params.wxAdminConnection.getPassword(), true);
			wxRole.setValidForever(true);

			aManager.createRole(wxRole);
			logger.info("Role " + this.params.wxAdminConnection.getUsername() + " creation completed successfully!");
		}

		catch (DatabaseManagementException ex)
		{
			// Only the message text separates "already exists" from other failures. Either way the
			// exception is swallowed and initialisation continues.
			if (ex.getMessage().contains("already exists"))
			{
				logger.info("Role " + this.params.wxAdminConnection.getUsername() + " already exists");
			}
			else
			{
				logger.log(Level.WARNING, ex.getMessage(), ex);
			}
		}
	}

	/**
	 * Create a WX database.
	 *
	 * @param aManager database manager
	 * @exception Exception
	 */
	private void doCreateDatabase(DatabaseManager aManager) throws Exception
	{
		logger.fine("Starting to create WX database");

		Database database = new Database(this.params.databaseName);
		database.setEncoding(DATABASE_ENCODING);
		database.setOwner(this.params.wxAdminConnection.getUsername());
		aManager.createDatabase(database);

		// This opens a manager as the WX user and closes it at once. A null result aborts with an
		// exception after the database has already been created.
		DatabaseManager manager = createWxAdminDatabaseManager(this.params);

		if (manager != null)
		{
			IOUtils.closeQuietly(manager);
		}
		else
		{
			throw new RuntimeException("Supported vendor manager was not found");
		}
		logger.info("Database " + this.params.databaseName + " creation completed successfully!");
	}

	private DatabaseManager createWxAdminDatabaseManager(Params params) throws DatabaseManagementException
	{
		// A data source, when set, is preferred over the connection.
		if (params.wxAdminDataSource != null)
		{
			return databaseManagerFactory.createManager(params.wxAdminDataSource, params.databaseVendor);
		}
		else
		{
			return databaseManagerFactory.createManager(params.wxAdminConnection, params.databaseVendor);
		}
	}

	private DatabaseManager createAdminDatabaseManager(Params params) throws DatabaseManagementException
	{
		if (params.dbAdminDataSource != null)
		{
			return databaseManagerFactory.createManager(params.dbAdminDataSource, params.databaseVendor);
		}
		else
		{
			return databaseManagerFactory.createManager(params.dbAdminConnection, params.databaseVendor);
		}
	}
}
