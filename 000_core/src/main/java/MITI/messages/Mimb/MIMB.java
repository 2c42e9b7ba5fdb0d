package MITI.messages.Mimb;

import MITI.literals.MimbLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages of the bridge executable. Texts come from MimbLiterals.
 */
public class MIMB {
	/** Arguments: option name, rejected value. The option is left unset. */
	public static final MessageLiteral TOOL_INVALID_BRIDGE_OPTION_VALUE = new MessageLiteral("MIMB_W0001", MimbLiterals.TOOL_INVALID_BRIDGE_OPTION_VALUE, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral TOOL_INVALID_MANDATORY_OPTION = new MessageLiteral("MIMB_E0002", MimbLiterals.TOOL_INVALID_MANDATORY_OPTION, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral TOOL_INVALID_BRIDGE_OPTION = new MessageLiteral("MIMB_W0003", MimbLiterals.TOOL_INVALID_BRIDGE_OPTION, MessageLevel.WARNING); //$NON-NLS-1$
	/** Arguments: file path, expected extensions. */
	public static final MessageLiteral TOOL_INVALID_FILE_EXTENSION = new MessageLiteral("MIMB_W0004", MimbLiterals.TOOL_INVALID_FILE_EXTENSION, MessageLevel.WARNING); //$NON-NLS-1$
	/** Arguments: vendor, tool, tool versions, tool web site. */
	public static final MessageLiteral TOOL_IMPORT_SPECIFICATION = new MessageLiteral("MIMB_I0005", MimbLiterals.TOOL_IMPORT_SPECIFICATION, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral TOOL_EXPORT_SPECIFICATION = new MessageLiteral("MIMB_I0006", MimbLiterals.TOOL_EXPORT_SPECIFICATION, MessageLevel.INFO); //$NON-NLS-1$
	/** Arguments: methodology, bridge display name, date. */
	public static final MessageLiteral TOOL_MODEL_IMPORT = new MessageLiteral("MIMB_I0007", MimbLiterals.TOOL_MODEL_IMPORT, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral TOOL_MODEL_EXPORT = new MessageLiteral("MIMB_I0008", MimbLiterals.TOOL_MODEL_EXPORT, MessageLevel.INFO); //$NON-NLS-1$
	/** Arguments: bridge id, bridge version. */
	public static final MessageLiteral TOOL_IMPORT_BRIDGE = new MessageLiteral("MIMB_I0009", MimbLiterals.TOOL_IMPORT_BRIDGE, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral TOOL_EXPORT_BRIDGE = new MessageLiteral("MIMB_I0010", MimbLiterals.TOOL_EXPORT_BRIDGE, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral TOOL_BRIDGE_PARAMETER = new MessageLiteral("MIMB_I0011", MimbLiterals.TOOL_BRIDGE_PARAMETER, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral DBG_MOVING_FILES = new MessageLiteral("MIMB_D0012", MimbLiterals.DBG_MOVING_FILES, MessageLevel.DEBUG); //$NON-NLS-1$
	public static final MessageLiteral CALLING_RUN_METHOD = new MessageLiteral("MIMB_I0013", MimbLiterals.CALLING_RUN_METHOD, MessageLevel.INFO); //$NON-NLS-1$
	public static final MessageLiteral TOOL_MODEL_IMPORTED = new MessageLiteral("MIMB_I0014", MimbLiterals.TOOL_MODEL_IMPORTED, MessageLevel.INFO); //$NON-NLS-1$
	/** Arguments: bridge id, operating system name. */
	public static final MessageLiteral BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM = new MessageLiteral("MIMB_E0015", MimbLiterals.BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral GENERAL_ERROR = new MessageLiteral("MIMB_E0016", MimbLiterals.GENERAL_ERROR, MessageLevel.ERROR); //$NON-NLS-1$
	/** Arguments: bridge id, error message. */
	public static final MessageLiteral TOOL_CANNOT_GET_SPECS = new MessageLiteral("MIMB_E0017", MimbLiterals.TOOL_CANNOT_GET_SPECS, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral TOOL_CANNOT_GET_OPTS = new MessageLiteral("MIMB_E0018", MimbLiterals.TOOL_CANNOT_GET_OPTS, MessageLevel.ERROR); //$NON-NLS-1$
}
