package MITI.powerquery.parser;

import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPromptAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the Power Query handlers: the model objects attached to the atoms of an expression,
 * and the fields of records.
 */
public class MUtil
{
	/**
	 * @return the value of a field of a record (the atom of "field = value"), null when the record
	 *         has no such field.
	 */
	public static ExecutionAtom getOption(Sequence record, String field)
	{
		for (ExecutionAtom value : record.getValues())
		{
			if (value != null && field.equals(value.getName()))
			{
				return value;
			}
		}
		return null;
	}

	/**
	 * @return the data source attached to the atom, null when none is.
	 */
	public static PowerQueryDataSource getPowerQueryDataSource(ExecutionAtom atom)
	{
		return getAttachment(atom, PowerQueryDataSource.class);
	}

	/**
	 * @return the data source attached to the atom, else a new one of the handler's function.
	 */
	public static PowerQueryDataSource getPowerQueryDataSource(ExecutionAtom atom, PowerQueryHandlerBase handler, MIRModel model)
	{
		PowerQueryDataSource source = getPowerQueryDataSource(atom);
		return (source != null) ? source : new PowerQueryDataSource(handler, model);
	}

	public static MIRPromptAnswer getPromptAnswerAttachment(ExecutionAtom atom)
	{
		return getAttachment(atom, MIRPromptAnswer.class);
	}

	/**
	 * @return the name an atom stands for: its constant value (a text naming a column, say), else
	 *         its name (a function such as List.Sum).
	 */
	public static String getQualifiedName(ExecutionAtom atom)
	{
		return (atom.getValue() != null) ? atom.getValue() : atom.getName();
	}

	/**
	 * @return the data set of the step the atom's value comes from: the step data set attached to
	 *         it, else that of the data source, table of the model or step column attached to it;
	 *         when it comes from several of them, a new data set of the current step reading them
	 *         all. Null when nothing is attached.
	 */
	public static MIRDataSet getResolvedStepAttachment(ExecutionAtom atom, MIRNamespace stepsNamespace)
	{
		if (atom == null)
		{
			return null;
		}
		List<MIRDataSet> inputs = new ArrayList<>();
		for (MIRObject o : atom.getAttachments())
		{
			MIRDataSet input = null;
			if (o instanceof MIRDataSet)
			{
				input = (MIRDataSet) o;
			}
			else if (o instanceof PowerQueryDataSource)
			{
				input = ((PowerQueryDataSource) o).resolveDataSet();
			}
			else if (o instanceof MIRDimension)
			{
				input = Util.createStepClassifier((MIRDimension) o, stepsNamespace);
			}
			else if (o instanceof MIRDataAttribute)
			{
				input = Util.createStepClassifier((MIRDataAttribute) o, stepsNamespace);
			}
			if (input != null && !inputs.contains(input))
			{
				inputs.add(input);
			}
		}
		if (inputs.size() <= 1)
		{
			return inputs.isEmpty() ? null : inputs.get(0);
		}
		MIRDataSet step = Util.createStepClassifier(atom.getName(), stepsNamespace);
		for (MIRDataSet input : inputs)
		{
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), input);
			Util.propagateFeatures(input, step);
		}
		return step;
	}

	/**
	 * @return the step data set attached to the atom, null when none is.
	 */
	public static MIRDataSet getStepAttachment(ExecutionAtom atom)
	{
		return getAttachment(atom, MIRDataSet.class);
	}

	/**
	 * @return the step column attached to the atom, null when none is.
	 */
	public static MIRDataAttribute getStepColumnAttachment(ExecutionAtom atom)
	{
		return getAttachment(atom, MIRDataAttribute.class);
	}

	/**
	 * @return the constant values of the atoms of a list (the names of columns, say).
	 */
	public static List<String> getStringValues(Sequence list)
	{
		List<String> values = new ArrayList<>();
		for (ExecutionAtom value : list.getValues())
		{
			if (value != null && value.getValue() != null)
			{
				values.add(value.getValue());
			}
		}
		return values;
	}

	/**
	 * @return the table of the model attached to the atom, null when none is.
	 */
	public static MIRDimension getTableAttachment(ExecutionAtom atom)
	{
		return getAttachment(atom, MIRDimension.class);
	}

	private static <T> T getAttachment(ExecutionAtom atom, Class<T> type)
	{
		if (atom != null)
		{
			for (MIRObject o : atom.getAttachments())
			{
				if (type.isInstance(o))
				{
					return type.cast(o);
				}
			}
		}
		return null;
	}
}
