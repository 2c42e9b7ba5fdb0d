package MITI.code.astree;

import java.util.List;

/**
 * A name the script refers to: a variable, or a function it calls (then the children are the
 * arguments).
 */
public class NodeOperation extends Node
{
	private final String name;
	private final boolean call;

	/**
	 * @param name the (qualified) name.
	 * @param call true for a call of the name, false for a reference to it.
	 */
	public NodeOperation(String name, boolean call)
	{
		this.name = name;
		this.call = call;
	}

	public String getName()
	{
		return name;
	}

	public boolean isCall()
	{
		return call;
	}

	/**
	 * @return the arguments of a call, in order.
	 */
	public List<Node> getArguments()
	{
		return getChildren();
	}
}
