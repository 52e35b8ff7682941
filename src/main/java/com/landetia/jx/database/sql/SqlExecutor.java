/*
 * Parses SQL text from a reader into statements with SqlParser, then runs them in order on a
 * caller's connection. In SCRIPT mode all statements share one transaction that is committed at
 * the end or rolled back on the first SQLException; otherwise each statement commits on its own.
 * The connection's original auto-commit setting is restored afterwards.
 */
package com.landetia.jx.database.sql;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.utilities.io.IOUtils;
import com.landetia.jx.utilities.string.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Use {@link SqlExecutor} to execute sql queries.
 *
 */
public class SqlExecutor
{
	/**
	 * Null until setTransactionMode is called; null acts like SINGLE_STATEMENT, since only SCRIPT
	 * turns auto-commit off and triggers commit or rollback.
	 */
	private TransactionMode mTransactionMode;
	private SqlParser mParser;
	
	public static enum TransactionMode
	{
		SINGLE_STATEMENT,
		SCRIPT;
	}
	
	private static final JxLogger LOG = JxLoggerFactory.getLogger(SqlExecutor.class.getName());

	public SqlExecutor()
	{
		mParser = new SqlParser();
	}
	
	public SqlExecutor(SqlParser aParser)
	{
		mParser = aParser;
	}
	
	public void setTransactionMode(TransactionMode aMode)
	{
		mTransactionMode = aMode;
	}

	/**
	 * Every statement is parsed before the first one runs, so an IOException while reading
	 * executes nothing.
	 */
	public void executeStatements(Reader aReader, Connection aConnection) throws IOException, SQLException
	{
		BufferedReader reader = new BufferedReader(aReader);
		List<String> statements = new ArrayList<String>();
		String statement;
		while ((statement = mParser.parseSqlStatement(reader)) != null)
		{
			statements.add(statement);
		}
		IOUtils.closeQuietly(reader);
		
		executeSqls(statements, aConnection);
	}
	
	@SuppressWarnings("checkstyle:illegalcatch")
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value="SQL_NONCONSTANT_STRING_PASSED_TO_EXECUTE", justification="Clients must verify queries passed to this method. We cannot do that here. And this is internally used at the moment")
	private void executeSqls(List<String> aSqls, Connection aConnection) throws SQLException
	{
		boolean commitMode = aConnection.getAutoCommit();
		// True, meaning auto-commit, for every mode except SCRIPT, including a null mode.
		boolean newMode = !(mTransactionMode == TransactionMode.SCRIPT);
		
		aConnection.setAutoCommit(newMode);
		try
		{
			for (String statement : aSqls)
			{
				LOG.log(JxLoggingLevel.DEBUG, "Executing SQL statement: {}", statement);
				try(Statement stmt = aConnection.createStatement())
				{
					// Blank entries are skipped; parsed statements begin with a line feed, so
					// whitespace-only ones can occur.
					if(!StringUtils.isBlank(statement))
						stmt.execute(statement);
				}
			}

			if (mTransactionMode == TransactionMode.SCRIPT)
			{
				aConnection.commit();
			}
		}
		catch (SQLException e)
		{
			// A failed script is rolled back as a whole.
			if (mTransactionMode == TransactionMode.SCRIPT)
			{
				aConnection.rollback();
			}
			throw e;
		}
		finally
		{
			aConnection.setAutoCommit(commitMode);
		}
	}
}
