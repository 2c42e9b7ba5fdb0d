package MITI.code.interpreter;

import MITI.MIRException;
import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.CodeInterpreter;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The operators of the scripts of Spark jobs (Python and Scala): collections built by literals,
 * texts computed from constants (concatenation, formatting, joining), items of collections,
 * expressions on Spark columns, and the run of another notebook (dbutils.notebook.run).
 * <p>
 * A Spark column is a value whose original type is the language's Column type. What it comes from
 * is told by its attachments: the features it reads, bound to a data set, or free (not in the
 * model) when only their name is known yet; an expression on columns has first a free feature
 * of native type EXPRESSION, named after the expression, its text as description.
 */
public abstract class ScriptInterpreter extends CodeInterpreter
{
	/** The native type of the free feature naming a column expression. */
	public static final String EXPRESSION = "Expression"; //$NON-NLS-1$

	protected final ExecutionTreeAnalyzer analyzer;
	protected final BootstrapModuleLoader loader;

	/**
	 * @param loader the loader running the other scripts a script runs.
	 */
	protected ScriptInterpreter(ExecutionTreeAnalyzer analyzer, BootstrapModuleLoader loader)
	{
		this.analyzer = analyzer;
		this.loader = loader;
	}

	/**
	 * @return the qualified name of the Spark column type of the language.
	 */
	protected abstract String getColumnType();

	/**
	 * @return the text of a format applied to values (Python's "%", the format method of texts),
	 *         null when the interpreter doesn't know the operation.
	 */
	protected abstract String format(String operation, String format, List<ExecutionAtom> values);

	@Override
	protected boolean isCondition(String name, ExecutionAtom value)
	{
		return false;
	}

	@Override
	protected ExecutionAtom interpretFunctionParameter(ExecutionAtom owner)
	{
		return null;
	}

	@Override
	protected ExecutionAtom interpretOperator(String operation, ExecutionAtom owner, List<ExecutionAtom> operands)
	{
		if (owner == null && ("list".equals(operation) || "tuple".equals(operation) || "set".equals(operation) || "dict".equals(operation))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		{
			Sequence sequence = new Sequence(operation);
			sequence.setOriginalType(operation);
			for (ExecutionAtom operand : operands)
			{
				sequence.addValue(operand);
			}
			return sequence;
		}
		if (owner == null && ":".equals(operation) && operands.size() == 2) //$NON-NLS-1$
		{
			// an item of a dictionary
			return new Pair(text(operands.get(0)), operands.get(1));
		}
		if (owner != null && ".run".equals(operation) && "dbutils.notebook".equals(owner.getOriginalType()) && !operands.isEmpty()) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return runNotebook(operands.get(0));
		}
		if (owner instanceof Sequence && ".__getitem__".equals(operation) && operands.size() == 1) //$NON-NLS-1$
		{
			return item((Sequence) owner, operands.get(0));
		}
		if (owner != null && isConstant(owner) && ".join".equals(operation) && operands.size() == 1 && operands.get(0) instanceof Sequence) //$NON-NLS-1$
		{
			List<String> texts = new ArrayList<>();
			for (ExecutionAtom value : ((Sequence) operands.get(0)).getValues())
			{
				texts.add(text(value));
			}
			return constant(String.join(owner.getValue(), texts), operands);
		}
		if (owner != null && isConstant(owner) && owner.getType() == ExecutionAtomType.STRING)
		{
			String formatted = format(operation, owner.getValue(), operands);
			return (formatted != null) ? constant(formatted, operands) : null;
		}
		if (owner == null && operands.size() == 2 && "+".equals(operation) && isConstant(operands.get(0)) && isConstant(operands.get(1)) //$NON-NLS-1$
				&& (operands.get(0).getType() == ExecutionAtomType.STRING || operands.get(1).getType() == ExecutionAtomType.STRING))
		{
			return constant(operands.get(0).getValue() + operands.get(1).getValue(), operands);
		}
		if (owner == null && operands.size() == 2 && isConstant(operands.get(0)) && operands.get(0).getType() == ExecutionAtomType.STRING)
		{
			String formatted = format(operation, operands.get(0).getValue(), unpack(operands.get(1)));
			if (formatted != null)
			{
				return constant(formatted, operands);
			}
		}
		if (owner == null && operands.size() == 1 && "-".equals(operation) && isConstant(operands.get(0)) //$NON-NLS-1$
				&& operands.get(0).getType() == ExecutionAtomType.NUMBER)
		{
			ExecutionAtom number = constant("-" + operands.get(0).getValue(), operands); //$NON-NLS-1$
			number.setType(ExecutionAtomType.NUMBER);
			return number;
		}
		if (owner == null && !operation.startsWith(".") && operands.stream().anyMatch(this::isColumn)) //$NON-NLS-1$
		{
			return columnExpression(operation, operands);
		}
		return null;
	}

	/**
	 * @return an expression on columns: named "(a op b)" ("(op a)" for a unary operator), reading
	 *         the features its operands read.
	 */
	private ExecutionAtom columnExpression(String operation, List<ExecutionAtom> operands)
	{
		StringBuilder text = new StringBuilder("("); //$NON-NLS-1$
		if (operands.size() == 1)
		{
			text.append(operation).append(' ');
		}
		for (int i = 0; i < operands.size(); i++)
		{
			text.append(i > 0 ? " " + operation + " " : "").append(columnName(operands.get(i))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		String name = text.append(')').toString();
		ExecutionAtom result = new ExecutionAtom(name);
		result.setOriginalType(getColumnType());
		result.setOperation(name);
		result.addAttachment(expression(name, name));
		for (ExecutionAtom operand : operands)
		{
			for (MIRFeature feature : sources(operand))
			{
				result.addAttachment(feature);
			}
		}
		return result;
	}

	/**
	 * @return a free feature naming a column expression.
	 */
	public static MIRFeature expression(String name, String text)
	{
		MIRAttribute feature = new MIRAttribute();
		feature.setName(name);
		feature.setNativeType(EXPRESSION);
		feature.setDescription(text);
		return feature;
	}

	/**
	 * @return true for the free feature naming a column expression.
	 */
	public static boolean isExpression(MIRObject object)
	{
		return object instanceof MIRFeature && ((MIRFeature) object).getClassifier() == null
				&& EXPRESSION.equals(((MIRFeature) object).getNativeType());
	}

	/**
	 * @return the features a value reads: its attached features, less the one naming it.
	 */
	public static List<MIRFeature> sources(ExecutionAtom atom)
	{
		List<MIRFeature> features = new ArrayList<>();
		for (MIRObject o : atom.getAttachments())
		{
			if (o instanceof MIRFeature && !isExpression(o))
			{
				features.add((MIRFeature) o);
			}
		}
		return features;
	}

	/**
	 * @return the name Spark gives to a column: that of its expression, of the one feature it
	 *         reads, its constant, or its text.
	 */
	public static String columnName(ExecutionAtom atom)
	{
		for (MIRObject o : atom.getAttachments())
		{
			if (isExpression(o))
			{
				return ((MIRFeature) o).getName();
			}
		}
		List<MIRFeature> features = sources(atom);
		if (features.size() == 1)
		{
			return features.get(0).getName();
		}
		return isConstant(atom) ? atom.getValue() : text(atom);
	}

	private boolean isColumn(ExecutionAtom atom)
	{
		return atom != null && getColumnType().equals(atom.getOriginalType());
	}

	protected static boolean isConstant(ExecutionAtom atom)
	{
		return atom != null && atom.getValue() != null && atom.getType() != ExecutionAtomType.OBJECT;
	}

	/**
	 * @return the text of a value in a computed text: its constant, else "{name}".
	 */
	protected static String text(ExecutionAtom atom)
	{
		if (atom.getValue() != null)
		{
			return atom.getValue();
		}
		return "{" + (atom.getOperation() != null ? atom.getOperation() : atom.getName()) + "}"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return a text constant, from what its operands come from.
	 */
	private ExecutionAtom constant(String value, List<ExecutionAtom> operands)
	{
		ExecutionAtom atom = new ExecutionAtom(value);
		atom.setType(ExecutionAtomType.STRING);
		atom.setValue(value);
		atom.setOriginalType(inerpretBuiltinType(ExecutionAtomType.STRING));
		for (ExecutionAtom operand : operands)
		{
			for (MIRObject o : operand.getAttachments())
			{
				atom.addAttachment(o);
			}
		}
		return atom;
	}

	private static List<ExecutionAtom> unpack(ExecutionAtom atom)
	{
		List<ExecutionAtom> values = new ArrayList<>();
		if (atom instanceof Sequence)
		{
			values.addAll(((Sequence) atom).getValues());
		}
		else
		{
			values.add(atom);
		}
		return values;
	}

	/**
	 * @return the item of a list (by position) or of a dictionary (by key), null when not known.
	 */
	private static ExecutionAtom item(Sequence sequence, ExecutionAtom key)
	{
		List<ExecutionAtom> values = sequence.getValues();
		if (!isConstant(key))
		{
			return null;
		}
		for (ExecutionAtom value : values)
		{
			if (value instanceof Pair && key.getValue().equals(value.getName()))
			{
				return ((Pair) value).getRight();
			}
		}
		try
		{
			int index = Integer.parseInt(key.getValue());
			return values.get(index < 0 ? values.size() + index : index);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	/**
	 * Runs the notebook a path names, through the bootstrap loader.
	 */
	private ExecutionAtom runNotebook(ExecutionAtom path)
	{
		ExecutionAtom result = new ExecutionAtom("run"); //$NON-NLS-1$
		result.setOriginalType(inerpretBuiltinType(ExecutionAtomType.STRING));
		if (isConstant(path) && loader != null)
		{
			try
			{
				if (!loader.run(path.getValue(), analyzer))
				{
					BLIB.DBG_DEBUG.log("Notebook not found: " + path.getValue()); //$NON-NLS-1$
				}
			}
			catch (MIRException e)
			{
				BLIB.DBG_DEBUG.log("Notebook " + path.getValue() + " not run: " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}
}
