package MITI.code.astree;

import java.util.Collections;
import java.util.List;

/**
 * A statement: a block of definitions, a definition, a function, a conditional expression (see
 * NodeStatementTypes); the children are its parts.
 */
public class NodeStatement extends Node
{
	private final NodeStatementTypes type;
	private final String name;
	private final List<String> parameters;

	/**
	 * @param name the variable an assignment defines, null for other statements.
	 * @param parameters the parameters of a function, null for other statements.
	 */
	public NodeStatement(NodeStatementTypes type, String name, List<String> parameters)
	{
		this.type = type;
		this.name = name;
		this.parameters = (parameters != null) ? parameters : Collections.emptyList();
	}

	public NodeStatementTypes getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	public List<String> getParameters()
	{
		return parameters;
	}
}
