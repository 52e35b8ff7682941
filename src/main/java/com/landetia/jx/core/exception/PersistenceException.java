/*
 * A checked exception, so callers must catch or declare it; the second constructor keeps the
 * underlying cause.
 */
package com.landetia.jx.core.exception;

/**
 * Storing or removing data failed.
 */
public class PersistenceException extends Exception
{
	private static final long serialVersionUID = 1L;

	public PersistenceException(String aMessage)
	{
		super(aMessage);
	}

	public PersistenceException(String aMessage, Throwable aCause)
	{
		super(aMessage, aCause);
	}
}
