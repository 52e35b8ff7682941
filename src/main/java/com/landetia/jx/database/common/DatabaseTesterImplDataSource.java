package com.landetia.jx.database.common;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.utilities.diagnostics.OperationResult;
import com.landetia.jx.utilities.io.IOUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import javax.sql.DataSource;

/**
 * Implementation when a DataSource is given as a source for testing.
 *
 */
public class DatabaseTesterImplDataSource implements DatabaseTester
{
	private DataSource dataSource;
	private static final JxLogger LOG = JxLoggerFactory.getLogger(DatabaseTesterImplDataSource.class.getName());
	private int timeoutSeconds = 3;

	/**
	 * Constructor, with default timeout of three seconds.
	 *
	 * @param ds The data source to be tested.
	 */
	public DatabaseTesterImplDataSource(DataSource ds)
	{
		dataSource = ds;
	}

	/**
	 * Constructor. Uses given timeout to determine if the database can be reached.
	 *
	 * @param ds The data source to be tested.
	 * @param timeoutSeconds Timeout in seconds.
	 */
	public DatabaseTesterImplDataSource(DataSource ds, int timeoutSeconds)
	{
		dataSource = ds;
		this.timeoutSeconds = timeoutSeconds;
	}

	/**
	 * Returns an OperationResult with a "true" value if a) A connection can be retrieved from the datasource and b)
	 * The Connection can be used for queries.
	 *
	 * @return OperationResult with a "true" value if a) A connection can be retrieved from the datasource and b) The
	 * Connection can be used for queries.
	 */
	@Override
	public OperationResult checkDatabase()
	{
		boolean isDatabaseWorking;
		String databaseMessage = "";
		// A connection is borrowed only for the check and is closed in the finally block, whatever
		// isValid does.
		Connection connection = null;
		try
		{
			connection = dataSource.getConnection();
			// The timeout follows JDBC isValid: 0 waits without limit, and a negative value throws
			// SQLException, which is reported as a failure.
			isDatabaseWorking = connection.isValid(timeoutSeconds);
		}
		catch (SQLException exception)
		{
			isDatabaseWorking = false;
			databaseMessage = MessageFormat.format("Database is not ready or working properly: {0}",
					exception.getMessage());
			LOG.log(JxLoggingLevel.ERROR, databaseMessage);
		}
		finally
		{
			IOUtils.closeQuietly(connection);
		}
		// A false result from isValid leaves the message empty; only an exception fills it.
		return new OperationResult(isDatabaseWorking, 0, databaseMessage);
	}
}
