package MITI.messages.MIRMircrosoftAzureDataFactory;

import MITI.literals.MicrosoftAzureDataFactoryImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Message literals of the Azure Data Factory import bridge (prefix
 * MicrosoftAzureDataFactoryImport), with texts from MicrosoftAzureDataFactoryImportLiterals.
 */
public class MBI_ADF {

	/** {0}: the entity id. */
	public final static MessageLiteral WARNING_DUPLICATE_ENTITY = new MessageLiteral("MBI_ADF_W0001", MicrosoftAzureDataFactoryImportLiterals.WARNING_DUPLICATE_ENTITY, MessageLevel.WARNING); //$NON-NLS-1$
	/** {0}: the factory's entity id. */
	public final static MessageLiteral WARNING_DUPLICATE_FACTORY = new MessageLiteral("MBI_ADF_W0002", MicrosoftAzureDataFactoryImportLiterals.WARNING_DUPLICATE_FACTORY, MessageLevel.WARNING); //$NON-NLS-1$
	/** {0}: the backup folder, {1}: the error. */
	public final static MessageLiteral WARNING_FAILED_TO_DUMP = new MessageLiteral("MBI_ADF_W0003", MicrosoftAzureDataFactoryImportLiterals.WARNING_FAILED_TO_DUMP, MessageLevel.WARNING); //$NON-NLS-1$
}
