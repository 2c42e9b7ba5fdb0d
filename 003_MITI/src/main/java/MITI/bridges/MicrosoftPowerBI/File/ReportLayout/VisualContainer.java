package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.util.log.MIRLogger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A visual container of a report page: its position, its configuration (the visual), and the
 * query, filters and data transforms of the visual. Containers sort in reading order: from top to
 * bottom, then from left to right, then from back to front.
 */
public class VisualContainer implements Comparable<VisualContainer>
{
	private final double x;
	private final double y;
	private final double z;
	private final VisualContainerConfig config;
	private final JSONObject query;
	private final JSONArray filters;
	private final JSONObject dataTransforms;
	private SemanticQueryDataShapeCommand semanticQuery;

	public VisualContainer(JSONObject visualContainer)
	{
		this.x = getDouble(visualContainer, "x"); //$NON-NLS-1$
		this.y = getDouble(visualContainer, "y"); //$NON-NLS-1$
		this.z = getDouble(visualContainer, "z"); //$NON-NLS-1$
		JSONObject configObject = ReportLayout.parseEmbedded(visualContainer.get("config")); //$NON-NLS-1$
		this.config = new VisualContainerConfig(configObject != null ? configObject : new JSONObject());
		this.query = ReportLayout.parseEmbedded(visualContainer.get("query")); //$NON-NLS-1$
		Object filtersObject = visualContainer.get("filters"); //$NON-NLS-1$
		this.filters = (filtersObject instanceof String) ? JsonUtil.parseJsonArray((String) filtersObject, MIRLogger.getLogger())
			: (filtersObject instanceof JSONArray) ? (JSONArray) filtersObject : null;
		this.dataTransforms = ReportLayout.parseEmbedded(visualContainer.get("dataTransforms")); //$NON-NLS-1$
		// the query's commands: {"Commands":[{"SemanticQueryDataShapeCommand":{...}}]}
		if (query != null)
		{
			for (JSONObject command : ReportLayout.objects(query.get("Commands"))) //$NON-NLS-1$
			{
				if (command.get("SemanticQueryDataShapeCommand") instanceof JSONObject) //$NON-NLS-1$
				{
					semanticQuery = new SemanticQueryDataShapeCommand((JSONObject) command.get("SemanticQueryDataShapeCommand")); //$NON-NLS-1$
				}
			}
		}
	}

	private static double getDouble(JSONObject object, String key)
	{
		Object value = object.get(key);
		return (value instanceof Number) ? ((Number) value).doubleValue() : 0d;
	}

	/**
	 * @return the configuration of the visual (empty when the container has none).
	 */
	public VisualContainerConfig getConfig()
	{
		return config;
	}

	/**
	 * @return the query of the visual, null when it has none.
	 */
	public JSONObject getQuery()
	{
		return query;
	}

	/**
	 * @return the filters of the visual, null when it has none.
	 */
	public JSONArray getFilters()
	{
		return filters;
	}

	/**
	 * @return the data transforms of the visual, null when it has none.
	 */
	public JSONObject getDataTransforms()
	{
		return dataTransforms;
	}

	/**
	 * @return the semantic query command of the visual's query, null when it has none.
	 */
	public SemanticQueryDataShapeCommand getSemanticQuery()
	{
		return semanticQuery;
	}

	@Override
	public int compareTo(VisualContainer other)
	{
		int c = Double.compare(y, other.y);
		if (c == 0)
		{
			c = Double.compare(x, other.x);
		}
		return (c != 0) ? c : Double.compare(z, other.z);
	}
}
