package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Talend export bridge messages.
 */
public class TalendExportLiterals extends TextLiteralCollection {

	private TalendExportLiterals() {
		super("TalendExport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new TalendExportLiterals();

	public static final TextLiteral DBG = COLLECTION.new TextLiteral("dbg", "{0}"); //$NON-NLS-1$ //$NON-NLS-2$
}
