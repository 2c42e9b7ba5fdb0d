/*
 * Turns the export literal texts into the bridge's declarations: enumeration values, the
 * enumerations built from them, the options with their types and defaults, and coded status, fatal
 * and warning messages. Every member is a public static final created once when the class
 * initializes, in textual order. Each enumeration and option reads fields declared above it, so
 * moving one above what it reads would hand its constructor a null. The first constructor argument
 * of each option is the name by which callers set it, as the test sets File and Export metadata
 * extensions.
 */
package MITI.messages.MIRInformaticaPowerCenter;

import MITI.literals.InformaticaPowerCenterExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Option and message literals of the PowerCenter XML export bridge, with texts from
 * InformaticaPowerCenterExportLiterals. The enumeration values stand above the options that
 * list them, which read them when the class initializes.
 */
public class MBE_IPC {

	/**
	 * The same text the export literal collection is constructed with.
	 */
	final private static String PREFIX = "InformaticaPowerCenterExport";

	/**
	 * The message codes below start with the class name, not with this prefix.
	 */
	public static String prefix() {
		return PREFIX;
	}
	//-------------------------------------------------------------------------------------------------------------------------
	// Enumerations
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeEnumerationLiteral BP_EXPORT_OBJECTS_ENUM_SOURCES = new BridgeEnumerationLiteral("Source definitions", InformaticaPowerCenterExportLiterals.BP_EXPORT_OBJECTS_ENUM_SOURCES);
	/**
	 * Each value's first argument repeats its literal's English text word for word.
	 */
	public final static BridgeEnumerationLiteral BP_EXPORT_OBJECTS_ENUM_TARGETS = new BridgeEnumerationLiteral("Target definitions", InformaticaPowerCenterExportLiterals.BP_EXPORT_OBJECTS_ENUM_TARGETS);
	public final static BridgeEnumerationLiteral BP_EXPORT_OBJECTS_ENUM_SOURCES_AND_TARGETS = new BridgeEnumerationLiteral("Source and target definitions", InformaticaPowerCenterExportLiterals.BP_EXPORT_OBJECTS_ENUM_SOURCES_AND_TARGETS);
	public final static BridgeEnumerationLiteral BP_EXPORT_OBJECTS_ENUM_MAPPINGS = new BridgeEnumerationLiteral("Mappings and source definitions", InformaticaPowerCenterExportLiterals.BP_EXPORT_OBJECTS_ENUM_MAPPINGS);
	/**
	 * Lists the four values in the order they are offered; BP_EXPORT_OBJECTS below takes the last
	 * one, the mappings value, as its default.
	 */
	public final static BridgeOptionEnumerationLiteral BP_EXPORT_OBJECTS_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] {
			BP_EXPORT_OBJECTS_ENUM_SOURCES, BP_EXPORT_OBJECTS_ENUM_TARGETS, BP_EXPORT_OBJECTS_ENUM_SOURCES_AND_TARGETS, BP_EXPORT_OBJECTS_ENUM_MAPPINGS });
	/**
	 * Kept as a field of its own because BP_DATABASE_TYPE names it as its default; the six values
	 * built inline below can't be referred to from anywhere else.
	 */
	public final static BridgeEnumerationLiteral BP_DATABASE_TYPE_ENUM_AUTO_DETECT = new BridgeEnumerationLiteral("Auto detect", InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_ENUM_AUTO_DETECT);
	public final static BridgeOptionEnumerationLiteral BP_DATABASE_TYPE_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] {
			BP_DATABASE_TYPE_ENUM_AUTO_DETECT,
			new BridgeEnumerationLiteral("Oracle", InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_ENUM_ORACLE),
			new BridgeEnumerationLiteral("Microsoft SQL Server", InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_ENUM_SQL_SERVER),
			new BridgeEnumerationLiteral("DB2", InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_ENUM_DB2),
			new BridgeEnumerationLiteral("Teradata", InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_ENUM_TERADATA),
			new BridgeEnumerationLiteral("Sybase", InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_ENUM_SYBASE),
			new BridgeEnumerationLiteral("ODBC", InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_ENUM_ODBC) });
	//-------------------------------------------------------------------------------------------------------------------------
	// Bridge parameters
	//-------------------------------------------------------------------------------------------------------------------------
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, InformaticaPowerCenterExportLiterals.BP_FILE_NAME, InformaticaPowerCenterExportLiterals.BP_FILE_DESC, InformaticaPowerCenterExportLiterals.BP_FILE_DEFAULT);
	/**
	 * ENUMERATED options take the enumeration and then the default value, where STRING, FILE and
	 * DIRECTORY options take a default literal in that place instead.
	 */
	public final static BridgeOptionLiteral BP_EXPORT_OBJECTS = new BridgeOptionLiteral("Export objects", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, InformaticaPowerCenterExportLiterals.BP_EXPORT_OBJECTS_NAME, InformaticaPowerCenterExportLiterals.BP_EXPORT_OBJECTS_DESC, BP_EXPORT_OBJECTS_ENUM, BP_EXPORT_OBJECTS_ENUM_MAPPINGS);
	/**
	 * BOOLEAN options share MBCM.BOOLEAN_ENUM and choose one of its values as the default, here
	 * true.
	 */
	public final static BridgeOptionLiteral BP_EXPORT_FOLDERS = new BridgeOptionLiteral("Export folders", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, InformaticaPowerCenterExportLiterals.BP_EXPORT_FOLDERS_NAME, InformaticaPowerCenterExportLiterals.BP_EXPORT_FOLDERS_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * Defaults to Auto detect, which the description says takes the type from each model's system
	 * type.
	 */
	public final static BridgeOptionLiteral BP_DATABASE_TYPE = new BridgeOptionLiteral("Database type", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_NAME, InformaticaPowerCenterExportLiterals.BP_DATABASE_TYPE_DESC, BP_DATABASE_TYPE_ENUM, BP_DATABASE_TYPE_ENUM_AUTO_DETECT);
	public final static BridgeOptionLiteral BP_DATABASE_NAME = new BridgeOptionLiteral("Database name", BridgeOptionLiteral.BridgeOptionType.STRING, InformaticaPowerCenterExportLiterals.BP_DATABASE_NAME_NAME, InformaticaPowerCenterExportLiterals.BP_DATABASE_NAME_DESC, InformaticaPowerCenterExportLiterals.BP_DATABASE_NAME_DEFAULT);
	/**
	 * The default is the literal UTF-8 text, the one free-text default in this class that is not
	 * empty.
	 */
	public final static BridgeOptionLiteral BP_CODEPAGE = new BridgeOptionLiteral("Codepage", BridgeOptionLiteral.BridgeOptionType.STRING, InformaticaPowerCenterExportLiterals.BP_CODEPAGE_NAME, InformaticaPowerCenterExportLiterals.BP_CODEPAGE_DESC, InformaticaPowerCenterExportLiterals.BP_CODEPAGE_DEFAULT);
	/**
	 * Defaults to true, so the written file is indented unless this is turned off.
	 */
	public final static BridgeOptionLiteral BP_XML_INDENTATION__PRETTY_PRINTING_ = new BridgeOptionLiteral("XML indentation (pretty printing)", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, InformaticaPowerCenterExportLiterals.BP_XML_INDENTATION_NAME, InformaticaPowerCenterExportLiterals.BP_XML_INDENTATION_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * Defaults to false; the round-trip test passes True to turn it on.
	 */
	public final static BridgeOptionLiteral BP_EXPORT_METADATA_EXTENSIONS = new BridgeOptionLiteral("Export metadata extensions", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, InformaticaPowerCenterExportLiterals.BP_EXPORT_METADATA_EXTENSIONS_NAME, InformaticaPowerCenterExportLiterals.BP_EXPORT_METADATA_EXTENSIONS_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * DIRECTORY type: the value names the client folder, not the document type file itself.
	 */
	public final static BridgeOptionLiteral BP_PATH_TO_THE_INFORMATICA_INSTALLATION = new BridgeOptionLiteral("Path to the Informatica installation", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, InformaticaPowerCenterExportLiterals.BP_PATH_TO_THE_INFORMATICA_INSTALLATION_NAME, InformaticaPowerCenterExportLiterals.BP_PATH_TO_THE_INFORMATICA_INSTALLATION_DESC, InformaticaPowerCenterExportLiterals.BP_PATH_TO_THE_INFORMATICA_INSTALLATION_DEFAULT);
	/**
	 * Free text that carries switches such as -repository.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, InformaticaPowerCenterExportLiterals.BP_MISCELLANEOUS_NAME, InformaticaPowerCenterExportLiterals.BP_MISCELLANEOUS_DESC, InformaticaPowerCenterExportLiterals.BP_MISCELLANEOUS_DEFAULT);
	//------------------------------------------------------------------------------
	// Messages
	//------------------------------------------------------------------------------
	public final static MessageLiteral STS_EXPORTING_MODEL = new MessageLiteral("MBE_IPC_S0001", InformaticaPowerCenterExportLiterals.STS_EXPORTING_MODEL, MessageLevel.STATUS);
	/**
	 * Codes are MBE_IPC_, then S, F or W to match the level, then a number that runs from 0001 to
	 * 0004 across all levels, so each code is unique.
	 */
	public final static MessageLiteral STS_WRITING_FILE = new MessageLiteral("MBE_IPC_S0002", InformaticaPowerCenterExportLiterals.STS_WRITING_FILE, MessageLevel.STATUS);
	/**
	 * The only FATAL message of the export bridge.
	 */
	public final static MessageLiteral FTL_CANNOT_WRITE_FILE = new MessageLiteral("MBE_IPC_F0003", InformaticaPowerCenterExportLiterals.FTL_CANNOT_WRITE_FILE, MessageLevel.FATAL);
	public final static MessageLiteral WRN_DTD_NOT_FOUND = new MessageLiteral("MBE_IPC_W0004", InformaticaPowerCenterExportLiterals.WRN_DTD_NOT_FOUND, MessageLevel.WARNING);
}
