package MITI.code.astree;

import MITI.code.analyzer.ExecutionAtomType;

/**
 * A literal: a text, a number, a logical value or null.
 */
public class NodeLiteral extends Node
{
	private final ExecutionAtomType type;
	private final String value;

	/**
	 * @param value the value, without quotes for a text; null for the null literal.
	 */
	public NodeLiteral(ExecutionAtomType type, String value)
	{
		this.type = type;
		this.value = value;
	}

	public ExecutionAtomType getType()
	{
		return type;
	}

	public String getValue()
	{
		return value;
	}
}
