/*
 * Declares the MIMB proxy messages as shared constants. Each MessageLiteral pairs a fixed message
 * code with its text from MIMBWebServicesLiterals and a severity from the statically imported
 * MessageLevel, so every message in this group carries a stable identifier.
 */
package MITI.messages.MIMBWebServices;

import static MITI.util.text.MessageLiteral.MessageLevel.*;

import MITI.literals.MIMBWebServicesLiterals;
import MITI.util.text.MessageLiteral;

/**
 *  Message Literal for MIMB proxies
 */
public class MBSP {
	public static final MessageLiteral MIMB_PATH_ISNT_DEFINED           = new MessageLiteral( "MBSP_W0003", MIMBWebServicesLiterals.MIMB_PATH_ISNT_DEFINED, WARNING );
	public static final MessageLiteral MIMB_PATH                        = new MessageLiteral( "MBSP_I0004", MIMBWebServicesLiterals.MIMB_PATH, INFO );
	public static final MessageLiteral THREAD_POOL_SIZE                 = new MessageLiteral( "MBSP_I0005", MIMBWebServicesLiterals.THREAD_POOL_SIZE, INFO );
	public static final MessageLiteral MONITORING_POOL_SIZE             = new MessageLiteral( "MBSP_I0006", MIMBWebServicesLiterals.MONITORING_POOL_SIZE, INFO );
	public static final MessageLiteral WRONG_POOL_PARAMS                = new MessageLiteral( "MBSP_E0007", MIMBWebServicesLiterals.WRONG_POOL_PARAMS, ERROR );
	public static final MessageLiteral WRONG_LOG_RESPONSE               = new MessageLiteral( "MBSP_E0008", MIMBWebServicesLiterals.WRONG_LOG_RESPONSE, ERROR );
	public static final MessageLiteral CANT_CREATE_LOG_FILE             = new MessageLiteral( "MBSP_E0009", MIMBWebServicesLiterals.CANT_CREATE_LOG_FILE, ERROR );
	public static final MessageLiteral CANT_FIND_MIMB_REQUEST_ELEMENT   = new MessageLiteral( "MBSP_E0010", MIMBWebServicesLiterals.CANT_FIND_MIMB_REQUEST_ELEMENT, ERROR );
	public static final MessageLiteral MIMB_START_TIMED_OUT             = new MessageLiteral( "MBSP_E0011", MIMBWebServicesLiterals.MIMB_START_TIMED_OUT, ERROR );
	public static final MessageLiteral MIMB_THREADE_IS_LOST             = new MessageLiteral( "MBSP_E0012", MIMBWebServicesLiterals.MIMB_THREADE_IS_LOST, ERROR );
	public static final MessageLiteral MAX_THREAD_OVERFLOW              = new MessageLiteral( "MBSP_E0013", MIMBWebServicesLiterals.MAX_THREAD_OVERFLOW, ERROR );
	public static final MessageLiteral CANT_REMOVE_LOG_FILE             = new MessageLiteral( "MBSP_E0014", MIMBWebServicesLiterals.CANT_REMOVE_LOG_FILE, ERROR );
	public static final MessageLiteral MIMB_ERROR_RESPONSE              = new MessageLiteral( "MBSP_E0015", MIMBWebServicesLiterals.MIMB_ERROR_RESPONSE, ERROR );
        /**
         * From here on, the constant names carry an ERR, MSG or DBG prefix, but the code letter
         * and the level still decide how a message is classed, not the prefix.
         */
        public static final MessageLiteral ERR_MIMB_THREAD_IS_STILL_RUNNING = new MessageLiteral( "MBSP_E0016", MIMBWebServicesLiterals.ERR_MIMB_THREAD_IS_STILL_RUNNING, ERROR );
        
        public static final MessageLiteral MSG_WAITING_FOR_OTHER_MIMB      = new MessageLiteral( "MBSP_I0017", MIMBWebServicesLiterals.MSG_WAITING_FOR_OTHER_MIMB, INFO );
        /**
         * This is the only STATUS-level message in the class, and it is coded with S.
         */
        public static final MessageLiteral MSG_STARTING_CLOUD_MIMB          = new MessageLiteral( "MBSP_S0018", MIMBWebServicesLiterals.MSG_STARTING_CLOUD_MIMB, STATUS );
        public static final MessageLiteral DBG_MSG          = new MessageLiteral( "MBSP_D0019", MIMBWebServicesLiterals.DBG_MSG, DEBUG );
}
