package MITI.powerquery.parser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A navigation step of a data source selecting the row of its navigation table whose columns
 * have the given values ("{[Schema="dbo",Item="Customer"]}", say).
 */
public class RowSelection
{
	private final Map<String, String> criteria = new LinkedHashMap<>();

	/**
	 * @param value the value the column must have, null when not known.
	 */
	public void addColumnCriteria(String column, String value)
	{
		criteria.put(column, value);
	}

	/**
	 * @return the value a column must have, null when the selection does not name it.
	 */
	public String getCriteria(String column)
	{
		return criteria.get(column);
	}
}
