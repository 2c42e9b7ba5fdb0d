/*
 * Declares the option and message literals used under the "MicrosoftSqlServerAs" prefix. Each
 * literal pairs a fixed identifier with text held in MicrosoftSqlServerAsLiterals. Option literals
 * also carry a type and a default, and message literals carry a severity. All members are static
 * and final, so callers refer to them by field and never create an instance.
 */
package MITI.messages.MIRMicrosoftSqlServerAs;

import MITI.literals.MicrosoftSqlServerAsLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

public class MBC_SSASDX
{
	/**
	 * Returned by prefix() and shared by every literal in this class.
	 */
	private static final String PREFIX = "MicrosoftSqlServerAs";
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * The input option is of FILE type, and its name, description and default value all come from
	 * the literals class.
	 */
	public static final BridgeOptionLiteral BP_FILE_I = new BridgeOptionLiteral("File", BridgeOptionType.FILE, MicrosoftSqlServerAsLiterals.BP_FILE_I_NAME, MicrosoftSqlServerAsLiterals.BP_FILE_I_DESC, MicrosoftSqlServerAsLiterals.BP_FILE_I_DEFAULT);
	/**
	 * The free-form STRING option has a null default, so nothing applies unless the user supplies
	 * a value.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING, MicrosoftSqlServerAsLiterals.BP_MISCELLANEOUS_NAME, MicrosoftSqlServerAsLiterals.BP_MISCELLANEOUS_DESC, null);

	public static final MessageLiteral MSG_WROTE_CONFIG_FILE = new MessageLiteral("MBC_SSASDX_S0005", MicrosoftSqlServerAsLiterals.MSG_WROTE_CONFIG_FILE, MessageLevel.STATUS);
	public static final MessageLiteral MSG_PARSE_ERROR_ODBC = new MessageLiteral("MBC_SSASDX_E0007", MicrosoftSqlServerAsLiterals.MSG_PARSE_ERROR_ODBC, MessageLevel.ERROR);
	public static final MessageLiteral MSG_PARSE_ERROR = new MessageLiteral("MBC_SSASDX_E0008", MicrosoftSqlServerAsLiterals.MSG_PARSE_ERROR, MessageLevel.ERROR);
	public static final MessageLiteral MSG_PARSING_FILE = new MessageLiteral("MBC_SSASDX_S0010",  MicrosoftSqlServerAsLiterals.MSG_PARSING_FILE, MessageLevel.STATUS);
	public static final MessageLiteral MSG_PROCESSING_MODEL = new MessageLiteral("MBC_SSASDX_S0011", MicrosoftSqlServerAsLiterals.MSG_PROCESSING_MODEL, MessageLevel.STATUS);
	public static final MessageLiteral ERR_NOT_SSAS_FILE = new MessageLiteral("MBC_SSASDX_F0012", MicrosoftSqlServerAsLiterals.ERR_NOT_SSAS_FILE, MessageLevel.FATAL);
	public static final MessageLiteral DEBUG_MSG = new MessageLiteral("MBC_SSASDX_D0013", MicrosoftSqlServerAsLiterals.DEBUG_MSG, MessageLevel.DEBUG);
	public static final MessageLiteral ERROR_MSG = new MessageLiteral("MBC_SSASDX_E0015", MicrosoftSqlServerAsLiterals.ERROR_MSG, MessageLevel.ERROR);
	public static final MessageLiteral TOOL_INVALID_MANDATORY_OPTION = new MessageLiteral("MBC_SSASDX_E0017", MicrosoftSqlServerAsLiterals.TOOL_INVALID_MANDATORY_OPTION, MessageLevel.ERROR);
	public static final MessageLiteral INFO_MSG = new MessageLiteral("MBC_SSASDX_I0025", MicrosoftSqlServerAsLiterals.INFO_MSG, MessageLevel.INFO);
	public static final MessageLiteral WRN_MISSING_EXTERNAL_CONNECTION = new MessageLiteral("MBC_SSASDX_W0026", MicrosoftSqlServerAsLiterals.WRN_MISSING_EXTERNAL_CONNECTION, MessageLevel.WARNING);
	/**
	 * Compare this code with the one on the next line: S0027 and W0027 share digits but differ in
	 * letter, so the two code strings stay distinct.
	 */
	public static final MessageLiteral MSG_PROCESSING_TABLE= new MessageLiteral("MBC_SSASDX_S0027", MicrosoftSqlServerAsLiterals.MSG_PROCESSING_TABLE, MessageLevel.STATUS);
	public static final MessageLiteral WRN_EXPRESSION_PARSING_ERROR = new MessageLiteral("MBC_SSASDX_W0027", MicrosoftSqlServerAsLiterals.WRN_EXPRESSION_PARSING_ERROR, MessageLevel.WARNING);
	public static final MessageLiteral DBG_EXPRESSION_PARSING_ERROR_DETAILED = new MessageLiteral("MBC_SSASDX_D0028", MicrosoftSqlServerAsLiterals.DBG_EXPRESSION_PARSING_ERROR_DETAILED, MessageLevel.DEBUG);
	public static final MessageLiteral DBG_EXPRESSION_UNRECOGNIZED_STMT= new MessageLiteral("MBC_SSASDX_D0029", MicrosoftSqlServerAsLiterals.DBG_EXPRESSION_UNRECOGNIZED_STMT, MessageLevel.DEBUG);
	public static final MessageLiteral INF_COMPATIBILITY_LEVEL = new MessageLiteral("MBC_SSASDX_I0030", MicrosoftSqlServerAsLiterals.INF_COMPATIBILITY_LEVEL, MessageLevel.INFO);
	public static final MessageLiteral WRN_CANNOT_RETRIEVE_FILE_PATH= new MessageLiteral("MBC_SSASDX_W0031", MicrosoftSqlServerAsLiterals.WRN_CANNOT_RETRIEVE_FILE_PATH, MessageLevel.WARNING);
	public static final MessageLiteral ERROR_PROCESSING_POWERQUERY_STATEMENT = new MessageLiteral("MBC_SSASDX_E0032", MicrosoftSqlServerAsLiterals.ERROR_PROCESSING_POWERQUERY_STATEMENT, MessageLevel.ERROR);
	public static final MessageLiteral INFO_MULTIPLE_PARTITIONS = new MessageLiteral("MBC_SSASDX_I0033", MicrosoftSqlServerAsLiterals.INFO_MULTIPLE_PARTITIONS, MessageLevel.INFO);

	/**
	 * The code letter W matches the WARNING level, like every other warning in this class.
	 */
	public static final MessageLiteral UNKNOWN_OLEDB_PROVIDER = new MessageLiteral("MBC_SSASDX_W0034", MicrosoftSqlServerAsLiterals.UNKNOWN_OLEDB_PROVIDER, MessageLevel.WARNING);

	public static final MessageLiteral UNKNOWN_DATATYPE = new MessageLiteral("MBC_SSASDX_W0035", MicrosoftSqlServerAsLiterals.UNKNOWN_DATATYPE, MessageLevel.WARNING);
	/**
	 * The field name lacks the WRN_ prefix, but its text is taken from
	 * WRN_UNKNOWN_OBJECT_REFERENCE in the literals class.
	 */
	public static final MessageLiteral UNKNOWN_OBJECT_REFERENCE = new MessageLiteral("MBC_SSASDX_W0036",MicrosoftSqlServerAsLiterals.WRN_UNKNOWN_OBJECT_REFERENCE, MessageLevel.WARNING);

	/**
	 * The last two warnings continue the numbering at 0037 and 0038.
	 */
	public static final MessageLiteral WRN_COMPUTED_QUERY= new MessageLiteral("MBC_SSASDX_W0037",MicrosoftSqlServerAsLiterals.WRN_COMPUTED_QUERY, MessageLevel.WARNING);
	public static final MessageLiteral WRN_ODBC_CONNECTION= new MessageLiteral("MBC_SSASDX_W0038", MicrosoftSqlServerAsLiterals.WRN_ODBC_CONNECTION, MessageLevel.WARNING);
}
