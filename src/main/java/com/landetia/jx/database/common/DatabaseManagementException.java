/*
 * Checked exception for database management failures, built either from a message or by wrapping
 * an underlying cause.
 */
package com.landetia.jx.database.common;

/**
 * Exception during database management
 *
 */
public class DatabaseManagementException extends Exception
{
	private static final long serialVersionUID = 1L;

	public DatabaseManagementException(String aMessage)
	{
		super(aMessage);
	}
	
	public DatabaseManagementException(Exception rootException)
	{
	 super(rootException);
	}
}
