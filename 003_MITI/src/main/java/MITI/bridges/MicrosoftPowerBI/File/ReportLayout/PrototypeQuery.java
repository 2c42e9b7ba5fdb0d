package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression.ExpressionNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * The prototype query of a visual: the tables it reads (From, by alias), the columns it selects
 * (Select, by name: the query references of the projections) and its order (OrderBy).
 */
public class PrototypeQuery
{
	private final Map<String, FromTable> fromTables = new LinkedHashMap<>();
	private final Map<String, SelectColumn> selectColumns = new LinkedHashMap<>();
	private final List<OrderByClause> orderByClauses = new ArrayList<>();

	public PrototypeQuery(JSONObject query)
	{
		for (JSONObject from : ReportLayout.objects(query.get("From"))) //$NON-NLS-1$
		{
			fromTables.put((String) from.get("Name"), new FromTable(from)); //$NON-NLS-1$
		}
		for (JSONObject select : ReportLayout.objects(query.get("Select"))) //$NON-NLS-1$
		{
			ExpressionNode expression = ExpressionNode.parse(withoutName(select));
			if (expression != null)
			{
				selectColumns.put((String) select.get("Name"), new SelectColumn((String) select.get("Name"), expression)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		for (JSONObject orderBy : ReportLayout.objects(query.get("OrderBy"))) //$NON-NLS-1$
		{
			orderByClauses.add(new OrderByClause(orderBy));
		}
	}

	/**
	 * @return the select entry without its name: the expression object alone.
	 */
	private static JSONObject withoutName(JSONObject select)
	{
		JSONObject expression = new JSONObject();
		expression.putAll(select);
		expression.remove("Name"); //$NON-NLS-1$
		expression.remove("NativeReferenceName"); //$NON-NLS-1$
		return expression;
	}

	/**
	 * @param alias the alias of a From table; or an entity, which a query may name directly.
	 * @return the table, null when the query reads none of that alias or entity.
	 */
	public FromTable getFromTable(String alias)
	{
		FromTable table = fromTables.get(alias);
		if (table == null && alias != null)
		{
			for (FromTable t : fromTables.values())
			{
				if (alias.equals(t.getEntity()))
				{
					return t;
				}
			}
		}
		return table;
	}

	/**
	 * @return the select column of that name (query reference), null when there is none.
	 */
	public SelectColumn getSelectColumn(String name)
	{
		return selectColumns.get(name);
	}

	public List<OrderByClause> getOrderByClauses()
	{
		return orderByClauses;
	}
}
