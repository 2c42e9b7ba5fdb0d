package MITI.code.astree;

/**
 * A constant part of a text literal built from parts: the text between the embedded
 * expressions of an interpolated string (a Python f-string, a Scala s"..."). The literal's
 * children are its parts and its expressions, in order.
 */
public class NodeLiteralPart extends Node
{
	private final String text;

	public NodeLiteralPart(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
