package MITI.bridges.atlas.export.types;

/**
 * The kinds of source models the export knows, each with the prefix of its Atlas type names (the
 * types of the directory structure levels, server and folders, may have another one) and its
 * default service type, which also starts its qualified names (e.g. "mysql://server/...").
 */
public enum AtlasModelType {

	GENERIC("mir_", "mir_", "mir"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	TERADATA("teradata_", "teradata_", "teradata"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	SAP_ERP("sap_ecc_", "sap_ecc_", "sap_ecc"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	HIVE("hive_", "hive_", "hive"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	AZURE_SQL("azure_sql_", "azure_sql_", "mssql"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	ORACLE("oracle_", "oracle_", "oracle"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	DML("dml_", "dml_", "dml"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	BIGQUERY("bigquery_", "bigquery_", "bigquery"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	ERWIN("erwin_", "erwin_", "erwin"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	LOOKER("looker_", "looker_", "looker"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	CASSANDRA("cassandra_", "cassandra_", "cassandra"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	SALESFORCE("salesforce_", "salesforce_", "salesforce"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	POWERBI("powerbi_", "powerbi_", "powerbi"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	POSTGRESQL("postgresql_", "postgresql_", "postgresql"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	AMAZON_REDSHIFT("amazon_redshift_", "amazon_redshift_", "redshift"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	DB2("db2_", "db2_", "db2"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	MYSQL("mysql_", "mysql_", "mysql"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	SNOWFLAKE("snowflake_", "snowflake_", "snowflake"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	SAP_HANA("sap_hana_", "sap_hana_", "sap_hana"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	SAP_BW("sap_bw_", "sap_bw_", "sap_bw"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	TABLEAU("tableau_", "tableau_", "tableau"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	MONGO("json_", "mongodb_", "mongodb"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final String prefix;
	private final String directoryStructurePrefix;
	private final String serviceType;

	private AtlasModelType(String prefix, String directoryStructurePrefix, String serviceType) {
		this.prefix = prefix;
		this.directoryStructurePrefix = directoryStructurePrefix;
		this.serviceType = serviceType;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getDirectoryStructurePrefix() {
		return directoryStructurePrefix;
	}

	public String getServiceType() {
		return serviceType;
	}
}
