/*
 * Binds the texts of TableauImportLiterals to the bridge. It declares two options, File of type
 * FILE and Miscellaneous of type STRING, each built from its name, description and default
 * literal. It declares five messages, each with a code and a level. The option keys are the names
 * callers use when setting values, as the test does with "File".
 */
package MITI.messages.MIRTableau;

import MITI.literals.TableauImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Option and message literals of the TableauImport bridge, with texts from TableauImportLiterals.
 */
public class MBI_TABLEAU {

	/**
	 * This is the same string as the collection name passed in the TableauImportLiterals
	 * constructor.
	 */
	final private static String PREFIX = "TableauImport"; //$NON-NLS-1$

	public static String prefix() {
		return PREFIX;
	}
	//-------------------------------------------------------------------------------------------------------------------------
	// Bridge parameters
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeOptionLiteral BP_DATA_PATH = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, TableauImportLiterals.BP_DATA_PATH_NAME, TableauImportLiterals.BP_DATA_PATH_DESC, TableauImportLiterals.BP_DATA_PATH_DEFAULT); //$NON-NLS-1$
	/**
	 * The default is the empty literal, so no extra options are set unless the user gives them.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, TableauImportLiterals.BP_MISCELLANEOUS_NAME, TableauImportLiterals.BP_MISCELLANEOUS_DESC, TableauImportLiterals.BP_MISCELLANEOUS_DEFAULT); //$NON-NLS-1$
	//------------------------------------------------------------------------------
	// Messages
	//------------------------------------------------------------------------------
	public final static MessageLiteral MSG_READING_FILE = new MessageLiteral("MBI_TABLEAU_S0001", TableauImportLiterals.MSG_READING_FILE, MessageLevel.STATUS); //$NON-NLS-1$
	public final static MessageLiteral MSG_IMPORTING_DATA_SOURCE = new MessageLiteral("MBI_TABLEAU_S0002", TableauImportLiterals.MSG_IMPORTING_DATA_SOURCE, MessageLevel.STATUS); //$NON-NLS-1$
	/**
	 * FATAL is the only level among these that marks the file itself as unusable; the others
	 * report progress or a single part.
	 */
	public final static MessageLiteral FTL_NOT_A_TABLEAU_FILE = new MessageLiteral("MBI_TABLEAU_F0003", TableauImportLiterals.FTL_NOT_A_TABLEAU_FILE, MessageLevel.FATAL); //$NON-NLS-1$
	public final static MessageLiteral WRN_RELATION_NOT_IMPORTED = new MessageLiteral("MBI_TABLEAU_W0004", TableauImportLiterals.WRN_RELATION_NOT_IMPORTED, MessageLevel.WARNING); //$NON-NLS-1$
	public final static MessageLiteral ERR_CANNOT_PARSE_DATA_SOURCE = new MessageLiteral("MBI_TABLEAU_E0005", TableauImportLiterals.ERR_CANNOT_PARSE_DATA_SOURCE, MessageLevel.ERROR); //$NON-NLS-1$
}
