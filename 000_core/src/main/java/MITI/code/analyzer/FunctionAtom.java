package MITI.code.analyzer;

import MITI.code.astree.Node;

import java.util.List;

/**
 * A function as a value: a library function that a module declares (no body: a call of it goes
 * to the operation handler registered under its name), or a function the script defines (its
 * body is evaluated for each call, with the parameters bound to the arguments).
 */
public class FunctionAtom extends ExecutionAtom
{
	private final List<String> parameters;
	private final Node body;
	private String returnType;

	/**
	 * @param parameters the names of the parameters, in order.
	 * @param body the body of a function the script defines, null for a library function.
	 */
	public FunctionAtom(String name, List<String> parameters, Node body)
	{
		super(name);
		this.parameters = parameters;
		this.body = body;
		setType(ExecutionAtomType.FUNCTION);
	}

	public List<String> getParameters()
	{
		return parameters;
	}

	public Node getBody()
	{
		return body;
	}

	/**
	 * @return the qualified name of the type of the values a library function returns (see
	 *         ExtensionModuleLoader), null when not declared.
	 */
	public String getReturnType()
	{
		return returnType;
	}

	public void setReturnType(String returnType)
	{
		this.returnType = returnType;
	}
}
