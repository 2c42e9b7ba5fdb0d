package MITI.messages.MIRMicrosoftSqlServerRs;

import MITI.literals.MicrosoftSqlServerRsImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages of the Reporting Services report definition (RDL, RSD) import. Ids are MBC_SSRSRDL_,
 * the level letter (D debug, S status, W warning, E error) and a number.
 */
public class MBC_SSRSRDL {

	public static final MessageLiteral DEBUG_MSG = new MessageLiteral("MBC_SSRSRDL_D0001", MicrosoftSqlServerRsImportLiterals.DEBUG_MSG, MessageLevel.DEBUG); //$NON-NLS-1$
	/** {0} the model name, {1} the file. */
	public static final MessageLiteral MSG_IMPORTING = new MessageLiteral("MBC_SSRSRDL_S0001", MicrosoftSqlServerRsImportLiterals.MSG_IMPORTING, MessageLevel.STATUS); //$NON-NLS-1$
	/** {0} the data source reference, {1} the report or data set. */
	public static final MessageLiteral WARNING_UNRESOLVED_DATA_SOURCE = new MessageLiteral("MBC_SSRSRDL_W0001", MicrosoftSqlServerRsImportLiterals.WARNING_UNRESOLVED_DATA_SOURCE, MessageLevel.WARNING); //$NON-NLS-1$
	/** {0} the shared data set reference, {1} the report. */
	public static final MessageLiteral WARNING_UNRESOLVED_SHARED_DATASET = new MessageLiteral("MBC_SSRSRDL_W0002", MicrosoftSqlServerRsImportLiterals.WARNING_UNRESOLVED_SHARED_DATASET, MessageLevel.WARNING); //$NON-NLS-1$
	/** {0} the file, {1} the reason. */
	public static final MessageLiteral ERR_READ_DEFINITION = new MessageLiteral("MBC_SSRSRDL_E0001", MicrosoftSqlServerRsImportLiterals.ERR_READ_DEFINITION, MessageLevel.ERROR); //$NON-NLS-1$
}
