package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the messages of the BI server and cloud import pieces (MBI_QS).
 */
public class QlikSenseImportLiterals extends TextLiteralCollection {

	private QlikSenseImportLiterals() {
		super("QlikSenseImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new QlikSenseImportLiterals();

	public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "Engine request failed: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERROR_SERVICE_REQUEST_FAILED = COLLECTION.new TextLiteral("error_service_request_failed", "The request {0} {1} failed with the status {2} {3}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WARNING_FAILED_TO_DUMP = COLLECTION.new TextLiteral("warning_failed_to_dump", "Failed to save a response in the backup folder {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral FILE_IMPORT_ERROR = COLLECTION.new TextLiteral("file_import_error", "Failed to import the app {0}; it is left out of the model."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral STS_IMPORTING_APP = COLLECTION.new TextLiteral("sts_importing_app", "Importing the app {0} ({1})."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERR_CANNOT_CONNECT = COLLECTION.new TextLiteral("err_cannot_connect", "Cannot connect to the engine at {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERR_CANNOT_OPEN_APP = COLLECTION.new TextLiteral("err_cannot_open_app", "Cannot open the app {0} in the engine."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERR_CANNOT_GET_CONNECTIONS = COLLECTION.new TextLiteral("err_cannot_get_connections", "Cannot get the data connections of the app {0}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral NO_RELOAD_LOG = COLLECTION.new TextLiteral("no_reload_log", "No reload log of the app {0} was found in the folder {1}; the app's tables are not imported."); //$NON-NLS-1$ //$NON-NLS-2$
}
