package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression.ExpressionNode;

/**
 * A column a prototype query selects: its name (the query reference, e.g. "Sum(Sales.Amount)")
 * and its expression.
 */
public class SelectColumn
{
	private final String name;
	private final ExpressionNode expression;

	public SelectColumn(String name, ExpressionNode expression)
	{
		this.name = name;
		this.expression = expression;
	}

	public String getName()
	{
		return name;
	}

	public ExpressionNode getExpression()
	{
		return expression;
	}
}
