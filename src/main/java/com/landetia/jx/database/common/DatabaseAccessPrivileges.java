/*
 * Describes one grant, either a membership in a role or privileges on a schema. The grant type is
 * fixed at construction and decides which fields apply.
 */
package com.landetia.jx.database.common;

public class DatabaseAccessPrivileges
{
	public enum GrantType
	{
		MEMBERSHIP_IN_ROLE,
		PRIVILEGES_ON_SCHEMA
	}

	public enum Privilege
	{
		USAGE, ALL
	}

	private String mGrantedName;
	private String mRole;
	private GrantType mGrantType;
	private Privilege mPrivilege;

	public DatabaseAccessPrivileges(GrantType aType)
	{
		mGrantType = aType;
	}

	/**
	 * Privilege belongs only to PRIVILEGES_ON_SCHEMA grants. Both reading and writing it on a
	 * MEMBERSHIP_IN_ROLE grant throw IllegalStateException.
	 */
	public void setPrivilege(Privilege aPrivilege)
	{
		if (mGrantType != GrantType.PRIVILEGES_ON_SCHEMA)
		{
			throw new IllegalStateException();
		}

		mPrivilege = aPrivilege;
	}

	public Privilege getPrivilege()
	{
		if (mGrantType != GrantType.PRIVILEGES_ON_SCHEMA)
		{
			throw new IllegalStateException();
		}

		return mPrivilege;
	}

	public void setRole(String aRole)
	{
		mRole = aRole;
	}

	public String getRole()
	{
		return mRole;
	}

	public void setGrantedName(String aName)
	{
		mGrantedName = aName;
	}

	public String getGrantedName()
	{
		return mGrantedName;
	}

	public GrantType getGrantType()
	{
		return mGrantType;
	}

}
