/*
 * Declares the constant parameters and messages of an export bridge. Each parameter is a
 * BridgeOptionLiteral built from a fixed key, an option type, display text from
 * CaErwin8XmlExportLiterals and a default. For enumerated options, each choice is a
 * BridgeEnumerationLiteral, gathered in order into a BridgeOptionEnumerationLiteral. Each message
 * pairs a fixed ID with text from CaErwin8XmlExportLiterals and a MessageLevel. All members are
 * static final and are set up in textual order when the class loads, so each value is declared
 * before the array or option that uses it.
 */
package MITI.messages.MIRCaErwin8Xml;

import MITI.literals.CaErwin8XmlExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Holds only static members and keeps no per-instance state, so callers read its fields directly
 * and never need an object of this class.
 */
public class MBE_ER8 {
	
	/**
	 * The value that prefix() hands back; the message IDs further down are spelled with their own
	 * fixed "MBE_ER8_" start and do not read this field.
	 */
	final private static String PREFIX = "CaErwin8XmlExport";

	/**
	 * Returns the fixed PREFIX string with no side effects, so every call gives the same value.
	 */
	public static String prefix () {
		return PREFIX;
	}
	//-------------------------------------------------------------------------------------------------------------------------
	// Bridge parameters
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(	"File", BridgeOptionLiteral.BridgeOptionType.FILE, CaErwin8XmlExportLiterals.BP_FILE_NAME, CaErwin8XmlExportLiterals.BP_FILE_DESC, CaErwin8XmlExportLiterals.BP_FILE_DEFAULT);
	/**
	 * Choices for the Version option: the first argument is a fixed string and the second is the
	 * display text taken from the literals class.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_LATEST= new BridgeEnumerationLiteral("Latest",CaErwin8XmlExportLiterals.BP_VERSION_ENUM_LATEST);
	/**
	 * Sits between LATEST and 8_0 in the array below, so it is the second choice offered.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_8_2= new BridgeEnumerationLiteral("8.2",CaErwin8XmlExportLiterals.BP_VERSION_ENUM_8_2);
	/**
	 * Last of the three version choices; its position comes only from its place in the
	 * BP_VERSION_ENUM array.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_8_0= new BridgeEnumerationLiteral("8.0",CaErwin8XmlExportLiterals.BP_VERSION_ENUM_8_0);
	/**
	 * The array order sets the order of the choices; a new version literal is offered only once it
	 * is also added to this array.
	 */
	public final static BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{BP_VERSION_ENUM_LATEST, BP_VERSION_ENUM_8_2, BP_VERSION_ENUM_8_0});
	/**
	 * ENUMERATED option whose default, BP_VERSION_ENUM_LATEST, is one of the members of
	 * BP_VERSION_ENUM; a default outside that array would not match any listed choice.
	 */
	public final static BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral( "Version",BridgeOptionLiteral.BridgeOptionType.ENUMERATED, CaErwin8XmlExportLiterals.BP_VERSION_NAME, CaErwin8XmlExportLiterals.BP_VERSION_DESC, BP_VERSION_ENUM, BP_VERSION_ENUM_LATEST);
	
	/**
	 * First of the three design-level choices and also the default chosen for BP_DESIGN_LEVEL
	 * below.
	 */
	public final static BridgeEnumerationLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL= new BridgeEnumerationLiteral("Logical & physical",CaErwin8XmlExportLiterals.BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);
	/**
	 * Second design-level choice, listed after the combined level in BP_DESIGN_LEVEL_ENUM.
	 */
	public final static BridgeEnumerationLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY= new BridgeEnumerationLiteral("Logical only",CaErwin8XmlExportLiterals.BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY);
	/**
	 * Third design-level choice; all three share the same constructor form as the version choices.
	 */
	public final static BridgeEnumerationLiteral BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY= new BridgeEnumerationLiteral("Physical only",CaErwin8XmlExportLiterals.BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY);
	/**
	 * Groups the three design-level choices in the order they are declared above.
	 */
	public final static BridgeOptionEnumerationLiteral BP_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL, BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY, BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY});
	/**
	 * Built the same way as BP_VERSION: ENUMERATED type, name and description from the literals
	 * class, the choice set just above, and the first choice as default.
	 */
	public final static BridgeOptionLiteral BP_DESIGN_LEVEL = new BridgeOptionLiteral( "Design level",BridgeOptionLiteral.BridgeOptionType.ENUMERATED, CaErwin8XmlExportLiterals.BP_DESIGN_LEVEL_NAME, CaErwin8XmlExportLiterals.BP_DESIGN_LEVEL_DESC, BP_DESIGN_LEVEL_ENUM, BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);
	
	/**
	 * Declared first and placed first in BP_TARGET_DATABASE_ENUM, and also used as the default of
	 * BP_TARGET_DATABASE.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT= new BridgeEnumerationLiteral("Auto Detect",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_AUTO_DETECT);
	/**
	 * Each target-database constant follows one pattern: a fixed display key and a matching text
	 * constant from CaErwin8XmlExportLiterals.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X= new BridgeEnumerationLiteral("DB2 for i 5.x/6.x",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1= new BridgeEnumerationLiteral("DB2 for LUW 9.1",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5= new BridgeEnumerationLiteral("DB2 for LUW 9.5",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5);
	/**
	 * The field name mixes case (DB2_for_LUW_9_7) while its text constant is all upper case; code
	 * elsewhere must use the field name exactly as spelled here.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7= new BridgeEnumerationLiteral("DB2 for LUW 9.7",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_7);
	/**
	 * The zOS fields also keep lower-case letters in their names, unlike the upper-case text
	 * constants they read.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1= new BridgeEnumerationLiteral("DB2 for z/OS 8.1",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_ZOS_8_1);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1= new BridgeEnumerationLiteral("DB2 for z/OS 9.1",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_ZOS_9_1);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_INFORMIX_9_X= new BridgeEnumerationLiteral("Informix 9.x",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_INFORMIX_9_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_MYSQL_5_X= new BridgeEnumerationLiteral("MySQL 5.x",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_MYSQL_5_X);
	/**
	 * The two ODBC/Generic choices are separate constants and each appears once in the array
	 * below.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0= new BridgeEnumerationLiteral("ODBC/Generic 2.0",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0= new BridgeEnumerationLiteral("ODBC/Generic 3.0",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_ORACLE_10_X= new BridgeEnumerationLiteral("Oracle 10.x",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_ORACLE_10_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_ORACLE_11_X= new BridgeEnumerationLiteral("Oracle 11.x",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_ORACLE_11_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_PROGRESS_9_X= new BridgeEnumerationLiteral("Progress 9.x",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_PROGRESS_9_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SAS= new BridgeEnumerationLiteral("SAS",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SAS);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000= new BridgeEnumerationLiteral("SQL Server 2000",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005= new BridgeEnumerationLiteral("SQL Server 2005",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008= new BridgeEnumerationLiteral("SQL Server 2008",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008);
	/**
	 * Declared after the SQL Server entries and placed in the same relative spot in the array.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SQL_AZURE= new BridgeEnumerationLiteral("SQL Azure",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SQL_AZURE);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SYBASE_12_5= new BridgeEnumerationLiteral("Sybase 12.5",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SYBASE_12_5);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SYBASE_15= new BridgeEnumerationLiteral("Sybase 15",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SYBASE_15);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X= new BridgeEnumerationLiteral("Sybase IQ 12.x",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X);
	/**
	 * The three Teradata constants close the list both here and in the array.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_TERADATA_2_6= new BridgeEnumerationLiteral("Teradata 2.6",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_TERADATA_2_6);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_TERADATA_12= new BridgeEnumerationLiteral("Teradata 12",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_TERADATA_12);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_TERADATA_13= new BridgeEnumerationLiteral("Teradata 13",CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_ENUM_TERADATA_13);
	
	/**
	 * Lists all 25 target-database constants declared above, in declaration order; a constant
	 * added above appears as a choice only if it is also added to this array.
	 */
	public final static BridgeOptionEnumerationLiteral BP_TARGET_DATABASE_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{BP_TARGET_DATABASE_ENUM_AUTO_DETECT, BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X, BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1,
		BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5, BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7, BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1, BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1, BP_TARGET_DATABASE_ENUM_INFORMIX_9_X,
		BP_TARGET_DATABASE_ENUM_MYSQL_5_X, BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0, BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0, BP_TARGET_DATABASE_ENUM_ORACLE_10_X, BP_TARGET_DATABASE_ENUM_ORACLE_11_X, BP_TARGET_DATABASE_ENUM_PROGRESS_9_X,
		BP_TARGET_DATABASE_ENUM_SAS, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008,
		BP_TARGET_DATABASE_ENUM_SQL_AZURE, BP_TARGET_DATABASE_ENUM_SYBASE_12_5, BP_TARGET_DATABASE_ENUM_SYBASE_15, BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X, BP_TARGET_DATABASE_ENUM_TERADATA_2_6, BP_TARGET_DATABASE_ENUM_TERADATA_12, BP_TARGET_DATABASE_ENUM_TERADATA_13});
	/**
	 * ENUMERATED option over BP_TARGET_DATABASE_ENUM with BP_TARGET_DATABASE_ENUM_AUTO_DETECT as
	 * default, so a run that sets nothing gets the auto-detect choice.
	 */
	public final static BridgeOptionLiteral BP_TARGET_DATABASE = new BridgeOptionLiteral( "Target database",BridgeOptionLiteral.BridgeOptionType.ENUMERATED, CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_NAME, CaErwin8XmlExportLiterals.BP_TARGET_DATABASE_DESC, BP_TARGET_DATABASE_ENUM, BP_TARGET_DATABASE_ENUM_AUTO_DETECT);
	
	
	/**
	 * BOOLEAN option that reuses the shared MBCM.BOOLEAN_ENUM choice set instead of its own
	 * enumeration, with false as the default.
	 */
	public final static BridgeOptionLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES= new BridgeOptionLiteral( "Export dimensional properties",BridgeOptionLiteral.BridgeOptionType.BOOLEAN, CaErwin8XmlExportLiterals.BP_EXPORT_DIMENSIONAL_PROPERTIES_NAME, CaErwin8XmlExportLiterals.BP_EXPORT_DIMENSIONAL_PROPERTIES_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * STRING option with no choice set; its default comes straight from the literals class.
	 */
	public final static BridgeOptionLiteral BP_XML_INDENTATION__PRETTY_PRINTING_= new BridgeOptionLiteral( "XML Indentation (pretty printing)",BridgeOptionLiteral.BridgeOptionType.STRING, CaErwin8XmlExportLiterals.BP_XML_INDENTATION__PRETTY_PRINTING__NAME, CaErwin8XmlExportLiterals.BP_XML_INDENTATION__PRETTY_PRINTING__DESC, CaErwin8XmlExportLiterals.BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT);
	/**
	 * Same BOOLEAN form as BP_EXPORT_DIMENSIONAL_PROPERTIES but defaulting to
	 * MBCM.BOOLEAN_ENUM_VALUE_TRUE.
	 */
	public final static BridgeOptionLiteral BP_VALIDATE_XML= new BridgeOptionLiteral( "Validate XML",BridgeOptionLiteral.BridgeOptionType.BOOLEAN, CaErwin8XmlExportLiterals.BP_VALIDATE_XML_NAME, CaErwin8XmlExportLiterals.BP_VALIDATE_XML_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	//------------------------------------------------------------------------------
	// Messages
	//------------------------------------------------------------------------------
	public final static MessageLiteral ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE= new MessageLiteral("MBE_ER8_F0001",CaErwin8XmlExportLiterals.ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE, MessageLevel.FATAL);
	public final static MessageLiteral ERW8_E_ERROR_LOG_FILE2= new MessageLiteral("MBE_ER8_W0002",CaErwin8XmlExportLiterals.ERW8_E_ERROR_LOG_FILE2, MessageLevel.WARNING);
	/**
	 * The EXPORTING_* messages from 0004 to 0010 are all STATUS level; no literal here uses 0003,
	 * so IDs are unique and rise in order.
	 */
	public final static MessageLiteral ERW8_E_EXPORTING_CLASS= new MessageLiteral("MBE_ER8_S0004",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_CLASS , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_EXPORTING_TYPE= new MessageLiteral("MBE_ER8_S0005",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_TYPE , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_EXPORTING_DIAGRAM= new MessageLiteral("MBE_ER8_S0006",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_DIAGRAM , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_EXPORTING_ASSOCIATION= new MessageLiteral("MBE_ER8_S0007",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_ASSOCIATION , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_EXPORTING_GENERALIZATION= new MessageLiteral("MBE_ER8_S0008",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_GENERALIZATION , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_EXPORTING_UDP= new MessageLiteral("MBE_ER8_S0009",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_UDP , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_EXPORTING_STORED_PROCEDURE= new MessageLiteral("MBE_ER8_S0010",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_STORED_PROCEDURE , MessageLevel.STATUS);
	/**
	 * ID 0012 follows 0010 directly; no literal in this class uses 0011.
	 */
	public final static MessageLiteral ERW8_E_TARGET_DATABASE_DETECTED= new MessageLiteral("MBE_ER8_S0012",CaErwin8XmlExportLiterals.ERW8_E_TARGET_DATABASE_DETECTED , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_DESIGN_LEVEL= new MessageLiteral("MBE_ER8_S0013",CaErwin8XmlExportLiterals.ERW8_E_DESIGN_LEVEL , MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_TRANSFORM_LEVEL= new MessageLiteral("MBE_ER8_S0014",CaErwin8XmlExportLiterals.ERW8_E_TRANSFORM_LEVEL , MessageLevel.STATUS);
	/**
	 * The two WARNING messages 0015 and 0016 sit between the status messages.
	 */
	public final static MessageLiteral ERW8_E_NON_BINARY_ASSOCIATION= new MessageLiteral("MBE_ER8_W0015",CaErwin8XmlExportLiterals.ERW8_E_NON_BINARY_ASSOCIATION , MessageLevel.WARNING);
	public final static MessageLiteral ERW8_E_TOO_MANY_SUPERTYPES= new MessageLiteral("MBE_ER8_W0016",CaErwin8XmlExportLiterals.ERW8_E_TOO_MANY_SUPERTYPES, MessageLevel.WARNING);
	/**
	 * ID 0018 follows 0016; no literal here uses 0017.
	 */
	public final static MessageLiteral ERW8_E_EXPORTING_VIEW= new MessageLiteral("MBE_ER8_S0018",CaErwin8XmlExportLiterals.ERW8_E_EXPORTING_VIEW , MessageLevel.STATUS);
	/**
	 * Together with the next two, forms the validation trio: 0019 and 0020 at INFO level, 0021 at
	 * ERROR level.
	 */
	public final static MessageLiteral ERW8_E_VALIDATING_XML = new MessageLiteral("MBE_ER8_I0019",CaErwin8XmlExportLiterals.ERW8_E_VALIDATING_XML, MessageLevel.INFO);
	public final static MessageLiteral ERW8_E_GENERATED_XML_VALID = new MessageLiteral("MBE_ER8_I0020",CaErwin8XmlExportLiterals.ERW8_E_GENERATED_XML_VALID, MessageLevel.INFO);
	/**
	 * The only ERROR-level message in the class, so it is the only ID with the E letter.
	 */
	public final static MessageLiteral ERW8_E_GENERATED_XML_NOT_VALID= new MessageLiteral("MBE_ER8_E0021",CaErwin8XmlExportLiterals.ERW8_E_GENERATED_XML_NOT_VALID, MessageLevel.ERROR);
	/**
	 * FATAL-level, like 0001, 0024 and 0031, the only other IDs that use the F letter.
	 */
	public final static MessageLiteral ERW8_E_UNABLE_TO_START_CONVERTER= new MessageLiteral("MBE_ER8_F0022",CaErwin8XmlExportLiterals.ERW8_E_UNABLE_TO_START_CONVERTER, MessageLevel.FATAL);
	public final static MessageLiteral ERW8_E_LOADING_XML = new MessageLiteral("MBE_ER8_S0023",CaErwin8XmlExportLiterals.ERW8_E_LOADING_XML, MessageLevel.STATUS);
	public final static MessageLiteral ERW8_E_ERROR_WHEN_LOADING_XML= new MessageLiteral("MBE_ER8_F0024",CaErwin8XmlExportLiterals.ERW8_E_ERROR_WHEN_LOADING_XML, MessageLevel.FATAL);
	/**
	 * A second error-log-file warning with its own ID (0025), separate from ERW8_E_ERROR_LOG_FILE2
	 * at 0002; each reads a different text constant.
	 */
	public final static MessageLiteral ERW8_E_ERROR_LOG_FILE= new MessageLiteral("MBE_ER8_W0025",CaErwin8XmlExportLiterals.ERW8_E_ERROR_LOG_FILE, MessageLevel.WARNING);
	/**
	 * The field name starts with ERW_ rather than ERW8_, yet its ID still uses the MBE_ER8_ form;
	 * callers must refer to it by the name as spelled.
	 */
	public final static MessageLiteral ERW_E_LOOP_FOUND = new MessageLiteral("MBE_ER8_W0026",CaErwin8XmlExportLiterals.ERW_E_LOOP_FOUND, MessageLevel.WARNING);
	/**
	 * Same naming form as ERW_E_LOOP_FOUND, at WARNING level with the next number, 0027.
	 */
	public final static MessageLiteral ERW_E_LOOP_GENERALIZATION = new MessageLiteral("MBE_ER8_W0027",CaErwin8XmlExportLiterals.ERW_E_LOOP_GENERALIZATION, MessageLevel.WARNING);
	/**
	 * WARNING-level message whose text constant sits in the same literals class as the
	 * target-database choices.
	 */
	public final static MessageLiteral ERW8_E_SET_DEFAULT_TARGET_DB= new MessageLiteral("MBE_ER8_W0028",CaErwin8XmlExportLiterals.ERW8_E_SET_DEFAULT_TARGET_DB, MessageLevel.WARNING);		
	/**
	 * STATUS message 0029; its field name has no E_ segment, unlike most others here.
	 */
	public final static MessageLiteral ERW8_INITIALIZED_LOGICAL_TYPES= new MessageLiteral("MBE_ER8_S0029",CaErwin8XmlExportLiterals.ERW8_INITIALIZED_LOGICAL_TYPES, MessageLevel.STATUS);		
	/**
	 * STATUS message 0030, declared next to the warning and fatal messages that follow the same
	 * numbering.
	 */
	public final static MessageLiteral ERW8_E_AUTODETECTED_DATABASE= new MessageLiteral("MBE_ER8_S0030",CaErwin8XmlExportLiterals.ERW8_E_AUTODETECTED_DATABASE, MessageLevel.STATUS);		
	/**
	 * Highest ID in use (0031) and FATAL level; a new message should take an unused number and a
	 * letter that matches its level.
	 */
	public final static MessageLiteral ERW8_E_DATABASE_NOT_SUPPORTED = new MessageLiteral("MBE_ER8_F0031",CaErwin8XmlExportLiterals.ERW8_E_DATABASE_NOT_SUPPORTED, MessageLevel.FATAL);		
}
