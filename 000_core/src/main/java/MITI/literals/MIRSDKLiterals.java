package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals of the messages of the model SDK (MIRSDK).
 */
public class MIRSDKLiterals extends TextLiteralCollection {

	private MIRSDKLiterals() {
		super("MIRSDK"); //$NON-NLS-1$
	}

	private static TextLiteralCollection COLLECTION = new MIRSDKLiterals();

	public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "Exception: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral XML_PARSER_INIT = COLLECTION.new TextLiteral("xml_parser_init", "Cannot initialize the XML parser: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
}
