package MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk;

import org.json.simple.JSONObject;

/**
 * 
 * Represents a Data Source object from Power BI Report Server
 * 
 */
public class DataSource extends CatalogItem {
	
	private String connectionString;
	private DataModelDataSource dataModelDataSource;
	private String dataSourceType;
	private String dataSourceSubType;
	private boolean isConnectionStringOverridden;
	private boolean isEnabled;
	private boolean isOriginalConnectionStringExpressionBased;
	private boolean isReference;
	
	/**
	 * Builds the item from one catalog JSON object. The four boolean keys are required, while the
	 * string keys and DataModelDataSource may be absent.
	 */
	public DataSource(JSONObject object) {
		super(object);
		// A missing or null string key leaves its field null, but a non-string value throws
		// ClassCastException.
		this.connectionString = (String)object.get("ConnectionString");
		// Optional: when the key is absent, null or not a JSON object, the field stays null
		// instead of failing.
		Object dataModelDataSourceObject = object.get("DataModelDataSource");
		if (dataModelDataSourceObject instanceof JSONObject) {
			this.dataModelDataSource = new DataModelDataSource((JSONObject)dataModelDataSourceObject);
		}
		this.dataSourceType = (String)object.get("DataSourceType");
		this.dataSourceSubType = (String)object.get("DataSourceSubType");
		// These four booleans are required; a missing or null value throws NullPointerException on
		// unboxing and aborts construction.
		this.isConnectionStringOverridden = (boolean)object.get("IsConnectionStringOverridden");
		this.isEnabled = (boolean)object.get("IsEnabled");
		this.isOriginalConnectionStringExpressionBased = (boolean)object.get("IsOriginalConnectionStringExpressionBased");
		this.isReference = (boolean)object.get("IsReference");
	}
	
	/**
	 * Get connectionString
	 * @return String
	 */
	public String getConnectionString() {
		return connectionString;
	}
	
	/**
	 * Set connectionString
	 * @param connectionString String
	 */
	public void setConnectionString(String connectionString) {
		this.connectionString = connectionString;
	}
	
	/**
	 * Get dataSourceType
	 * @return String
	 */
	public String getDataSourceType() {
		return dataSourceType;
	}
	
	/**
	 * Set dataSourceType
	 * @param dataSourceType String
	 */
	public void setDataSourceType(String dataSourceType) {
		this.dataSourceType = dataSourceType;
	}
	
	/**
	 * Get dataSourceSubType
	 * @return String
	 */
	public String getDataSourceSubType() {
		return dataSourceSubType;
	}
	
	/**
	 * Set dataSourceSubType
	 * @param dataSourceSubType String
	 */
	public void setDataSourceSubType(String dataSourceSubType) {
		this.dataSourceSubType = dataSourceSubType;
	}
	
	/**
	 * Get isConnectionStringOverridden
	 * @return boolean
	 */
	public boolean isConnectionStringOverridden() {
		return isConnectionStringOverridden;
	}
	
	/**
	 * Set isConnectionStringOverridden
	 * @param isConnectionStringOverridden boolean
	 */
	public void setConnectionStringOverridden(boolean isConnectionStringOverridden) {
		this.isConnectionStringOverridden = isConnectionStringOverridden;
	}
	
	/**
	 * Get isEnabled
	 * @return boolean
	 */
	public boolean isEnabled() {
		return isEnabled;
	}
	
	/**
	 * Set isEnabled
	 * @param isEnabled boolean
	 */
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	/**
	 * Get isOriginalConnectionStringExpressionBased
	 * @return boolean
	 */
	public boolean isOriginalConnectionStringExpressionBased() {
		return isOriginalConnectionStringExpressionBased;
	}
	
	/**
	 * Set isOriginalConnectionStringExpressionBased
	 * @param isOriginalConnectionStringExpressionBased boolean
	 */
	public void setOriginalConnectionStringExpressionBased(boolean isOriginalConnectionStringExpressionBased) {
		this.isOriginalConnectionStringExpressionBased = isOriginalConnectionStringExpressionBased;
	}
	
	/**
	 * Get isReference
	 * @return boolean
	 */
	public boolean isReference() {
		return isReference;
	}
	
	/**
	 * Set isReference
	 * @param isReference boolean
	 */
	public void setReference(boolean isReference) {
		this.isReference = isReference;
	}
	
	/**
	 * Get dataModelDataSource
	 * @return DataModelDataSource
	 */
	public DataModelDataSource getDataModelDataSource() {
		return dataModelDataSource;
	}
	
	/**
	 * Set dataModelDataSource
	 * @param dataModelDataSource DataModelDataSource
	 */
	public void setDataModelDataSource(DataModelDataSource dataModelDataSource) {
		this.dataModelDataSource = dataModelDataSource;
	}
}
