package com.landetia.jx.database.common;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.utilities.diagnostics.OperationResult;

import java.text.MessageFormat;

import javax.persistence.PersistenceException;
import javax.persistence.Query;

/**
 * Implementation when a JPA Query is given as a source for testing.
 *
 */
public class DatabaseTesterImplQuery implements DatabaseTester
{
	private Query query;
	private static final JxLogger LOG = JxLoggerFactory.getLogger(DatabaseTesterImplQuery.class.getName());

	/**
	 * Constructor.
	 *
	 * @param query The Query object used to test database access. Hint: use select * from tablename
	 */
	public DatabaseTesterImplQuery(Query query)
	{
		this.query = query;
	}

	/**
	 * Returns an OperationResult of with a "true" value if the database query can be run.
	 *
	 * @return OperationResult with a "true" value if the database query can be run.
	 */
	@Override
	public OperationResult checkDatabase()
	{
		// Starts as working, and only an exception from running the query changes that. An empty
		// result still counts as success.
		boolean isDatabaseWorking = true;
		String databaseMessage = "";
		try
		{
			// The whole result list is fetched and discarded, so a query over a small table keeps
			// the check cheap.
			query.getResultList();
		}
		catch (IllegalStateException | PersistenceException exception)
		{
			isDatabaseWorking = false;
			databaseMessage = MessageFormat.format("Database is not ready or working properly: {0}",
					exception.getMessage());
			LOG.log(JxLoggingLevel.ERROR, databaseMessage);
		}
		return new OperationResult(isDatabaseWorking, 0, databaseMessage);
	}
}
