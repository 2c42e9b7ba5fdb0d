package MITI.code.astree;

import java.util.List;

/**
 * An operator: a unary or binary operator of the language, or one building a value such as a
 * record "[]", a list "{}" or a type "type", or accessing a part of another value (its owner),
 * such as a field "x[f]" or an item "x{i}". The children are the operands.
 */
public class NodeOperator extends Node
{
	/**
	 * The operator accessing a member of its owner, as in "owner.member": its operand is the
	 * member's name, a NodeOperation (a call of the member when it is one).
	 */
	public static final String MEMBER = "."; //$NON-NLS-1$
	/**
	 * The operator spreading a sequence into the arguments of a call ("*args"): its operand is
	 * the sequence.
	 */
	public static final String UNPACK = "unpack"; //$NON-NLS-1$
	/**
	 * The operator naming an argument of a call ("name = value"): its operands are the name (a
	 * NodeOperation) and the value.
	 */
	public static final String KEYWORD = "keyword"; //$NON-NLS-1$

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
