package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * A model extension of a report or of a visual's query: entities (tables) with the measures the
 * report adds to them.
 */
public class Extension
{
	private final List<ExtensionEntity> entities = new ArrayList<>();

	public Extension(JSONObject extension)
	{
		for (JSONObject entity : ReportLayout.objects(ReportLayout.get(extension, "entities"))) //$NON-NLS-1$
		{
			entities.add(new ExtensionEntity(entity));
		}
	}

	public List<ExtensionEntity> getEntities()
	{
		return entities;
	}
}
