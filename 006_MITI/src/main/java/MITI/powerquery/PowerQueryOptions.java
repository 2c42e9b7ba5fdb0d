package MITI.powerquery;

/**
 * The options of the lineage of Power Query expressions, shared by the imports that evaluate
 * them (one instance for the whole JVM).
 */
public class PowerQueryOptions
{
	private static final PowerQueryOptions INSTANCE = new PowerQueryOptions();

	private volatile boolean propagateColumnsToLeft = true;
	private volatile boolean summarizeAllSteps;

	private PowerQueryOptions()
	{
	}

	public static PowerQueryOptions getInstance()
	{
		return INSTANCE;
	}

	/**
	 * @return true (default) when a column that a step reads from the previous one and that the
	 *         previous one does not list is added to it and, step by step, to the source it comes
	 *         from.
	 */
	public boolean isPropagateColumnsToLeft()
	{
		return propagateColumnsToLeft;
	}

	public void setPropagateColumnsToLeft(boolean propagateColumnsToLeft)
	{
		this.propagateColumnsToLeft = propagateColumnsToLeft;
	}

	/**
	 * @return true when the steps of an expression are summarized: the lineage of a table then
	 *         goes to its sources directly, and its step data sets are removed. False by default.
	 */
	public boolean isSummarizeAllSteps()
	{
		return summarizeAllSteps;
	}

	public void setSummarizeAllSteps(boolean summarizeAllSteps)
	{
		this.summarizeAllSteps = summarizeAllSteps;
	}
}
