package com.landetia.jx.database.common;

import com.landetia.jx.utilities.diagnostics.OperationResult;

/**
 * Defines an interface for testing whether the database is in a usable state.
 */

public interface DatabaseTester
{
	/**
	 * Reports whether the database is usable. Failures are returned in the result with a message
	 * rather than thrown.
	 */
	public OperationResult checkDatabase();
}
