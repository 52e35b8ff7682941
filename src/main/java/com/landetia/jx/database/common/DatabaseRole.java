/*
 * Describes a database role: a required name, a set of permissions, an optional password, and a
 * validity period given either as an end time or as forever.
 */
package com.landetia.jx.database.common;

import com.landetia.jx.core.time.JxDateTime;

import java.util.EnumSet;

public class DatabaseRole
{
	public enum Permission
	{
		NO_PERMISSIONS,
		CREATE_ROLE,
		CREATE_DATABASE,
		INHERIT,
		LOGIN,
		SUPER_USER
	}

	private final String mName;
	private EnumSet<Permission> mPermissions;
	private String mPassword;
	private boolean mPasswordEncrypted;
	private boolean mValidForever;
	private JxDateTime mValidUntil;

	public DatabaseRole(String aName)
	{
		if (aName == null)
		{
			throw new IllegalArgumentException("Null name is not allowed");
		}
		mName = aName;
		// A new role starts with only NO_PERMISSIONS, so setPassword throws until setPermissions
		// adds LOGIN.
		mPermissions = EnumSet.of(Permission.NO_PERMISSIONS);
		mValidForever = false;
	}

	public void setPermissions(EnumSet<Permission> aPermissions)
	{
		if (aPermissions == null)
		{
			throw new IllegalArgumentException("Null permissions are not allowed");
		}

		// The caller's set is kept as is, not copied, so later changes to that set change this
		// role's permissions.
		mPermissions = aPermissions;
	}

	public boolean containsPermission(Permission aPermission)
	{
		return mPermissions.contains(aPermission);
	}

	public String getName()
	{
		return mName;
	}

	public void setValidUntil(JxDateTime aDate)
	{
		mValidUntil = aDate;
		// Setting an end time turns validForever off. setValidForever(true) does not clear an
		// earlier end time, so both values can be present.
		mValidForever = false;
	}

	public JxDateTime getValidUntil()
	{
		return mValidUntil;
	}

	public void setValidForever(boolean aValidForever)
	{
		mValidForever = aValidForever;
	}

	public boolean isValidForever()
	{
		return mValidForever;
	}

	public void setPassword(String aPassword, boolean aEncrypted)
	{
		if (!containsPermission(Permission.LOGIN))
		{
			throw new IllegalStateException("Login permission is required");
		}

		mPassword = aPassword;
		mPasswordEncrypted = aEncrypted;
	}

	public String getPassword()
	{
		return mPassword;
	}

	public boolean getPasswordEncrypted()
	{
		return mPasswordEncrypted;
	}
}
