package MITI.bridges.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * The name filter as a standard SQL condition, for any JDBC database: LOWER(column) = 'name' or
 * LOWER(column) LIKE 'pattern'.
 */
public class JdbcSqlFilterPrinter extends SqlFilterPrinter
{
	public JdbcSqlFilterPrinter(SqlFilterParser parser, SqlFilterPrinter.TargetType targetType)
	{
		super(parser, targetType);
	}

	@Override
	public String print(String column)
	{
		return join(conditions(column, parser.getIncluded()), conditions(column, parser.getExcluded()));
	}

	private static List<String> conditions(String column, List<String> patterns)
	{
		List<String> conditions = new ArrayList<>();
		for (String pattern : patterns)
		{
			boolean like = pattern.indexOf('%') >= 0 || pattern.indexOf('_') >= 0;
			conditions.add("LOWER(" + column + ")" + (like ? " LIKE " : " = ") + quote(lower(pattern))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return conditions;
	}
}
