package com.landetia.jx.database.common;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.utilities.diagnostics.OperationResult;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * Implementation when a JDBC Connection is given as a source for testing.
 *
 */
public class DatabaseTesterImplConnection implements DatabaseTester
{
	/**
	 * The connection is only borrowed: checkDatabase never closes it.
	 */
	private Connection connection;
	private static final JxLogger LOG = JxLoggerFactory.getLogger(DatabaseTesterImplConnection.class.getName());
	private int timeoutSeconds = 3;

	/**
	 * Constructor, with default timeout of three seconds.
	 *
	 * @param connection The Connection object to be tested for database state.
	 */
	public DatabaseTesterImplConnection(Connection connection)
	{
		this.connection = connection;
	}

	/**
	 * Constructor. Uses given timeout to determine if the database can be reached.
	 *
	 * @param connection The Connection object to be tested.
	 * @param timeoutSeconds Timeout in seconds.
	 */
	public DatabaseTesterImplConnection(Connection connection, int timeoutSeconds)
	{
		this.connection = connection;
		this.timeoutSeconds = timeoutSeconds;
	}

	/**
	 * Returns an OperationResult object with a "true" value if the Connection can be used for data queries.
	 *
	 * @return OperationResult object with "true" value if the Connection can be used for data queries.
	 */
	@Override
	public OperationResult checkDatabase()
	{
		boolean isDatabaseWorking;
		String databaseMessage = "";
		try
		{
			// isValid can return false without throwing, and the message then stays empty. Under
			// JDBC a timeout of 0 means no limit, and a negative one throws SQLException.
			isDatabaseWorking = connection.isValid(timeoutSeconds);
		}
		catch (SQLException exception)
		{
			isDatabaseWorking = false;
			databaseMessage = MessageFormat.format("Database is not ready or working properly: {0}",
					exception.getMessage());
			LOG.log(JxLoggingLevel.ERROR, databaseMessage);
		}
		// Code 0 is passed on both success and failure, so only the boolean tells them apart.
		return new OperationResult(isDatabaseWorking, 0, databaseMessage);
	}
}
