package com.landetia.jx.database.sql;

import com.landetia.jx.utilities.string.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Default implementation of SQL parser.
 * 
 * Use {@link SqlParser} to parse SQL statements.
 *
 */
public class SqlParser
{
	/**
	 * End codes are negative so they never clash with a returned position.
	 */
	public static final int NO_END = -1;

	public static final int OVERFLOW_SINGLE_QUOTE = -2;

	public static final int OVERFLOW_DOUBLE_QUOTE = -4;

	public static final int OVERFLOW_COMMENT = -8;

	protected static final String DEFAULT_DELIMITER = ";";

	protected static final String LINE_FEED = "\n";

	protected static final String EMPTY_LINE = "";

	private DelimiterType mDelimiterType = DelimiterType.NORMAL;

	private String mDelimiter = DEFAULT_DELIMITER;

	/**
	 * Per-call state lives in fields, so one instance must not parse two readers at once.
	 */
	private StringBuffer mSqlBuffer = new StringBuffer();

	private BufferedReader mReader;

	private State mState;

	/**
	 * What containsSqlEnd returned for the previous line of the statement being parsed.
	 */
	private int mOverflow = NO_END;

	public static enum State
	{
		STATEMENT_READY,

		PARSING_ONGOING;
	}

	public static enum DelimiterType
	{
		NORMAL,

		/* Give by whole line */
		ROW;
	}

	public void setDelimiterType(DelimiterType aType)
	{
		mDelimiterType = aType;
	}

	public void setDelimiter(String aDelimiter)
	{
		mDelimiter = aDelimiter;
	}

	public String getDelimiter()
	{
		return mDelimiter;
	}

	public String parseSqlStatement(BufferedReader aReader) throws IOException
	{
		String line;
		String ret = null;

		boolean recognized = false;
		mReader = aReader;
		mState = State.PARSING_ONGOING;
		mOverflow = NO_END;
		while ((line = readNextLine()) != null)
		{
			recognized = parseSpecial(line);

			if (!recognized)
				parseLine(line, mSqlBuffer);

			if (mState == State.STATEMENT_READY)
				break;
		}

		// Text left at end of input without a delimiter is still returned. Null comes back only
		// when the buffer is empty, which ends the caller's loop.
		if (mSqlBuffer.length() > 0)
		{
			// Removes the delimiter that ends the buffer. For example, the line "SELECT 1;"
			// buffers "\nSELECT 1;" and returns "\nSELECT 1", so every statement starts with a
			// line feed.
			boolean endsWithDelimiter = mSqlBuffer.toString().endsWith(mDelimiter);
			ret = mSqlBuffer.substring(0, mSqlBuffer.length() - (endsWithDelimiter ? mDelimiter.length() : 0));
			mSqlBuffer.setLength(0);
		}
		return ret;
	}

	/**
	 * @return position of SQL ending if given line contains end {@link SqlParser#NO_END} if no ending if defined
	 */
	@SuppressWarnings({"checkstyle:nestedifdepth", "checkstyle:innerassignment"})
	public static int containsSqlEnd(String aLine, String aDelimiter, int aOverflowValue)
	{
		// Returns the index just past the delimiter (positive), NO_END, or an OVERFLOW_ code when
		// the line ends inside a quote or block comment. For example, "SELECT 'a;b';" with ";"
		// returns 13 because the quoted semicolon is skipped.
		int pos, maxpos;
		// Non-negative input starts as NO_END. An overflow code is kept, so an empty line inside a
		// quote or comment reports it unchanged.
		int ret = (aOverflowValue >= 0 ? NO_END : aOverflowValue);
		boolean isComment = aOverflowValue == OVERFLOW_COMMENT;
		String quoteChar = null;

		if (aOverflowValue == OVERFLOW_SINGLE_QUOTE)
		{
			quoteChar = "'";
		}
		else if (aOverflowValue == OVERFLOW_DOUBLE_QUOTE)
		{
			quoteChar = "\"";
		}

		char next, current;
		boolean isAlphaDelimiter = StringUtils.isAlpha(aDelimiter);
		
		if (aLine == null || aLine.length() == 0) return ret;

		pos = 0;
		maxpos = aLine.length() - 1;
		next = aLine.charAt(0);

		while (true)
		{
			/*
			 * Check for in Comment
			 */
			if (isComment)
			{
				do
				{
					if (pos < maxpos)
					{
						next = aLine.charAt(pos + 1);
					}
					if (startsWith(aLine, '*', pos) && startsWith(aLine, '/', pos + 1))
					{
						ret = NO_END;
						isComment = false;
						break;
					}
				}
				while (pos++ < maxpos);
				if (pos > maxpos)
				{
					break;
				}
				/* Comment closed: continue from the next position */
				if (maxpos <= pos++)
				{
					break;
				}
				continue;
			}

			/*
			 * Check for in quote
			 */
			if (quoteChar != null)
			{
				String doubleQuote = quoteChar + quoteChar;
				do
				{
					if (pos < maxpos)
					{
						next = aLine.charAt(pos + 1);
					}
					// A backslash or doubled quote skips the following character, so that
					// character cannot close the quote.
					if (startsWith(aLine, "\\", pos) || startsWith(aLine, doubleQuote, pos))
					{
						pos++;
					}
					else if (startsWith(aLine, quoteChar, pos))
					{
						ret = NO_END;
						quoteChar = null;
						break;
					}
				}
				while (pos++ < maxpos);
				if (pos > maxpos)
				{
					break;
				}
				/* Quote closed: continue from the next position */
				if (maxpos <= pos++)
				{
					break;
				}
				continue;
			}

			current = next;
			if (pos < maxpos)
			{
				next = aLine.charAt(pos + 1);
			}
			else
			{
				next = ' ';
			}

			if (current == '\'' || current == '\"')
			{
				quoteChar = String.valueOf(current);
				ret = (quoteChar.equals("'") ? OVERFLOW_SINGLE_QUOTE : OVERFLOW_DOUBLE_QUOTE);
			}
			else if (current == '/' && next == '*')
			{
				isComment = true;
				pos++;
				ret = OVERFLOW_COMMENT;
			}
			else if ((current == '-' && next == '-'))
			{
				/* Ignore rest of line */
				break;
			}
			else if (startsWith(aLine, aDelimiter, pos))
			{
				// A delimiter passing StringUtils.isAlpha matches only when the characters on both
				// sides of it fail that test.
				if (!isAlphaDelimiter)
				{
					return pos + aDelimiter.length();
				}
				else if ((pos == 0 || !StringUtils.isAlpha(aLine.charAt(pos - 1)))
						&& (aLine.length() == pos + aDelimiter.length() || !StringUtils.isAlpha(aLine.charAt(pos + aDelimiter.length()))))
				{

					return pos + aDelimiter.length();
				}
			}
			
			if (maxpos <= pos++)
			{
				break;
			}
		}
		return ret;
	}

	/**
	 * Validate SQL parameter. Can be used to validate table names, etc. SQL parameter can contain only [0-9],[A-Z],[a-z],'-' and '_'.
	 * 
	 * @param aParam Parameter to validate
	 *
	 * @throws IllegalArgumentException if aParam is null or contains unsecure input
	 */
	public static void validateSqlParameter(String aParam)
	{
		if (aParam == null)
		{
			throw new IllegalArgumentException("Parameter was null");
		}

		Matcher matcher = mSqlParameterValidPattern.matcher(aParam);
		// The empty string does not match, since the pattern needs at least one character.
		if (!matcher.matches())
		{
			throw new IllegalArgumentException("The given SQL parameter is unsecure: " + aParam);
		}
	}

	/**
	 * Return true if parsed line requires special handling.
	 */
	protected boolean parseSpecial(String aPreviousLine) throws IOException
	{
		// Subclass hook. Returning true skips parseLine for this line. An override may read
		// further lines, append to the buffer and set STATEMENT_READY.
		return false;
	}

	protected void setState(State aState)
	{
		mState = aState;
	}

	protected final void appendLine(String aLine)
	{
		mSqlBuffer.append(LINE_FEED).append(aLine);
	}

	protected final void append(String aLine)
	{
		mSqlBuffer.append(aLine);
	}

	protected final String readNextLine() throws IOException
	{
		return mReader.readLine();
	}

	///// Private and protected methods /////

	private void parseLine(String aLine, StringBuffer aDestination)
	{
		aDestination.append(LINE_FEED).append(aLine);
		if (isEnd(aLine))
		{
			setState(State.STATEMENT_READY);
		}
	}

	protected boolean isEnd(String aLine)
	{
		boolean isEnd = false;
		int overflow = NO_END;

		// A quote or comment left open at the end of the statement's previous line is carried over.
		overflow = containsSqlEnd(aLine, mDelimiter, mOverflow);
		mOverflow = overflow;
		// NORMAL ends on a delimiter outside quotes and comments. ROW ends only when the whole
		// line equals the delimiter exactly.
		if ((mDelimiterType.equals(DelimiterType.NORMAL) && overflow > 0)
				|| mDelimiterType.equals(DelimiterType.ROW) && aLine.equals(mDelimiter))
		{
			isEnd = true;
		}
		return isEnd;
	}

	private static boolean startsWith(String aString, String aDelimiter, int aPosition)
	{
		if (aDelimiter.length() == 1)
		{
			// Past the end of aString both overloads return false.
			return aString.length() > aPosition && aString.charAt(aPosition) == aDelimiter.charAt(0);
		}
		else
		{
			return aString.startsWith(aDelimiter, aPosition);
		}
	}
	
	private static boolean startsWith(String aString, char aDelimiter, int aPosition)
	{
		return aString.length() > aPosition && aString.charAt(aPosition) == aDelimiter;
	}
	
	private static final String SQL_PARAMETER_VALIDATION_REGEXP = "^[0-9A-Za-z_-]+$";

	private static final Pattern mSqlParameterValidPattern = Pattern.compile(SQL_PARAMETER_VALIDATION_REGEXP);

}
