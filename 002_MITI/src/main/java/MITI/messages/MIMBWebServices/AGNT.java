package MITI.messages.MIMBWebServices;

import static MITI.util.text.MessageLiteral.MessageLevel.*;

import MITI.literals.MIMBWebServicesLiterals;
import MITI.util.text.MessageLiteral;

/**
 *  Message Literal for the remote agent
 */
public class AGNT {
	public static final MessageLiteral ERR_GENERAL_FAILURE              = new MessageLiteral( "AGNT_E0003", MIMBWebServicesLiterals.ERR_GENERAL_FAILURE, ERROR );
	public static final MessageLiteral ERR_CONNECTION_ERROR             = new MessageLiteral( "AGNT_E0004", MIMBWebServicesLiterals.ERR_CONNECTION_ERROR, ERROR );
	public static final MessageLiteral MSG_RECEIVED_REQUEST             = new MessageLiteral( "AGNT_I0006", MIMBWebServicesLiterals.MSG_RECEIVED_REQUEST, INFO );
	public static final MessageLiteral MSG_SENT_RESPONSE                = new MessageLiteral( "AGNT_I0007", MIMBWebServicesLiterals.MSG_SENT_RESPONSE, INFO );
	/**
	 * The agent's only DEBUG message; the others are ERROR or INFO.
	 */
	public static final MessageLiteral DBG_TIMEOUT_WAITING_FOR_REQUESTS = new MessageLiteral( "AGNT_D0008", MIMBWebServicesLiterals.DBG_TIMEOUT_WAITING_FOR_REQUESTS, DEBUG );
	public static final MessageLiteral ERR_SENDING_RESPONSE             = new MessageLiteral( "AGNT_E0009", MIMBWebServicesLiterals.ERR_SENDING_RESPONSE, ERROR );
}
