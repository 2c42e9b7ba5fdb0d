package MITI.code.analyzer;

/**
 * An argument of a call as a handler receives it: the name of the parameter it is given for, and
 * the value given (the right side of "name = value").
 */
public class Pair extends ExecutionAtom
{
	private final ExecutionAtom right;

	public Pair(String name, ExecutionAtom right)
	{
		super(name);
		this.right = right;
	}

	public ExecutionAtom getRight()
	{
		return right;
	}
}
