/*
 * Registers the translatable message texts of the report definition import under one collection
 * name. Each public TextLiteral pairs a key with a default pattern, and the caller fills its {0}
 * and {1}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals of the Reporting Services report definition (RDL, RSD) import.
 */
public class MicrosoftSqlServerRsImportLiterals extends TextLiteralCollection {

	/**
	 * Private, so COLLECTION holds the only instance and every literal below belongs to it.
	 */
	private MicrosoftSqlServerRsImportLiterals() {
		super("MicrosoftSqlServerRsImport"); //$NON-NLS-1$
	}

	/**
	 * Static fields start in the order they are written. This field must come before the literals,
	 * because each `COLLECTION.new TextLiteral` would fail with a null COLLECTION.
	 */
	private static TextLiteralCollection COLLECTION = new MicrosoftSqlServerRsImportLiterals();

	public static final TextLiteral DEBUG_MSG = COLLECTION.new TextLiteral("debug_msg", "{0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral MSG_IMPORTING = COLLECTION.new TextLiteral("msg_importing", "Importing {0} from {1}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WARNING_UNRESOLVED_DATA_SOURCE = COLLECTION.new TextLiteral("warning_unresolved_data_source", //$NON-NLS-1$
			"The shared data source '{0}' of {1} was not found among the loaded data sources; its connection has no connect string."); //$NON-NLS-1$
	public static final TextLiteral WARNING_UNRESOLVED_SHARED_DATASET = COLLECTION.new TextLiteral("warning_unresolved_shared_dataset", //$NON-NLS-1$
			"The shared data set '{0}' of {1} was not found among the loaded data sets."); //$NON-NLS-1$
	public static final TextLiteral ERR_READ_DEFINITION = COLLECTION.new TextLiteral("err_read_definition", //$NON-NLS-1$
			"Cannot read the report definition {0}: {1}"); //$NON-NLS-1$
}
