package MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression;

/**
 * A reference to a measure of a table: {"Measure":{"Expression":{"SourceRef":{"Source":"s"}},"Property":"Total"}}.
 */
public class MeasureReferenceNode extends ExpressionNode
{
	private final String table;
	private final String measure;

	public MeasureReferenceNode(String table, String measure)
	{
		super("Measure"); //$NON-NLS-1$
		this.table = table;
		this.measure = measure;
	}

	@Override
	public boolean isSimpleDataNode()
	{
		return true;
	}

	/**
	 * @return the source of the measure: the alias of a From table, or the entity itself.
	 */
	public String getTable()
	{
		return table;
	}

	public String getMeasure()
	{
		return measure;
	}
}
