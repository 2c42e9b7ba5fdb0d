package MITI.messages.MIR;

import MITI.literals.MIRSDKLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages of the model SDK. Texts come from MIRSDKLiterals.
 */
public class MIRSDK {
	/** Logged with the exception as cause; argument: the exception text. */
	public static final MessageLiteral EXCEPTION = new MessageLiteral("MIRSDK_E0001", MIRSDKLiterals.EXCEPTION, MessageLevel.ERROR); //$NON-NLS-1$
	public static final MessageLiteral XML_PARSER_INIT = new MessageLiteral("MIRSDK_E0002", MIRSDKLiterals.XML_PARSER_INIT, MessageLevel.ERROR); //$NON-NLS-1$
}
