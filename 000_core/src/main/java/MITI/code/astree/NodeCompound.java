package MITI.code.astree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The named part of a definition: the package, class or function a definition statement
 * (NodeStatementTypes.PACKAGE_DEF, CLASS_DEF, FUNCTION_DEF) introduces. Its children are the
 * members or the body; its parameters are those of a function or a class (its base classes for a
 * Python class); its options are the decorators or annotations applied to it.
 */
public class NodeCompound extends Node
{
	private final String name;
	private final List<Node> options = new ArrayList<>();
	private final List<Node> parameters = new ArrayList<>();

	public NodeCompound(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public List<Node> getOptions()
	{
		return Collections.unmodifiableList(options);
	}

	/**
	 * Adds a decorator or an annotation; null is ignored.
	 */
	public void addOption(Node option)
	{
		if (option != null)
		{
			options.add(option);
		}
	}

	/**
	 * @return the parameters: a name (NodeOperation) or a name with its default value (an
	 *         ASSIGNMENT statement) each.
	 */
	public List<Node> getParameters()
	{
		return Collections.unmodifiableList(parameters);
	}

	public void addParameter(Node parameter)
	{
		if (parameter != null)
		{
			parameters.add(parameter);
		}
	}
}
