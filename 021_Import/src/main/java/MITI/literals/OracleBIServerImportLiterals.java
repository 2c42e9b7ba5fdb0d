package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Oracle BI Server import bridge's messages.
 */
public class OracleBIServerImportLiterals extends TextLiteralCollection {

	private OracleBIServerImportLiterals() {
		super("OracleBIServerImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new OracleBIServerImportLiterals();

	public static final TextLiteral UNKNOWN_DATABASE_TYPE = COLLECTION.new TextLiteral("unknown_database_type", "Unknown database type {0}; it is imported as ODBC 2.0."); //$NON-NLS-1$ //$NON-NLS-2$
}
