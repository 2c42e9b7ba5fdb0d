package MITI.messages.MIRTalend;

import MITI.literals.TalendExportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages of the Talend export bridge.
 */
public class MBE_TALEND {

	/** A debug trace; its only argument is the text. */
	public final static MessageLiteral DBG = new MessageLiteral("MBE_TALEND_D0001", TalendExportLiterals.DBG, MessageLevel.DEBUG); //$NON-NLS-1$
}
