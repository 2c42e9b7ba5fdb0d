package MITI.expression.analyzer.engine;

/**
 * How a data store compares identifiers.
 */
public enum CollationMode {
	/** Every identifier is compared case-sensitively. */
	CaseSensitive,
	/** Every identifier is compared ignoring case. */
	CaseInsensitive,
	/** Quoted identifiers are compared case-sensitively, others ignoring case. */
	QuotedCaseSensitive
}
