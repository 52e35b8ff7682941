package com.landetia.test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The local PostgreSQL server of the tests (localhost:5432, trust authentication, role postgres):
 * names unique to the run, queries, and the databases and roles to drop afterwards.
 */
public final class Postgres
{
	public static final String HOST = "localhost";
	public static final int PORT = 5432;

	private final List<String> mDatabases = new ArrayList<>();
	private final List<String> mRoles = new ArrayList<>();

	/** A new database name, dropped by {@link #dropAll()}. */
	public String database()
	{
		String name = unique("wxtdb");
		mDatabases.add(name);
		return name;
	}

	/** A new role name, dropped by {@link #dropAll()}. */
	public String role()
	{
		String name = unique("wxtrole");
		mRoles.add(name);
		return name;
	}

	public static String unique(String aPrefix)
	{
		return aPrefix + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
	}

	public static Connection connect(String aDatabase, String aUser) throws SQLException
	{
		return DriverManager.getConnection("jdbc:postgresql://" + HOST + ":" + PORT + "/" + aDatabase, aUser, "");
	}

	/** The first column of the first row of a query as postgres on the postgres database, or null. */
	public static Object query(String aSql, Object... aParams) throws SQLException
	{
		try (Connection connection = connect("postgres", "postgres"); PreparedStatement statement = connection.prepareStatement(aSql))
		{
			for (int i = 0; i < aParams.length; i++)
			{
				statement.setObject(i + 1, aParams[i]);
			}
			try (ResultSet result = statement.executeQuery())
			{
				return result.next() ? result.getObject(1) : null;
			}
		}
	}

	public static boolean databaseExists(String aName) throws SQLException
	{
		return query("SELECT 1 FROM pg_database WHERE datname = ?", aName) != null;
	}

	public void dropAll() throws SQLException
	{
		try (Connection connection = connect("postgres", "postgres"); Statement statement = connection.createStatement())
		{
			// The names are made by this class, so they are safe identifiers.
			for (String database : mDatabases)
			{
				statement.execute("DROP DATABASE IF EXISTS " + database + " WITH (FORCE)");
			}
			for (String role : mRoles)
			{
				statement.execute("DROP ROLE IF EXISTS " + role);
			}
		}
	}
}
