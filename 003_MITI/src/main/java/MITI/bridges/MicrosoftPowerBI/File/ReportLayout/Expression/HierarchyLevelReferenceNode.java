package MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression;

/**
 * A reference to a level of a hierarchy of a table:
 * {"HierarchyLevel":{"Expression":{"Hierarchy":{"Expression":{"SourceRef":{"Source":"d"}},"Hierarchy":"Calendar"}},"Level":"Year"}}.
 * For the hierarchy of a variation of a column (a date column's date hierarchy), the column is
 * that of the variation.
 */
public class HierarchyLevelReferenceNode extends ExpressionNode
{
	private final String table;
	private final String column;
	private final String hierarchy;
	private final String level;

	public HierarchyLevelReferenceNode(String table, String column, String hierarchy, String level)
	{
		super("HierarchyLevel"); //$NON-NLS-1$
		this.table = table;
		this.column = column;
		this.hierarchy = hierarchy;
		this.level = level;
	}

	@Override
	public boolean isSimpleDataNode()
	{
		return true;
	}

	/**
	 * @return the source of the hierarchy: the alias of a From table, or the entity itself.
	 */
	public String getTable()
	{
		return table;
	}

	/**
	 * @return the column of the variation the hierarchy belongs to, null for a hierarchy of the
	 *         table.
	 */
	public String getColumn()
	{
		return column;
	}

	public String getHierarchy()
	{
		return hierarchy;
	}

	public String getLevel()
	{
		return level;
	}
}
