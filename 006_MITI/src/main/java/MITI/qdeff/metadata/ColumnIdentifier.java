package MITI.qdeff.metadata;

/**
 * The last part of a column identity: the step of the query and the column with its position,
 * "Changed Type.{Amount,2}".
 */
public class ColumnIdentifier
{
	private final String identifier;
	private String classifierName;
	private String featureName;
	private int position = -1;

	public ColumnIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	/**
	 * Splits the identifier; one that is not of that form gives the whole text as classifier name.
	 */
	public void parse()
	{
		int open = identifier.lastIndexOf(".{"); //$NON-NLS-1$
		if (open < 0 || !identifier.endsWith("}")) //$NON-NLS-1$
		{
			classifierName = identifier;
			return;
		}
		classifierName = identifier.substring(0, open);
		String column = identifier.substring(open + 2, identifier.length() - 1);
		int comma = column.lastIndexOf(',');
		featureName = (comma < 0) ? column : column.substring(0, comma);
		if (comma >= 0)
		{
			try
			{
				position = Integer.parseInt(column.substring(comma + 1).trim());
			}
			catch (NumberFormatException e)
			{
				featureName = column;
			}
		}
	}

	public String getClassifierName()
	{
		return classifierName;
	}

	/**
	 * @return the column, null when the identifier names none.
	 */
	public String getFeatureName()
	{
		return featureName;
	}

	/**
	 * @return the position of the column, -1 when not given.
	 */
	public int getPosition()
	{
		return position;
	}
}
