package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Azure Data Factory import bridge's messages.
 */
public class MicrosoftAzureDataFactoryImportLiterals extends TextLiteralCollection {

	private MicrosoftAzureDataFactoryImportLiterals() {
		super("MicrosoftAzureDataFactoryImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new MicrosoftAzureDataFactoryImportLiterals();

	public static final TextLiteral WARNING_DUPLICATE_ENTITY = COLLECTION.new TextLiteral("warning_duplicate_entity", "The entity {0} was read twice; the first one is kept."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WARNING_DUPLICATE_FACTORY = COLLECTION.new TextLiteral("warning_duplicate_factory", "The data factory {0} was read twice; the first one is kept."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral WARNING_FAILED_TO_DUMP = COLLECTION.new TextLiteral("warning_failed_to_dump", "Failed to save a response in the backup folder {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
}
