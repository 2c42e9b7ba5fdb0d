/*
 * Holds the English texts of the Excel import bridge under the collection name
 * MicrosoftExcelImport, and MBI_EXCL pairs each of them with an option or with a message id and
 * level. Each literal is built through the one private instance, COLLECTION. Placeholders such as
 * {0} and {1} take the arguments given when a message is logged, and ${...} refers to a BridgeLib
 * text.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Excel metadata spreadsheet import bridge: its description, option labels and
 * messages.
 */
public class MicrosoftExcelImportLiterals extends TextLiteralCollection {

	/**
	 * The constructor is private, so COLLECTION is the only instance. The name passed to super is
	 * the same as the PREFIX of MBI_EXCL.
	 */
	private MicrosoftExcelImportLiterals() {
		super("MicrosoftExcelImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new MicrosoftExcelImportLiterals();

	/**
	 * Static fields are initialized in textual order. Moving any literal above COLLECTION would
	 * leave COLLECTION null, and COLLECTION.new would then throw a NullPointerException.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftexcel_import_description", "This ${BridgeLib.import_bridge_name} reads an Excel metadata spreadsheet (.xlsx) in the layout the Excel export bridge writes: each model sheet (marked Models_Sheet in its first, hidden row) becomes a store model with its packages, tables and columns, completed by the rows of the Packages, Domains, Constraints, Relationships and Mappings sheets that name it. One model is imported as a single model, several as a multi-model.");
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The Excel metadata spreadsheet file (.xlsx) to read.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_import_options}");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	public static final TextLiteral MSG_READING_EXCEL_DOCUMENT = COLLECTION.new TextLiteral("msg_reading_excel_document", "Reading the spreadsheet {0}.");
	public static final TextLiteral MSG_IMPORTING_MODEL = COLLECTION.new TextLiteral("msg_importing_model", "Importing the model {0}.");
	/**
	 * {0} is the file and {1} is the reason it could not be opened.
	 */
	public static final TextLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("ftl_unable_to_open_input_file", "Unable to open the file {0}: {1}");
	public static final TextLiteral FTL_NO_MODEL_SHEET = COLLECTION.new TextLiteral("ftl_no_model_sheet", "The spreadsheet {0} has no model sheet (a sheet whose cell A1 is Models_Sheet).");
	/**
	 * Takes four arguments in order: sheet, row, kind and name. For example, ("Relationships", 7,
	 * "table", "Orders") gives "Sheet Relationships, row 7: no table Orders is found; the row is
	 * skipped."
	 */
	public static final TextLiteral WRN_ROW_SKIPPED = COLLECTION.new TextLiteral("wrn_row_skipped", "Sheet {0}, row {1}: no {2} {3} is found; the row is skipped.");
}
