package com.landetia.jx.utilities.lang;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayUtils
{
	/**
	 * Copies the list into a new array of the given component type, which may be primitive (the
	 * elements are then unwrapped).
	 */
	public static Object toTypedArray(List<?> aList, Class<?> aComponentType)
	{
		Object ret = Array.newInstance(aComponentType, aList.size());
		for (int i = 0; i < aList.size(); i++)
		{
			Array.set(ret, i, aList.get(i));
		}
		return ret;
	}

	private ArrayUtils()
	{
	}
}
