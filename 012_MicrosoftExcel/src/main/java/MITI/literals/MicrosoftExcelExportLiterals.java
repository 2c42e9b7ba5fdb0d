/*
 * Holds the texts that the spreadsheet export bridge shows: its description, the labels, help and
 * defaults of its options, and its progress and error messages. Each literal pairs a key with its
 * default text and lives in the one collection this class builds. Some texts embed ${...}
 * references to texts of other collections. Others carry numbered placeholders such as {0}, which
 * take values when the message is built.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Excel metadata spreadsheet export bridge: its description, option labels and
 * messages.
 */
public class MicrosoftExcelExportLiterals extends TextLiteralCollection {

	private MicrosoftExcelExportLiterals() {
		// The name passed up is this collection's name, which its literals are grouped under.
		super("MicrosoftExcelExport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new MicrosoftExcelExportLiterals();

	/**
	 * The ${BridgeLib.export_bridge_name} reference pulls its wording from another collection, so
	 * this text depends on that key being there.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftexcel_export_description", "This ${BridgeLib.export_bridge_name} writes a model, or each store model of a multi-model, as an Excel metadata spreadsheet (.xlsx) made from the blank spreadsheet MIRMicrosoftExcel/Standard-Blank.xlsx of the bridge templates: one sheet per model with its tables and columns, and the Packages, Domains, Constraints, Relationships and Mappings sheets. Sheets left empty are removed. The Excel import bridge reads the file back.");
	/**
	 * The three File texts give the option's label, its help and an empty default, so no path is
	 * preset.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The Excel spreadsheet file (.xlsx) to write.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	/**
	 * The help text sets out both settings: true writes name, physical name and description, while
	 * false writes one name and no description.
	 */
	public static final TextLiteral BP_INCLUDE_BUSINESS_NAME_AND_DESCRIPTION_NAME = COLLECTION.new TextLiteral("bp_include_business_name_and_description_name", "Include business name and description");
	public static final TextLiteral BP_INCLUDE_BUSINESS_NAME_AND_DESCRIPTION_DESC = COLLECTION.new TextLiteral("bp_include_business_name_and_description_desc", "True writes the name, the physical name and the description of each object. False writes only one name, the physical name when the object has one, and no description.");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The whole help text is a reference to shared export help, so its wording lives in the
	 * BridgeLib collection.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_export_options}");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	public static final TextLiteral MSG_PREPARING_MODEL = COLLECTION.new TextLiteral("msg_preparing_model", "Preparing the model.");
	/**
	 * The OLAP and report texts both say the model is left out, not that the export stops.
	 */
	public static final TextLiteral ERR_NO_MODELS_OLAP = COLLECTION.new TextLiteral("err_no_models_olap", "An OLAP model cannot be written as a metadata spreadsheet; it is left out.");
	public static final TextLiteral ERR_NO_MODELS_RPRT = COLLECTION.new TextLiteral("err_no_models_rprt", "A report model cannot be written as a metadata spreadsheet; it is left out.");
	public static final TextLiteral MSG_WRITING_EXCEL_DOCUMENT = COLLECTION.new TextLiteral("msg_writing_excel_document", "Writing the spreadsheet.");
	/**
	 * {0} is the model named in the progress message.
	 */
	public static final TextLiteral MSG_EXPORTING_MODEL = COLLECTION.new TextLiteral("msg_exporting_model", "Writing the model {0}.");
	public static final TextLiteral MSG_SAVING_EXCEL_DOCUMENT = COLLECTION.new TextLiteral("msg_saving_excel_document", "Saving the spreadsheet.");
	/**
	 * {0} is the blank spreadsheet the export starts from.
	 */
	public static final TextLiteral MSG_USING_BLANK = COLLECTION.new TextLiteral("msg_using_blank", "Using the blank spreadsheet {0}.");
	/**
	 * This message takes two values: the file as {0}, then the error text as {1}.
	 */
	public static final TextLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("ftl_unable_to_open_input_file", "Unable to open the file {0}: {1}");
}
