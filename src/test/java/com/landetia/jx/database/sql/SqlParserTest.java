/*
 * Checks how SqlParser finds statement ends and splits scripts. containsSqlEnd takes one line and
 * the state left by the line before, and returns either the index just past the delimiter, NO_END,
 * or an OVERFLOW constant for a quote or comment still open at the end of the line. That returned
 * state is passed into the call for the next line.
 */
package com.landetia.jx.database.sql;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.landetia.jx.database.platform.postgresql.PostgreSqlSqlParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SqlParserTest
{
	/**
	 * Reads statements until the parser returns null, trimming each so the checks ignore
	 * surrounding whitespace.
	 */
	private static List<String> parse(SqlParser aParser, String aScript) throws IOException
	{
		BufferedReader reader = new BufferedReader(new StringReader(aScript));
		List<String> ret = new ArrayList<>();
		String statement;
		while ((statement = aParser.parseSqlStatement(reader)) != null)
		{
			ret.add(statement.trim());
		}
		return ret;
	}

	@Test
	void delimitersInQuotesAndCommentsDoNotEndAStatement()
	{
		// The returned index is just past the delimiter: the quoted semicolon is skipped, and the
		// last one ends at 13, the length of the line.
		assertEquals(13, SqlParser.containsSqlEnd("SELECT 'a;b';", ";", SqlParser.NO_END));
		assertEquals(13, SqlParser.containsSqlEnd("SELECT \"a;b\";", ";", SqlParser.NO_END));
		// A doubled quote stays inside the literal, so the end is found at 15.
		assertEquals(15, SqlParser.containsSqlEnd("SELECT 'it''s';", ";", SqlParser.NO_END));
		// A delimiter inside a line comment never ends the statement.
		assertEquals(SqlParser.NO_END, SqlParser.containsSqlEnd("SELECT 1 -- done;", ";", SqlParser.NO_END));
		assertEquals(17, SqlParser.containsSqlEnd("/* ; */ SELECT 1;", ";", SqlParser.NO_END));
		// An open quote or block comment at the end of a line is reported as overflow instead of
		// an index.
		assertEquals(SqlParser.OVERFLOW_SINGLE_QUOTE, SqlParser.containsSqlEnd("SELECT 'a;", ";", SqlParser.NO_END));
		assertEquals(SqlParser.OVERFLOW_COMMENT, SqlParser.containsSqlEnd("SELECT /* a;", ";", SqlParser.NO_END));
		assertEquals(9, SqlParser.containsSqlEnd("end */ x;", ";", SqlParser.OVERFLOW_COMMENT));
		// An empty line leaves the state from the line before unchanged.
		assertEquals(SqlParser.OVERFLOW_DOUBLE_QUOTE, SqlParser.containsSqlEnd("", ";", SqlParser.OVERFLOW_DOUBLE_QUOTE));
	}

	@Test
	void alphabeticDelimiterMatchesOnlyAsAWord()
	{
		// A word delimiter matches at the end of the line, giving 11, but not inside a longer word
		// such as GOTO.
		assertEquals(11, SqlParser.containsSqlEnd("SELECT 1 GO", "GO", SqlParser.NO_END));
		assertEquals(SqlParser.NO_END, SqlParser.containsSqlEnd("SELECT GOTO", "GO", SqlParser.NO_END));
	}

	@Test
	void splitsAScriptIntoStatements() throws IOException
	{
		// The delimiter is stripped, a line comment stays with the statement after it, and a last
		// statement with no delimiter is still returned.
		assertEquals(List.of("SELECT 1", "-- note;\nSELECT 'x;y'\nFROM t", "SELECT 3"),
				parse(new SqlParser(), "SELECT 1;\n-- note;\nSELECT 'x;y'\nFROM t;\nSELECT 3"));

		SqlParser rows = new SqlParser();
		// In ROW mode only a line holding the delimiter ends a statement, so the semicolons are
		// kept.
		rows.setDelimiterType(SqlParser.DelimiterType.ROW);
		rows.setDelimiter("/");
		assertEquals(List.of("SELECT 1;\nSELECT 2;"), parse(rows, "SELECT 1;\nSELECT 2;\n/"));
		// Empty input gives null at once, which ends the loop in parse.
		assertNull(new SqlParser().parseSqlStatement(new BufferedReader(new StringReader(""))));
	}

	@Test
	void postgresParserKeepsFunctionBodiesAndStripsIndexTablespaces() throws IOException
	{
		PostgreSqlSqlParser parser = new PostgreSqlSqlParser();
		// With tablespace handling off, both the index tablespace clause and the table's trailing
		// TABLESPACE clause are removed, while the dollar-quoted body keeps its semicolons.
		parser.setHandleTablespaces(false);
		assertEquals(List.of("CREATE FUNCTION f() RETURNS int AS\n$BODY$\nBEGIN RETURN 1; END;\n$BODY$\nLANGUAGE plpgsql",
				"CREATE TABLE t (id int,\n CONSTRAINT pk PRIMARY KEY (id),\n name text)"),
				parse(parser, "CREATE FUNCTION f() RETURNS int AS\n$BODY$\nBEGIN RETURN 1; END;\n$BODY$\nLANGUAGE plpgsql;\n"
						+ "CREATE TABLE t (id int,\n CONSTRAINT pk PRIMARY KEY (id) USING INDEX TABLESPACE pg_default,\n name text)\nTABLESPACE pg_default;"));

		// A parser left at its default keeps the tablespace clause.
		assertEquals(List.of("CREATE TABLE t (id int,\n CONSTRAINT pk PRIMARY KEY (id) USING INDEX TABLESPACE pg_default)"),
				parse(new PostgreSqlSqlParser(), "CREATE TABLE t (id int,\n CONSTRAINT pk PRIMARY KEY (id) USING INDEX TABLESPACE pg_default);"));
	}

	@Test
	void sqlParametersAreValidated()
	{
		// Letters, digits, underscore and hyphen are accepted; null, empty text, spaces,
		// semicolons and either quote are refused.
		assertDoesNotThrow(() -> SqlParser.validateSqlParameter("wx_db-1"));
		for (String unsafe : new String[] {null, "", "a b", "x;DROP", "o'neil", "\"q\""})
		{
			assertThrows(IllegalArgumentException.class, () -> SqlParser.validateSqlParameter(unsafe), unsafe);
		}
	}
}
