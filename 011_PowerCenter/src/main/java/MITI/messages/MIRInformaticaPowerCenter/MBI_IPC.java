/*
 * Declares the import bridge's three options and its messages, each wrapping a text from
 * InformaticaPowerCenterImportLiterals. The option names are the keys the test sets (File,
 * Variable values directory). The test also looks for the unresolved-connector warning by its
 * code, so both names and codes are part of what callers depend on.
 */
package MITI.messages.MIRInformaticaPowerCenter;

import MITI.literals.InformaticaPowerCenterImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Option and message literals of the PowerCenter XML import bridge, with texts from
 * InformaticaPowerCenterImportLiterals.
 */
public class MBI_IPC {

	/**
	 * Matches the name the import literal collection is constructed with.
	 */
	final private static String PREFIX = "InformaticaPowerCenterImport";

	public static String prefix() {
		return PREFIX;
	}
	//-------------------------------------------------------------------------------------------------------------------------
	// Bridge parameters
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, InformaticaPowerCenterImportLiterals.BP_FILE_NAME, InformaticaPowerCenterImportLiterals.BP_FILE_DESC, InformaticaPowerCenterImportLiterals.BP_FILE_DEFAULT);
	/**
	 * Declared as DIRECTORY, although the literal text also allows a single parameter file; the
	 * test passes a directory.
	 */
	public final static BridgeOptionLiteral BP_VARIABLE_VALUES_DIR = new BridgeOptionLiteral("Variable values directory", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, InformaticaPowerCenterImportLiterals.BP_VARIABLE_VALUES_DIR_NAME, InformaticaPowerCenterImportLiterals.BP_VARIABLE_VALUES_DIR_DESC, InformaticaPowerCenterImportLiterals.BP_VARIABLE_VALUES_DIR_DEFAULT);
	/**
	 * Free text for the common import switches and -cloud.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, InformaticaPowerCenterImportLiterals.BP_MISCELLANEOUS_NAME, InformaticaPowerCenterImportLiterals.BP_MISCELLANEOUS_DESC, InformaticaPowerCenterImportLiterals.BP_MISCELLANEOUS_DEFAULT);
	//------------------------------------------------------------------------------
	// Messages
	//------------------------------------------------------------------------------
	public final static MessageLiteral STS_READING_FILE = new MessageLiteral("MBI_IPC_S0001", InformaticaPowerCenterImportLiterals.STS_READING_FILE, MessageLevel.STATUS);
	/**
	 * Codes run from 0001 to 0008 across all levels, with the level letter S, F, W or D placed
	 * before the number.
	 */
	public final static MessageLiteral STS_LOADING_PARAMETER_FILE = new MessageLiteral("MBI_IPC_S0002", InformaticaPowerCenterImportLiterals.STS_LOADING_PARAMETER_FILE, MessageLevel.STATUS);
	public final static MessageLiteral STS_IMPORTING_MAPPING = new MessageLiteral("MBI_IPC_S0003", InformaticaPowerCenterImportLiterals.STS_IMPORTING_MAPPING, MessageLevel.STATUS);
	/**
	 * The only FATAL message of the import bridge.
	 */
	public final static MessageLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral("MBI_IPC_F0004", InformaticaPowerCenterImportLiterals.FTL_UNABLE_TO_OPEN_INPUT_FILE, MessageLevel.FATAL);
	public final static MessageLiteral WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS = new MessageLiteral("MBI_IPC_W0005", InformaticaPowerCenterImportLiterals.WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS, MessageLevel.WARNING);
	public final static MessageLiteral WRN_DEFINITION_NOT_FOUND = new MessageLiteral("MBI_IPC_W0006", InformaticaPowerCenterImportLiterals.WRN_DEFINITION_NOT_FOUND, MessageLevel.WARNING);
	/**
	 * PowerCenterBridgesTest asserts this exact code for the connector from NOPE, a port that
	 * EXP_UPPER does not have.
	 */
	public final static MessageLiteral WRN_CONNECTOR_NOT_RESOLVED = new MessageLiteral("MBI_IPC_W0007", InformaticaPowerCenterImportLiterals.WRN_CONNECTOR_NOT_RESOLVED, MessageLevel.WARNING);
	public final static MessageLiteral DEBUG_ERROR = new MessageLiteral("MBI_IPC_D0008", InformaticaPowerCenterImportLiterals.DEBUG_ERROR, MessageLevel.DEBUG);
}
