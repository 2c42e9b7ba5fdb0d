/*
 * Declares, as static constants built once when the class is initialized, the options of the
 * CaErwin9XmlExport bridge and the messages it reports. Each option literal pairs an id with a
 * type and with a name, description and default taken from CaErwin9XmlExportLiterals. An
 * enumerated option also takes the array of its enumeration literals and a default that is one of
 * them. Each message literal pairs an id, a text and a level. Constants must be declared before
 * the arrays and options that use them, because Java rejects a simple-name forward reference in a
 * static initializer.
 */
package MITI.messages.MIRCaErwin9Xml;

import MITI.literals.CaErwin9XmlExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Option and message literals of the CaErwin9XmlExport bridge, with texts from
 * CaErwin9XmlExportLiterals. The design level and target database values have the ids of the
 * ERwin 8 export's (MBE_ER8), which the shared XML writer compares with.
 */
public class MBE_ER9 {

	/**
	 * Returned by prefix(). The message ids use their own prefix, MBE_ER9_, which is not built
	 * from this value.
	 */
	final private static String PREFIX = "CaErwin9XmlExport";

	/**
	 * Static accessor of the constant, so callers get the prefix without naming the private field.
	 */
	public static String prefix () {
		return PREFIX;
	}
	//-------------------------------------------------------------------------------------------------------------------------
	// Bridge parameters
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, CaErwin9XmlExportLiterals.BP_FILE_NAME, CaErwin9XmlExportLiterals.BP_FILE_DESC, CaErwin9XmlExportLiterals.BP_FILE_DEFAULT);
	/**
	 * In each enumeration literal, the first string is the id, which is the value an option holds,
	 * and the second is the display text from the literals class. This id equals that of
	 * BP_TARGET_DATABASE_ENUM_AUTO_DETECT, and only the option each one belongs to tells them
	 * apart.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_AUTO_DETECT = new BridgeEnumerationLiteral("Auto Detect", CaErwin9XmlExportLiterals.BP_VERSION_AUTO_DETECT);
	/**
	 * The id is the version exactly as written, including its dots.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_0 = new BridgeEnumerationLiteral("9.0", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_0);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_1 = new BridgeEnumerationLiteral("9.1", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_1);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_2 = new BridgeEnumerationLiteral("9.2", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_2);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_5 = new BridgeEnumerationLiteral("9.5", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_5);
	/**
	 * This is the only version id with three parts. In the version list it sits between 9.5 and
	 * 9.6.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_5_2 = new BridgeEnumerationLiteral("9.5.2", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_5_2);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_6 = new BridgeEnumerationLiteral("9.6", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_6);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_7 = new BridgeEnumerationLiteral("9.7", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_7);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_9_8 = new BridgeEnumerationLiteral("9.8", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_9_8);
	/**
	 * From here the ids are year labels, two of them with a release suffix. After 2021 R1 the list
	 * returns to dotted ids with 12.0 and 12.1, so the ids in list order do not sort as numbers or
	 * as text.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_2018 = new BridgeEnumerationLiteral("2018", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_2018);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_2019 = new BridgeEnumerationLiteral("2019", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_2019);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_2019_R2 = new BridgeEnumerationLiteral("2019 R2", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_2019_R2);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_2020_R1 = new BridgeEnumerationLiteral("2020 R1", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_2020_R1);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_2021_R1 = new BridgeEnumerationLiteral("2021 R1", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_2021_R1);
	/**
	 * This entry is listed after the year labels, so list order, not the id text, decides where it
	 * appears among the choices.
	 */
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_12_0 = new BridgeEnumerationLiteral("12.0", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_12_0);
	public final static BridgeEnumerationLiteral BP_VERSION_ENUM_12_1 = new BridgeEnumerationLiteral("12.1", CaErwin9XmlExportLiterals.BP_VERSION_ENUM_12_1);
	/**
	 * The array holds sixteen choices in the order given, Auto Detect first and the rest as
	 * declared above. A new version needs both its literal and an entry here, and BP_VERSION's
	 * default stays 12.1 until that option is edited too.
	 */
	public final static BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{BP_VERSION_AUTO_DETECT, BP_VERSION_ENUM_9_0, BP_VERSION_ENUM_9_1, BP_VERSION_ENUM_9_2, BP_VERSION_ENUM_9_5, BP_VERSION_ENUM_9_5_2, BP_VERSION_ENUM_9_6, BP_VERSION_ENUM_9_7, BP_VERSION_ENUM_9_8, BP_VERSION_ENUM_2018, BP_VERSION_ENUM_2019, BP_VERSION_ENUM_2019_R2, BP_VERSION_ENUM_2020_R1, BP_VERSION_ENUM_2021_R1, BP_VERSION_ENUM_12_0, BP_VERSION_ENUM_12_1});
	/**
	 * The default is the latest version, so that writing an .xml file needs no installed tool.
	 */
	public final static BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("Version", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, CaErwin9XmlExportLiterals.BP_VERSION_NAME, CaErwin9XmlExportLiterals.BP_VERSION_DESC, BP_VERSION_ENUM, BP_VERSION_ENUM_12_1);

	/**
	 * First choice and default of BP_DESIGN_LEVEL. Each id is kept as written, ampersand and case
	 * included, so editing one changes the value the option stores.
	 */
	public final static BridgeEnumerationLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = new BridgeEnumerationLiteral("Logical & physical", CaErwin9XmlExportLiterals.BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);
	public final static BridgeEnumerationLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = new BridgeEnumerationLiteral("Logical only", CaErwin9XmlExportLiterals.BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY);
	public final static BridgeEnumerationLiteral BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = new BridgeEnumerationLiteral("Physical only", CaErwin9XmlExportLiterals.BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY);
	/**
	 * Three choices, with no Auto Detect entry, unlike the version and target database lists.
	 */
	public final static BridgeOptionEnumerationLiteral BP_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL, BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY, BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY});
	/**
	 * Enumerated option whose default is the first of its three choices.
	 */
	public final static BridgeOptionLiteral BP_DESIGN_LEVEL = new BridgeOptionLiteral("Design level", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, CaErwin9XmlExportLiterals.BP_DESIGN_LEVEL_NAME, CaErwin9XmlExportLiterals.BP_DESIGN_LEVEL_DESC, BP_DESIGN_LEVEL_ENUM, BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);

	/**
	 * First choice and default of BP_TARGET_DATABASE, as Auto Detect is first in the version list,
	 * although BP_VERSION defaults to 12.1 instead.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT = new BridgeEnumerationLiteral("Auto Detect", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_AUTO_DETECT);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_I_7_X = new BridgeEnumerationLiteral("DB2 for i 7.x", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_FOR_I_7_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_10_X = new BridgeEnumerationLiteral("DB2 for LUW 10.x", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_10_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_DB2_ZOS_11 = new BridgeEnumerationLiteral("DB2 for z/OS 11", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_DB2_ZOS_11);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_HIVE = new BridgeEnumerationLiteral("Hive", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_HIVE);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_MYSQL_5_X = new BridgeEnumerationLiteral("MySQL 5.x", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_MYSQL_5_X);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = new BridgeEnumerationLiteral("ODBC/Generic 3.0", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_ORACLE_11G = new BridgeEnumerationLiteral("Oracle 11g", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_ORACLE_11G);
	/**
	 * Each database version is its own value with its own id, so two versions of one database are
	 * separate choices.
	 */
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_ORACLE_12C = new BridgeEnumerationLiteral("Oracle 12c", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_ORACLE_12C);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_POSTGRESQL = new BridgeEnumerationLiteral("PostgreSQL", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_POSTGRESQL);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_REDSHIFT = new BridgeEnumerationLiteral("Redshift", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_REDSHIFT);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012 = new BridgeEnumerationLiteral("SQL Server 2012", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016 = new BridgeEnumerationLiteral("SQL Server 2016", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SQL_AZURE = new BridgeEnumerationLiteral("SQL Azure", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SQL_AZURE);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_SYBASE_15 = new BridgeEnumerationLiteral("Sybase 15", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_SYBASE_15);
	public final static BridgeEnumerationLiteral BP_TARGET_DATABASE_ENUM_TERADATA_15 = new BridgeEnumerationLiteral("Teradata 15", CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_ENUM_TERADATA_15);
	/**
	 * Sixteen choices: Auto Detect first, then the fifteen databases in the order declared. Adding
	 * a database needs both its literal and an entry here.
	 */
	public final static BridgeOptionEnumerationLiteral BP_TARGET_DATABASE_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{BP_TARGET_DATABASE_ENUM_AUTO_DETECT, BP_TARGET_DATABASE_ENUM_DB2_FOR_I_7_X, BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_10_X, BP_TARGET_DATABASE_ENUM_DB2_ZOS_11, BP_TARGET_DATABASE_ENUM_HIVE, BP_TARGET_DATABASE_ENUM_MYSQL_5_X, BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0, BP_TARGET_DATABASE_ENUM_ORACLE_11G, BP_TARGET_DATABASE_ENUM_ORACLE_12C, BP_TARGET_DATABASE_ENUM_POSTGRESQL, BP_TARGET_DATABASE_ENUM_REDSHIFT, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012, BP_TARGET_DATABASE_ENUM_SQL_SERVER_2016, BP_TARGET_DATABASE_ENUM_SQL_AZURE, BP_TARGET_DATABASE_ENUM_SYBASE_15, BP_TARGET_DATABASE_ENUM_TERADATA_15});
	public final static BridgeOptionLiteral BP_TARGET_DATABASE = new BridgeOptionLiteral("Target database", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_NAME, CaErwin9XmlExportLiterals.BP_TARGET_DATABASE_DESC, BP_TARGET_DATABASE_ENUM, BP_TARGET_DATABASE_ENUM_AUTO_DETECT);

	/**
	 * Boolean options take MBCM's shared boolean enumeration as their choices. This one defaults
	 * to its false value, while BP_VALIDATE_XML defaults to true.
	 */
	public final static BridgeOptionLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES = new BridgeOptionLiteral("Export dimensional properties", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, CaErwin9XmlExportLiterals.BP_EXPORT_DIMENSIONAL_PROPERTIES_NAME, CaErwin9XmlExportLiterals.BP_EXPORT_DIMENSIONAL_PROPERTIES_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * A STRING option, so its value is free text with no list of choices. Its default is a text
	 * constant of the literals class.
	 */
	public final static BridgeOptionLiteral BP_XML_INDENTATION__PRETTY_PRINTING_ = new BridgeOptionLiteral("XML Indentation (pretty printing)", BridgeOptionLiteral.BridgeOptionType.STRING, CaErwin9XmlExportLiterals.BP_XML_INDENTATION__PRETTY_PRINTING__NAME, CaErwin9XmlExportLiterals.BP_XML_INDENTATION__PRETTY_PRINTING__DESC, CaErwin9XmlExportLiterals.BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT);
	/**
	 * Uses the same boolean enumeration as the dimensional properties option, with the opposite
	 * default.
	 */
	public final static BridgeOptionLiteral BP_VALIDATE_XML = new BridgeOptionLiteral("Validate XML", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, CaErwin9XmlExportLiterals.BP_VALIDATE_XML_NAME, CaErwin9XmlExportLiterals.BP_VALIDATE_XML_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * Free-text STRING option, like the indentation option, with its own default from the literals
	 * class.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, CaErwin9XmlExportLiterals.BP_MISCELLANEOUS_NAME, CaErwin9XmlExportLiterals.BP_MISCELLANEOUS_DESC, CaErwin9XmlExportLiterals.BP_MISCELLANEOUS_DEFAULT);
	//------------------------------------------------------------------------------
	// Messages
	//------------------------------------------------------------------------------
	public final static MessageLiteral DETECTING_INSTALLATION = new MessageLiteral("MBE_ER9_S0001", CaErwin9XmlExportLiterals.DETECTING_INSTALLATION, MessageLevel.STATUS);
	/**
	 * In each message id, the letter after MBE_ER9_ matches the level (S status, W warning, F
	 * fatal), and the number counts up across all messages. A new message takes the next number
	 * and its level's letter.
	 */
	public final static MessageLiteral FOUND_INSTALLATION = new MessageLiteral("MBE_ER9_S0002", CaErwin9XmlExportLiterals.FOUND_INSTALLATION, MessageLevel.STATUS);
	/**
	 * One of the two FATAL messages; the other is the failure to load the XML.
	 */
	public final static MessageLiteral CANNOT_DETECT_ERWIN_INSTALLATION = new MessageLiteral("MBE_ER9_F0003", CaErwin9XmlExportLiterals.CANNOT_DETECT_ERWIN_INSTALLATION, MessageLevel.FATAL);
	public final static MessageLiteral STARTED_ERWIN = new MessageLiteral("MBE_ER9_S0004", CaErwin9XmlExportLiterals.STARTED_ERWIN, MessageLevel.STATUS);
	/**
	 * WARNING level, unlike the FATAL message for an installation that cannot be detected.
	 */
	public final static MessageLiteral CANNOT_DETECT_ERWIN_VERSION = new MessageLiteral("MBE_ER9_W0005", CaErwin9XmlExportLiterals.CANNOT_DETECT_ERWIN_VERSION, MessageLevel.WARNING);
	/**
	 * A STATUS message, although its text constant is named ERW9_E_. The letter of the id follows
	 * the level, not that name.
	 */
	public final static MessageLiteral ERW9_E_LOADING_XML = new MessageLiteral("MBE_ER9_S0006", CaErwin9XmlExportLiterals.ERW9_E_LOADING_XML, MessageLevel.STATUS);
	public final static MessageLiteral ERW9_E_ERROR_LOG_FILE = new MessageLiteral("MBE_ER9_W0007", CaErwin9XmlExportLiterals.ERW9_E_ERROR_LOG_FILE, MessageLevel.WARNING);
	/**
	 * Second warning about the error log file, with its own text constant and the next number.
	 */
	public final static MessageLiteral ERW9_E_ERROR_LOG_FILE2 = new MessageLiteral("MBE_ER9_W0008", CaErwin9XmlExportLiterals.ERW9_E_ERROR_LOG_FILE2, MessageLevel.WARNING);
	/**
	 * Last id, 0009, so a new message would take 0010.
	 */
	public final static MessageLiteral ERW9_E_ERROR_WHEN_LOADING_XML = new MessageLiteral("MBE_ER9_F0009", CaErwin9XmlExportLiterals.ERW9_E_ERROR_WHEN_LOADING_XML, MessageLevel.FATAL);
}
