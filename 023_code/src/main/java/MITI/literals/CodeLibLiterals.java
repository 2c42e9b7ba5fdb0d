package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals of the code parsing library (the Python, Scala and SQL script parsers).
 */
public class CodeLibLiterals extends TextLiteralCollection {

	private CodeLibLiterals() {
		super("CodeLib"); //$NON-NLS-1$
	}

	/**
	 * Must stay above the literals: static fields initialize in textual order.
	 */
	private static TextLiteralCollection COLLECTION = new CodeLibLiterals();

	public static final TextLiteral DBG_PARSING_SYNTAX_ERROR_DETAILS = COLLECTION.new TextLiteral("dbg_parsing_syntax_error_details", //$NON-NLS-1$
			"Syntax error in rules {0} at line {1}, column {2}, at {3}: {4}"); //$NON-NLS-1$
	public static final TextLiteral STS_OVERRIDING_FUNCTION = COLLECTION.new TextLiteral("sts_overriding_function", //$NON-NLS-1$
			"Overriding function '{0}'."); //$NON-NLS-1$
	public static final TextLiteral DBG_DETAILS = COLLECTION.new TextLiteral("dbg_details", "Details: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WRN_PARSING_ERRORS = COLLECTION.new TextLiteral("wrn_parsing_errors", //$NON-NLS-1$
			"The script has syntax errors: its lineage may be incomplete."); //$NON-NLS-1$
	public static final TextLiteral DBG_APPLY_PARAMETERS = COLLECTION.new TextLiteral("dbg_apply_parameters", //$NON-NLS-1$
			"Analyzing the script with the function parameters: {0}"); //$NON-NLS-1$
	public static final TextLiteral ERR_FAILED_LOAD_FILE = COLLECTION.new TextLiteral("err_failed_load_file", //$NON-NLS-1$
			"Failed to access/read file: '{0}'"); //$NON-NLS-1$
}
