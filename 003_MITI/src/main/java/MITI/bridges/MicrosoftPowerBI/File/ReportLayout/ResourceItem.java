package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * An item of a resource package: its type (5 for a custom visual's code) and its path in the
 * package.
 */
public class ResourceItem
{
	private final long type;
	private final String path;

	public ResourceItem(JSONObject item)
	{
		this.type = ReportLayout.getLong(item, "type"); //$NON-NLS-1$
		this.path = (String) item.get("path"); //$NON-NLS-1$
	}

	public long getType()
	{
		return type;
	}

	public String getPath()
	{
		return path;
	}
}
