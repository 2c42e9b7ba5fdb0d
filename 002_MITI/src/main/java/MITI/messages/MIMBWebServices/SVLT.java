/*
 * Declares the coded messages of the service provider servlets as MessageLiteral constants, each
 * an id, a MIMBWebServicesLiterals text and a level. The letter after SVLT_ in each id (I, D or E)
 * matches that level.
 */
package MITI.messages.MIMBWebServices;

import static MITI.util.text.MessageLiteral.MessageLevel.*;

import MITI.literals.MIMBWebServicesLiterals;
import MITI.util.text.MessageLiteral;

/**
 *  Message Literal for the service provider servlets
 */
public class SVLT {
	public static final MessageLiteral INITIALIZING              = new MessageLiteral( "SVLT_I0001", MIMBWebServicesLiterals.INITIALIZING, INFO );
	/**
	 * One of the two DEBUG entries, the other being REQUEST_PARAMETER_MISSING.
	 */
	public static final MessageLiteral DEBUG_IS_ON               = new MessageLiteral( "SVLT_D0002", MIMBWebServicesLiterals.DEBUG_IS_ON, DEBUG );
	public static final MessageLiteral FAILED_TO_INIT            = new MessageLiteral( "SVLT_E0003", MIMBWebServicesLiterals.FAILED_TO_INIT, ERROR );
	public static final MessageLiteral INITIALIZED               = new MessageLiteral( "SVLT_I0004", MIMBWebServicesLiterals.INITIALIZED, INFO );
	public static final MessageLiteral FAILED                    = new MessageLiteral( "SVLT_E0007", MIMBWebServicesLiterals.FAILED, ERROR );
	/**
	 * A missing request parameter is only a DEBUG message, while an uninitialized service is an
	 * ERROR.
	 */
	public static final MessageLiteral REQUEST_PARAMETER_MISSING = new MessageLiteral( "SVLT_D0011", MIMBWebServicesLiterals.REQUEST_PARAMETER_MISSING, DEBUG );
	public static final MessageLiteral SERVICE_ISNT_INITIALIZED  = new MessageLiteral( "SVLT_E0012", MIMBWebServicesLiterals.SERVICE_ISNT_INITIALIZED, ERROR );
}
