/*
 * Wraps another DataSource and attaches a name to it. Each DataSource method is forwarded
 * unchanged to the wrapped source; the name lives only in this wrapper and plays no part in
 * connections or logging.
 */
package com.landetia.jx.database.sql;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * {@link SqlDataSource} extends {@link DataSource} to contain data source name.
 *
 */

public class SqlDataSource implements DataSource
{
	/**
	 * Not checked for null: a null given to the constructor only shows up as a
	 * NullPointerException on the first forwarded call.
	 */
	private DataSource mNativeDataSource;
	private String mName;
	
	public SqlDataSource(DataSource aDs, String aDsName)
	{
		mNativeDataSource = aDs;
		mName = aDsName;
	}
	
	@Override
	public PrintWriter getLogWriter() throws SQLException
	{
		return mNativeDataSource.getLogWriter();
	}

	@Override
	public void setLogWriter(PrintWriter aOut) throws SQLException
	{
		mNativeDataSource.setLogWriter(aOut);
	}

	@Override
	public void setLoginTimeout(int aSeconds) throws SQLException
	{
		mNativeDataSource.setLoginTimeout(aSeconds);
	}

	@Override
	public int getLoginTimeout() throws SQLException
	{
		return mNativeDataSource.getLoginTimeout();
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		return mNativeDataSource.getParentLogger();
	}

	/**
	 * Forwarded as is, so unwrap and isWrapperFor answer for the wrapped source's types, not for
	 * this wrapper class.
	 */
	@Override
	public <T> T unwrap(Class<T> aIface) throws SQLException
	{
		return mNativeDataSource.unwrap(aIface);
	}

	@Override
	public boolean isWrapperFor(Class<?> aIface) throws SQLException
	{
		return mNativeDataSource.isWrapperFor(aIface);
	}

	@Override
	public Connection getConnection() throws SQLException
	{
		return mNativeDataSource.getConnection();
	}

	@Override
	public Connection getConnection(String aUsername, String aPassword) throws SQLException
	{
		return mNativeDataSource.getConnection(aUsername, aPassword);
	}

	/**
	 * Renames the wrapper after construction; the wrapped source is not told of the new name.
	 */
	public void setName(String aName)
	{
		mName = aName;
	}

	public String getName()
	{
		return mName;
	}

}
