package com.landetia.jx.utilities.string;

/**
 * String helpers.
 */
public final class StringUtils
{
	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * @return true for null, an empty string or one of white space only
	 */
	public static boolean isBlank(String aString)
	{
		return aString == null || aString.trim().isEmpty();
	}

	/**
	 * @return true when the string is not empty and holds letters only
	 */
	public static boolean isAlpha(String aString)
	{
		return aString != null && !aString.isEmpty() && aString.chars().allMatch(Character::isLetter);
	}

	public static boolean isAlpha(char aChar)
	{
		return Character.isLetter(aChar);
	}

	/**
	 * @return the bytes as lower-case hexadecimal digits, two for each byte
	 */
	public static String byteArrayToHexString(byte[] aBytes)
	{
		StringBuilder ret = new StringBuilder(aBytes.length * 2);
		for (byte b : aBytes)
		{
			ret.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
		}
		return ret.toString();
	}

	private StringUtils()
	{
	}
}
