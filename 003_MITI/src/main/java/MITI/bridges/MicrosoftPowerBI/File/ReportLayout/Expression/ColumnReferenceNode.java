package MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression;

/**
 * A reference to a column of a table: {"Column":{"Expression":{"SourceRef":{"Source":"s"}},"Property":"Region"}}.
 */
public class ColumnReferenceNode extends ExpressionNode
{
	private final String table;
	private final String column;

	public ColumnReferenceNode(String table, String column)
	{
		super("Column"); //$NON-NLS-1$
		this.table = table;
		this.column = column;
	}

	@Override
	public boolean isSimpleDataNode()
	{
		return true;
	}

	/**
	 * @return the source of the column: the alias of a From table, or the entity itself.
	 */
	public String getTable()
	{
		return table;
	}

	public String getColumn()
	{
		return column;
	}
}
