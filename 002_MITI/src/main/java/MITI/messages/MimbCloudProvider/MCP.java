package MITI.messages.MimbCloudProvider;

import MITI.literals.MimbCloudProviderLiterals;
import MITI.util.text.MessageLiteral;

/**
 *  Message Literal for the cloud MIMB provider
 */
public class MCP {
	public static final MessageLiteral DEBUG = new MessageLiteral( "MCP_D0001", MimbCloudProviderLiterals.DEBUG, MessageLiteral.MessageLevel.DEBUG );
}
