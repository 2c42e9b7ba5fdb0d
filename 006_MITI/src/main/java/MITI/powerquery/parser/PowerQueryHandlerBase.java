package MITI.powerquery.parser;

import MITI.code.analyzer.TransformationHandlerBase;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.sdk.MIRNamespace;

/**
 * Base of the handlers of the Power Query library functions (MITI.powerquery.functions): a
 * handler class is named after its function, "." replaced by "_" (Table_AddColumn evaluates the
 * calls of Table.AddColumn), and is given the parse context of the expression it evaluates.
 */
public abstract class PowerQueryHandlerBase extends TransformationHandlerBase
{
	private final PowerQueryParseContext context;

	protected PowerQueryHandlerBase(PowerQueryParseContext context)
	{
		this.context = context;
	}

	/**
	 * @return the M function the handler evaluates, from its class name.
	 */
	public String getFunctionName()
	{
		return getClass().getSimpleName().replace('_', '.');
	}

	/**
	 * @return the step being evaluated: the variable of the let expression whose value is
	 *         computed, else the table of the expression.
	 */
	public String getStepName()
	{
		return context.getStepName();
	}

	/**
	 * @return the namespace holding the data sets of the steps of the expression.
	 */
	protected MIRNamespace getStepsNamespace()
	{
		return context.getStepsNamespace();
	}

	/**
	 * Reports a query that is computed by the expression rather than written in it: its lineage
	 * cannot be read.
	 */
	protected void complainComputedQuery()
	{
		MBC_SSASDX.WRN_COMPUTED_QUERY.log(context.getTableName(), getFunctionName());
	}
}
