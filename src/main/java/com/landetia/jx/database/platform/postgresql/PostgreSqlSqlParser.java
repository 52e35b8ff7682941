package com.landetia.jx.database.platform.postgresql;

import com.landetia.jx.database.sql.SqlParser;

import java.io.IOException;

/**
 * PostgreSQL specific SQL parser that allows handling of table spaces and
 * method declarations.
 * 
 */
public class PostgreSqlSqlParser extends SqlParser {

	/**
	 * Postgres method declaration
	 */
	private final static String PSQL_METHOD_DECLARATION = "$BODY$";

	/**
	 * Postgres table space declaration
	 */
	private final static String PSQL_TABLESPACE_DECLARATION = "TABLESPACE";

	/**
	 * Postgres index table space declaration
	 */
	private final static String PSQL_INDEX_TABLESPACE_DECLARATION = "USING INDEX TABLESPACE";

	/**
	 * By default all table spaces are handled
	 */
	private boolean mHandleTableSpaces = true;

	/**
	 * Regular expression used to match the index tablespace declaration
	 */
	private static final String REG_EXP = "( " + PSQL_INDEX_TABLESPACE_DECLARATION
			+ ")( [a-z_]*)[^,|^ ]";

	/**
	 * Determines if table spaces are to be handled differently.
	 * 
	 * @param aHandleTableSpaces
	 *            Set false if index table space declarations are to be
	 *            removed such that they dont cause SQL syntax errors.
	 */
	public void setHandleTablespaces(boolean aHandleTableSpaces) {
		mHandleTableSpaces = aHandleTableSpaces;
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean parseSpecial(String aPreviousLine) throws IOException {

		boolean ret = false;
		
		// A $BODY$ function body contains semicolons that must not end the statement, so lines are
		// copied verbatim until the closing marker. Two markers on one line mean the body opens
		// and closes on that line.
		if (aPreviousLine.contains(PSQL_METHOD_DECLARATION)) {
			appendLine(aPreviousLine);
			if (aPreviousLine.indexOf(PSQL_METHOD_DECLARATION) == aPreviousLine.lastIndexOf(PSQL_METHOD_DECLARATION)) {
				do {
					aPreviousLine = readNextLine();
					// If input ends inside an unclosed body, the method returns false with the
					// lines already appended.
					if (aPreviousLine == null) {
						return ret;
					}
					appendLine(aPreviousLine);
				}
				while (!aPreviousLine.contains(PSQL_METHOD_DECLARATION));
			}
			ret = true;
		}
		else if (!mHandleTableSpaces && aPreviousLine.contains(PSQL_TABLESPACE_DECLARATION)) {
			int index = aPreviousLine.indexOf(PSQL_INDEX_TABLESPACE_DECLARATION);
			if (index > 0) {
				// Remove index table space definitions
				aPreviousLine = aPreviousLine.replaceAll(REG_EXP, "");
				appendLine(aPreviousLine);
			} 
			else if (isEnd(aPreviousLine)) {
				// A regular statement block is ready
				append(getDelimiter());
				setState(State.STATEMENT_READY);
			}
			
			ret = true;
		}
		
		return ret;
	}
	
}
