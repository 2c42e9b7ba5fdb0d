package MITI.messages.MIRTalend;

import MITI.literals.TalendImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages of the Talend import bridge.
 */
public class MBI_TALEND {

	/** Arguments: the JDBC URL, the component label and the component id. */
	public final static MessageLiteral WARNING_JDBC_DRIVER_NOT_RECOGNIZED = new MessageLiteral("MBI_TALEND_W0001", TalendImportLiterals.WARNING_JDBC_DRIVER_NOT_RECOGNIZED, MessageLevel.WARNING); //$NON-NLS-1$
	/** Argument: the component name of the configuration node. */
	public final static MessageLiteral ERROR_UNSUPPORTED_CONFIGURATION = new MessageLiteral("MBI_TALEND_E0002", TalendImportLiterals.ERROR_UNSUPPORTED_CONFIGURATION, MessageLevel.ERROR); //$NON-NLS-1$
}
