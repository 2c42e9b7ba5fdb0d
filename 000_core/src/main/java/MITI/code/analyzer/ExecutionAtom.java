package MITI.code.analyzer;

import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the execution tree: the value an expression of a script evaluates to. An atom has a
 * name (the variable, field or function it comes from), a constant value when it is known, the
 * text of the operation that computes it when it is not a constant, the type of the language it
 * was written with (its original type), and attachments: the model objects the value comes from
 * (tables, columns, data sources...), which is what the analysis of a script yields.
 */
public class ExecutionAtom
{
	private final String name;
	private String value;
	private String operation;
	private String originalType;
	private ExecutionAtomType type = ExecutionAtomType.OBJECT;
	private final List<MIRObject> attachments = new ArrayList<>();

	public ExecutionAtom(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * @return the constant value, null when the value is not a known constant.
	 */
	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * @return the text of the operation computing the value, null for a constant or a plain name.
	 */
	public String getOperation()
	{
		return operation;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	/**
	 * @return the type of the value in the language of the script (see
	 *         CodeInterpreter.inerpretBuiltinType), null when not known.
	 */
	public String getOriginalType()
	{
		return originalType;
	}

	public void setOriginalType(String originalType)
	{
		this.originalType = originalType;
	}

	public ExecutionAtomType getType()
	{
		return type;
	}

	public void setType(ExecutionAtomType type)
	{
		this.type = type;
	}

	/**
	 * @return the model objects the value comes from, in the order they were attached.
	 */
	public List<MIRObject> getAttachments()
	{
		return Collections.unmodifiableList(attachments);
	}

	/**
	 * Attaches a model object, unless it is attached already or is null.
	 */
	public void addAttachment(MIRObject object)
	{
		if (object != null && !attachments.contains(object))
		{
			attachments.add(object);
		}
	}

	public void clearAttachments()
	{
		attachments.clear();
	}

	/**
	 * Merges two atoms as an assignment "a = b" does: the result is named after a and takes the
	 * value, type and operation of b (those of a where b has none), and the attachments of both.
	 * Either may be null.
	 *
	 * @return a new atom.
	 */
	public static ExecutionAtom merge(ExecutionAtom a, ExecutionAtom b)
	{
		ExecutionAtom first = (a != null) ? a : b;
		ExecutionAtom second = (b != null) ? b : a;
		ExecutionAtom result = new ExecutionAtom(first != null ? first.getName() : null);
		if (first == null)
		{
			return result;
		}
		result.value = (second.value != null) ? second.value : first.value;
		result.operation = (second.operation != null) ? second.operation : first.operation;
		boolean typed = second.value != null || second.type != ExecutionAtomType.OBJECT;
		result.type = typed ? second.type : first.type;
		result.originalType = typed ? second.originalType : first.originalType;
		for (MIRObject o : first.attachments)
		{
			result.addAttachment(o);
		}
		for (MIRObject o : second.attachments)
		{
			result.addAttachment(o);
		}
		return result;
	}

	@Override
	public String toString()
	{
		return name + (value != null ? "=" + value : "") + (operation != null ? " <" + operation + ">" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
