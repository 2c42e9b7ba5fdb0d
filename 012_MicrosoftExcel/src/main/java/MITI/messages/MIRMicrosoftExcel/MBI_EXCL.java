/*
 * Pairs each text of MicrosoftExcelImportLiterals with what the import bridge needs to use it: an
 * option name and type, or a message id and level. Ids follow the MBI_EXCL_ pattern, with a level
 * letter (S, F, W) and a running number from 0001 to 0005. A new message takes 0006.
 */
package MITI.messages.MIRMicrosoftExcel;

import MITI.literals.MicrosoftExcelImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Option and message literals of the MicrosoftExcelImport bridge, with texts from
 * MicrosoftExcelImportLiterals.
 */
public class MBI_EXCL {

	final private static String PREFIX = "MicrosoftExcelImport";

	public static String prefix () {
		return PREFIX;
	}
	//-------------------------------------------------------------------------------------------------------------------------
	// Bridge parameters
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, MicrosoftExcelImportLiterals.BP_FILE_NAME, MicrosoftExcelImportLiterals.BP_FILE_DESC, MicrosoftExcelImportLiterals.BP_FILE_DEFAULT);
	/**
	 * Its description text is the BridgeLib text for common import options, which
	 * MicrosoftExcelImportLiterals refers to.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, MicrosoftExcelImportLiterals.BP_MISCELLANEOUS_NAME, MicrosoftExcelImportLiterals.BP_MISCELLANEOUS_DESC, MicrosoftExcelImportLiterals.BP_MISCELLANEOUS_DEFAULT);
	//------------------------------------------------------------------------------
	// Messages
	//------------------------------------------------------------------------------
	public final static MessageLiteral MSG_READING_EXCEL_DOCUMENT = new MessageLiteral("MBI_EXCL_S0001", MicrosoftExcelImportLiterals.MSG_READING_EXCEL_DOCUMENT, MessageLevel.STATUS);
	public final static MessageLiteral MSG_IMPORTING_MODEL = new MessageLiteral("MBI_EXCL_S0002", MicrosoftExcelImportLiterals.MSG_IMPORTING_MODEL, MessageLevel.STATUS);
	public final static MessageLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral("MBI_EXCL_F0003", MicrosoftExcelImportLiterals.FTL_UNABLE_TO_OPEN_INPUT_FILE, MessageLevel.FATAL);
	/**
	 * The text takes one argument, the spreadsheet.
	 */
	public final static MessageLiteral FTL_NO_MODEL_SHEET = new MessageLiteral("MBI_EXCL_F0004", MicrosoftExcelImportLiterals.FTL_NO_MODEL_SHEET, MessageLevel.FATAL);
	/**
	 * Logged with four arguments in the order sheet, row, kind and name, to match the placeholders
	 * of the literal.
	 */
	public final static MessageLiteral WRN_ROW_SKIPPED = new MessageLiteral("MBI_EXCL_W0005", MicrosoftExcelImportLiterals.WRN_ROW_SKIPPED, MessageLevel.WARNING);
}
