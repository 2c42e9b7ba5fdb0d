package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents the data model side of a Power BI report's data source (REST API v2.0
 * DataModelDataSource): how the report's model connects to its source.
 * 
 */
public class DataModelDataSource {

	private String kind;
	private String type;
	private String authType;
	private String modelConnectionName;

	public DataModelDataSource(JSONObject object) {
		this.kind = (String)object.get("Kind");
		this.type = (String)object.get("Type");
		this.authType = (String)object.get("AuthType");
		this.modelConnectionName = (String)object.get("ModelConnectionName");
	}
}
