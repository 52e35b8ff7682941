package com.landetia.wx.database;

import com.landetia.jx.database.common.DatabaseConnection;

import java.lang.invoke.MethodHandles;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Logger;

import liquibase.Liquibase;
import liquibase.database.Database;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.exception.LiquibaseException;
import liquibase.resource.ClassLoaderResourceAccessor;

/**
 * Migrates a WX database to the latest state defined in the liquibase master change log file. The class uses jdbc connection with liquibase to perform the migration.
 */
public class DatabaseMigrator
{
    private static final Logger logger = Logger.getLogger( MethodHandles.lookup().lookupClass().getName() );

    private final String masterChangelog;
    /**
	 * Database vendor
	 */
	public final String databaseVendor;
    /**
	 * Connection for migration
	 */
	public final DatabaseConnection dc;
    /**
	 * Should we clear the liquibase change log checksums prior to migration
	 */
	private final boolean clearCheckSums;

    /**
	 * PostgreSQL database
	 */
	public static final String POSTGRESQL = "postgresql";
	/**
	 * Only postgresql is accepted, so the constructor rejects every other vendor before
	 * getConnection is reached.
	 */
	private static final String[] VENDORS = {POSTGRESQL};

	/**
	 * Creates a new migrator for WX database.
	 *
	 * @param databaseVendor Vendor of the database. Supported: postgresql
	 * @param masterChangelog Path to the changelog master file
	 * @param dc Database connection information
	 * @param clearCheckSums Do the liquibase migration checksums need to be cleared
	 */
	public DatabaseMigrator(String databaseVendor, String masterChangelog, DatabaseConnection dc, boolean clearCheckSums)
	{
		// The match is exact and case-sensitive. "PostgreSQL" or null is rejected.
		if (!Arrays.asList(VENDORS).contains(databaseVendor))
		{
			throw new IllegalArgumentException("Database vendor " + databaseVendor + " is not supported");
		}
		this.databaseVendor = databaseVendor;
		this.masterChangelog = masterChangelog;
		this.dc = dc;
		this.clearCheckSums = clearCheckSums;
	}

	/**
	 * Migrates the WX database to the latest schema.
	 */
	public void migrate()
	{
		try
		{
			logger.info("Starting database migration");

			Connection jdbcConn = getConnection();

			// The connection is null only when no URL was built. In that case migration is skipped
			// without an error.
			if (jdbcConn != null)
			{
				liquibase.database.DatabaseConnection conn = new JdbcConnection(jdbcConn);
				try
				{
					DatabaseFactory dbf = DatabaseFactory.getInstance();

					Database db = dbf.findCorrectDatabaseImplementation(conn);
					// The changelog is loaded through the class loader, so the path must name a
					// classpath resource.
					Liquibase lb = new Liquibase(this.masterChangelog, new ClassLoaderResourceAccessor(), db);
		
					// Pass the user name to the liquibase change log
					lb.setChangeLogParameter("dbuser", this.dc.getUsername());

                    if (this.clearCheckSums) {
                        logger.info("Clear the liquibase checksums");
                        // Clearing before update makes Liquibase recompute stored checksums, so
                        // edited change sets do not fail validation.
                        lb.clearCheckSums();
                    }
					// An empty context string applies no context filter, so every pending change
					// set runs.
					lb.update("");
				}

				finally
				{
					// Both connections are closed even when the lookup, clearing or updating throws.
					if (!conn.isClosed())
					{
						conn.close();
					}
					if (!jdbcConn.isClosed())
					{
						jdbcConn.close();
					}
				}

				logger.info("Database migration completed");
			}
		}

		catch (SQLException | LiquibaseException ex)
		{
			logger.severe("Migration failed: " + ex.getMessage());
			throw new RuntimeException("Migration failed", ex);
		}
	}

	/**
	 * Establish vendor specific JDBC connection.
	 * @return jdbc connection
	 * @throws SQLException
	 */
	private Connection getConnection() throws SQLException
	{

		Connection conn = null;

		String portNumberString = Integer.toString(dc.getPort());
		String jdbcUrl = null;

		switch (this.databaseVendor)
		{
			case POSTGRESQL:
				jdbcUrl = "jdbc:" + this.databaseVendor + "://" + this.dc.getHost() + ":" + portNumberString + "/" + this.dc.getDatabase();
				break;
			default:
				logger.severe("Database vendor " + this.databaseVendor + " is not supported.");
		}

		if (jdbcUrl != null)
		{
			logger.fine("Creating jdbc connnection for " + jdbcUrl);

			Properties connectionProps = new Properties();
			connectionProps.put("user", this.dc.getUsername());
			connectionProps.put("password", this.dc.getPassword());
			connectionProps.put( "solid_catalog", this.dc.getDatabase() );

			conn = DriverManager.getConnection(jdbcUrl, connectionProps);

		}

		return conn;
	}
}
