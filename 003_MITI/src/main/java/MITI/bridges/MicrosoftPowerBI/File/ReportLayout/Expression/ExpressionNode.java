package MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A node of a semantic query expression of a report visual, e.g.
 * {"Aggregation":{"Expression":{"Column":{"Expression":{"SourceRef":{"Source":"s"}},"Property":"Amount"}},"Function":0}}.
 * A column, measure or hierarchy level reference is a data node of its own class; any other node
 * (an aggregation, arithmetic, a filter...) is a compound node of this class, whose data nodes are
 * the references found inside it.
 */
public class ExpressionNode
{
	private final String kind;
	private final List<ExpressionNode> children = new ArrayList<>();

	protected ExpressionNode(String kind)
	{
		this.kind = kind;
	}

	/**
	 * @param expression an expression object, with one member naming its kind.
	 * @return its node, null when the object is not an expression.
	 */
	public static ExpressionNode parse(JSONObject expression)
	{
		if (expression == null)
		{
			return null;
		}
		if (expression.get("Column") instanceof JSONObject) //$NON-NLS-1$
		{
			JSONObject column = (JSONObject) expression.get("Column"); //$NON-NLS-1$
			return new ColumnReferenceNode(getSource(column), (String) column.get("Property")); //$NON-NLS-1$
		}
		if (expression.get("Measure") instanceof JSONObject) //$NON-NLS-1$
		{
			JSONObject measure = (JSONObject) expression.get("Measure"); //$NON-NLS-1$
			return new MeasureReferenceNode(getSource(measure), (String) measure.get("Property")); //$NON-NLS-1$
		}
		if (expression.get("HierarchyLevel") instanceof JSONObject) //$NON-NLS-1$
		{
			JSONObject level = (JSONObject) expression.get("HierarchyLevel"); //$NON-NLS-1$
			JSONObject hierarchy = getObject(getObject(level, "Expression"), "Hierarchy"); //$NON-NLS-1$ //$NON-NLS-2$
			// a hierarchy of the variation of a column (the date hierarchy of a date column)
			JSONObject variation = getObject(getObject(hierarchy, "Expression"), "PropertyVariationSource"); //$NON-NLS-1$ //$NON-NLS-2$
			return new HierarchyLevelReferenceNode(getSource(variation != null ? variation : hierarchy),
				(variation != null) ? (String) variation.get("Property") : null, //$NON-NLS-1$
				(hierarchy != null) ? (String) hierarchy.get("Hierarchy") : null, (String) level.get("Level")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (expression.size() != 1)
		{
			return null;
		}
		String kind = (String) expression.keySet().iterator().next();
		ExpressionNode node = new ExpressionNode(kind);
		node.addChildren(expression.get(kind));
		return node;
	}

	/**
	 * Adds the expressions found in a member value of a compound node.
	 */
	private void addChildren(Object value)
	{
		if (value instanceof JSONArray)
		{
			for (Object element : (JSONArray) value)
			{
				addChildren(element);
			}
		}
		else if (value instanceof JSONObject)
		{
			for (Object member : ((JSONObject) value).values())
			{
				ExpressionNode child = (member instanceof JSONObject) ? parse((JSONObject) member) : null;
				if (child != null && !"SourceRef".equals(child.kind) && !"Literal".equals(child.kind)) //$NON-NLS-1$ //$NON-NLS-2$
				{
					children.add(child);
				}
				else
				{
					addChildren(member);
				}
			}
		}
	}

	/**
	 * @return the source (the alias of the From clause, or else the entity) that the
	 *         "Expression":{"SourceRef":...} member of a reference names.
	 */
	private static String getSource(JSONObject reference)
	{
		JSONObject sourceRef = getObject(getObject(reference, "Expression"), "SourceRef"); //$NON-NLS-1$ //$NON-NLS-2$
		if (sourceRef == null)
		{
			return null;
		}
		return (String) (sourceRef.get("Source") != null ? sourceRef.get("Source") : sourceRef.get("Entity")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static JSONObject getObject(JSONObject object, String key)
	{
		Object value = (object != null) ? object.get(key) : null;
		return (value instanceof JSONObject) ? (JSONObject) value : null;
	}

	/**
	 * @return true for a column, measure or hierarchy level reference.
	 */
	public boolean isSimpleDataNode()
	{
		return false;
	}

	/**
	 * Adds the data nodes of the expression: itself for a data node, else those of its children.
	 */
	public void getDataNodes(List<ExpressionNode> dataNodes)
	{
		if (isSimpleDataNode())
		{
			dataNodes.add(this);
			return;
		}
		for (ExpressionNode child : children)
		{
			child.getDataNodes(dataNodes);
		}
	}
}
