/*
 * Declares the contract for managing databases: creating databases, roles and schemas, listing
 * databases, running scripts and setting access privileges, with setters for connection
 * properties, a data source, the current database and named properties. Failures of the management
 * operations are reported as DatabaseManagementException, while the setters other than setDatabase
 * declare no checked exception.
 */
package com.landetia.jx.database.spi;

import com.landetia.jx.core.Pair;
import com.landetia.jx.database.common.Database;
import com.landetia.jx.database.common.DatabaseAccessPrivileges;
import com.landetia.jx.database.common.DatabaseConnection;
import com.landetia.jx.database.common.DatabaseManagementException;
import com.landetia.jx.database.common.DatabaseRole;
import com.landetia.jx.database.common.DatabaseSchema;
import com.landetia.jx.database.common.DatabaseScript;

import java.io.Closeable;
import java.util.List;

import javax.sql.DataSource;

/**
 * API to manage databases.
 *
 */

public interface DatabaseManager extends Closeable
{
	String PROPERTY_KEY_PLATFORM = "platform";

	String PROPERTY_KEY_URI = "uri";

	String PROPERTY_KEY_DRIVER_CLASS_NAME = "driver";

	void init() throws DatabaseManagementException;

	void createDatabase(Database aDb) throws DatabaseManagementException;

	void createRole(DatabaseRole aRole) throws DatabaseManagementException;

	void createSchema(DatabaseSchema aSchema) throws DatabaseManagementException;

	List<Database> listDatabases() throws DatabaseManagementException;

	void executeScript(DatabaseScript aScript) throws DatabaseManagementException;

	void setAccessPrivileges(DatabaseAccessPrivileges aPrivileges) throws DatabaseManagementException;

	void setConnectionProperties(DatabaseConnection aConnection);

	void setDataSource(DataSource aDs);

	void setDatabase(String aDatabaseName) throws DatabaseManagementException;

	String getPropertyValue(String aPropertyName);

	void setProperty(Pair<String, String> aProperty);

	/**
	 * Narrows Closeable.close by declaring no IOException, so callers can close a manager without
	 * a catch block.
	 */
	@Override
	void close();
}
