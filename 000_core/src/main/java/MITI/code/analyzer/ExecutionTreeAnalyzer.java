package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.astree.Node;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluates the syntax tree of a script into an execution tree of atoms, for its lineage: a
 * literal gives a constant atom, a name the atom of the variable or module member it resolves to,
 * an operator what the interpreters make of its operands, and a call what the operation handler
 * registered under the function's name attaches to its result (the tables, columns and data
 * sources of the model the result comes from). A call of a function without handler passes the
 * attachments of its arguments on, a function the script defines is evaluated with its
 * parameters bound to the arguments.
 * <p>
 * Modules are loaded by the module loaders when the analyzer is initialized.
 */
public class ExecutionTreeAnalyzer
{
	/** How deep calls of functions the script defines may nest. */
	private static final int MAX_DEPTH = 32;

	private final String language;
	private final MIRModel model;
	private final SymbolTable symbolTable;
	private final List<ModuleLoader> moduleLoaders = new ArrayList<>();
	private final List<CodeInterpreter> interpreters = new ArrayList<>();
	private final Map<String, TransformationHandlerBase> handlers = new HashMap<>();
	private String currentVariable;
	private int depth;

	/**
	 * @param language the language of the scripts (the module loaders are for).
	 * @param model the model the analysis builds, given to the handlers.
	 */
	public ExecutionTreeAnalyzer(String language, MIRModel model)
	{
		this.language = language;
		this.model = model;
		this.symbolTable = new SymbolTable();
	}

	/**
	 * An analyzer for a branch of the evaluation of another: it resolves the same names, with the
	 * same interpreters and handlers, and keeps the variables it defines apart.
	 */
	public ExecutionTreeAnalyzer(ExecutionTreeAnalyzer other)
	{
		this.language = other.language;
		this.model = other.model;
		this.symbolTable = new SymbolTable(other.symbolTable);
		for (ModuleLoader loader : other.moduleLoaders)
		{
			moduleLoaders.add(loader.copy());
		}
		interpreters.addAll(other.interpreters);
		handlers.putAll(other.handlers);
		this.currentVariable = other.currentVariable;
		this.depth = other.depth;
	}

	public void addModuleLoader(ModuleLoader loader)
	{
		moduleLoaders.add(loader);
	}

	/**
	 * Initializes the module loaders, which register the members of their modules.
	 */
	public void initialize()
	{
		for (ModuleLoader loader : moduleLoaders)
		{
			loader.initialize(this);
		}
	}

	public void addInterpreter(CodeInterpreter interpreter)
	{
		interpreters.add(interpreter);
	}

	/**
	 * Registers the handler evaluating the calls of a function.
	 *
	 * @param operation the qualified name of the function.
	 */
	public void addOperationHandler(String operation, TransformationHandlerBase handler)
	{
		handlers.put(operation, handler);
	}

	/**
	 * Defines a global variable holding an instance of a type or module member: a copy of the
	 * member when it is loaded, else a plain atom of that original type.
	 *
	 * @param qualifiedName the qualified name of the type.
	 * @param variable the name of the variable.
	 */
	public void makeVariableAvailable(String qualifiedName, String variable)
	{
		ExecutionAtom member = null;
		for (ExecutionAtom m : symbolTable.getMembers())
		{
			if (qualifiedName.equals(m.getOriginalType()) || qualifiedName.equals(m.getName()))
			{
				member = m;
			}
		}
		ExecutionAtom atom = (member != null) ? ExecutionAtom.merge(new ExecutionAtom(variable), member) : new ExecutionAtom(variable);
		atom.setOriginalType(qualifiedName);
		symbolTable.registerMember(null, atom);
	}

	public String getLanguage()
	{
		return language;
	}

	public SymbolTable getSymbolTable()
	{
		return symbolTable;
	}

	/**
	 * @return the variable whose definition is being evaluated, null when none is.
	 */
	public String getCurrentVariable()
	{
		return currentVariable;
	}

	/**
	 * @param functionName the qualified name of a function.
	 * @param parameterIndex the position of a parameter, from 0.
	 * @return true when the argument of the parameter is a condition, evaluated in a branch of its
	 *         own (see Sequence.getCondition).
	 */
	protected boolean isConditional(String functionName, String parameterIndex)
	{
		return false;
	}

	/**
	 * Evaluates a node of a syntax tree.
	 *
	 * @return the atom of its value.
	 * @throws MIRException when a handler fails.
	 */
	public ExecutionAtom execute(Node node) throws MIRException
	{
		if (node instanceof NodeLiteral)
		{
			return literal((NodeLiteral) node);
		}
		if (node instanceof NodeOperation)
		{
			NodeOperation operation = (NodeOperation) node;
			return operation.isCall() ? call(operation) : reference(operation.getName());
		}
		if (node instanceof NodeOperator)
		{
			return operator((NodeOperator) node, false);
		}
		if (node instanceof NodeStatement)
		{
			return statement((NodeStatement) node);
		}
		return new ExecutionAtom(""); //$NON-NLS-1$
	}

	private ExecutionAtom literal(NodeLiteral node)
	{
		ExecutionAtom atom = new ExecutionAtom(node.getValue() != null ? node.getValue() : node.getType().getName());
		atom.setType(node.getType());
		atom.setValue(node.getValue());
		atom.setOriginalType(interpreters.isEmpty() ? node.getType().getName() : interpreters.get(0).inerpretBuiltinType(node.getType()));
		return atom;
	}

	/**
	 * @return the atom of the name: a copy of that of its variable (a function or a composite value
	 *         itself), or a plain atom of the name when nothing defines it.
	 */
	private ExecutionAtom reference(String name)
	{
		ExecutionAtom atom = symbolTable.lookup(name);
		if (atom == null)
		{
			return new ExecutionAtom(name);
		}
		if (atom instanceof Sequence || atom instanceof FunctionAtom)
		{
			return atom;
		}
		ExecutionAtom copy = ExecutionAtom.merge(atom, null);
		return copy;
	}

	private ExecutionAtom call(NodeOperation node) throws MIRException
	{
		String name = node.getName();
		ExecutionAtom callee = symbolTable.lookup(name);
		List<String> parameters = (callee instanceof FunctionAtom) ? ((FunctionAtom) callee).getParameters() : Collections.<String> emptyList();
		List<Pair> arguments = new ArrayList<>();
		List<Node> nodes = node.getArguments();
		for (int i = 0; i < nodes.size(); i++)
		{
			String parameter = (i < parameters.size()) ? parameters.get(i) : String.valueOf(i);
			ExecutionAtom value;
			if (isConditional(name, String.valueOf(i)))
			{
				Sequence condition = new Sequence(parameter);
				condition.setCondition(branch().execute(nodes.get(i)));
				value = condition;
			}
			else
			{
				value = execute(nodes.get(i));
			}
			arguments.add(new Pair(parameter, value));
		}
		if (callee instanceof FunctionAtom && ((FunctionAtom) callee).getBody() != null)
		{
			return invoke((FunctionAtom) callee, arguments);
		}
		ExecutionAtom result = new ExecutionAtom(name);
		StringBuilder text = new StringBuilder(name).append('(');
		for (Pair argument : arguments)
		{
			text.append(text.charAt(text.length() - 1) == '(' ? "" : ", ").append(describe(argument.getRight())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		result.setOperation(text.append(')').toString());
		TransformationHandlerBase handler = handlers.get(name);
		if (handler != null)
		{
			try
			{
				for (MIRObject o : handler.handle(arguments, null, model))
				{
					result.addAttachment(o);
				}
				return result;
			}
			catch (RuntimeException e)
			{
				BLIB.DBG_DEBUG.log("Call of " + name + " not evaluated: " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		for (Pair argument : arguments)
		{
			addAttachments(result, argument.getRight());
		}
		return result;
	}

	/**
	 * Evaluates the body of a function the script defines, its parameters bound to the arguments
	 * (missing ones to plain names).
	 */
	private ExecutionAtom invoke(FunctionAtom function, List<Pair> arguments) throws MIRException
	{
		if (depth >= MAX_DEPTH)
		{
			return new ExecutionAtom(function.getName());
		}
		depth++;
		symbolTable.pushScope();
		try
		{
			List<String> parameters = function.getParameters();
			for (int i = 0; i < parameters.size(); i++)
			{
				symbolTable.define(parameters.get(i), i < arguments.size() ? arguments.get(i).getRight() : parameter(parameters.get(i)));
			}
			return execute(function.getBody());
		}
		finally
		{
			symbolTable.popScope();
			depth--;
		}
	}

	private ExecutionAtom parameter(String name)
	{
		ExecutionAtom atom = new ExecutionAtom(name);
		for (CodeInterpreter interpreter : interpreters)
		{
			ExecutionAtom value = interpreter.interpretFunctionParameter(atom);
			if (value != null)
			{
				return value;
			}
		}
		return atom;
	}

	/**
	 * @param firstAsName whether the first operand, when it is a name, is taken as such (the field
	 *        of "field = value" in a record).
	 */
	private ExecutionAtom operator(NodeOperator node, boolean firstAsName) throws MIRException
	{
		String operation = node.getOperator();
		ExecutionAtom owner = (node.getOwner() != null) ? execute(node.getOwner()) : null;
		boolean names = false;
		for (CodeInterpreter interpreter : interpreters)
		{
			names |= interpreter.isCondition(operation, owner);
		}
		List<ExecutionAtom> operands = new ArrayList<>();
		for (Node child : node.getOperands())
		{
			boolean asName = names || (firstAsName && operands.isEmpty());
			if (asName && child instanceof NodeOperation && !((NodeOperation) child).isCall())
			{
				operands.add(new ExecutionAtom(((NodeOperation) child).getName()));
			}
			else if (names && child instanceof NodeOperator && "=".equals(((NodeOperator) child).getOperator())) //$NON-NLS-1$
			{
				operands.add(operator((NodeOperator) child, true));
			}
			else
			{
				operands.add(execute(child));
			}
		}
		ExecutionAtom result = null;
		for (CodeInterpreter interpreter : interpreters)
		{
			result = interpreter.interpretOperator(operation, owner, operands);
			if (result != null)
			{
				break;
			}
		}
		if (result == null)
		{
			result = new ExecutionAtom(operation);
			StringBuilder text = new StringBuilder(owner != null ? describe(owner) : "").append(operation); //$NON-NLS-1$
			for (ExecutionAtom operand : operands)
			{
				text.append(' ').append(describe(operand));
			}
			result.setOperation(text.toString());
		}
		// a value computed from its operands (a list or record of them too) comes from what they
		// come from
		if (result != owner && !operands.contains(result))
		{
			for (ExecutionAtom operand : operands)
			{
				addAttachments(result, operand);
			}
		}
		return result;
	}

	private ExecutionAtom statement(NodeStatement node) throws MIRException
	{
		NodeStatementTypes type = node.getType();
		if (type == NodeStatementTypes.BLOCK)
		{
			symbolTable.pushScope();
			try
			{
				ExecutionAtom last = null;
				for (Node child : node.getChildren())
				{
					last = execute(child);
				}
				return (last != null) ? last : new ExecutionAtom(""); //$NON-NLS-1$
			}
			finally
			{
				symbolTable.popScope();
			}
		}
		if (type == NodeStatementTypes.ASSIGNMENT)
		{
			String previous = currentVariable;
			currentVariable = node.getName();
			try
			{
				Node value = node.getChild(0);
				ExecutionAtom atom;
				if (value instanceof NodeStatement && ((NodeStatement) value).getType() == NodeStatementTypes.FUNCTION_DEF)
				{
					atom = new FunctionAtom(node.getName(), ((NodeStatement) value).getParameters(), value.getChild(0));
				}
				else
				{
					atom = execute(value);
				}
				symbolTable.define(node.getName(), atom);
				return atom;
			}
			finally
			{
				currentVariable = previous;
			}
		}
		if (type == NodeStatementTypes.FUNCTION_DEF)
		{
			// a function given as a value: its body, for what its result comes from
			symbolTable.pushScope();
			try
			{
				for (String parameter : node.getParameters())
				{
					symbolTable.define(parameter, parameter(parameter));
				}
				return execute(node.getChild(0));
			}
			finally
			{
				symbolTable.popScope();
			}
		}
		// IF, TRY: the possible values, the first child of IF deciding between them
		Sequence sequence = new Sequence(type.name().toLowerCase(java.util.Locale.ROOT));
		int first = 0;
		if (type == NodeStatementTypes.IF)
		{
			sequence.setCondition(execute(node.getChild(0)));
			first = 1;
		}
		StringBuilder text = new StringBuilder(sequence.getName());
		for (int i = 0; i < node.getChildCount(); i++)
		{
			ExecutionAtom value = (i < first) ? sequence.getCondition() : execute(node.getChild(i));
			if (i >= first)
			{
				sequence.addValue(value);
				addAttachments(sequence, value);
			}
			text.append(' ').append(describe(value));
		}
		sequence.setOperation(text.toString());
		return sequence;
	}

	/**
	 * @return an analyzer of the same class for a branch of this one (through its copy
	 *         constructor, when it has one).
	 */
	private ExecutionTreeAnalyzer branch()
	{
		try
		{
			return getClass().getConstructor(getClass()).newInstance(this);
		}
		catch (ReflectiveOperationException e)
		{
			return new ExecutionTreeAnalyzer(this);
		}
	}

	/**
	 * Adds the attachments of an atom to another, with those of the values of a sequence.
	 */
	private static void addAttachments(ExecutionAtom target, ExecutionAtom atom)
	{
		if (atom == null)
		{
			return;
		}
		for (MIRObject o : atom.getAttachments())
		{
			target.addAttachment(o);
		}
		if (atom instanceof Sequence)
		{
			for (ExecutionAtom value : ((Sequence) atom).getValues())
			{
				addAttachments(target, value);
			}
		}
	}

	/**
	 * @return the text of an atom in an operation: its operation, its constant (quoted for a
	 *         text) or its name.
	 */
	private static String describe(ExecutionAtom atom)
	{
		if (atom == null)
		{
			return ""; //$NON-NLS-1$
		}
		if (atom.getOperation() != null && !atom.getOperation().isEmpty())
		{
			return atom.getOperation();
		}
		if (atom.getValue() != null)
		{
			return atom.getType() == ExecutionAtomType.STRING ? '"' + atom.getValue() + '"' : atom.getValue();
		}
		return String.valueOf(atom.getName());
	}
}
