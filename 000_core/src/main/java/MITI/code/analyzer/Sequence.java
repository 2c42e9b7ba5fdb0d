package MITI.code.analyzer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An atom made of other atoms: a list or record literal, the branches of a conditional
 * expression (then its condition is the atom deciding between them), or the argument of a
 * conditional parameter.
 */
public class Sequence extends ExecutionAtom
{
	private final List<ExecutionAtom> values = new ArrayList<>();
	private ExecutionAtom condition;

	public Sequence(String name)
	{
		super(name);
	}

	public void addValue(ExecutionAtom value)
	{
		values.add(value);
	}

	/**
	 * @return the atoms of the sequence, in order.
	 */
	public List<ExecutionAtom> getValues()
	{
		return Collections.unmodifiableList(values);
	}

	/**
	 * @return the condition deciding between the values, null when there is none.
	 */
	public ExecutionAtom getCondition()
	{
		return condition;
	}

	public void setCondition(ExecutionAtom condition)
	{
		this.condition = condition;
	}
}
