/*
 * Declares the file access service's two error messages, each a MessageLiteral of an id, a text of
 * MIMBWebServicesLiterals and the ERROR level.
 */
package MITI.messages.MIMBWebServices;

import static MITI.util.text.MessageLiteral.MessageLevel.*;

import MITI.literals.MIMBWebServicesLiterals;
import MITI.util.text.MessageLiteral;

/**
 *  Message Literal for the file access service
 */
public class FACS {
	public static final MessageLiteral WRONG_FILE_HANDLE = new MessageLiteral( "FACS_E0007", MIMBWebServicesLiterals.WRONG_FILE_HANDLE, ERROR );
	public static final MessageLiteral FILE_NOT_FOUND    = new MessageLiteral( "FACS_E0011", MIMBWebServicesLiterals.FILE_NOT_FOUND, ERROR );
}
