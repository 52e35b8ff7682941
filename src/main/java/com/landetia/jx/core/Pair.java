/*
 * Holds a key and a value in final fields. The constructor is private, so the static create method
 * is the only way to build one.
 */
package com.landetia.jx.core;

/**
 * A key and a value.
 */
public final class Pair<K, V>
{
	private final K mKey;
	private final V mValue;

	public static <K, V> Pair<K, V> create(K aKey, V aValue)
	{
		return new Pair<K, V>(aKey, aValue);
	}

	private Pair(K aKey, V aValue)
	{
		mKey = aKey;
		mValue = aValue;
	}

	public K getKey()
	{
		return mKey;
	}

	public V getValue()
	{
		return mValue;
	}
}
