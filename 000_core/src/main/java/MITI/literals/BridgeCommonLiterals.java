package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals of the messages and option values common to the bridge interfaces (MBCM).
 */
public class BridgeCommonLiterals extends TextLiteralCollection {

	private BridgeCommonLiterals() {
		super("BridgeCommon"); //$NON-NLS-1$
	}

	private static TextLiteralCollection COLLECTION = new BridgeCommonLiterals();

	public static final TextLiteral BOOLEAN_ENUM_VALUE_TRUE = COLLECTION.new TextLiteral("boolean_enum_value_true", "True"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral BOOLEAN_ENUM_VALUE_FALSE = COLLECTION.new TextLiteral("boolean_enum_value_false", "False"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral UNSUPPORTED_BRIDGE_OPERATION = COLLECTION.new TextLiteral("unsupported_bridge_operation", "The bridge {0} does not support the {1} operation."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral ERR_MIMB_EXE = COLLECTION.new TextLiteral("err_mimb_exe", "The bridge executable ended with the unexpected exit code {0}."); //$NON-NLS-1$ //$NON-NLS-2$
}
