package MITI.messages.MIRCodeLib;

import MITI.literals.CodeLibLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages of the code parsing library. Texts come from CodeLibLiterals; message ids are
 * CODELIB_, the level letter (E error, W warning, S status, D debug) and a number.
 */
public class CODELIB {

	/** 5 arguments: the rule stack, the line, the column, the offending symbol, the message. */
	public static final MessageLiteral DBG_PARSING_SYNTAX_ERROR_DETAILS = new MessageLiteral("CODELIB_D0001", CodeLibLiterals.DBG_PARSING_SYNTAX_ERROR_DETAILS, MessageLevel.DEBUG); //$NON-NLS-1$
	public static final MessageLiteral STS_OVERRIDING_FUNCTION = new MessageLiteral("CODELIB_S0002", CodeLibLiterals.STS_OVERRIDING_FUNCTION, MessageLevel.STATUS); //$NON-NLS-1$
	public static final MessageLiteral DBG_DETAILS = new MessageLiteral("CODELIB_D0003", CodeLibLiterals.DBG_DETAILS, MessageLevel.DEBUG); //$NON-NLS-1$
	public static final MessageLiteral WRN_PARSING_ERRORS = new MessageLiteral("CODELIB_W0004", CodeLibLiterals.WRN_PARSING_ERRORS, MessageLevel.WARNING); //$NON-NLS-1$
	public static final MessageLiteral DBG_APPLY_PARAMETERS = new MessageLiteral("CODELIB_D0005", CodeLibLiterals.DBG_APPLY_PARAMETERS, MessageLevel.DEBUG); //$NON-NLS-1$
	public static final MessageLiteral ERR_FAILED_LOAD_FILE = new MessageLiteral("CODELIB_E0006", CodeLibLiterals.ERR_FAILED_LOAD_FILE, MessageLevel.ERROR); //$NON-NLS-1$
}
