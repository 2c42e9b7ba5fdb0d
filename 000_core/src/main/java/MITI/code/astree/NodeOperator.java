package MITI.code.astree;

import java.util.List;

/**
 * An operator: a unary or binary operator of the language, or one building a value such as a
 * record "[]", a list "{}" or a type "type", or accessing a part of another value (its owner),
 * such as a field "x[f]" or an item "x{i}". The children are the operands.
 */
public class NodeOperator extends Node
{
	private final String operator;
	private final Node owner;

	/**
	 * @param owner the value the operator applies to, null when none.
	 */
	public NodeOperator(String operator, Node owner)
	{
		this.operator = operator;
		this.owner = owner;
	}

	public String getOperator()
	{
		return operator;
	}

	public Node getOwner()
	{
		return owner;
	}

	public List<Node> getOperands()
	{
		return getChildren();
	}
}
