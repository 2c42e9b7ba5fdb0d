package MITI.expression.analyzer.engine;

import MITI.expression.analyzer.MIRExpressionAnalyzer;

/**
 * The parsing options of a database type (see MIRExpressionAnalyzer's database types).
 */
public class MIRParserOptions {

	/** Option: the identifiers of the data store are compared case-sensitively. */
	public static final int CASE_SENSITIVE = 1;

	/**
	 * @return how the data store compares identifiers: case-sensitively with the CASE_SENSITIVE
	 *         option; quoted identifiers case-sensitively for the stores that fold unquoted ones
	 *         (Oracle, DB2, PostgreSQL and its kin, Snowflake, SAP HANA...); otherwise ignoring
	 *         case.
	 */
	public static CollationMode getCollationMode(int databaseType, int options) {
		if ((options & CASE_SENSITIVE) != 0)
			return CollationMode.CaseSensitive;
		switch (databaseType) {
			case MIRExpressionAnalyzer.DB_ORACLE:
			case MIRExpressionAnalyzer.DB_DB2:
			case MIRExpressionAnalyzer.DB_POSTGRESQL:
			case MIRExpressionAnalyzer.DB_REDSHIFT:
			case MIRExpressionAnalyzer.DB_NETEZZA:
			case MIRExpressionAnalyzer.DB_VERTICA:
			case MIRExpressionAnalyzer.DB_SNOWFLAKE:
			case MIRExpressionAnalyzer.DB_SAP_HANA:
			case MIRExpressionAnalyzer.DB_PRESTO:
				return CollationMode.QuotedCaseSensitive;
			default:
				return CollationMode.CaseInsensitive;
		}
	}
}
