package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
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
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Evaluates the syntax tree of a script into an execution tree of atoms, for its lineage: a
 * literal gives a constant atom, a name the atom of the variable or module member it resolves to,
 * an operator what the interpreters make of its operands, and a call what the operation handler
 * registered under the function's name attaches to its result (the tables, columns and data
 * sources of the model the result comes from). A call of a function without handler passes the
 * attachments of its arguments on, a function the script defines is evaluated with its
 * parameters bound to the arguments.
 * <p>
 * Modules are loaded by the module loaders when the analyzer is initialized, and when a script
 * imports them. A member of a value ("owner.member", see NodeOperator.MEMBER) is the member of
 * the value's type (its original type) that the loaders describe, or of a class the script
 * defines; the call of a library method goes to the handler of its qualified name, which is given
 * the value as target. Named functions, classes, imports, loops and returns of the scripts of
 * general-purpose languages (Python, Scala) are statements of their own (see NodeStatementTypes).
 */
public class ExecutionTreeAnalyzer
{
	/** How deep calls of functions the script defines may nest. */
	private static final int MAX_DEPTH = 32;
	/** How many values of a sequence a loop is evaluated for. */
	private static final int MAX_ITERATIONS = 100;

	private final String language;
	private final MIRModel model;
	private final SymbolTable symbolTable;
	private final List<ModuleLoader> moduleLoaders = new ArrayList<>();
	private final List<CodeInterpreter> interpreters = new ArrayList<>();
	private final Map<String, TransformationHandlerBase> handlers = new HashMap<>();
	private String currentVariable;
	/** The members of the classes the script defines, by class name. */
	private final Map<String, Map<String, ExecutionAtom>> classes = new HashMap<>();
	/** The types whose members were asked of the module loaders. */
	private final Set<String> loadedTypes = new HashSet<>();
	/** The bodies of the functions of the script evaluated so far. */
	private final Set<Node> invoked = Collections.newSetFromMap(new IdentityHashMap<>());
	/** The bodies of the functions of the script whose evaluation has begun and not ended. */
	private final Set<Node> active = Collections.newSetFromMap(new IdentityHashMap<>());
	/** The value returned in the function being evaluated, null while none is. */
	private ExecutionAtom returned;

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
		active.addAll(other.active);
		classes.putAll(other.classes);
		loadedTypes.addAll(other.loadedTypes);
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
	 * Registers the handler of a function unless one is registered already: the handler a module
	 * description names, which those given by addOperationHandler replace.
	 */
	public void addDefaultOperationHandler(String operation, TransformationHandlerBase handler)
	{
		handlers.putIfAbsent(operation, handler);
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
			return node.getChildCount() > 0 ? interpolation((NodeLiteral) node) : literal((NodeLiteral) node);
		}
		if (node instanceof NodeLiteralPart)
		{
			ExecutionAtom atom = new ExecutionAtom(((NodeLiteralPart) node).getText());
			atom.setType(ExecutionAtomType.STRING);
			atom.setValue(((NodeLiteralPart) node).getText());
			return atom;
		}
		if (node instanceof NodeCompound)
		{
			return suite(node.getChildren());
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
	 * @return the text of an interpolated string: its parts, and the values of its expressions
	 *         ("{name}" for one whose value is not known); it comes from what they come from.
	 */
	private ExecutionAtom interpolation(NodeLiteral node) throws MIRException
	{
		StringBuilder text = new StringBuilder();
		ExecutionAtom atom = new ExecutionAtom(""); //$NON-NLS-1$
		for (Node child : node.getChildren())
		{
			ExecutionAtom part = execute(child);
			text.append(part.getValue() != null ? part.getValue() : "{" + describe(part) + "}"); //$NON-NLS-1$ //$NON-NLS-2$
			addAttachments(atom, part);
		}
		ExecutionAtom result = ExecutionAtom.merge(new ExecutionAtom(text.toString()), atom);
		result.setType(ExecutionAtomType.STRING);
		result.setValue(text.toString());
		result.setOriginalType(interpreters.isEmpty() ? ExecutionAtomType.STRING.getName() : interpreters.get(0).inerpretBuiltinType(ExecutionAtomType.STRING));
		return result;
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
		if (callee != null && !(callee instanceof FunctionAtom) && callee.getOriginalType() != null)
		{
			// a class the script defines makes an instance; a value with an apply method calls it
			if (callee.getType() == ExecutionAtomType.TYPE && classes.containsKey(callee.getOriginalType()))
			{
				return instance(callee, node);
			}
			ExecutionAtom apply = member(callee.getOriginalType(), "apply"); //$NON-NLS-1$
			if (apply instanceof FunctionAtom && ((FunctionAtom) apply).getBody() != null)
			{
				return invoke((FunctionAtom) apply, arguments(node, apply), reference(name));
			}
			if (apply instanceof FunctionAtom)
			{
				return memberCall(reference(name), (FunctionAtom) apply, "apply", arguments(node, (FunctionAtom) apply), node); //$NON-NLS-1$
			}
		}
		List<Pair> arguments = arguments(node, callee);
		if (callee instanceof FunctionAtom && ((FunctionAtom) callee).getBody() != null)
		{
			return invoke((FunctionAtom) callee, arguments, null);
		}
		ExecutionAtom result = new ExecutionAtom(name);
		if (callee instanceof FunctionAtom)
		{
			result.setOriginalType(((FunctionAtom) callee).getReturnType());
		}
		StringBuilder text = new StringBuilder(name).append('(');
		for (Pair argument : arguments)
		{
			text.append(text.charAt(text.length() - 1) == '(' ? "" : ", ").append(describe(argument.getRight())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		result.setOperation(text.append(')').toString());
		TransformationHandlerBase handler = handlers.get(name);
		if (handler == null && callee != null && callee.getOriginalType() != null)
		{
			handler = handlers.get(callee.getOriginalType());
		}
		if (handle(handler, arguments, null, result, node))
		{
			return result;
		}
		for (Pair argument : arguments)
		{
			addAttachments(result, argument.getRight());
		}
		return result;
	}

	/**
	 * Runs a handler, attaching what it yields to the result.
	 *
	 * @return false when there is no handler or it failed.
	 */
	private boolean handle(TransformationHandlerBase handler, List<Pair> arguments, ExecutionAtom target, ExecutionAtom result, Node node)
			throws MIRException
	{
		if (handler == null)
		{
			return false;
		}
		try
		{
			for (MIRObject o : handler.handle(arguments, target, model))
			{
				result.addAttachment(o);
			}
			return true;
		}
		catch (RuntimeException e)
		{
			BLIB.DBG_DEBUG.log("Call of " + result.getName() + " " + node.getPosition() + " not evaluated: " + e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return false;
		}
	}

	private List<Pair> arguments(NodeOperation node, ExecutionAtom callee) throws MIRException
	{
		List<String> parameters = (callee instanceof FunctionAtom) ? ((FunctionAtom) callee).getParameters() : Collections.<String> emptyList();
		List<Pair> arguments = new ArrayList<>();
		List<Node> nodes = node.getArguments();
		for (int i = 0; i < nodes.size(); i++)
		{
			Node argument = nodes.get(i);
			String parameter = (i < parameters.size()) ? parameters.get(i) : String.valueOf(i);
			if (argument instanceof NodeOperator && NodeOperator.KEYWORD.equals(((NodeOperator) argument).getOperator()))
			{
				// name = value
				arguments.add(new Pair(((NodeOperation) argument.getChild(0)).getName(), execute(argument.getChild(1))));
				continue;
			}
			if (argument instanceof NodeOperator && NodeOperator.UNPACK.equals(((NodeOperator) argument).getOperator()))
			{
				// *sequence: its values
				ExecutionAtom values = execute(argument.getChild(0));
				if (values instanceof Sequence)
				{
					for (ExecutionAtom value : ((Sequence) values).getValues())
					{
						arguments.add(new Pair(String.valueOf(arguments.size()), value));
					}
					continue;
				}
				arguments.add(new Pair(parameter, values));
				continue;
			}
			ExecutionAtom value;
			if (isConditional(node.getName(), String.valueOf(i)))
			{
				Sequence condition = new Sequence(parameter);
				condition.setCondition(branch().execute(argument));
				value = condition;
			}
			else
			{
				value = execute(argument);
			}
			arguments.add(new Pair(parameter, value));
		}
		return arguments;
	}

	/**
	 * @return the member of a type: of a class the script defines, or the one the module loaders
	 *         describe (asked for once per type); null when none is known.
	 */
	private ExecutionAtom member(String type, String name)
	{
		if (type == null)
		{
			return null;
		}
		Map<String, ExecutionAtom> members = classes.get(type);
		if (members != null)
		{
			return members.get(name);
		}
		String qualifiedName = type + "." + name; //$NON-NLS-1$
		ExecutionAtom atom = symbolTable.lookupQualified(qualifiedName);
		if (atom == null && loadedTypes.add(type))
		{
			for (ModuleLoader loader : moduleLoaders)
			{
				loader.loadType(type, this);
			}
			atom = symbolTable.lookupQualified(qualifiedName);
		}
		return atom;
	}

	/**
	 * Evaluates "owner.member": a call of a method of the owner's type (or of a function of the
	 * module the owner is), a property, or a field whose value the type's __getattr__ gives.
	 */
	private ExecutionAtom member(ExecutionAtom owner, NodeOperation node) throws MIRException
	{
		String name = node.getName();
		ExecutionAtom declared = member(owner.getOriginalType(), name);
		if (node.isCall())
		{
			List<Pair> arguments = arguments(node, declared);
			List<ExecutionAtom> values = new ArrayList<>();
			for (Pair argument : arguments)
			{
				values.add(argument.getRight());
			}
			for (CodeInterpreter interpreter : interpreters)
			{
				ExecutionAtom result = interpreter.interpretOperator(NodeOperator.MEMBER + name, owner, values);
				if (result != null)
				{
					return result;
				}
			}
			if (declared instanceof FunctionAtom && ((FunctionAtom) declared).getBody() != null)
			{
				return invoke((FunctionAtom) declared, arguments, owner);
			}
			return memberCall(owner, declared, name, arguments, node);
		}
		if (declared instanceof FunctionAtom && ((FunctionAtom) declared).getBody() == null && ((FunctionAtom) declared).getReturnType() != null)
		{
			// a method without parameter list, as Scala calls them
			return memberCall(owner, declared, name, Collections.<Pair> emptyList(), node);
		}
		if (declared instanceof FunctionAtom)
		{
			return declared;
		}
		ExecutionAtom atom;
		if (declared != null)
		{
			atom = new ExecutionAtom(name);
			atom.setType(declared.getType());
			atom.setValue(declared.getValue());
			atom.setOriginalType(declared.getOriginalType());
		}
		else
		{
			ExecutionAtom getter = member(owner.getOriginalType(), "__getattr__"); //$NON-NLS-1$
			if (getter instanceof FunctionAtom)
			{
				ExecutionAtom field = new ExecutionAtom(name);
				field.setType(ExecutionAtomType.STRING);
				field.setValue(name);
				atom = memberCall(owner, getter, name, Collections.singletonList(new Pair("name", field)), node); //$NON-NLS-1$
				atom.setOperation(describe(owner) + NodeOperator.MEMBER + name);
				return atom;
			}
			// a module of a package, or a field nothing describes
			atom = new ExecutionAtom(name);
			if (owner.getOriginalType() != null)
			{
				atom.setOriginalType(owner.getOriginalType() + NodeOperator.MEMBER + name);
			}
		}
		atom.setOperation(describe(owner) + NodeOperator.MEMBER + name);
		addAttachments(atom, owner);
		return atom;
	}

	/**
	 * Calls a library method of an owner: the handler of its qualified name, given the owner as
	 * target, says what the result comes from; without handler, from what the owner and the
	 * arguments come from.
	 */
	private ExecutionAtom memberCall(ExecutionAtom owner, ExecutionAtom declared, String name, List<Pair> arguments, Node node) throws MIRException
	{
		ExecutionAtom result = new ExecutionAtom(name);
		StringBuilder text = new StringBuilder(describe(owner)).append(NodeOperator.MEMBER).append(name).append('(');
		for (Pair argument : arguments)
		{
			text.append(text.charAt(text.length() - 1) == '(' ? "" : ", ").append(describe(argument.getRight())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		result.setOperation(text.append(')').toString());
		String qualifiedName = (declared != null) ? declared.getOriginalType() : owner.getOriginalType() + NodeOperator.MEMBER + name;
		if (declared instanceof FunctionAtom)
		{
			result.setOriginalType(((FunctionAtom) declared).getReturnType());
		}
		if (handle(handlers.get(qualifiedName), arguments, owner, result, node))
		{
			return result;
		}
		addAttachments(result, owner);
		for (Pair argument : arguments)
		{
			addAttachments(result, argument.getRight());
		}
		return result;
	}

	/**
	 * @return a new instance of a class the script defines, its __init__ evaluated.
	 */
	private ExecutionAtom instance(ExecutionAtom type, NodeOperation node) throws MIRException
	{
		ExecutionAtom instance = new ExecutionAtom(type.getName());
		instance.setOriginalType(type.getOriginalType());
		ExecutionAtom init = member(type.getOriginalType(), "__init__"); //$NON-NLS-1$
		if (init instanceof FunctionAtom && ((FunctionAtom) init).getBody() != null)
		{
			invoke((FunctionAtom) init, arguments(node, init), instance);
		}
		return instance;
	}

	/**
	 * Evaluates the body of a function the script defines, its parameters bound to the arguments
	 * (missing ones to plain names). A call of a function within its own evaluation gives a plain
	 * value.
	 */
	private ExecutionAtom invoke(FunctionAtom function, List<Pair> arguments, ExecutionAtom owner) throws MIRException
	{
		if (active.size() >= MAX_DEPTH || !active.add(function.getBody()))
		{
			return new ExecutionAtom(function.getName());
		}
		invoked.add(function.getBody());
		ExecutionAtom previous = returned;
		returned = null;
		Map<String, ExecutionAtom> members = (owner != null) ? classes.get(owner.getOriginalType()) : null;
		if (members != null)
		{
			// the members of the class are in scope in its methods
			symbolTable.pushScope();
			for (Map.Entry<String, ExecutionAtom> member : members.entrySet())
			{
				symbolTable.define(member.getKey(), member.getValue());
			}
		}
		symbolTable.pushScope();
		try
		{
			// arguments given by position come first (after the owner for a self parameter), those
			// given by name go to their parameter
			List<String> parameters = function.getParameters();
			List<ExecutionAtom> values = new ArrayList<>();
			Map<String, ExecutionAtom> named = new HashMap<>();
			if (owner != null)
			{
				symbolTable.define("this", owner); //$NON-NLS-1$
				if (!parameters.isEmpty() && ("self".equals(parameters.get(0)) || "cls".equals(parameters.get(0)))) //$NON-NLS-1$ //$NON-NLS-2$
				{
					values.add(owner);
				}
			}
			for (int k = 0; k < arguments.size(); k++)
			{
				String name = arguments.get(k).getName();
				if (name.equals(String.valueOf(k)) || k < parameters.size() && name.equals(parameters.get(k)))
				{
					values.add(arguments.get(k).getRight());
				}
				else
				{
					named.put(name, arguments.get(k).getRight());
				}
			}
			for (int i = 0; i < parameters.size(); i++)
			{
				String parameter = parameters.get(i);
				ExecutionAtom value = named.containsKey(parameter) ? named.get(parameter) : i < values.size() ? values.get(i) : parameter(parameter);
				symbolTable.define(parameter, value);
			}
			ExecutionAtom value = execute(function.getBody());
			return (returned != null) ? returned : value;
		}
		finally
		{
			symbolTable.popScope();
			if (members != null)
			{
				symbolTable.popScope();
			}
			returned = previous;
			active.remove(function.getBody());
		}
	}

	/**
	 * Evaluates a function the script defines as if a driver of the script called it without
	 * arguments (its parameters take the values the interpreters give them), unless it has been
	 * evaluated already.
	 *
	 * @param definition the FUNCTION_DEF statement of the function.
	 * @param className the class the function is a method of, null for none.
	 * @return its value, null when it was evaluated already.
	 * @throws MIRException when a handler fails.
	 */
	public ExecutionAtom run(NodeStatement definition, String className) throws MIRException
	{
		Node body = definition.getChild(0);
		if (invoked.contains(body))
		{
			return null;
		}
		FunctionAtom function = new FunctionAtom(definition.getName(), definition.getParameters(), body);
		ExecutionAtom owner = null;
		if (className != null && classes.containsKey(className))
		{
			owner = new ExecutionAtom(className);
			owner.setOriginalType(className);
		}
		return invoke(function, Collections.<Pair> emptyList(), owner);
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
		if (NodeOperator.MEMBER.equals(operation) && owner != null && node.getChildCount() == 1 && node.getChild(0) instanceof NodeOperation)
		{
			return member(owner, (NodeOperation) node.getChild(0));
		}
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
		switch (type)
		{
			case SUITE:
			case PACKAGE_DEF:
				return suite(node.getChildren());
			case RETURN:
				ExecutionAtom value = (node.getChildCount() > 0) ? execute(node.getChild(0)) : new ExecutionAtom(""); //$NON-NLS-1$
				if (returned != null && !(value instanceof Sequence) && !(value instanceof FunctionAtom))
				{
					// the value of the last return, coming also from what the earlier ones come from
					ExecutionAtom merged = ExecutionAtom.merge(value, null);
					addAttachments(merged, returned);
					returned = merged;
				}
				else
				{
					returned = value;
				}
				return value;
			case IMPORT:
				return importModule(node);
			case FOR:
				return loop(node);
			case CLASS_DEF:
				return classDefinition(node);
			case FUNCTION_DEF:
				if (node.getName() != null && node.getChildCount() > 0 && node.getChild(0) instanceof NodeCompound)
				{
					return functionDefinition(node);
				}
				break;
			case ASSIGNMENT:
				if (node.getName().indexOf('.') > 0 && assignField(node))
				{
					return symbolTable.lookup(node.getName());
				}
				break;
			default:
				break;
		}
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
	 * Evaluates statements in order in the current scope; the value is that of the last one.
	 */
	private ExecutionAtom suite(List<Node> statements) throws MIRException
	{
		ExecutionAtom last = null;
		for (Node statement : statements)
		{
			last = execute(statement);
		}
		return (last != null) ? last : new ExecutionAtom(""); //$NON-NLS-1$
	}

	/**
	 * Binds the name of an import through the module loaders; a module none of them knows binds
	 * the name to an atom whose original type is the qualified name of the module or member.
	 */
	private ExecutionAtom importModule(NodeStatement node)
	{
		String name = node.getName();
		String module = node.getParameters().get(0);
		String member = (node.getParameters().size() > 1) ? node.getParameters().get(1) : null;
		for (ModuleLoader loader : moduleLoaders)
		{
			if (loader.importModule(module, member, name, this))
			{
				ExecutionAtom atom = symbolTable.lookup(name);
				return (atom != null) ? atom : new ExecutionAtom(name);
			}
		}
		ExecutionAtom atom = new ExecutionAtom(name);
		atom.setOriginalType(member == null ? module : module + "." + member); //$NON-NLS-1$
		if (!"*".equals(name)) //$NON-NLS-1$
		{
			symbolTable.define(name, atom);
		}
		return atom;
	}

	/**
	 * Evaluates the body of a loop for each value of a sequence (for its first values), or once
	 * for a value that is not a known sequence.
	 *
	 * @return the sequence of the values of the body (the values a comprehension makes).
	 */
	private ExecutionAtom loop(NodeStatement node) throws MIRException
	{
		ExecutionAtom iterable = execute(node.getChild(0));
		List<ExecutionAtom> values = new ArrayList<>();
		if (iterable instanceof Sequence && !((Sequence) iterable).getValues().isEmpty())
		{
			List<ExecutionAtom> all = ((Sequence) iterable).getValues();
			values.addAll(all.subList(0, Math.min(all.size(), MAX_ITERATIONS)));
		}
		else
		{
			ExecutionAtom element = new ExecutionAtom(node.getName());
			addAttachments(element, iterable);
			values.add(element);
		}
		Sequence result = new Sequence(describe(iterable));
		String[] names = node.getName().split(","); //$NON-NLS-1$
		for (ExecutionAtom value : values)
		{
			for (int i = 0; i < names.length; i++)
			{
				// "for k, v in ...": the parts of each value, when it has them
				boolean parts = names.length > 1 && value instanceof Sequence && ((Sequence) value).getValues().size() == names.length;
				symbolTable.define(names[i].trim(), parts ? ((Sequence) value).getValues().get(i) : value);
			}
			ExecutionAtom body = execute(node.getChild(1));
			result.addValue(body);
			addAttachments(result, body);
		}
		return result;
	}

	/**
	 * Defines a class of the script: its members are evaluated in a scope of their own and kept
	 * as the members of the class, that its instances and its name reach.
	 */
	private ExecutionAtom classDefinition(NodeStatement node) throws MIRException
	{
		NodeCompound compound = (NodeCompound) node.getChild(0);
		String name = compound.getName();
		ExecutionAtom type = new ExecutionAtom(name);
		type.setType(ExecutionAtomType.TYPE);
		type.setOriginalType(name);
		symbolTable.define(name, type);
		Map<String, ExecutionAtom> members = new LinkedHashMap<>();
		classes.put(name, members);
		symbolTable.pushScope();
		try
		{
			for (Node child : compound.getChildren())
			{
				execute(child);
			}
		}
		finally
		{
			members.putAll(symbolTable.popScope());
		}
		return type;
	}

	/**
	 * Defines a named function of the script. A decorator with a handler is given, as target,
	 * what the function returns (evaluated without arguments), named after the function.
	 */
	private ExecutionAtom functionDefinition(NodeStatement node) throws MIRException
	{
		NodeCompound compound = (NodeCompound) node.getChild(0);
		FunctionAtom function = new FunctionAtom(node.getName(), node.getParameters(), compound);
		symbolTable.define(node.getName(), function);
		ExecutionAtom target = null;
		List<Node> decorators = new ArrayList<>(compound.getOptions());
		Collections.reverse(decorators);
		for (Node decorator : decorators)
		{
			// @name, @name(arguments), @owner.name, @owner.name(arguments)
			NodeOperation call = null;
			ExecutionAtom owner = null;
			ExecutionAtom callee;
			if (decorator instanceof NodeOperator && NodeOperator.MEMBER.equals(((NodeOperator) decorator).getOperator())
					&& decorator.getChild(0) instanceof NodeOperation)
			{
				call = (NodeOperation) decorator.getChild(0);
				owner = execute(((NodeOperator) decorator).getOwner());
				callee = member(owner.getOriginalType(), call.getName());
			}
			else if (decorator instanceof NodeOperation)
			{
				call = (NodeOperation) decorator;
				callee = symbolTable.lookup(call.getName());
			}
			else
			{
				continue;
			}
			TransformationHandlerBase handler = handlers.get(call.getName());
			if (handler == null && callee != null)
			{
				handler = handlers.get(callee.getOriginalType());
			}
			if (handler == null)
			{
				continue;
			}
			if (target == null)
			{
				target = ExecutionAtom.merge(new ExecutionAtom(node.getName()), invoke(function, Collections.<Pair> emptyList(), null));
			}
			handle(handler, arguments(call, callee), target, new ExecutionAtom(call.getName()), decorator);
		}
		return function;
	}

	/**
	 * Assigns a field of an instance of a class of the script ("self.name = value"): the field
	 * becomes a member of the class.
	 *
	 * @return false when the owner is not such an instance.
	 */
	private boolean assignField(NodeStatement node) throws MIRException
	{
		String name = node.getName();
		ExecutionAtom owner = symbolTable.lookup(name.substring(0, name.lastIndexOf('.')));
		Map<String, ExecutionAtom> members = (owner != null) ? classes.get(owner.getOriginalType()) : null;
		if (members == null)
		{
			return false;
		}
		ExecutionAtom value = execute(node.getChild(0));
		members.put(name.substring(name.lastIndexOf('.') + 1), value);
		symbolTable.define(name, value);
		return true;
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
