package MITI.messages.MIROracleBIServer;

import MITI.literals.OracleBIServerImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Message literals of the Oracle BI Server import bridge (prefix OracleBIServerImport), with texts
 * from OracleBIServerImportLiterals.
 */
public class MBI_OBI {

	/** {0}: the database type name of the repository that no table row maps. */
	public final static MessageLiteral UNKNOWN_DATABASE_TYPE = new MessageLiteral("MBI_OBI_W0001", OracleBIServerImportLiterals.UNKNOWN_DATABASE_TYPE, MessageLevel.WARNING); //$NON-NLS-1$
}
