package MITI.messages.MIRJdbcCommon;

import MITI.literals.JdbcCommonLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Options and messages shared by the database (JDBC) import bridges. Message ids are MBI_JDBC4_,
 * the level letter (E error, S status) and a number.
 */
public class MBI_JDBC4 {

	// Options
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING, //$NON-NLS-1$
			JdbcCommonLiterals.BP_MISCELLANEOUS_NAME, JdbcCommonLiterals.BP_MISCELLANEOUS_DESC, null);

	// Messages
	public static final MessageLiteral INCR_SCHEMA_NO_CHANGES = new MessageLiteral("MBI_JDBC4_S0001", JdbcCommonLiterals.INCR_SCHEMA_NO_CHANGES, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral INCR_SCHEMA_CHANGES = new MessageLiteral("MBI_JDBC4_S0002", JdbcCommonLiterals.INCR_SCHEMA_CHANGES, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral INCR_SCHEMA_LOADING = new MessageLiteral("MBI_JDBC4_S0003", JdbcCommonLiterals.INCR_SCHEMA_LOADING, MessageLevel.STATUS); //$NON-NLS-1$
	/** {0} the schema, {1} the reason. */
	public static final MessageLiteral ERR_MODEL_LOADING = new MessageLiteral("MBI_JDBC4_E0004", JdbcCommonLiterals.ERR_MODEL_LOADING, MessageLevel.ERROR); //$NON-NLS-1$
}
