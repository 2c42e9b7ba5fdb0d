package MITI.bridges.hive.Import;

import MITI.bridges.sql.SqlFilterParser;
import MITI.bridges.sql.SqlFilterPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * The name filter as a HiveQL (and Impala SQL) condition: column RLIKE '(?i)^(regex)$', the
 * regular expression of each pattern.
 */
public class HiveSqlFilterPrinter extends SqlFilterPrinter
{
	public HiveSqlFilterPrinter(SqlFilterParser parser, SqlFilterPrinter.TargetType targetType)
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
			conditions.add(column + " RLIKE " + quote("(?i)^" + toRegex(pattern) + "$")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return conditions;
	}
}
