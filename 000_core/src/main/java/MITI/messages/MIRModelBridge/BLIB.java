package MITI.messages.MIRModelBridge;

import MITI.literals.BridgeLibLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages and options shared by all bridges. Texts come from BridgeLibLiterals; message ids are
 * BLIB_, the level letter (E error, W warning, S status, I info, D debug) and a number.
 */
public class BLIB {

	// Common options
	public static final BridgeOptionLiteral BP_CONNECTION = new BridgeOptionLiteral("Connection", BridgeOptionType.STRING, //$NON-NLS-1$
			BridgeLibLiterals.BP_CONNECTION_NAME, BridgeLibLiterals.BP_CONNECTION_DESC, BridgeLibLiterals.BP_CONNECTION_DEFAULT);
	public static final BridgeOptionLiteral BP_WORKER_THREADS = new BridgeOptionLiteral("Number of worker threads", BridgeOptionType.STRING, //$NON-NLS-1$
			BridgeLibLiterals.BP_WORKER_THREADS_NAME, BridgeLibLiterals.BP_WORKER_THREADS_DESC, BridgeLibLiterals.BP_WORKER_THREADS_DEFAULT);
	/** The UTF-8 value of the encoding options; its id is the Java charset name. */
	public static final BridgeEnumerationLiteral BP_ENCODING_ENUM_UTF_8 = new BridgeEnumerationLiteral("UTF-8", BridgeLibLiterals.BP_ENCODING_ENUM_UTF_8); //$NON-NLS-1$

	// Bridge description (9 arguments: company, name, version, interface, web site, category, coverage, bridge id, bridge version)
	public static final MessageLiteral BRIDGE_SPEC_COMMON_SPECIFICATIONS = new MessageLiteral("BLIB_I0001", BridgeLibLiterals.BRIDGE_SPEC_COMMON_SPECIFICATIONS, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral BRIDGE_SPEC_COMMON_DISCLAIMER = new MessageLiteral("BLIB_I0002", BridgeLibLiterals.BRIDGE_SPEC_COMMON_DISCLAIMER, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral BRIDGE_SPEC_COMMON_OVERVIEW = new MessageLiteral("BLIB_I0003", BridgeLibLiterals.BRIDGE_SPEC_COMMON_OVERVIEW, MessageLevel.INFO); //$NON-NLS-1$

	// Messages
	public static final MessageLiteral MITI_COMPONENT_BUILD_VERSION = new MessageLiteral("BLIB_I0004", BridgeLibLiterals.MITI_COMPONENT_BUILD_VERSION, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral MITI_COMPONENT_EMPTY_BUILD_VERSION = new MessageLiteral("BLIB_I0005", BridgeLibLiterals.MITI_COMPONENT_EMPTY_BUILD_VERSION, MessageLevel.INFO); //$NON-NLS-1$
	/** Logged when a class path is incomplete, or thrown through getText(). */
	public static final MessageLiteral SOME_JARS_NOT_FOUND = new MessageLiteral("BLIB_W0006", BridgeLibLiterals.SOME_JARS_NOT_FOUND, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral ERR_MISSING_REQUIRED_FILE = new MessageLiteral("BLIB_E0007", BridgeLibLiterals.ERR_MISSING_REQUIRED_FILE, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral ERR_FILE_NOT_WRITABLE = new MessageLiteral("BLIB_E0008", BridgeLibLiterals.ERR_FILE_NOT_WRITABLE, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral WRN_FILE_NOT_FOUND = new MessageLiteral("BLIB_W0009", BridgeLibLiterals.WRN_FILE_NOT_FOUND, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral ERR_PROCESS_FAILED = new MessageLiteral("BLIB_E0010", BridgeLibLiterals.ERR_PROCESS_FAILED, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral ERR_FAILED_TO_SPAWN_PROCESS = new MessageLiteral("BLIB_E0011", BridgeLibLiterals.ERR_FAILED_TO_SPAWN_PROCESS, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral MSG_PROCESS_STDOUT = new MessageLiteral("BLIB_I0012", BridgeLibLiterals.MSG_PROCESS_STDOUT, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral MSG_PROCESS_STDERR = new MessageLiteral("BLIB_I0013", BridgeLibLiterals.MSG_PROCESS_STDERR, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral DBG_ERROR_COPYING_FILE = new MessageLiteral("BLIB_D0014", BridgeLibLiterals.DBG_ERROR_COPYING_FILE, MessageLevel.DEBUG); //$NON-NLS-1$
	public static final MessageLiteral STS_PARSING_PROCEDURES = new MessageLiteral("BLIB_S0015", BridgeLibLiterals.STS_PARSING_PROCEDURES, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW = new MessageLiteral("BLIB_W0016", BridgeLibLiterals.WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral MSG_NEW_SCHEMA_CREATED_FROM_SQL = new MessageLiteral("BLIB_I0017", BridgeLibLiterals.MSG_NEW_SCHEMA_CREATED_FROM_SQL, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral MSG_NEW_CLASSIFIER_CREATED_FROM_SQL = new MessageLiteral("BLIB_I0018", BridgeLibLiterals.MSG_NEW_CLASSIFIER_CREATED_FROM_SQL, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED = new MessageLiteral("BLIB_W0019", BridgeLibLiterals.WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral ERR_MERGE_CONNECTION_STORE_TYPE = new MessageLiteral("BLIB_E0020", BridgeLibLiterals.ERR_MERGE_CONNECTION_STORE_TYPE, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral WRN_MERGE_NMELEMENTS_TYPE_CONFLICT = new MessageLiteral("BLIB_W0021", BridgeLibLiterals.WRN_MERGE_NMELEMENTS_TYPE_CONFLICT, MessageLevel.WARNING); //$NON-NLS-1$
	/** Free debug text: the first argument is the whole message. */
	public static final MessageLiteral DBG_DEBUG = new MessageLiteral("BLIB_D0022", BridgeLibLiterals.DBG_DEBUG, MessageLevel.DEBUG); //$NON-NLS-1$
}
