/*
 * Holds the English texts of the Tableau import bridge: its description, the name, description and
 * default of its two options, and the templates of its five messages. Each constant is an inner
 * TextLiteral of the single instance COLLECTION, keyed by a lowercase id. Static fields are
 * initialized in textual order, so COLLECTION must stay above every constant. MBI_TABLEAU pairs
 * these texts with option keys and message codes. Templates take their arguments by position as
 * {0}, {1}, {2}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Tableau file import bridge: its description, option labels and messages.
 */
public class TableauImportLiterals extends TextLiteralCollection {

	/**
	 * The constructor is private, so COLLECTION is the only instance.
	 */
	private TableauImportLiterals() {
		// The collection name matches MBI_TABLEAU.PREFIX.
		super("TableauImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new TableauImportLiterals();

	/**
	 * The description is one string, so keep it on a single line of source; the ${...} reference
	 * is left for the text system to fill.
	 */
	public static final TextLiteral BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_tableau_import_description", "This ${BridgeLib.import_bridge_name} reads a Tableau workbook (.twb) or data source (.tds) file, or the packaged forms (.twbx, .tdsx) that hold one. Each data source becomes a data set of the model whose fields are its columns; the databases and files it connects to become store connections with the tables (and their columns) its relations read, and the lineage from those tables (joins and custom SQL included) to the fields is built by parsing the data source's query.");
	public static final TextLiteral BP_DATA_PATH_NAME = COLLECTION.new TextLiteral("bp_data_path_name", "File");
	public static final TextLiteral BP_DATA_PATH_DESC = COLLECTION.new TextLiteral("bp_data_path_desc", "The Tableau workbook (.twb, .twbx) or data source (.tds, .tdsx) file to import.");
	public static final TextLiteral BP_DATA_PATH_DEFAULT = COLLECTION.new TextLiteral("bp_data_path_default", "");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The two pieces are joined with "\n", so the sentence about the connection options starts on
	 * its own line after the common text.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_import_options}\n" +
		"The connection options (-connection.cast, -connection.rename, -connection.split, -connection.casesensitive) apply to the store connections of the data sources.");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	public static final TextLiteral MSG_READING_FILE = COLLECTION.new TextLiteral("msg_reading_file", "Reading the file {0}.");
	public static final TextLiteral MSG_IMPORTING_DATA_SOURCE = COLLECTION.new TextLiteral("msg_importing_data_source", "Importing the data source {0}.");
	/**
	 * {0} is the file and {1} the reason it was refused.
	 */
	public static final TextLiteral FTL_NOT_A_TABLEAU_FILE = COLLECTION.new TextLiteral("ftl_not_a_tableau_file", "The file {0} is not a Tableau workbook or data source: {1}");
	/**
	 * {0} is the relation, {1} its type and {2} the data source that holds it.
	 */
	public static final TextLiteral WRN_RELATION_NOT_IMPORTED = COLLECTION.new TextLiteral("wrn_relation_not_imported", "The relation {0} of type {1} of the data source {2} is not imported.");
	public static final TextLiteral ERR_CANNOT_PARSE_DATA_SOURCE = COLLECTION.new TextLiteral("err_cannot_parse_data_source", "The lineage of the data source {0} cannot be built: {1}");
}
