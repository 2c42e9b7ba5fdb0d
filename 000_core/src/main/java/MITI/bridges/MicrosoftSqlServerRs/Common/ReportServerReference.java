package MITI.bridges.MicrosoftSqlServerRs.Common;

/**
 * A reference of a report or shared data set to another catalog item: a shared data source
 * (type "DataSource"), a shared data set ("DataSet"), or a data source embedded in the report
 * ("Custom DataSource", which has a name only). The name is the one the referring item uses.
 */
public class ReportServerReference {

	private String id;
	private String name;
	private String path;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
