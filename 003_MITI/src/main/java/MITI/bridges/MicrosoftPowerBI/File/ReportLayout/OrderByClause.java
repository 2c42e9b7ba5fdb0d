package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression.ExpressionNode;

import org.json.simple.JSONObject;

/**
 * An order of a prototype query: {"Direction":2,"Expression":{...}}.
 */
public class OrderByClause
{
	private ExpressionNode expression;

	public OrderByClause(JSONObject orderBy)
	{
		Object expressionObject = orderBy.get("Expression"); //$NON-NLS-1$
		if (expressionObject instanceof JSONObject)
		{
			expression = ExpressionNode.parse((JSONObject) expressionObject);
		}
	}

	/**
	 * @return the expression ordered by, null when it is not one.
	 */
	public ExpressionNode getExpression()
	{
		return expression;
	}
}
