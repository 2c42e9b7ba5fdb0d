package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * A table a prototype query reads: {"Name":"s","Entity":"Sales","Type":0}, with a schema for a
 * table of another source (e.g. "extension" for a table the report defines).
 */
public class FromTable
{
	private final String entity;
	private final String schema;

	public FromTable(JSONObject from)
	{
		this.entity = (String) from.get("Entity"); //$NON-NLS-1$
		this.schema = (String) from.get("Schema"); //$NON-NLS-1$
	}

	public String getEntity()
	{
		return entity;
	}

	/**
	 * @return the schema of the table, null for a table of the model.
	 */
	public String getSchema()
	{
		return schema;
	}
}
