package MITI.bridges.MicrosoftSqlServerRs.Common;

/**
 * An item of a report server catalog as the bridges index it: its id, name and catalog path
 * ("/Sales/Monthly"), and the local file holding its definition ("" when it could not be read).
 */
public class ReportServerObject {

	private String id;
	private String name;
	private String path;
	private String file;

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

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}
}
