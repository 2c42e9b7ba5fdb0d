package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals of the basic Java supporting classes.
 */
public class UtilLiterals extends TextLiteralCollection {

	private UtilLiterals() {
		super("Util"); //$NON-NLS-1$
	}

	private static TextLiteralCollection COLLECTION = new UtilLiterals();

	public static final TextLiteralCollection.TextLiteral ERR_LOAD_YAML = COLLECTION.new TextLiteral("err_load_yaml", "Failed to read the YAML file {0}."); //$NON-NLS-1$ //$NON-NLS-2$
}
