package MITI.messages.MIRMicrosoftExcel;

import MITI.literals.MicrosoftExcelExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Option and message literals of the MicrosoftExcelExport bridge, with texts from
 * MicrosoftExcelExportLiterals.
 */
public class MBE_EXCL {

	final private static String PREFIX = "MicrosoftExcelExport";

	public static String prefix () {
		return PREFIX;
	}
	//-------------------------------------------------------------------------------------------------------------------------
	// Bridge parameters
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, MicrosoftExcelExportLiterals.BP_FILE_NAME, MicrosoftExcelExportLiterals.BP_FILE_DESC, MicrosoftExcelExportLiterals.BP_FILE_DEFAULT);
	/**
	 * This is the one BOOLEAN option. It takes its value set and its default,
	 * MBCM.BOOLEAN_ENUM_VALUE_TRUE, from MBCM rather than from the literals class.
	 */
	public final static BridgeOptionLiteral BP_INCLUDE_BUSINESS_NAME_AND_DESCRIPTION = new BridgeOptionLiteral("Include business name and description", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, MicrosoftExcelExportLiterals.BP_INCLUDE_BUSINESS_NAME_AND_DESCRIPTION_NAME, MicrosoftExcelExportLiterals.BP_INCLUDE_BUSINESS_NAME_AND_DESCRIPTION_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, MicrosoftExcelExportLiterals.BP_MISCELLANEOUS_NAME, MicrosoftExcelExportLiterals.BP_MISCELLANEOUS_DESC, MicrosoftExcelExportLiterals.BP_MISCELLANEOUS_DEFAULT);
	//------------------------------------------------------------------------------
	// Messages
	//------------------------------------------------------------------------------
	public final static MessageLiteral MSG_PREPARING_MODEL = new MessageLiteral("MBE_EXCL_S0001", MicrosoftExcelExportLiterals.MSG_PREPARING_MODEL, MessageLevel.STATUS);
	public final static MessageLiteral ERR_NO_MODELS_OLAP = new MessageLiteral("MBE_EXCL_E0002", MicrosoftExcelExportLiterals.ERR_NO_MODELS_OLAP, MessageLevel.ERROR);
	public final static MessageLiteral ERR_NO_MODELS_RPRT = new MessageLiteral("MBE_EXCL_E0003", MicrosoftExcelExportLiterals.ERR_NO_MODELS_RPRT, MessageLevel.ERROR);
	public final static MessageLiteral MSG_WRITING_EXCEL_DOCUMENT = new MessageLiteral("MBE_EXCL_S0004", MicrosoftExcelExportLiterals.MSG_WRITING_EXCEL_DOCUMENT, MessageLevel.STATUS);
	public final static MessageLiteral MSG_EXPORTING_MODEL = new MessageLiteral("MBE_EXCL_S0005", MicrosoftExcelExportLiterals.MSG_EXPORTING_MODEL, MessageLevel.STATUS);
	public final static MessageLiteral MSG_SAVING_EXCEL_DOCUMENT = new MessageLiteral("MBE_EXCL_S0006", MicrosoftExcelExportLiterals.MSG_SAVING_EXCEL_DOCUMENT, MessageLevel.STATUS);
	/**
	 * I0007 is the only INFO-level message of the export bridge.
	 */
	public final static MessageLiteral MSG_USING_BLANK = new MessageLiteral("MBE_EXCL_I0007", MicrosoftExcelExportLiterals.MSG_USING_BLANK, MessageLevel.INFO);
	/**
	 * F0008 is the only FATAL-level message of the export bridge.
	 */
	public final static MessageLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral("MBE_EXCL_F0008", MicrosoftExcelExportLiterals.FTL_UNABLE_TO_OPEN_INPUT_FILE, MessageLevel.FATAL);
}
