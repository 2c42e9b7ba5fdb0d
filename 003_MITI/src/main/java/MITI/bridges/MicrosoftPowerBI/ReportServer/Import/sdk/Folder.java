package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents a Folder object from Power BI Report Server
 * 
 */
public class Folder extends CatalogItem {
	
	/**
	 * Adds no fields; everything is read by the CatalogItem constructor.
	 */
	public Folder(JSONObject object) {
		super(object);
	}
}
