package com.landetia.jx.utilities.lang;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflection helpers.
 */
public final class ClassUtils
{
	/**
	 * @return the default value of a primitive type (0, false...) as its wrapper object
	 */
	public static Object primitiveToWrapperObject(Class<?> aPrimitiveType)
	{
		return Array.get(Array.newInstance(aPrimitiveType, 1), 0);
	}

	/**
	 * @return true when the type is one of the given types
	 */
	public static boolean isOneOfTypes(Class<?> aType, Class<?>... aTypes)
	{
		for (Class<?> type : aTypes)
		{
			if (type.equals(aType))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @return true when the object is a list that is not empty and holds elements of the given
	 * type only
	 */
	public static boolean isGenericList(Object aList, Class<?> aElementType)
	{
		if (!(aList instanceof List) || ((List<?>) aList).isEmpty())
		{
			return false;
		}
		for (Object element : (List<?>) aList)
		{
			if (!aElementType.isInstance(element))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * @return the first interface the object's class implements that extends the given type, or
	 * null
	 */
	public static Class<?> getObjectInterface(Class<?> aType, Object aObject)
	{
		for (Class<?> implemented : aObject.getClass().getInterfaces())
		{
			if (aType.isAssignableFrom(implemented))
			{
				return implemented;
			}
		}
		return null;
	}

	/**
	 * @return the public method of that name without parameters, or null when there is none
	 */
	public static Method getMethod(Class<?> aType, String aName)
	{
		try
		{
			return aType.getMethod(aName);
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
	}

	private ClassUtils()
	{
	}
}
