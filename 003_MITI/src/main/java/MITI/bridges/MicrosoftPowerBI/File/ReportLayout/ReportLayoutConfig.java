package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * The configuration of a report layout (its "config" document): the model extensions, that is
 * the measures the report defines over the model.
 */
public class ReportLayoutConfig
{
	private final List<Extension> modelExtensions = new ArrayList<>();

	public ReportLayoutConfig(JSONObject config)
	{
		for (JSONObject extension : ReportLayout.objects(config.get("modelExtensions"))) //$NON-NLS-1$
		{
			modelExtensions.add(new Extension(extension));
		}
	}

	public List<Extension> getModelExtensions()
	{
		return modelExtensions;
	}
}
