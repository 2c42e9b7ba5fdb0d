package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Model of the Report/Layout part of a Power BI file: the report pages (sections) with their
 * visuals, the resource packages (themes, images, custom visuals) and the report configuration
 * with its model extensions (report measures). The members "config", "query", "filters" and
 * "dataTransforms" of the layout hold JSON documents as strings, parsed here a second time.
 */
public class ReportLayout
{
	private final List<ReportSection> sections = new ArrayList<>();
	private final List<ResourcePackage> resourcePackages = new ArrayList<>();
	private ReportLayoutConfig config;

	public ReportLayout(JSONObject root)
	{
		for (JSONObject section : objects(root.get("sections"))) //$NON-NLS-1$
		{
			sections.add(new ReportSection(section));
		}
		for (JSONObject resourcePackage : objects(root.get("resourcePackages"))) //$NON-NLS-1$
		{
			// each entry wraps its package: {"resourcePackage": {...}}
			Object inner = resourcePackage.get("resourcePackage"); //$NON-NLS-1$
			resourcePackages.add(new ResourcePackage(inner instanceof JSONObject ? (JSONObject) inner : resourcePackage));
		}
		JSONObject configObject = parseEmbedded(root.get("config")); //$NON-NLS-1$
		if (configObject != null)
		{
			config = new ReportLayoutConfig(configObject);
		}
	}

	public List<ReportSection> getSections()
	{
		return sections;
	}

	public List<ResourcePackage> getResourcePackages()
	{
		return resourcePackages;
	}

	/**
	 * @return the resource package of that name (a custom visual's package is named after its
	 *         visual type), null when there is none.
	 */
	public ResourcePackage getResourcePackage(String name)
	{
		for (ResourcePackage resourcePackage : resourcePackages)
		{
			if (resourcePackage.getName() != null && resourcePackage.getName().equals(name))
			{
				return resourcePackage;
			}
		}
		return null;
	}

	/**
	 * @return the report configuration, null when the layout has none.
	 */
	public ReportLayoutConfig getConfig()
	{
		return config;
	}

	/**
	 * @return the JSON objects of an array value (its other elements skipped); none for another
	 *         value.
	 */
	static List<JSONObject> objects(Object value)
	{
		List<JSONObject> objects = new ArrayList<>();
		if (value instanceof JSONArray)
		{
			for (Object element : (JSONArray) value)
			{
				if (element instanceof JSONObject)
				{
					objects.add((JSONObject) element);
				}
			}
		}
		return objects;
	}

	/**
	 * @return the object of a member holding a JSON document as a string (or the object itself),
	 *         null for none.
	 */
	static JSONObject parseEmbedded(Object value)
	{
		if (value instanceof JSONObject)
		{
			return (JSONObject) value;
		}
		return (value instanceof String) ? JsonUtil.parseJson((String) value, MIRLogger.getLogger()) : null;
	}

	/**
	 * @return the member of that name, whatever the case of its first letter (the layout writes
	 *         "entities" where a visual's query writes "Entities").
	 */
	static Object get(JSONObject object, String key)
	{
		Object value = object.get(key);
		if (value == null)
		{
			String other = Character.isUpperCase(key.charAt(0)) ? Character.toLowerCase(key.charAt(0)) + key.substring(1)
				: Character.toUpperCase(key.charAt(0)) + key.substring(1);
			value = object.get(other);
		}
		return value;
	}

	/**
	 * @return the number value as a long, 0 for another value.
	 */
	static long getLong(JSONObject object, String key)
	{
		Object value = object.get(key);
		return (value instanceof Number) ? ((Number) value).longValue() : 0L;
	}
}
