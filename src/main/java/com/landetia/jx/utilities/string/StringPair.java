/*
 * Immutable value pair that can serve as a map or set key.
 */
package com.landetia.jx.utilities.string;

import java.util.Objects;

/**
 * Two strings; equal pairs hold equal strings in the same order.
 */
public final class StringPair
{
	private final String mFirst;
	private final String mSecond;

	public StringPair(String aFirst, String aSecond)
	{
		mFirst = aFirst;
		mSecond = aSecond;
	}

	@Override
	public boolean equals(Object aOther)
	{
		// Null components match only null; order counts, so ("a","b") differs from ("b","a").
		return aOther instanceof StringPair && Objects.equals(mFirst, ((StringPair) aOther).mFirst) && Objects.equals(mSecond, ((StringPair) aOther).mSecond);
	}

	@Override
	public int hashCode()
	{
		// Hashes both components in order, consistent with equals.
		return Objects.hash(mFirst, mSecond);
	}
}
