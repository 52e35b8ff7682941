package com.landetia.jx.utilities.diagnostics;

/**
 * The outcome of an operation: whether it succeeded, a result code and a message.
 */
public class OperationResult
{
	private final boolean mSuccess;
	private final int mCode;
	private final String mMessage;

	public OperationResult(boolean aSuccess, int aCode, String aMessage)
	{
		mSuccess = aSuccess;
		mCode = aCode;
		mMessage = aMessage;
	}

	public boolean isSuccess()
	{
		return mSuccess;
	}

	public int getCode()
	{
		return mCode;
	}

	public String getMessage()
	{
		return mMessage;
	}
}
