package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * The definition of a single visual ("singleVisual" of a visual container's configuration): its
 * type, its projections (the query references each role of the visual shows, e.g. "Category" or
 * "Y"), the prototype query giving those references, the display names of the columns, and the
 * texts it shows: its title, tooltip, button text, the paragraphs of a text box, the image file of
 * an image.
 */
public class VisualDefinition
{
	private final String visualType;
	private final Map<String, List<String>> projections = new LinkedHashMap<>();
	private final Map<String, Object> columnProperties = new HashMap<>();
	private PrototypeQuery prototypeQuery;
	private final String title;
	private final String tooltip;
	private final String showText;
	private final String imageFileName;
	private final List<String> textValues = new ArrayList<>();
	private final boolean hidden;

	public VisualDefinition(JSONObject singleVisual)
	{
		this.visualType = (String) singleVisual.get("visualType"); //$NON-NLS-1$
		Object projectionsObject = singleVisual.get("projections"); //$NON-NLS-1$
		if (projectionsObject instanceof JSONObject)
		{
			for (Object role : ((JSONObject) projectionsObject).keySet())
			{
				List<String> queryRefs = new ArrayList<>();
				for (JSONObject projection : ReportLayout.objects(((JSONObject) projectionsObject).get(role)))
				{
					if (projection.get("queryRef") instanceof String) //$NON-NLS-1$
					{
						queryRefs.add((String) projection.get("queryRef")); //$NON-NLS-1$
					}
				}
				projections.put((String) role, queryRefs);
			}
		}
		Object columnPropertiesObject = singleVisual.get("columnProperties"); //$NON-NLS-1$
		if (columnPropertiesObject instanceof JSONObject)
		{
			for (Object queryRef : ((JSONObject) columnPropertiesObject).keySet())
			{
				Object properties = ((JSONObject) columnPropertiesObject).get(queryRef);
				if (properties instanceof JSONObject && ((JSONObject) properties).get("displayName") instanceof String) //$NON-NLS-1$
				{
					columnProperties.put((String) queryRef, ((JSONObject) properties).get("displayName")); //$NON-NLS-1$
				}
			}
		}
		Object prototypeQueryObject = singleVisual.get("prototypeQuery"); //$NON-NLS-1$
		if (prototypeQueryObject instanceof JSONObject)
		{
			prototypeQuery = new PrototypeQuery((JSONObject) prototypeQueryObject);
		}
		JSONObject vcObjects = (singleVisual.get("vcObjects") instanceof JSONObject) ? (JSONObject) singleVisual.get("vcObjects") : new JSONObject(); //$NON-NLS-1$ //$NON-NLS-2$
		JSONObject objects = (singleVisual.get("objects") instanceof JSONObject) ? (JSONObject) singleVisual.get("objects") : new JSONObject(); //$NON-NLS-1$ //$NON-NLS-2$
		this.title = getProperty(vcObjects, "title", "text"); //$NON-NLS-1$ //$NON-NLS-2$
		this.tooltip = getProperty(vcObjects, "visualLink", "tooltip"); //$NON-NLS-1$ //$NON-NLS-2$
		this.showText = getProperty(objects, "text", "text"); //$NON-NLS-1$ //$NON-NLS-2$
		this.imageFileName = getImageFileName(objects);
		// a text box: {"general":[{"properties":{"paragraphs":[{"textRuns":[{"value":"..."}]}]}}]}
		for (JSONObject general : ReportLayout.objects(objects.get("general"))) //$NON-NLS-1$
		{
			JSONObject properties = (general.get("properties") instanceof JSONObject) ? (JSONObject) general.get("properties") : new JSONObject(); //$NON-NLS-1$ //$NON-NLS-2$
			for (JSONObject paragraph : ReportLayout.objects(properties.get("paragraphs"))) //$NON-NLS-1$
			{
				StringBuilder text = new StringBuilder();
				for (JSONObject textRun : ReportLayout.objects(paragraph.get("textRuns"))) //$NON-NLS-1$
				{
					if (textRun.get("value") != null) //$NON-NLS-1$
					{
						text.append(textRun.get("value")); //$NON-NLS-1$
					}
				}
				textValues.add(text.toString());
			}
		}
		Object display = singleVisual.get("display"); //$NON-NLS-1$
		this.hidden = display instanceof JSONObject && "hidden".equals(((JSONObject) display).get("mode")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the literal value of a property of the first instance of an object of the visual:
	 *         {"title":[{"properties":{"text":{"expr":{"Literal":{"Value":"'Sales'"}}}}}]} gives
	 *         Sales; null when there is none.
	 */
	private static String getProperty(JSONObject objects, String object, String property)
	{
		for (JSONObject instance : ReportLayout.objects(objects.get(object)))
		{
			JSONObject literal = path(instance, "properties", property, "expr", "Literal"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (literal != null && literal.get("Value") instanceof String) //$NON-NLS-1$
			{
				String value = (String) literal.get("Value"); //$NON-NLS-1$
				if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					value = value.substring(1, value.length() - 1).replace("''", "'"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return value;
			}
		}
		return null;
	}

	/**
	 * @return the item of the report's resources an image shows:
	 *         {"general":[{"properties":{"imageUrl":{"expr":{"ResourcePackageItem":{"ItemName":"logo.png"}}}}}]}.
	 */
	private static String getImageFileName(JSONObject objects)
	{
		for (JSONObject instance : ReportLayout.objects(objects.get("general"))) //$NON-NLS-1$
		{
			JSONObject item = path(instance, "properties", "imageUrl", "expr", "ResourcePackageItem"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			if (item != null && item.get("ItemName") instanceof String) //$NON-NLS-1$
			{
				return (String) item.get("ItemName"); //$NON-NLS-1$
			}
		}
		return null;
	}

	private static JSONObject path(JSONObject object, String... keys)
	{
		for (String key : keys)
		{
			Object value = (object != null) ? object.get(key) : null;
			object = (value instanceof JSONObject) ? (JSONObject) value : null;
		}
		return object;
	}

	public String getVisualType()
	{
		return visualType;
	}

	/**
	 * @return the query references (names of the prototype query's select columns) of each role.
	 */
	public Map<String, List<String>> getProjections()
	{
		return projections;
	}

	/**
	 * @return the display name given to a query reference, by query reference.
	 */
	public Map<String, Object> getColumnProperties()
	{
		return columnProperties;
	}

	/**
	 * @return the prototype query of the visual, null when it has none.
	 */
	public PrototypeQuery getPrototypeQuery()
	{
		return prototypeQuery;
	}

	public String getTitle()
	{
		return title;
	}

	public String getTooltip()
	{
		return tooltip;
	}

	public String getShowText()
	{
		return showText;
	}

	public String getImageFileName()
	{
		return imageFileName;
	}

	/**
	 * @return the paragraphs of a text box, empty for another visual.
	 */
	public List<String> getTextValues()
	{
		return textValues;
	}

	public boolean isHidden()
	{
		return hidden;
	}
}
