/*
 * Declares the message and bridge option literals of the Power BI import bridges as public
 * constants. Each constant pairs a fixed id with texts taken from MicrosoftPowerBIImportLiterals.
 * Bridge options add a value type and a name, description and default, while messages add a level.
 * Callers log through the message constants, as in EXCEPTION.log(logger, text) or
 * IMPORTING_DATASET.log(name, path). They fill a file import's options through BP_FILE and
 * BP_MISCELLANEOUS.
 */
package MITI.messages.MIRMicrosoftPowerBI;

import MITI.literals.MicrosoftPowerBIImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Message and bridge option literals of the Power BI import bridges (the Desktop file and the
 * Report Server). The texts come from MicrosoftPowerBIImportLiterals; this class binds each text
 * to an id and a level.
 */
public class MBI_PWBI
{
	/**
	 * The name of the literal collection holding the texts and the bridges' descriptions.
	 */
	private static final String PREFIX = "MicrosoftPowerBIImport"; //$NON-NLS-1$
	/**
	 * Gives callers read access to PREFIX, returning the same constant on every call.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * The first argument is the option id; PowerBIReportImport sets this option to the path of the
	 * .pbix file, cached or downloaded, before it runs the Power BI file import.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionType.FILE, MicrosoftPowerBIImportLiterals.BP_FILE_NAME, MicrosoftPowerBIImportLiterals.BP_FILE_DESC, MicrosoftPowerBIImportLiterals.BP_FILE_DEFAULT); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral("Server URL", BridgeOptionType.STRING, MicrosoftPowerBIImportLiterals.BP_SERVER_URL_NAME, MicrosoftPowerBIImportLiterals.BP_SERVER_URL_DESC, MicrosoftPowerBIImportLiterals.BP_SERVER_URL_DEFAULT); //$NON-NLS-1$
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral("Login User", BridgeOptionType.STRING, MicrosoftPowerBIImportLiterals.BP_LOGIN_USER_NAME, MicrosoftPowerBIImportLiterals.BP_LOGIN_USER_DESC, MicrosoftPowerBIImportLiterals.BP_LOGIN_USER_DEFAULT); //$NON-NLS-1$
	/**
	 * Typed PASSWORD rather than STRING, unlike the login user above it.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral("Login Password", BridgeOptionType.PASSWORD, MicrosoftPowerBIImportLiterals.BP_LOGIN_PASSWORD_NAME, MicrosoftPowerBIImportLiterals.BP_LOGIN_PASSWORD_DESC, MicrosoftPowerBIImportLiterals.BP_LOGIN_PASSWORD_DEFAULT); //$NON-NLS-1$
	/**
	 * Holds free-form switches; PowerBIReportImport passes -model.name "<report name>" with every
	 * double quote removed from the name, so the quoted value cannot end early.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING, MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_NAME, MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_DESC, MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_DEFAULT); //$NON-NLS-1$

	public static final MessageLiteral ERROR_CONNECTING_TO_URL = new MessageLiteral("MBI_PWBI_E0001", MicrosoftPowerBIImportLiterals.ERROR_CONNECTING_TO_URL, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral ERROR_RECEIVED_FROM_URL = new MessageLiteral("MBI_PWBI_E0003", MicrosoftPowerBIImportLiterals.ERROR_RECEIVED_FROM_URL, MessageLevel.ERROR); //$NON-NLS-1$
	/**
	 * Logged with the exception's message when one import step fails but the run goes on:
	 * PowerBIReportImport then builds the model from the server's data, and importDefinition
	 * returns false.
	 */
	public static final MessageLiteral EXCEPTION = new MessageLiteral("MBI_PWBI_E0004", MicrosoftPowerBIImportLiterals.EXCEPTION, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral CONNECTED_SERVER_VERSION = new MessageLiteral("MBI_PWBI_I0005", MicrosoftPowerBIImportLiterals.CONNECTED_SERVER_VERSION, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral IMPORTING_REPORTS = new MessageLiteral("MBI_PWBI_S0009", MicrosoftPowerBIImportLiterals.IMPORTING_REPORTS, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral IMPORTING_DATASETS = new MessageLiteral("MBI_PWBI_S0010", MicrosoftPowerBIImportLiterals.IMPORTING_DATASETS, MessageLevel.STATUS); //$NON-NLS-1$
	/**
	 * Takes the report's name and path and is logged before the report's file is looked up in the
	 * cache or downloaded.
	 */
	public static final MessageLiteral IMPORTING_REPORT = new MessageLiteral("MBI_PWBI_S0011", MicrosoftPowerBIImportLiterals.IMPORTING_REPORT, MessageLevel.STATUS); //$NON-NLS-1$
	/**
	 * Pairs with ERROR_IMPORTING_DATASET: DataSetTask logs this one before the import, and the
	 * error with the same name and path when the import returns false.
	 */
	public static final MessageLiteral IMPORTING_DATASET = new MessageLiteral("MBI_PWBI_S0012", MicrosoftPowerBIImportLiterals.IMPORTING_DATASET, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral UNKNOWN_DATASOURCE_TYPE = new MessageLiteral("MBI_PWBI_W0017", MicrosoftPowerBIImportLiterals.UNKNOWN_DATASOURCE_TYPE, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral UNKNOWN_TABLE = new MessageLiteral("MBI_PWBI_W0019", MicrosoftPowerBIImportLiterals.UNKNOWN_TABLE, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral UNKNOWN_HIERARCHY = new MessageLiteral("MBI_PWBI_W0020", MicrosoftPowerBIImportLiterals.UNKNOWN_HIERARCHY, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral UNKNOWN_LEVEL = new MessageLiteral("MBI_PWBI_W0021", MicrosoftPowerBIImportLiterals.UNKNOWN_LEVEL, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral UNKNOWN_COLUMN = new MessageLiteral("MBI_PWBI_W0022", MicrosoftPowerBIImportLiterals.UNKNOWN_COLUMN, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral IMPORTING_PAGE = new MessageLiteral("MBI_PWBI_S0023", MicrosoftPowerBIImportLiterals.IMPORTING_PAGE, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral DETECTED_FILE_VERSION = new MessageLiteral("MBI_PWBI_I0024", MicrosoftPowerBIImportLiterals.DETECTED_FILE_VERSION, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral DETECTED_TOOL_VERSION = new MessageLiteral("MBI_PWBI_I0025", MicrosoftPowerBIImportLiterals.DETECTED_TOOL_VERSION, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral IMPORTING_PAGINATED_REPORTS = new MessageLiteral("MBI_PWBI_S0026", MicrosoftPowerBIImportLiterals.IMPORTING_PAGINATED_REPORTS, MessageLevel.STATUS); //$NON-NLS-1$
	/**
	 * Pairs with ERROR_IMPORTING_PAGINATED_REPORT the same way, logged by PaginatedReportTask
	 * around its import.
	 */
	public static final MessageLiteral IMPORTING_PAGINATED_REPORT = new MessageLiteral("MBI_PWBI_S0027", MicrosoftPowerBIImportLiterals.IMPORTING_PAGINATED_REPORT, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral ERROR_IMPORTING_PAGINATED_REPORT = new MessageLiteral("MBI_PWBI_E0028", MicrosoftPowerBIImportLiterals.ERROR_IMPORTING_PAGINATED_REPORT, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral WARN_SKIP_LARGE_MODEL_DOWNLOAD = new MessageLiteral("MBI_PWBI_W0029", MicrosoftPowerBIImportLiterals.WARN_SKIP_LARGE_MODEL_DOWNLOAD, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral ERROR_IMPORTING_DATASET = new MessageLiteral("MBI_PWBI_E0030", MicrosoftPowerBIImportLiterals.ERROR_IMPORTING_DATASET, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral IMPORTING_REPORT_CALCULATIONS = new MessageLiteral("MBI_PWBI_S0032", MicrosoftPowerBIImportLiterals.IMPORTING_REPORT_CALCULATIONS, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral IMPORTING_REPORT_MEASURE = new MessageLiteral("MBI_PWBI_I0033", MicrosoftPowerBIImportLiterals.IMPORTING_REPORT_MEASURE, MessageLevel.INFO); //$NON-NLS-1$
}
