package MITI.powerquery.parser;

/**
 * A navigation step of a data source selecting a column of the current item ("[Data]" after a
 * row selection, say).
 */
public class ColumnSelection
{
	private final String column;

	public ColumnSelection(String column)
	{
		this.column = column;
	}

	public String getColumn()
	{
		return column;
	}
}
