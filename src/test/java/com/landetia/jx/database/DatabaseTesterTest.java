/*
 * Checks the two database testers against a live PostgreSQL server. Each is checked once with a
 * working target and once with a failing one, and success is read from the OperationResult that
 * checkDatabase returns.
 */
package com.landetia.jx.database;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.database.common.DatabaseTesterImplConnection;
import com.landetia.jx.database.common.DatabaseTesterImplDataSource;
import com.landetia.jx.utilities.diagnostics.OperationResult;
import com.landetia.test.Postgres;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

class DatabaseTesterTest
{
	@Test
	void connectionTesterReadsAWorkingAndAClosedConnection() throws Exception
	{
		Connection connection = Postgres.connect("postgres", "postgres");
		assertTrue(new DatabaseTesterImplConnection(connection).checkDatabase().isSuccess());
		connection.close();
		// The same Connection object, now closed, must be reported as not working, using the
		// two-argument constructor.
		assertFalse(new DatabaseTesterImplConnection(connection, 1).checkDatabase().isSuccess());
	}

	@Test
	void dataSourceTesterReadsAWorkingAndAnUnreachableServer()
	{
		assertTrue(new DatabaseTesterImplDataSource(PostgreSqlDbManagerTest.dataSource("postgres", Postgres.PORT)).checkDatabase().isSuccess());
		// Nothing is expected to listen on port 1, so this data source cannot reach a server.
		OperationResult unreachable = new DatabaseTesterImplDataSource(PostgreSqlDbManagerTest.dataSource("postgres", 1), 1).checkDatabase();
		assertFalse(unreachable.isSuccess());
		// The failure message starts with a fixed prefix and then carries the cause; the full
		// message is passed so a failed assertion shows it.
		assertTrue(unreachable.getMessage().startsWith("Database is not ready or working properly: "), unreachable.getMessage());
	}
}
