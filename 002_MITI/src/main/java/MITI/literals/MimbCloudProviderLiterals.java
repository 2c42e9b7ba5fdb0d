package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Cloud MIMB provider literal messages.
 */
public class MimbCloudProviderLiterals extends TextLiteralCollection
{
	private MimbCloudProviderLiterals()
	{
		super("MimbCloudProvider");
	}

	private static TextLiteralCollection COLLECTION = new MimbCloudProviderLiterals();

	public static final TextLiteralCollection.TextLiteral DEBUG;

	static
	{
		// The whole message is the single argument {0}.
		DEBUG=COLLECTION.new TextLiteral("debug","{0}");
	}
}
