package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents a Data Set object from Power BI Report Server
 * 
 */
public class DataSet extends CatalogItem {
	
	private boolean hasParameters;
	private long queryExecutionTimeOut;
	
	public DataSet(JSONObject object) {
		super(object);
		// HasParameters must be a JSON boolean; a missing or null value throws
		// NullPointerException when unboxed, and any other type throws ClassCastException.
		this.hasParameters = (boolean)object.get("HasParameters");
		// json-simple reads whole numbers as Long, so this cast works for integers, but a decimal
		// value throws ClassCastException.
		this.queryExecutionTimeOut = (long)object.get("QueryExecutionTimeOut");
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
	
	/**
	 * Get queryExecutionTimeOut
	 * @return long
	 */
	public long getQueryExecutionTimeOut() {
		return queryExecutionTimeOut;
	}
	
	/**
	 * Set queryExecutionTimeOut
	 * @param queryExecutionTimeOut long
	 */
	public void setQueryExecutionTimeOut(long queryExecutionTimeOut) {
		this.queryExecutionTimeOut = queryExecutionTimeOut;
	}
}
