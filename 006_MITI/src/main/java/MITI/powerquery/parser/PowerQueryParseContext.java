package MITI.powerquery.parser;

import MITI.MIRException;
import MITI.code.analyzer.CodeInterpreter;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;

/**
 * The evaluation of the Power Query (M) expressions of one table: an M execution tree analyzer
 * with the library modules, the interpreter of the M operators and the handlers of the library
 * functions (each function of the MicrosoftPowerQuery module whose handler class
 * MITI.powerquery.functions.&lt;name with "_" for "."&gt; exists), and the namespace where the
 * handlers put the data sets of the steps.
 */
public class PowerQueryParseContext
{
	private static final String FUNCTIONS = "MITI.powerquery.functions."; //$NON-NLS-1$

	private final MIRClassifier table;
	private final MIRNamespace stepsNamespace;
	private final MExecutionTreeAnalyzer analyzer;

	/**
	 * @param model the model the lineage goes into.
	 * @param table the table whose expressions are evaluated.
	 * @param stepsNamespace the namespace of the step data sets.
	 * @param interpreter the interpreter of the M operators.
	 */
	public PowerQueryParseContext(MIRModel model, MIRClassifier table, MIRNamespace stepsNamespace, CodeInterpreter interpreter)
	{
		this.table = table;
		this.stepsNamespace = stepsNamespace;
		this.analyzer = new MExecutionTreeAnalyzer(model);
		analyzer.initialize();
		analyzer.addInterpreter(interpreter);
		// the rows a selection keeps are a condition on its input, analyzed on their own
		analyzer.addConditionalFunction("Table.SelectRows", 1); //$NON-NLS-1$
		for (ExecutionAtom member : analyzer.getSymbolTable().getMembers())
		{
			if (member.getType() == ExecutionAtomType.FUNCTION)
			{
				addHandler(member.getName());
			}
		}
	}

	private void addHandler(String function)
	{
		try
		{
			Class<?> c = Class.forName(FUNCTIONS + function.replace('.', '_'), true, PowerQueryParseContext.class.getClassLoader());
			if (PowerQueryHandlerBase.class.isAssignableFrom(c))
			{
				analyzer.addOperationHandler(function, (PowerQueryHandlerBase) c.getConstructor(PowerQueryParseContext.class).newInstance(this));
			}
		}
		catch (ReflectiveOperationException e)
		{
			// no handler: the calls pass the lineage of their arguments on
		}
	}

	/**
	 * Defines a name the expressions may refer to (another query, a parameter, a table of the
	 * model).
	 */
	public void define(String name, ExecutionAtom atom)
	{
		analyzer.getSymbolTable().define(name, atom);
	}

	/**
	 * Evaluates an M expression.
	 *
	 * @return the atom of its value, with the model objects it comes from.
	 * @throws MIRException when the expression cannot be parsed or a handler fails.
	 */
	public ExecutionAtom evaluate(String expression) throws MIRException
	{
		return analyzer.execute(MParser.parse(expression));
	}

	public MIRNamespace getStepsNamespace()
	{
		return stepsNamespace;
	}

	public String getTableName()
	{
		return table.getName();
	}

	/**
	 * @return the variable being defined, else the name of the table.
	 */
	public String getStepName()
	{
		String variable = analyzer.getCurrentVariable();
		return (variable != null) ? variable : table.getName();
	}
}
