package MITI.messages.MIRQlikSense;

import MITI.literals.QlikSenseImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Message literals of the BI server and cloud import pieces (prefix QlikSenseImport), with texts
 * from QlikSenseImportLiterals.
 */
public class MBI_QS {

	/** {0}: what failed. */
	public final static MessageLiteral EXCEPTION = new MessageLiteral("MBI_QS_E0001", QlikSenseImportLiterals.EXCEPTION, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0}: the HTTP method, {1}: the URI, {2}: the status code, {3}: the reason phrase. */
	public final static MessageLiteral ERROR_SERVICE_REQUEST_FAILED = new MessageLiteral("MBI_QS_E0002", QlikSenseImportLiterals.ERROR_SERVICE_REQUEST_FAILED, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0}: the backup folder, {1}: the error. */
	public final static MessageLiteral WARNING_FAILED_TO_DUMP = new MessageLiteral("MBI_QS_W0003", QlikSenseImportLiterals.WARNING_FAILED_TO_DUMP, MessageLevel.WARNING); //$NON-NLS-1$
	/** {0}: the app name. */
	public final static MessageLiteral FILE_IMPORT_ERROR = new MessageLiteral("MBI_QS_E0004", QlikSenseImportLiterals.FILE_IMPORT_ERROR, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0}: the app name, {1}: the app id. */
	public final static MessageLiteral STS_IMPORTING_APP = new MessageLiteral("MBI_QS_S0005", QlikSenseImportLiterals.STS_IMPORTING_APP, MessageLevel.STATUS); //$NON-NLS-1$
	/** {0}: the engine URI, {1}: the error. */
	public final static MessageLiteral ERR_CANNOT_CONNECT = new MessageLiteral("MBI_QS_E0006", QlikSenseImportLiterals.ERR_CANNOT_CONNECT, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0}: the app id. */
	public final static MessageLiteral ERR_CANNOT_OPEN_APP = new MessageLiteral("MBI_QS_E0007", QlikSenseImportLiterals.ERR_CANNOT_OPEN_APP, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0}: the app id. */
	public final static MessageLiteral ERR_CANNOT_GET_CONNECTIONS = new MessageLiteral("MBI_QS_E0008", QlikSenseImportLiterals.ERR_CANNOT_GET_CONNECTIONS, MessageLevel.ERROR); //$NON-NLS-1$
	/** {0}: the app id, {1}: the log folder. */
	public final static MessageLiteral NO_RELOAD_LOG = new MessageLiteral("MBI_QS_W0009", QlikSenseImportLiterals.NO_RELOAD_LOG, MessageLevel.WARNING); //$NON-NLS-1$
}
