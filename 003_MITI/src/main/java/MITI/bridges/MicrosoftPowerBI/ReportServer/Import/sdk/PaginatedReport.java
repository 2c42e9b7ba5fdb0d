package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents a Paginated Report object from Power BI Report Server
 * 
 */
public class PaginatedReport extends CatalogItem {
	
	private boolean hasSharedDataSets;
	private boolean hasDataSources;
	private boolean hasParameters;
	
	/**
	 * All three flags are required JSON booleans; a missing or null key throws
	 * NullPointerException on unboxing instead of defaulting to false.
	 */
	public PaginatedReport(JSONObject object) {
		super(object);
		// Read order has no effect, since each assignment depends only on its own key.
		this.hasDataSources = (boolean)object.get("HasDataSources");
		this.hasSharedDataSets = (boolean)object.get("HasSharedDataSets");
		this.hasParameters = (boolean)object.get("HasParameters");
	}
	
	/**
	 * Get hasSharedDataSets
	 * @return boolean
	 */
	public boolean isHasSharedDataSets() {
		return hasSharedDataSets;
	}
	
	/**
	 * Set hasSharedDataSets
	 * @param hasSharedDataSets boolean
	 */
	public void setHasSharedDataSets(boolean hasSharedDataSets) {
		this.hasSharedDataSets = hasSharedDataSets;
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
	
	/**
	 * Get hasParameters
	 * @return boolean
	 */
	public boolean isHasParameters() {
		return hasParameters;
	}
	
	/**
	 * Set hasParameters
	 * @param hasParameters boolean
	 */
	public void setHasParameters(boolean hasParameters) {
		this.hasParameters = hasParameters;
	}
}
