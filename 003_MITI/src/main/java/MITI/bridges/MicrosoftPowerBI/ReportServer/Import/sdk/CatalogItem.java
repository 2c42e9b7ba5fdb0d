package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents a catalog item of Power BI Report Server (REST API v2.0 CatalogItem): the members
 * every folder, report, data set and data source has. Missing keys leave their field null (the
 * size 0).
 * 
 */
public class CatalogItem {

	private String id;
	private String name;
	private String description;
	private String path;
	private String type;
	private long size;
	private String createdBy;
	private String createdDate;
	private String modifiedBy;
	private String modifiedDate;
	private String parentFolderId;

	public CatalogItem(JSONObject object) {
		this.id = (String)object.get("Id");
		this.name = (String)object.get("Name");
		this.description = (String)object.get("Description");
		this.path = (String)object.get("Path");
		this.type = (String)object.get("Type");
		Object sizeObject = object.get("Size");
		this.size = (sizeObject instanceof Number) ? ((Number)sizeObject).longValue() : 0L;
		this.createdBy = (String)object.get("CreatedBy");
		this.createdDate = (String)object.get("CreatedDate");
		this.modifiedBy = (String)object.get("ModifiedBy");
		this.modifiedDate = (String)object.get("ModifiedDate");
		this.parentFolderId = (String)object.get("ParentFolderId");
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getPath() {
		return path;
	}

	public String getType() {
		return type;
	}

	/**
	 * @return the size of the item's content in bytes.
	 */
	public long getSize() {
		return size;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public String getParentFolderId() {
		return parentFolderId;
	}
}
