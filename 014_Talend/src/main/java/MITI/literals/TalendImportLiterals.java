package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Talend import bridge messages.
 */
public class TalendImportLiterals extends TextLiteralCollection {

	private TalendImportLiterals() {
		super("TalendImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new TalendImportLiterals();

	public static final TextLiteral WARNING_JDBC_DRIVER_NOT_RECOGNIZED = COLLECTION.new TextLiteral("warning_jdbc_driver_not_recognized", "The JDBC URL {0} of component {1} ({2}) names no known database: its connection is imported as generic JDBC."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERROR_UNSUPPORTED_CONFIGURATION = COLLECTION.new TextLiteral("error_unsupported_configuration", "The storage configuration component {0} is not supported."); //$NON-NLS-1$ //$NON-NLS-2$
}
