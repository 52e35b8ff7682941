/*
 * Command-line entry point that gathers connection settings for a WX database, taking each value
 * from a command-line option when given and otherwise from a default property, then hands them to
 * DatabaseInitializer. onAddOptions registers the options and fills their help text with the
 * current defaults, and onRun reads the parsed options back to build two DatabaseConnection
 * objects and a Params object. Both connections share one server and port; one targets the
 * administrative database, the other the WX database itself. Exceptions from the initializer are
 * logged and rethrown wrapped in a RuntimeException.
 */
package com.landetia.wx;

import com.landetia.jx.cli.CliApplication;
import com.landetia.jx.database.common.DatabaseConnection;
import com.landetia.platform.logging.Logger;
import com.landetia.platform.logging.LoggerFactory;
import com.landetia.platform.logging.LoggingLevel;
import com.landetia.wx.database.DatabaseInitializer;

import java.lang.invoke.MethodHandles;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;

/**
 * DatabaseInitializerCliApplication is a CliApplication that can be used for
 * initializing a new (and empty) database and migrating the WX database to the
 * latest version defined by the WX.
 */
public class DatabaseInitializerCliApplication extends CliApplication
{
	/**
	 * Property keys passed to getPropertyValue, whose values are used whenever the matching option
	 * is absent.
	 */
	private static final String DEFAULT_SERVER_IP_PROP         = "default-server";
	private static final String DEFAULT_SERVER_PORT_PROP       = "default-port";
	private static final String DEFAULT_WX_DB_NAME_PROP        = "default-wx-db-name";
	private static final String DEFAULT_ADMIN_DB_PROP          = "default-admin-db";
	private static final String DEFAULT_ADMIN_USER_PROP        = "default-admin-user";
	private static final String DEFAULT_ADMIN_PASSWORD_PROP    = "default-admin-password";
	private static final String DEFAULT_DB_VENDOR_PROP         = "default-db-vendor";
	private static final String WX_ADMIN_USER_PROP             = "wx-admin-user";
	private static final String WX_ADMIN_PASSWORD_PROP         = "wx-admin-password";
	private static final String WX_ADMIN_IS_SUPERUSER_PROP     = "wx-admin-is-superuser";
	private static final String PATH_TO_CHANGELOG_MASTER       = "path-to-changelog-master";

	/**
	 * Each *_DESC text that holds %s is formatted in onAddOptions with the current default
	 * property value, so the help output shows the default.
	 */
	private static final String DATABASE_NAME_OPT      = "dbname";
	private static final String DATABASE_NAME_DESC     = "The name of the WX database. Defaults to %s (optional)";

	private static final String SERVER_IP_OPT          = "server";
	private static final String SERVER_IP_DESC         = "The IP address of the database server. Defaults to %s (optional)";

	private static final String SERVER_PORT_OPT        = "port";
	private static final String SERVER_PORT_DESC       = "The port of the database server Defaults to %s (optional)";

	private static final String DB_VENDOR_OPT          = "vendor";
	private static final String DB_VENDOR_NAME_DESC    = "The vendor of the database. Defaults to %s (optional)";

	private static final String ADMIN_USER_OPT          = "adminuser";
	private static final String ADMIN_USER_DESC         = "The administrative user of the database. Defaults to %s (optional)";

	private static final String ADMIN_PASSWORD_OPT     = "adminpass";
	private static final String ADMIN_PASSWORD_DESC    = "The password of the administrative user (optional)";

	private static final String ADMIN_DATABASE_OPT      = "admindb";
	private static final String ADMIN_DATABASE_DESC     = "The name of the administrative database. Defaults to %s (optional)";

	/**
	 * The default for this option is read from WX_ADMIN_USER_PROP rather than from one of the
	 * DEFAULT_* keys.
	 */
	private static final String DB_USER_OPT          = "dbuser";
	private static final String DB_USER_DESC         = "The owner user of the WX database. Defaults to %s (optional)";

	private static final String DB_PASSWORD_OPT          = "dbpass";
	private static final String DB_PASSWORD_DESC         = "The password of the owner user of the WX database (optional)";

	private static final String CHANGELOG_MASTER_PATH_OPT = "changelogmasterpath";
	private static final String CHANGELOG_MASTER_PATH_DESC = "The path to the changelog master file. Defaults to %s (optional)";

	private static final String NO_DB_INITIALIZATION_OPT = "nodbinitialization";
	private static final String NO_DB_INITIALIZATION_DESC = "If set, the database will not be initialized (i.e. it needs to exist)";

	private static final String CLEAR_CHECKSUMS_OPT = "clearchecksums";
	private static final String CLEAR_CHECKSUMS_DESC = "If set, the Liquibase checksums will be cleared prior to the migration";

	private static final String DEBUG_OPT = "debug";
	private static final String DEBUG_DESC = "If set, the Liquibase logs will be set to DEBUG";

	private static final Logger logger = LoggerFactory.getLogger( MethodHandles.lookup().lookupClass() );

	/**
	 * The int returned by run becomes the process exit status.
	 */
	public static void main(String[] aArgs)
	{
		System.exit( new DatabaseInitializerCliApplication().run( aArgs ) );
	}

	/**
	 * @see CliApplication#onAddOptions(org.apache.commons.cli.Options)
	 */
	@Override
	public void onAddOptions(Options aOptions)
	{
		// The true argument makes each of these options take a value. If a property lookup yields
		// null, String.format prints "null" in the description.
		Option database = new Option( DATABASE_NAME_OPT, true, String.format( DATABASE_NAME_DESC, getPropertyValue( DEFAULT_WX_DB_NAME_PROP ) ) );
		Option serverIp = new Option( SERVER_IP_OPT, true, String.format( SERVER_IP_DESC, getPropertyValue( DEFAULT_SERVER_IP_PROP ) ) );
		Option serverPort = new Option( SERVER_PORT_OPT, true, String.format( SERVER_PORT_DESC, getPropertyValue( DEFAULT_SERVER_PORT_PROP ) ) );
		Option vendor = new Option( DB_VENDOR_OPT, true, String.format( DB_VENDOR_NAME_DESC, getPropertyValue( DEFAULT_DB_VENDOR_PROP ) ) );
		Option adminUser = new Option( ADMIN_USER_OPT, true, String.format( ADMIN_USER_DESC, getPropertyValue( DEFAULT_ADMIN_USER_PROP ) ) );
		// The two password options are built without String.format, so default passwords never
		// appear in the help text.
		Option adminPass = new Option( ADMIN_PASSWORD_OPT, true, ADMIN_PASSWORD_DESC );
		Option adminDb = new Option( ADMIN_DATABASE_OPT, true, String.format( ADMIN_DATABASE_DESC, getPropertyValue( DEFAULT_ADMIN_DB_PROP ) ) );
		Option dbUser = new Option( DB_USER_OPT, true, String.format( DB_USER_DESC, getPropertyValue( WX_ADMIN_USER_PROP ) ) );
		Option dbPass = new Option( DB_PASSWORD_OPT, true, DB_PASSWORD_DESC );
		Option changelogMasterPath = new Option( CHANGELOG_MASTER_PATH_OPT, true, String.format( CHANGELOG_MASTER_PATH_DESC, getPropertyValue( PATH_TO_CHANGELOG_MASTER ) ) );
		// These three are flags without a value; onRun only tests whether they are present, with
		// hasOption.
		Option noDbInitialization = new Option(NO_DB_INITIALIZATION_OPT, false, NO_DB_INITIALIZATION_DESC );
		Option clearCheckSums = new Option(CLEAR_CHECKSUMS_OPT, false, CLEAR_CHECKSUMS_DESC );
		Option debug = new Option(DEBUG_OPT, false, DEBUG_DESC );

		aOptions.addOption(clearCheckSums);
		aOptions.addOption(noDbInitialization);
		aOptions.addOption(database);
		aOptions.addOption(serverIp);
		aOptions.addOption(serverPort);
		aOptions.addOption(vendor);
		aOptions.addOption(adminUser);
		aOptions.addOption(adminDb);
		aOptions.addOption(adminPass);
		aOptions.addOption(dbUser);
		aOptions.addOption(dbPass);
		aOptions.addOption(changelogMasterPath);
		aOptions.addOption(debug);
	}

	/**
	 * @see CliApplication#onRun()
	 */
	@Override
	public void onRun()
	{
		// Each value is resolved through getOptOfDefaultProperty, so an option given on the
		// command line always overrides the property default.
		DatabaseInitializer.Params params = new DatabaseInitializer.Params();

		params.databaseName = getOptOfDefaultProperty( DATABASE_NAME_OPT, DEFAULT_WX_DB_NAME_PROP);
		params.databaseVendor = getOptOfDefaultProperty( DB_VENDOR_OPT, DEFAULT_DB_VENDOR_PROP);

		// Server and port are resolved once and reused for both the admin and the WX connection.
		String serverIp = getOptOfDefaultProperty(SERVER_IP_OPT, DEFAULT_SERVER_IP_PROP);
		String serverPort = getOptOfDefaultProperty(SERVER_PORT_OPT, DEFAULT_SERVER_PORT_PROP);

		DatabaseConnection adminConnection = new DatabaseConnection();
		// The port is kept as text until here; "5432" parses to 5432, while a missing or
		// non-numeric value throws NumberFormatException before the initializer is built.
		adminConnection.setHostAddress(serverIp, Integer.parseInt(serverPort));
		adminConnection.setDatabase( getOptOfDefaultProperty(ADMIN_DATABASE_OPT, DEFAULT_ADMIN_DB_PROP) );
		adminConnection.setUsername( getOptOfDefaultProperty(ADMIN_USER_OPT, DEFAULT_ADMIN_USER_PROP) );
		adminConnection.setPassword( getOptOfDefaultProperty(ADMIN_PASSWORD_OPT, DEFAULT_ADMIN_PASSWORD_PROP) );
		params.dbAdminConnection = adminConnection;
		// With this flag set, DatabaseInitializer skips role and database creation, so the
		// database must already exist, and only runs the migration.
		params.noDbInitialization = hasOption(NO_DB_INITIALIZATION_OPT);
		params.clearCheckSums = hasOption(CLEAR_CHECKSUMS_OPT);

		// Set before the debug message below, so that message can be emitted when the flag is
		// present.
		if (hasOption(DEBUG_OPT)) {
			logger.setLogLevel( LoggingLevel.DEBUG );
		}

		// This connection points at the WX database itself; its username also becomes the role
		// that DatabaseInitializer creates and the owner of a newly created database.
		DatabaseConnection wxAdminConnection = new DatabaseConnection();
		wxAdminConnection.setHostAddress(serverIp, Integer.parseInt(serverPort));
		wxAdminConnection.setDatabase(params.databaseName);
		wxAdminConnection.setUsername( getOptOfDefaultProperty(DB_USER_OPT, WX_ADMIN_USER_PROP) );
		wxAdminConnection.setPassword( getOptOfDefaultProperty(DB_PASSWORD_OPT, WX_ADMIN_PASSWORD_PROP) );
		params.wxAdminConnection = wxAdminConnection;

		// DatabaseMigrator passes this path to Liquibase with a ClassLoaderResourceAccessor, so it
		// is resolved on the classpath.
		params.pathToChangelogMaster = getOptOfDefaultProperty(CHANGELOG_MASTER_PATH_OPT, PATH_TO_CHANGELOG_MASTER);
		// No command-line option exists for this setting. Boolean.valueOf yields true only for
		// "true" in any letter case, and false for null or any other text.
		if (Boolean.valueOf( getPropertyValue(WX_ADMIN_IS_SUPERUSER_PROP) ))
		{
			params.wxAdminIsSuperuser = true;
		}
		else
		{
			params.wxAdminIsSuperuser = false;
		}

		// The constructor throws IllegalArgumentException for a null database name or vendor; that
		// happens outside the try block, so it is not logged there.
		DatabaseInitializer initializer = new DatabaseInitializer(params);
		logger.debug("Creating database " + params.databaseName + " on server " + serverIp + ":" + serverPort + " using vendor " + params.databaseVendor);
		try
		{
			initializer.initialise();
		} catch ( Exception e )
		{
			// Only the message is logged; the full exception stays available as the cause of the
			// RuntimeException.
			logger.error("Initialization failed: " + e.getMessage());
			throw new RuntimeException( e );
		}
	}

	/**
	 * Get the option value, or the default value from the property file if the option is missing
	 *
	 * @param aOption the option
	 * @param aDefaultPropKey the key for the default property
	 * @return value of the option or the default property that applies
	 */
	private String getOptOfDefaultProperty(String aOption, String aDefaultPropKey)
	{
		// Example: with "-port 5433" this returns "5433"; without the option it returns the value
		// stored under "default-port".
		String ret;
		if (hasOption(aOption)) {
			ret = getOptionValue(aOption);
		} else {
			ret = getPropertyValue(aDefaultPropKey);
		}
		return ret;
	}
}
