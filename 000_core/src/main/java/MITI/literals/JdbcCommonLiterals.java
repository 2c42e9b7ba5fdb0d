package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals shared by the database (JDBC) import bridges.
 */
public class JdbcCommonLiterals extends TextLiteralCollection {

	private JdbcCommonLiterals() {
		super("JdbcCommon"); //$NON-NLS-1$
	}

	/**
	 * Must stay above the literals: static fields initialize in textual order.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcCommonLiterals();

	// Options
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", //$NON-NLS-1$
			"${BridgeLib.bp_misc_common_etl_import_options}"); //$NON-NLS-1$

	// Incremental import of the schemas of a multi-model database import
	public static final TextLiteral INCR_SCHEMA_NO_CHANGES = COLLECTION.new TextLiteral("incr_schema_no_changes", //$NON-NLS-1$
			"Schema '{0}' has not changed since the previous import: its model is taken from the cache."); //$NON-NLS-1$
	public static final TextLiteral INCR_SCHEMA_CHANGES = COLLECTION.new TextLiteral("incr_schema_changes", //$NON-NLS-1$
			"Schema '{0}' is new or has changed since the previous import."); //$NON-NLS-1$
	public static final TextLiteral INCR_SCHEMA_LOADING = COLLECTION.new TextLiteral("incr_schema_loading", //$NON-NLS-1$
			"Importing schema '{0}'."); //$NON-NLS-1$
	public static final TextLiteral ERR_MODEL_LOADING = COLLECTION.new TextLiteral("err_model_loading", //$NON-NLS-1$
			"The model of schema '{0}' could not be imported and is left out: {1}"); //$NON-NLS-1$
}
