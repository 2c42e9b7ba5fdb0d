/*
 * Declares the licence service's error messages as MessageLiteral constants, each an id, a
 * MIMBWebServicesLiterals text and the ERROR level.
 */
package MITI.messages.MIMBWebServices;

import static MITI.util.text.MessageLiteral.MessageLevel.*;

import MITI.literals.MIMBWebServicesLiterals;
import MITI.util.text.MessageLiteral;

/**
 *  Message Literal for the licence service
 */
public class LCNS {
	public static final MessageLiteral INCOMPATIBLE_VERSION       = new MessageLiteral( "LCNS_E0001", MIMBWebServicesLiterals.INCOMPATIBLE_VERSION, ERROR );
	/**
	 * A bad token and a bad challenge response fail under separate ids, E0002 and E0003.
	 */
	public static final MessageLiteral INVALID_OEM_TOKEN          = new MessageLiteral( "LCNS_E0002", MIMBWebServicesLiterals.INVALID_OEM_TOKEN, ERROR );
	public static final MessageLiteral INVALID_CHALLENGE_RESPONSE = new MessageLiteral( "LCNS_E0003", MIMBWebServicesLiterals.INVALID_CHALLENGE_RESPONSE, ERROR );
}
