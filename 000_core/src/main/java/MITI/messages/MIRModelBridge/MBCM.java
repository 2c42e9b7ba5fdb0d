package MITI.messages.MIRModelBridge;

import MITI.literals.BridgeCommonLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages and option values common to the bridge interfaces. Texts come from
 * BridgeCommonLiterals.
 */
public class MBCM {

	/**
	 * The values of every BOOLEAN option; they must stay above BOOLEAN_ENUM, which lists them.
	 */
	public static final BridgeEnumerationLiteral BOOLEAN_ENUM_VALUE_TRUE = new BridgeEnumerationLiteral("True", BridgeCommonLiterals.BOOLEAN_ENUM_VALUE_TRUE); //$NON-NLS-1$
	public static final BridgeEnumerationLiteral BOOLEAN_ENUM_VALUE_FALSE = new BridgeEnumerationLiteral("False", BridgeCommonLiterals.BOOLEAN_ENUM_VALUE_FALSE); //$NON-NLS-1$
	public static final BridgeOptionEnumerationLiteral BOOLEAN_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] {
			BOOLEAN_ENUM_VALUE_TRUE, BOOLEAN_ENUM_VALUE_FALSE });

	/** Arguments: the bridge, the operation (e.g. "browse"). */
	public static final MessageLiteral UNSUPPORTED_BRIDGE_OPERATION = new MessageLiteral("MBCM_E0001", BridgeCommonLiterals.UNSUPPORTED_BRIDGE_OPERATION, MessageLevel.ERROR); //$NON-NLS-1$
	/** Argument: the exit code of the executable. */
	public static final MessageLiteral ERR_MIMB_EXE = new MessageLiteral("MBCM_E0002", BridgeCommonLiterals.ERR_MIMB_EXE, MessageLevel.ERROR); //$NON-NLS-1$
}
