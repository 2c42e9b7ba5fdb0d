package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * The configuration of a visual container: the visual's name (id) and, for a single visual (not
 * a group of visuals), its definition.
 */
public class VisualContainerConfig
{
	private final String name;
	private VisualDefinition visualDefinition;

	public VisualContainerConfig(JSONObject config)
	{
		this.name = (String) config.get("name"); //$NON-NLS-1$
		Object singleVisual = config.get("singleVisual"); //$NON-NLS-1$
		if (singleVisual instanceof JSONObject)
		{
			visualDefinition = new VisualDefinition((JSONObject) singleVisual);
		}
	}

	public String getName()
	{
		return name;
	}

	/**
	 * @return the definition of the visual, null for a group of visuals.
	 */
	public VisualDefinition getVisualDefinition()
	{
		return visualDefinition;
	}
}
