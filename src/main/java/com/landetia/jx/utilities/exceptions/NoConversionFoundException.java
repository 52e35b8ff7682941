package com.landetia.jx.utilities.exceptions;

/**
 * No unit conversion is registered for the asked pair of units.
 */
public class NoConversionFoundException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public NoConversionFoundException(String aMessage)
	{
		super(aMessage);
	}
}
