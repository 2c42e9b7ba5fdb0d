/*
 * Builds one report page from a section object of the layout, keeping its name, display name and
 * ordinal, and wrapping each object of its visualContainers array as a VisualContainer in array
 * order; other elements are skipped, and a missing array leaves no containers.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * A page of a report: its name (id), display name, ordinal and visual containers.
 */
public class ReportSection
{
	private final String name;
	private final String displayName;
	private final int ordinal;
	private final List<VisualContainer> visualContainers = new ArrayList<>();

	public ReportSection(JSONObject section)
	{
		this.name = (String) section.get("name"); //$NON-NLS-1$
		this.displayName = (String) section.get("displayName"); //$NON-NLS-1$
		// getLong gives 0 for a missing or non-numeric ordinal, and the cast narrows the long to
		// an int.
		this.ordinal = (int) ReportLayout.getLong(section, "ordinal"); //$NON-NLS-1$
		for (JSONObject visualContainer : ReportLayout.objects(section.get("visualContainers"))) //$NON-NLS-1$
		{
			visualContainers.add(new VisualContainer(visualContainer));
		}
	}

	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public int getOrdinal()
	{
		return ordinal;
	}

	public List<VisualContainer> getVisualContainers()
	{
		return visualContainers;
	}
}
