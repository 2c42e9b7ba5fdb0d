package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * A resource package of a report: its name, type (0 for a custom visual, 1 for registered
 * resources, 2 for shared resources such as the base themes) and items.
 */
public class ResourcePackage
{
	private final String name;
	private final long type;
	private final List<ResourceItem> items = new ArrayList<>();

	public ResourcePackage(JSONObject resourcePackage)
	{
		this.name = (String) resourcePackage.get("name"); //$NON-NLS-1$
		this.type = ReportLayout.getLong(resourcePackage, "type"); //$NON-NLS-1$
		for (JSONObject item : ReportLayout.objects(resourcePackage.get("items"))) //$NON-NLS-1$
		{
			items.add(new ResourceItem(item));
		}
	}

	public String getName()
	{
		return name;
	}

	public long getType()
	{
		return type;
	}

	public List<ResourceItem> getItems()
	{
		return items;
	}
}
