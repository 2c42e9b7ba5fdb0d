package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * An entity of a model extension: a table of the model (or a new one) named by "name", with the
 * measures the report adds to it.
 */
public class ExtensionEntity
{
	private final String name;
	private final List<ExtensionMeasure> measures = new ArrayList<>();

	public ExtensionEntity(JSONObject entity)
	{
		this.name = (String) ReportLayout.get(entity, "name"); //$NON-NLS-1$
		for (JSONObject measure : ReportLayout.objects(ReportLayout.get(entity, "measures"))) //$NON-NLS-1$
		{
			measures.add(new ExtensionMeasure(measure));
		}
	}

	public String getName()
	{
		return name;
	}

	public List<ExtensionMeasure> getMeasures()
	{
		return measures;
	}
}
