package MITI.util.text;

import MITI.literals.UtilLiterals;

/**
 * literals for basic Java supporting classes.
 */
public class UTL{

	/** Prefix for messages. */
	private static final String PREFIX = "Util"; //$NON-NLS-1$

	/** Prefix to format messages. */
	public static String prefix() {
		return PREFIX;
	}

	/** Failed to read YAML file. */
	public static final MessageLiteral ERR_LOAD_YAML = new MessageLiteral("", UtilLiterals.ERR_LOAD_YAML, MessageLiteral.MessageLevel.ERROR); //$NON-NLS-1$
}
