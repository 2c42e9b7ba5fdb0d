package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * A measure a report defines: its name, DAX expression and data type (the model's data type
 * code).
 */
public class ExtensionMeasure
{
	private final String name;
	private final String expression;
	private final long datatype;

	public ExtensionMeasure(JSONObject measure)
	{
		this.name = (String) ReportLayout.get(measure, "name"); //$NON-NLS-1$
		Object expressionObject = ReportLayout.get(measure, "expression"); //$NON-NLS-1$
		this.expression = (expressionObject != null) ? expressionObject.toString() : ""; //$NON-NLS-1$
		Object datatypeObject = ReportLayout.get(measure, "dataType"); //$NON-NLS-1$
		this.datatype = (datatypeObject instanceof Number) ? ((Number) datatypeObject).longValue() : 0L;
	}

	public String getName()
	{
		return name;
	}

	public String getExpression()
	{
		return expression;
	}

	public long getDatatype()
	{
		return datatype;
	}
}
