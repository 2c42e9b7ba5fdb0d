package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * The semantic query command of a visual's query: {"Query":{...},"Binding":{...},"Extension":{...}}.
 * Its extension holds the measures the visual defines.
 */
public class SemanticQueryDataShapeCommand
{
	private Extension extension;

	public SemanticQueryDataShapeCommand(JSONObject command)
	{
		Object extensionObject = command.get("Extension"); //$NON-NLS-1$
		if (extensionObject instanceof JSONObject)
		{
			extension = new Extension((JSONObject) extensionObject);
		}
	}

	/**
	 * @return the extension of the query, null when it has none.
	 */
	public Extension getExtension()
	{
		return extension;
	}
}
