/*
 * Runs DatabaseManager against a live PostgreSQL server. A manager is built either from a
 * DatabaseConnection or from a data source, and the test creates roles, databases, schemas, grants
 * and scripts through it. The results are then checked with plain SQL over a separate connection,
 * so the checks do not rely on the manager. Roles and databases are named through the Postgres
 * helper, and dropAll runs after every test.
 */
package com.landetia.jx.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.database.common.Database;
import com.landetia.jx.database.common.DatabaseAccessPrivileges;
import com.landetia.jx.database.common.DatabaseConnection;
import com.landetia.jx.database.common.DatabaseManagementException;
import com.landetia.jx.database.common.DatabaseManagerFactory;
import com.landetia.jx.database.common.DatabaseRole;
import com.landetia.jx.database.common.DatabaseSchema;
import com.landetia.jx.database.common.DatabaseScript;
import com.landetia.jx.database.spi.DatabaseManager;
import com.landetia.test.Postgres;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.EnumSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

class PostgreSqlDbManagerTest
{
	/**
	 * Supplies the role and database names each test uses; dropAll clears them after every test.
	 */
	private final Postgres pg = new Postgres();

	@AfterEach
	void dropAll() throws Exception
	{
		pg.dropAll();
	}

	/**
	 * Also used by DatabaseTesterTest, hence static and package-visible; it connects as postgres
	 * to one host and the given port, with no password set.
	 */
	static PGSimpleDataSource dataSource(String aDatabase, int aPort)
	{
		PGSimpleDataSource dataSource = new PGSimpleDataSource();
		dataSource.setServerNames(new String[] {Postgres.HOST});
		dataSource.setPortNumbers(new int[] {aPort});
		dataSource.setDatabaseName(aDatabase);
		dataSource.setUser("postgres");
		return dataSource;
	}

	@Test
	void managesRolesDatabasesSchemasPrivilegesAndScripts() throws Exception
	{
		String owner = pg.role();
		String member = pg.role();
		String database = pg.database();
		// The first manager works on the maintenance database postgres, because the target
		// database does not exist yet.
		DatabaseConnection admin = new DatabaseConnection();
		admin.setHostAddress(Postgres.HOST, Postgres.PORT);
		admin.setDatabase("postgres");
		admin.setUsername("postgres");

		try (DatabaseManager manager = DatabaseManagerFactory.getInstance().createManager(admin, "postgresql"))
		{
			DatabaseRole role = new DatabaseRole(owner);
			// Only these two permissions are asked for; the check below expects every other flag,
			// INHERIT included, to be off.
			role.setPermissions(EnumSet.of(DatabaseRole.Permission.LOGIN, DatabaseRole.Permission.CREATE_DATABASE));
			// The apostrophe in the password makes sure the manager quotes it correctly in the SQL
			// it sends.
			role.setPassword("it's", true);
			role.setValidUntil(JxDateTimeBuilder.fromString("2030-01-02T03:04:05Z"));
			manager.createRole(role);
			// A role made with no permissions; the check below expects it to be unable to log in.
			manager.createRole(new DatabaseRole(member));

			Database db = new Database(database);
			db.setOwner(owner);
			db.setEncoding("UTF8");
			manager.createDatabase(db);
			assertTrue(manager.listDatabases().stream().anyMatch(d -> d.getName().equals(database)));
		}
		// Read back in UTC so the expiry compares equal whatever the server's time zone: createdb
		// t, inherit f, superuser f, createrole f.
		assertEquals("t f f f 2030-01-02 03:04:05+00", Postgres.query(
				"SELECT concat_ws(' ', rolcreatedb, rolinherit, rolsuper, rolcreaterole, rolvaliduntil AT TIME ZONE 'UTC' || '+00') FROM pg_authid WHERE rolname = ?", owner));
		assertEquals(Boolean.FALSE, Postgres.query("SELECT rolcanlogin FROM pg_authid WHERE rolname = ?", member));
		assertEquals(owner, Postgres.query("SELECT pg_get_userbyid(datdba) FROM pg_database WHERE datname = ?", database));

		// Schemas and grants belong to the new database, so a second manager is opened on it
		// through a data source.
		try (DatabaseManager manager = DatabaseManagerFactory.getInstance().createManager(dataSource(database, Postgres.PORT), "postgresql"))
		{
			// The constructor takes the schema owner; the check at the end expects owner to own
			// schema app.
			DatabaseSchema schema = new DatabaseSchema(owner);
			schema.setName("app");
			manager.createSchema(schema);

			// A membership grant makes member a member of the owner role, which pg_has_role
			// confirms below.
			DatabaseAccessPrivileges membership = new DatabaseAccessPrivileges(DatabaseAccessPrivileges.GrantType.MEMBERSHIP_IN_ROLE);
			membership.setRole(owner);
			membership.setGrantedName(member);
			manager.setAccessPrivileges(membership);
			// For a schema grant, setRole holds the schema name, here app.
			DatabaseAccessPrivileges usage = new DatabaseAccessPrivileges(DatabaseAccessPrivileges.GrantType.PRIVILEGES_ON_SCHEMA);
			usage.setPrivilege(DatabaseAccessPrivileges.Privilege.USAGE);
			usage.setRole("app");
			usage.setGrantedName(member);
			manager.setAccessPrivileges(usage);

			// Each part of the script tests the splitter: a tablespace clause inside a constraint,
			// a comment line holding a semicolon, a quoted semicolon, and a dollar-quoted body
			// with its own semicolons.
			String script = "CREATE TABLE app.items (\n"
					+ "  id integer NOT NULL,\n"
					+ "  name text,\n"
					+ "  CONSTRAINT items_pk PRIMARY KEY (id) USING INDEX TABLESPACE pg_default\n"
					+ ");\n"
					+ "-- a comment; with a delimiter\n"
					+ "INSERT INTO app.items VALUES (1, 'a;b');\n"
					+ "CREATE FUNCTION app.item_count() RETURNS bigint AS\n"
					+ "$BODY$\n"
					+ "BEGIN\n"
					+ "  RETURN (SELECT count(*) FROM app.items);\n"
					+ "END;\n"
					+ "$BODY$\n"
					+ "LANGUAGE plpgsql;\n";
			manager.executeScript(new DatabaseScript(new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8))));
		}

		try (Connection connection = Postgres.connect(database, "postgres");
				ResultSet result = connection.createStatement().executeQuery(
						"SELECT app.item_count(), (SELECT name FROM app.items), pg_has_role('" + member + "', '" + owner + "', 'MEMBER'), "
								+ "has_schema_privilege('" + member + "', 'app', 'USAGE'), (SELECT nspowner::regrole::text FROM pg_namespace WHERE nspname = 'app')"))
		{
			assertTrue(result.next());
			// One row counted by the function and the quoted text kept whole show that every
			// statement ran intact.
			assertEquals(1, result.getLong(1));
			assertEquals("a;b", result.getString(2));
			assertTrue(result.getBoolean(3));
			assertTrue(result.getBoolean(4));
			assertEquals(owner, result.getString(5));
		}
	}

	/** A manager on a new database that holds the empty table app.items. */
	private DatabaseManager managerWithItems(String aDatabase) throws Exception
	{
		// The database is created from a manager on postgres, which is closed before the new
		// database is used.
		try (DatabaseManager admin = DatabaseManagerFactory.getInstance().createManager(dataSource("postgres", Postgres.PORT), "postgresql"))
		{
			Database db = new Database(aDatabase);
			db.setOwner("postgres");
			db.setEncoding("UTF8");
			admin.createDatabase(db);
		}
		// The caller owns this manager and must close it; both callers use try-with-resources.
		DatabaseManager manager = DatabaseManagerFactory.getInstance().createManager(dataSource(aDatabase, Postgres.PORT), "postgresql");
		manager.executeScript(script("CREATE SCHEMA app;\nCREATE TABLE app.items (id integer, name text);"));
		return manager;
	}

	private static DatabaseScript script(String aText)
	{
		// Wraps script text as a UTF-8 stream, the form DatabaseScript takes.
		return new DatabaseScript(new ByteArrayInputStream(aText.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void blockCommentsAndQuotesMaySpanLinesHoldingDelimiters() throws Exception
	{
		String database = pg.database();
		try (DatabaseManager manager = managerWithItems(database))
		{
			// A block comment and a quoted string both span lines and hold semicolons, so the
			// splitter must carry its state from one line to the next.
			manager.executeScript(script("/* a block comment\n   that spans; lines\n*/\nINSERT INTO app.items VALUES (5,'kiwi');\n"
					+ "INSERT INTO app.items VALUES (6,'line one;\nline two');"));
		}
		try (Connection connection = Postgres.connect(database, "postgres");
				ResultSet result = connection.createStatement().executeQuery("SELECT string_agg(name, '|' ORDER BY id) FROM app.items"))
		{
			assertTrue(result.next());
			// Rows are joined in id order, so only the two inserts appear, the second with its
			// line break and semicolon kept.
			assertEquals("kiwi|line one;\nline two", result.getString(1));
		}
	}

	@Test
	void failedScriptIsRolledBackAndLeavesTheManagerUsable() throws Exception
	{
		String database = pg.database();
		try (DatabaseManager manager = managerWithItems(database))
		{
			// The first insert works and the second fails on a missing table, so the whole script
			// must fail with DatabaseManagementException.
			assertThrows(DatabaseManagementException.class, () -> manager.executeScript(
					script("INSERT INTO app.items VALUES (6,'lime');\nINSERT INTO app.nosuch VALUES (1);")));
			// The same manager must still work after the failure; creating a schema proves it.
			DatabaseSchema schema = new DatabaseSchema("postgres");
			schema.setName("after");
			manager.createSchema(schema);
		}
		try (Connection connection = Postgres.connect(database, "postgres");
				ResultSet result = connection.createStatement().executeQuery(
						"SELECT (SELECT count(*) FROM app.items), (SELECT count(*) FROM pg_namespace WHERE nspname = 'after')"))
		{
			assertTrue(result.next());
			// No rows means the first insert was rolled back along with the failing one.
			assertEquals(0, result.getLong(1));
			assertEquals(1, result.getLong(2));
		}
	}

	@Test
	void unknownVendorGivesNoManager() throws Exception
	{
		// An unknown vendor key gives null, not an exception, so callers must check for it.
		assertNull(DatabaseManagerFactory.getInstance().createManager(dataSource("postgres", Postgres.PORT), "mysql"));
	}

	@Test
	void unsafeIdentifierIsRefusedBeforeAnySqlRuns() throws Exception
	{
		try (DatabaseManager manager = DatabaseManagerFactory.getInstance().createManager(dataSource("postgres", Postgres.PORT), "postgresql"))
		{
			assertNotNull(manager);
			// A semicolon and spaces in a role name are refused with IllegalArgumentException.
			assertThrows(IllegalArgumentException.class, () -> manager.createRole(new DatabaseRole("wxt_bad; DROP ROLE postgres")));
			DatabaseSchema schema = new DatabaseSchema("postgres");
			schema.setName("s s");
			// A space in a schema name is refused the same way.
			assertThrows(IllegalArgumentException.class, () -> manager.createSchema(schema));
			// The manager is still usable: nothing was sent.
			assertFalse(manager.listDatabases().isEmpty());
		}
	}
}
