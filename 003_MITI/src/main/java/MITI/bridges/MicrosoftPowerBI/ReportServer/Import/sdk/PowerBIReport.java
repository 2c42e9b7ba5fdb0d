package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents a Power BI Report object from Power BI Report Server
 * 
 */
public class PowerBIReport extends CatalogItem {
	private boolean hasDataSources;
	
	public PowerBIReport(JSONObject object) {
		super(object);
		// HasDataSources must be a JSON boolean; a missing or null key throws NullPointerException
		// when unboxed.
		this.setHasDataSources((boolean)object.get("HasDataSources"));
	}
	
	/**
	 * Get hasDataSources
	 * @return boolean
	 */
	public boolean isHasDataSources() {
		return hasDataSources;
	}
	
	/**
	 * Set hasDataSources
	 * @param hasDataSources boolean
	 */
	public void setHasDataSources(boolean hasDataSources) {
		this.hasDataSources = hasDataSources;
	}
}
