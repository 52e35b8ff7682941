package com.landetia.jx.database.platform.postgresql;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.database.common.AbstractDatabaseManager;
import com.landetia.jx.database.common.Database;
import com.landetia.jx.database.common.DatabaseAccessPrivileges;
import com.landetia.jx.database.common.DatabaseManagementException;
import com.landetia.jx.database.common.DatabaseRole;
import com.landetia.jx.database.common.DatabaseSchema;
import com.landetia.jx.database.common.DatabaseScript;
import com.landetia.jx.database.sql.SqlExecutor;
import com.landetia.jx.database.sql.SqlParser;
import com.landetia.jx.utilities.io.IOUtils;
import com.landetia.jx.utilities.string.StringUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances of this class manages an existing PostgreSQL database by
 * creating database users and providing access privileges as well creating the
 * database structure via DDLs.
 * 
 */
public class PostgreSqlDbManager extends AbstractDatabaseManager {

	/**
	 * The type of database
	 */
	private final static String VENDOR_TYPE = "postgresql";

	/**
	 * The JDBC URL
	 */
	private final static String JDBC_URL = "jdbc:postgresql://%s:%d/%s";

	/**
	 * The fully qualified name of the driver class
	 */
	private final static String DRIVER_CLASS = "org.postgresql.Driver";

	/**
	 * Create DB SQL statement
	 */
	private final static String PGSQL_CREATE_STATEMENT = "CREATE DATABASE %s WITH OWNER %s ENCODING '%s' TEMPLATE template0";

	/**
	 * Query that returns a list of existing database
	 */
	private final static String PGSQL_LIST_DATABASES = "SELECT datname FROM pg_database";

	/**
	 * Query that creates a new role
	 */
	private final static String PGSQL_CREATE_ROLE = "CREATE ROLE %s %s";

	/**
	 * Query that grants membership in role to given user
	 */
	private final static String PGSQL_GRANT_MEM_IN_ROLE = "GRANT %s TO %s";

	/**
	 * Query that grants privileges on a schema to given user
	 */
	public final static String PGSQL_GRANT_PRIVILEGES_ON_SCHEMA = "GRANT %s ON SCHEMA %s TO %s";

	/**
	 * Query that creates a schema owned by given user
	 */
	private final static String PGSQL_CREATE_SCHEMA = "CREATE SCHEMA %s AUTHORIZATION %s";

	/**
	 * Role is a super user
	 */
	private final static String ROLE_SUPERUSER = "SUPERUSER";

	/**
	 * Role is allowed to create DB
	 */
	private final static String ROLE_CREATEDB = "CREATEDB";

	/**
	 * Role is allowed to create roles
	 */
	private final static String ROLE_CREATEROLE = "CREATEROLE";

	/**
	 * Role is allowed to inherit privileges
	 */
	private final static String ROLE_INHERIT = "INHERIT";

	/**
	 * Role is allowed to login
	 */
	private final static String ROLE_LOGIN = "LOGIN";

	/**
	 * Negative of a role permission
	 */
	private final static String ROLE_NO = "NO";

	/**
	 * Separator for roles
	 */
	private final static Object ROLE_SEPARATOR = " ";

	/**
	 * Declaration for user password
	 */
	private final static String ATTR_PASSWORD = "PASSWORD";

	/**
	 * Declaration for user validity
	 */
	private final static String ATTR_VALID_UNTIL = "VALID UNTIL";

	/**
	 * Value for user validity
	 */
	private final static String VALUE_VALID_FOREVER = "'infinity'";

	/**
	 * User given values are quoted by this
	 */
	private final static char VALUE_QUOTE = '\'';

	/**
	 * Guarded by this instance's monitor. Null means not yet initialized or already closed. init()
	 * opens it only from null, and close() sets it back to null.
	 */
	private Connection mConnection;

	/**
	 * Creates a new instance of PostgreSqlDbManager
	 */
	public PostgreSqlDbManager() {
		super(VENDOR_TYPE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init() throws DatabaseManagementException {
		// The check and the open share one lock, so two concurrent init() calls cannot both open a
		// connection.
		synchronized (this) {
			if (mConnection != null) {
				throw new IllegalStateException("Connection is already open and must be closed before a new init()");
			}
			else {
				try {
					String jdbcUrl = createJdbcUrl();
					mConnection = createJdbcConnection(DRIVER_CLASS, jdbcUrl);
				}
				catch (Exception e) {
					throw new DatabaseManagementException("Unable to initialize database connection: " + e.getMessage());
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createDatabase(Database aDatabase) throws DatabaseManagementException {

		// All three values must be non-blank, so an incomplete Database fails here before any SQL
		// is built or the connection is checked.
		if (StringUtils.isBlank(aDatabase.getName()) || StringUtils.isBlank(aDatabase.getEnconding()) || StringUtils.isBlank(aDatabase.getOwner())) {
			throw new IllegalArgumentException("The given database is missing information");
		}

		// Identifiers go into the text because DDL cannot bind them as parameters, so each one
		// passes validateSqlParameter first. For example, name app, owner svc and encoding UTF8
		// give CREATE DATABASE app WITH OWNER svc ENCODING 'UTF8' TEMPLATE template0.
		String createSql = String.format(
				PGSQL_CREATE_STATEMENT, 
				validateSqlParameter(aDatabase.getName()),
				validateSqlParameter(aDatabase.getOwner()),
				validateSqlParameter(aDatabase.getEnconding()));

		executeStatement(createSql);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createRole(DatabaseRole aRole) throws DatabaseManagementException {

		StringBuffer roleAttributes = new StringBuffer();

		// Append all permissions
		appendPermission(roleAttributes, aRole, DatabaseRole.Permission.SUPER_USER, ROLE_SUPERUSER);
		// Every permission is written, either as its keyword or with a NO prefix, so the role
		// never falls back to server defaults. With only LOGIN held, this gives NOSUPERUSER
		// NOCREATEDB NOCREATEROLE NOINHERIT LOGIN followed by a space.
		appendPermission(roleAttributes, aRole, DatabaseRole.Permission.CREATE_DATABASE, ROLE_CREATEDB);
		appendPermission(roleAttributes, aRole, DatabaseRole.Permission.CREATE_ROLE, ROLE_CREATEROLE);
		appendPermission(roleAttributes, aRole, DatabaseRole.Permission.INHERIT, ROLE_INHERIT);
		appendPermission(roleAttributes, aRole, DatabaseRole.Permission.LOGIN, ROLE_LOGIN);

		if (aRole.containsPermission(DatabaseRole.Permission.LOGIN)) {
			// Append the password for login role, quotes inside it are doubled
			String password = aRole.getPassword();
			// A null password adds nothing. For example, ab'c is written as PASSWORD 'ab''c'.
			if (password != null)
				roleAttributes.append(ATTR_PASSWORD).append(ROLE_SEPARATOR).append(VALUE_QUOTE).append(password.replace("'", "''")).append(VALUE_QUOTE).append(ROLE_SEPARATOR);
		}

		// Valid-forever takes precedence, and any getValidUntil value is then ignored.
		if (aRole.isValidForever()) {
			roleAttributes.append(ATTR_VALID_UNTIL).append(ROLE_SEPARATOR).append(VALUE_VALID_FOREVER);
		}
		else {
			JxDateTime valid;
			// Append the validity attributes for login role
			if ((valid = aRole.getValidUntil()) != null) {
				// The date is used in its JxDateTime.toString() form, so that text must be one
				// PostgreSQL accepts as a timestamp.
				roleAttributes.append(ATTR_VALID_UNTIL).append(ROLE_SEPARATOR).append(VALUE_QUOTE).append(valid.toString()).append(VALUE_QUOTE);
			}
		}

		// Only the name passes validation. The attribute list comes from the fixed keywords and
		// the quoted values built above.
		String sql = String.format(PGSQL_CREATE_ROLE, validateSqlParameter(aRole.getName()), roleAttributes.toString());

		executeStatement(sql);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSchema(DatabaseSchema aSchema) throws DatabaseManagementException {

		String sql = String.format(PGSQL_CREATE_SCHEMA, validateSqlParameter(aSchema.getName()), validateSqlParameter(aSchema.getOwner()));

		executeStatement(sql);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized List<Database> listDatabases() throws DatabaseManagementException {

		PreparedStatement statement = null;

		// The open check and the prepare share one lock, so close() cannot null the connection
		// between them.
		synchronized (this) {
			checkOpen();
			try {
				statement = mConnection.prepareStatement(PGSQL_LIST_DATABASES);
			}
			catch (SQLException e) {
				throw new DatabaseManagementException("Failed to create statement: " + e.getMessage());
			}
		}

		ArrayList<Database> ret = new ArrayList<Database>();
		ResultSet resultSet = null;
		try {
			statement.execute();
			resultSet = statement.getResultSet();
			while (resultSet.next()) {
				// Only column 1 (datname) is read, so each Database carries just its name.
				Database database = new Database(resultSet.getString(1));
				ret.add(database);
			}
		}
		catch (SQLException e) {
			throw new DatabaseManagementException("Failed to list databases: " + e.getMessage());
		}
		finally {
			IOUtils.closeQuietly(resultSet);
			IOUtils.closeQuietly(statement);
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void executeScript(DatabaseScript aScript) throws DatabaseManagementException {

		// The whole script runs under the lock, so no other call on this manager interleaves with
		// it, and close() waits for it to finish.
		synchronized (this) {
			checkOpen();
			PostgreSqlSqlParser parser = new PostgreSqlSqlParser();
			// With tablespace handling off, the parser strips USING INDEX TABLESPACE clauses from
			// the script.
			parser.setHandleTablespaces(false);
			SqlExecutor executor = new SqlExecutor(parser);
			executor.setTransactionMode(SqlExecutor.TransactionMode.SCRIPT);
			InputStreamReader reader = null;
			InputStream stream = null;
			try {
				stream = aScript.getStream();
				reader = new InputStreamReader(stream);
				executor.executeStatements(reader, mConnection);
			}
			catch (Exception e) {
				throw new DatabaseManagementException("Failed to execute given script: " + e.getMessage());
			}
			finally {
				IOUtils.closeQuietly(stream);
				IOUtils.closeQuietly(reader);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAccessPrivileges(DatabaseAccessPrivileges aPrivileges) throws DatabaseManagementException {

		String sql = null;

		// Only these two grant types are supported. Any other type throws before any SQL is built.
		// For example, role readers granted to svc gives GRANT readers TO svc.
		if (aPrivileges.getGrantType() == DatabaseAccessPrivileges.GrantType.MEMBERSHIP_IN_ROLE) {
			sql = String.format(
					PGSQL_GRANT_MEM_IN_ROLE,
					validateSqlParameter(aPrivileges.getRole()),
					validateSqlParameter(aPrivileges.getGrantedName()));
		}
		else if (aPrivileges.getGrantType() == DatabaseAccessPrivileges.GrantType.PRIVILEGES_ON_SCHEMA) {
			sql = String.format(
					PGSQL_GRANT_PRIVILEGES_ON_SCHEMA, 
					aPrivileges.getPrivilege().toString(),
					validateSqlParameter(aPrivileges.getRole()), 
					validateSqlParameter(aPrivileges.getGrantedName()));
		}
		else {
			throw new UnsupportedOperationException("Grant type not supported");
		}

		executeStatement(sql);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setDatabase(String aDatabase) throws DatabaseManagementException {
		// The target database is fixed by the JDBC URL built in init().
		throw new UnsupportedOperationException("Not supported by PostgreSQL JDBC driver");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void close() {

		synchronized (this) {
			// Setting the field to null lets init() run again, and calling close() twice is
			// harmless.
			IOUtils.closeQuietly(mConnection);
			mConnection = null;
		}
	}

	/**
	 * Creates the JDBC URL.
	 * 
	 * @throws URISyntaxException
	 *             If server URI was maformed
	 */
	private String createJdbcUrl() throws URISyntaxException {
		String url = null;
		if (mConnectionProperties != null) {
			url = String.format(JDBC_URL, 
					mConnectionProperties.getHost(),
					mConnectionProperties.getPort(), 
					mConnectionProperties.getDatabase());
		}
		return url;
	}

	/**
	 * Asserts that the connection is open
	 * 
	 * @throws IllegalStateException
	 *             If connection is not open
	 */
	private void checkOpen() {
		if (mConnection == null) {
			throw new IllegalStateException("Connection is not open");
		}
	}

	/**
	 * Validates the given parameter for SQL injection.
	 * 
	 * @param aParam
	 *            the parameter
	 * @return Same string as the one given
	 * @throws IllegalArgumentException
	 *             If SQL injection attack was detected.
	 */
	private String validateSqlParameter(String aParam) {
		// Returns the input unchanged so calls can sit inline in String.format. A rejected value
		// surfaces as the exception thrown by SqlParser.
		SqlParser.validateSqlParameter(aParam);
		return aParam;
	}

	/**
	 * Appends a permission to given string buffer
	 * 
	 * @param aPermissions
	 *            The buffer
	 * @param aRole
	 *            the role
	 * @param aPermission
	 *            the permission
	 * @param aPermissionString
	 *            the SQL keyword of the permission
	 */
	private void appendPermission(StringBuffer aPermissions, DatabaseRole aRole, DatabaseRole.Permission aPermission, String aPermissionString) {
		if (aRole.containsPermission(aPermission)) {
			aPermissions.append(aPermissionString);
		}
		else {
			aPermissions.append(ROLE_NO).append(aPermissionString);
		}
		// The trailing space keeps each keyword apart from whatever is appended next.
		aPermissions.append(ROLE_SEPARATOR);
	}

	/**
	 * Creates and executes a statement.
	 * 
	 * @param aQuery
	 *            the query
	 * @throws DatabaseManagementException
	 *             If statement execution fails
	 */	
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "SQL_NONCONSTANT_STRING_PASSED_TO_EXECUTE", justification = "All queries passed to this method are validated. See SqlParser.validateSqlParameter() for details")
	private void executeStatement(String aQuery) throws DatabaseManagementException {

		Statement statement = null;

		synchronized (this) {

			// Checked inside the lock so the connection stays open for the whole execute.
			checkOpen();

			try {
				statement = mConnection.createStatement();
				statement.execute(aQuery);
			}
			catch (Exception e) {
				throw new DatabaseManagementException("Failed to execute statement: " + e.getMessage());
			}
			finally {
				IOUtils.closeQuietly(statement);
			}
		}
	}

}
