/*
 * Plain holder for a database's name, owner and encoding. Only the name is required and it is
 * fixed at construction; owner and encoding stay null until set.
 */
package com.landetia.jx.database.common;

public class Database
{
	private String mName;
	private String mEncoding;
	private String mOwner;

	public Database(String aName)
	{
		if (aName == null)
		{
			throw new IllegalArgumentException("Name cannot be null");
		}

		mName = aName;
	}

	public void setOwner(String aOwner)
	{
		mOwner = aOwner;
	}

	public String getOwner()
	{
		return mOwner;
	}

	public void setEncoding(String aEncoding)
	{
		mEncoding = aEncoding;
	}

	public String getEnconding()
	{
		return mEncoding;
	}

	public String getName()
	{
		return mName;
	}
}
