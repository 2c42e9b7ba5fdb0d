package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents the system information of Power BI Report Server (REST API v2.0 System).
 * 
 */
public class SystemInfo {

	private String productType;
	private String productVersion;

	public SystemInfo(JSONObject object) {
		this.productType = (String)object.get("ProductType");
		this.productVersion = (String)object.get("ProductVersion");
	}

	public String getProductType() {
		return productType;
	}

	public String getProductVersion() {
		return productVersion;
	}
}
