package MITI.bridges.sql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The filter of a database import on the names of its schemas or tables, as the user writes it: a
 * list of names separated by ',' or ';', each of which may hold the wildcards '%' (or '*'), any
 * characters, and '_' (or '?'), one character. A name preceded by "NOT " is left out. An empty
 * filter keeps every name.
 */
public class SqlFilterParser
{
	private final List<String> included = new ArrayList<>();
	private final List<String> excluded = new ArrayList<>();

	/**
	 * @param filterText the filter, null or empty for none.
	 */
	public SqlFilterParser(String filterText)
	{
		if (filterText == null)
		{
			return;
		}
		for (String item : filterText.split("[,;]")) //$NON-NLS-1$
		{
			String pattern = item.trim();
			boolean not = pattern.regionMatches(true, 0, "NOT ", 0, 4); //$NON-NLS-1$
			if (not)
			{
				pattern = pattern.substring(4).trim();
			}
			if (pattern.length() > 1 && pattern.startsWith("\"") && pattern.endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				pattern = pattern.substring(1, pattern.length() - 1);
			}
			if (!pattern.isEmpty())
			{
				(not ? excluded : included).add(pattern.replace('*', '%').replace('?', '_'));
			}
		}
	}

	/**
	 * @return the patterns of the names kept, in SQL LIKE form; none keeps every name.
	 */
	public List<String> getIncluded()
	{
		return Collections.unmodifiableList(included);
	}

	/**
	 * @return the patterns of the names left out, in SQL LIKE form.
	 */
	public List<String> getExcluded()
	{
		return Collections.unmodifiableList(excluded);
	}
}
