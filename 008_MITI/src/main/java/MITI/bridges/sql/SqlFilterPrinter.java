package MITI.bridges.sql;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * A filter on schema or table names (see SqlFilterParser), as the condition of a SQL query on the
 * column that holds the names, and as a test of a name. Names are compared ignoring case.
 */
public abstract class SqlFilterPrinter
{
	/** What the names filtered are the names of. */
	public enum TargetType
	{
		Schema,
		Table
	}

	protected final SqlFilterParser parser;
	protected final TargetType targetType;

	protected SqlFilterPrinter(SqlFilterParser parser, TargetType targetType)
	{
		this.parser = parser;
		this.targetType = targetType;
	}

	/**
	 * @param column the expression of the names in the query.
	 * @return the condition that keeps the names of the filter, "" for a filter that keeps every
	 *         name; it can follow AND.
	 */
	public abstract String print(String column);

	/**
	 * @return true when the filter keeps the name.
	 */
	public boolean accept(String name)
	{
		if (name == null)
		{
			return false;
		}
		for (String pattern : parser.getExcluded())
		{
			if (matches(pattern, name))
			{
				return false;
			}
		}
		if (parser.getIncluded().isEmpty())
		{
			return true;
		}
		for (String pattern : parser.getIncluded())
		{
			if (matches(pattern, name))
			{
				return true;
			}
		}
		return false;
	}

	private static boolean matches(String likePattern, String name)
	{
		return Pattern.compile(toRegex(likePattern), Pattern.CASE_INSENSITIVE).matcher(name).matches();
	}

	/**
	 * @return the regular expression of a LIKE pattern.
	 */
	protected static String toRegex(String likePattern)
	{
		StringBuilder sb = new StringBuilder();
		for (char c : likePattern.toCharArray())
		{
			sb.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sb.toString();
	}

	/**
	 * @return the text as a SQL string literal.
	 */
	protected static String quote(String text)
	{
		return "'" + text.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * @return the conditions joined: (a OR b) for those kept, AND NOT (c OR d) for those left out.
	 */
	protected String join(List<String> included, List<String> excluded)
	{
		StringBuilder sb = new StringBuilder();
		if (!included.isEmpty())
		{
			sb.append('(').append(String.join(" OR ", included)).append(')'); //$NON-NLS-1$
		}
		if (!excluded.isEmpty())
		{
			sb.append(sb.length() > 0 ? " AND " : "").append("NOT (").append(String.join(" OR ", excluded)).append(')'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return sb.toString();
	}

	protected static String lower(String text)
	{
		return text.toLowerCase(Locale.ROOT);
	}
}
