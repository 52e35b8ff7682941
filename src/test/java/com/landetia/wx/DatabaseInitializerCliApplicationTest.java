/*
 * Integration tests that run the initializer against the local PostgreSQL server, mostly as a
 * separate process through Cli, and then check the outcome with catalog queries made as postgres
 * and with connections made as the new role. Each test takes fresh database and role names from
 * its own Postgres helper, and the after-each hook drops whatever those names came to cover. The
 * server must be reachable at the helper's host and port for the postgres user without a password.
 * One test calls DatabaseInitializer directly instead of the command line.
 */
package com.landetia.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.database.common.DatabaseConnection;
import com.landetia.test.Cli;
import com.landetia.test.Postgres;
import com.landetia.wx.database.DatabaseInitializer;

import java.sql.Connection;
import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DatabaseInitializerCliApplicationTest
{
	/**
	 * JUnit Jupiter makes a new test instance for each test method by default, so each test
	 * collects only its own names to drop.
	 */
	private final Postgres pg = new Postgres();

	/**
	 * Runs after every test, pass or fail; the helper drops the databases before the roles, which
	 * matters because the created role owns its database.
	 */
	@AfterEach
	void dropAll() throws Exception
	{
		pg.dropAll();
	}

	private Cli init(String aDatabase, String aRole, String... aMore) throws Exception
	{
		// The caller's extra options are appended after these twelve fixed arguments, so for
		// example init(d, r, "-debug") passes 13 arguments.
		String[] args = {"-server", Postgres.HOST, "-port", String.valueOf(Postgres.PORT), "-adminuser", "postgres", "-dbname", aDatabase, "-dbuser", aRole, "-dbpass", "pw'1"};
		String[] all = new String[args.length + aMore.length];
		System.arraycopy(args, 0, all, 0, args.length);
		System.arraycopy(aMore, 0, all, args.length, aMore.length);
		return Cli.run(all);
	}

	/**
	 * Runs the full initialization twice on fresh names: the first run must create the role and
	 * database and migrate them, and the second must succeed by finding both.
	 */
	@Test
	void createsRoleAndDatabaseAndMigratesThenFindsThemTheSecondTime() throws Exception
	{
		String database = pg.database();
		String role = pg.role();
		Cli first = init(database, role);
		assertEquals(0, first.exitCode, first.output);

		// One boolean checks all three role attributes at once: the role can log in, inherits
		// privileges and is not a superuser.
		assertEquals(Boolean.TRUE, Postgres.query("SELECT rolcanlogin AND rolinherit AND NOT rolsuper FROM pg_authid WHERE rolname = ?", role));
		// getClass fails with a NullPointerException if rolvaliduntil is null, so this line
		// requires an expiry to be set, and the next line requires it to be infinity.
		assertEquals(Timestamp.class, Postgres.query("SELECT rolvaliduntil FROM pg_authid WHERE rolname = ?", role).getClass());
		assertEquals("infinity", Postgres.query("SELECT rolvaliduntil::text FROM pg_authid WHERE rolname = ?", role));
		assertEquals(role, Postgres.query("SELECT pg_get_userbyid(datdba) FROM pg_database WHERE datname = ?", database));
		assertEquals("UTF8", Postgres.query("SELECT pg_encoding_to_char(encoding) FROM pg_database WHERE datname = ?", database));
		try (Connection wx = Postgres.connect(database, role))
		{
			// Liquibase records applied changesets in databasechangelog, so finding it in public,
			// seen through the role's own connection, shows that the migration ran.
			assertTrue(wx.getMetaData().getTables(null, "public", "databasechangelog", null).next());
		}

		Cli second = init(database, role);
		assertEquals(0, second.exitCode, second.output);
		assertTrue(second.output.contains("Role " + role + " already exists"), second.output);
		assertTrue(second.output.contains("Database " + database + " found"), second.output);
		// The absence of any creation message shows that the existing role and database were
		// reused rather than recreated.
		assertFalse(second.output.contains("creation completed"), second.output);
	}

	/**
	 * Fills Params by hand instead of using the command line; with wxAdminIsSuperuser set, the
	 * created role must end up a superuser.
	 */
	@Test
	void superuserRoleWhenTheDefaultsSaySo() throws Exception
	{
		String database = pg.database();
		String role = pg.role();
		DatabaseInitializer.Params params = new DatabaseInitializer.Params();
		params.databaseName = database;
		params.databaseVendor = "postgresql";
		params.dbAdminConnection = connection("postgres", "postgres");
		// connection() only sets host, database and user, so this target can name a database and
		// role that do not exist yet.
		params.wxAdminConnection = connection(database, role);
		params.pathToChangelogMaster = "db/changelog/wx-changelog-master.xml";
		params.wxAdminIsSuperuser = true;
		new DatabaseInitializer(params).initialise();
		assertEquals(Boolean.TRUE, Postgres.query("SELECT rolsuper FROM pg_authid WHERE rolname = ?", role));
	}

	private static DatabaseConnection connection(String aDatabase, String aUser)
	{
		DatabaseConnection connection = new DatabaseConnection();
		connection.setHostAddress(Postgres.HOST, Postgres.PORT);
		connection.setDatabase(aDatabase);
		connection.setUsername(aUser);
		return connection;
	}

	/**
	 * With -nodbinitialization on fresh names, the run must fail and leave no role behind; after a
	 * normal run creates everything, the same flag with a test changelog must only migrate, adding
	 * test_table.
	 */
	@Test
	void noDbInitializationOnlyMigratesAnExistingDatabase() throws Exception
	{
		String database = pg.database();
		String role = pg.role();
		Cli missing = init(database, role, "-nodbinitialization");
		assertNotEquals(0, missing.exitCode, missing.output);
		assertNull(Postgres.query("SELECT 1 FROM pg_authid WHERE rolname = ?", role));

		assertEquals(0, init(database, role).exitCode);
		Cli existing = init(database, role, "-nodbinitialization", "-changelogmasterpath", "db/test-changelog.xml");
		assertEquals(0, existing.exitCode, existing.output);
		assertTrue(existing.output.contains("Skip database initialization"), existing.output);
		try (Connection wx = Postgres.connect(database, role))
		{
			assertTrue(wx.getMetaData().getTables(null, "public", "test_table", null).next());
		}
	}

	@Test
	void clearChecksumsDebugAndChangelogOptionsTakeEffect() throws Exception
	{
		String database = pg.database();
		String role = pg.role();
		// A single run on fresh names combines three options; the debug output must show the
		// creation line with server, port and vendor.
		Cli run = init(database, role, "-clearchecksums", "-debug", "-changelogmasterpath", "db/test-changelog.xml");
		assertEquals(0, run.exitCode, run.output);
		assertTrue(run.output.contains("Creating database " + database + " on server localhost:5432 using vendor postgresql"), run.output);
		assertTrue(run.output.contains("Clear the liquibase checksums"), run.output);
		assertNotNull(Postgres.query("SELECT 1 FROM pg_database WHERE datname = ?", database));
		try (Connection wx = Postgres.connect(database, role))
		{
			assertTrue(wx.getMetaData().getTables(null, "public", "test_table", null).next());
		}
		// This later run has no -debug and finds an existing database, and its output must lack
		// the creation line.
		Cli plain = init(database, role);
		assertFalse(plain.output.contains("Creating database"), plain.output);
	}

	/**
	 * Covers three bad invocations: an unsupported vendor, a non-numeric port and an unknown
	 * option, which must also print the usage text. None of them may create the database or the
	 * role.
	 */
	@Test
	void mistakesEndNonZeroWithoutDatabaseWork() throws Exception
	{
		String database = pg.database();
		String role = pg.role();

		Cli vendor = init(database, role, "-vendor", "mysql");
		assertNotEquals(0, vendor.exitCode);
		assertTrue(vendor.output.contains("Supported vendor manager was not found"), vendor.output);

		// Calls Cli.run directly without the fixed arguments, so only the port value is wrong
		// besides the missing connection options.
		Cli port = Cli.run("-port", "abc", "-dbname", database, "-dbuser", role);
		assertNotEquals(0, port.exitCode);
		assertTrue(port.output.contains("abc"), port.output);

		Cli unknown = Cli.run("-nosuchoption", "-dbname", database);
		assertNotEquals(0, unknown.exitCode);
		assertTrue(unknown.output.contains("Unrecognized option: -nosuchoption"), unknown.output);
		assertTrue(unknown.output.contains("Defaults to postgres (optional)"), unknown.output);

		assertFalse(Postgres.databaseExists(database));
		assertNull(Postgres.query("SELECT 1 FROM pg_authid WHERE rolname = ?", role));
	}
}
