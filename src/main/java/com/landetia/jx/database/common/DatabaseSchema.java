/*
 * Holds a schema's name and owner. The owner can never be null, either at construction or through
 * setOwner, while the name stays null until set.
 */
package com.landetia.jx.database.common;

public class DatabaseSchema
{
	private String mName;
	private String mOwner;

	public DatabaseSchema(String aOwner)
	{
		if (aOwner == null)
		{
			throw new IllegalArgumentException();
		}
		mOwner = aOwner;
	}

	public void setName(String aName)
	{
		mName = aName;
	}

	public String getName()
	{
		return mName;
	}

	public void setOwner(String aOwner)
	{
		if (aOwner == null)
		{
			throw new IllegalArgumentException();
		}
		mOwner = aOwner;
	}

	public String getOwner()
	{
		return mOwner;
	}
}
