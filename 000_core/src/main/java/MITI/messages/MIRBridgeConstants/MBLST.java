/*
 * Builds the bridge catalogue during class initialization. Each BRIDGE_SPEC_ constant starts a
 * Spec with imp(), exp(), variant(), jdbc() or sql(), sets values through chained calls, and add()
 * turns them into a BridgeSpecificationLiteral stored in SPECS under its direction and bridge id.
 * add() also records the Spec in SOURCES so that later entries can copy it with like(), which
 * makes declaration order matter: an entry can only copy or alias one declared above it.
 * listAllSpecifications() and getBridgeSpecification() read SPECS; since Spec and its factories
 * are private and only static initializers call add(), nothing is added after initialization.
 */
package MITI.messages.MIRBridgeConstants;

import static MITI.util.text.MessageLiteral.MessageLevel.ERROR;

import MITI.literals.BridgeConstantsLiterals;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.MessageLiteral;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bridge catalogue: one entry per bridge and direction, telling the tool the bridge works with
 * (vendor, name, versions, web site), its methodology and metadata coverage, and how it reaches the
 * tool (file format or API). The bridge id is the name used by the bridge's messages and classes,
 * without direction ("CaErwin9Xml"); an alias is the id of the bridge it runs, with its direction,
 * a dot and the variant ("JdbcImport.IbmDb2As400"). Each constant is named BRIDGE_SPEC_ followed by
 * the id in upper case, with the direction for plain ids or with the dot as "_" for aliases.
 * <p>
 * Also holds the messages of the catalogue and of the list of installed bridges.
 */
public class MBLST {

	/**
	 * Messages about the list of installed bridges. Each ties an MBLST_E id to its text in
	 * BridgeConstantsLiterals at ERROR level, and its arguments follow the placeholders of that
	 * text.
	 */
	public static final MessageLiteral ERR_LOAD_BRIDGE_LIST = new MessageLiteral("MBLST_E0001", BridgeConstantsLiterals.ERR_LOAD_BRIDGE_LIST, ERROR);
	public static final MessageLiteral ERR_BRIDGE_LIST_ENTRY = new MessageLiteral("MBLST_E0002", BridgeConstantsLiterals.ERR_BRIDGE_LIST_ENTRY, ERROR);
	public static final MessageLiteral ERR_BRIDGE_DISABLED = new MessageLiteral("MBLST_E0003", BridgeConstantsLiterals.ERR_BRIDGE_DISABLED, ERROR);
	public static final MessageLiteral ERR_NOT_IN_CATALOGUE = new MessageLiteral("MBLST_E0004", BridgeConstantsLiterals.ERR_NOT_IN_CATALOGUE, ERROR);

	/**
	 * The two direction words are appended to a plain bridge id in add() and form the first part
	 * of every SPECS key.
	 */
	private static final String IMPORT = "Import";
	private static final String EXPORT = "Export";

	/**
	 * Every entry in catalogue order, keyed by direction and bridge id. It must stay above the
	 * constants, which add themselves to it as they are built.
	 */
	private static final Map<String, BridgeSpecificationLiteral> SPECS = new LinkedHashMap<>();

	/** The values each entry was built from, for the entries built like another. */
	private static final Map<BridgeSpecificationLiteral, Spec> SOURCES = new IdentityHashMap<>();

	/**
	 * The flags of an entry: first those of the bridge, then the metadata it covers (data store,
	 * data integration, business intelligence design and report).
	 */
	private enum F {
		/**
		 * The first seven flags describe the bridge itself. add() passes each flag to a
		 * constructor argument of its own, except LAYOUT, which feeds two: once as given, and once
		 * only when the entry also has a structure flag from RECORD through DIMENSIONAL.
		 */
		WINDOWS_ONLY, TOOL_REQUIRED, BROWSABLE, MULTI_MODEL, INCREMENTAL, PROFILE, OEM,
		REPOSITORY, RECORD, XSD, HIERARCHICAL, OBJECT, PDM, LDM, DIMENSIONAL, VIEW_PARSING, LAYOUT,
		DI_SOURCE_TARGET, DI_LINEAGE, DI_PARSING, DI_CONVERSION,
		BI_RDBMS, BI_OLAP, BI_DIMENSIONAL, BI_LINEAGE, BI_PARSING, BI_CONVERSION,
		RPT_RELATIONAL, RPT_DIMENSIONAL, RPT_PARSING, RPT_STRUCTURE
	}

	/** A database harvested through JDBC: schemas to pick, several models, incremental, profiling. */
	private static final F[] JDBC = { F.BROWSABLE, F.MULTI_MODEL, F.INCREMENTAL, F.PROFILE, F.PDM, F.VIEW_PARSING };
	/** Lineage of data flows parsed from SQL scripts. */
	private static final F[] SQL_SCRIPT = { F.PDM, F.DI_SOURCE_TARGET, F.DI_LINEAGE, F.DI_PARSING };
	/** A BI server harvested through its API. */
	private static final F[] BI_SERVER = { F.BROWSABLE, F.MULTI_MODEL, F.INCREMENTAL, F.BI_RDBMS, F.BI_PARSING, F.RPT_RELATIONAL, F.RPT_PARSING, F.RPT_STRUCTURE };
	/** A data modeling tool. */
	private static final F[] DATA_MODEL = { F.PDM, F.LDM, F.DIMENSIONAL, F.LAYOUT };

	// Vendors: id, name, web site.
	private static final String[] INTERNAL = { "Internal", "Internal model format", "" };
	/**
	 * Each vendor array is read by position in add(): index 0 is the id, 1 the display name and 2
	 * the web site, which also fills in for a tool web site left null.
	 */
	private static final String[] STANDARD = { "Standard", "Standard", "" };
	private static final String[] AMAZON = { "Amazon", "Amazon Web Services", "https://aws.amazon.com" };
	private static final String[] APACHE = { "Apache", "Apache Software Foundation", "https://www.apache.org" };
	private static final String[] CA = { "Ca", "CA Technologies", "https://www.ca.com" };
	private static final String[] CLOUDERA = { "Cloudera", "Cloudera", "https://www.cloudera.com" };
	private static final String[] DATABRICKS = { "Databricks", "Databricks", "https://www.databricks.com" };
	private static final String[] DATASTAX = { "DataStax", "DataStax", "https://www.datastax.com" };
	private static final String[] ERWIN = { "Erwin", "erwin, Inc.", "https://www.erwin.com" };
	private static final String[] GOOGLE = { "Google", "Google", "https://cloud.google.com" };
	private static final String[] HPE = { "Hpe", "Hewlett Packard Enterprise", "https://www.hpe.com" };
	private static final String[] IBM = { "Ibm", "IBM", "https://www.ibm.com" };
	private static final String[] INFORMATICA = { "Informatica", "Informatica", "https://www.informatica.com" };
	private static final String[] MICROSOFT = { "Microsoft", "Microsoft", "https://www.microsoft.com" };
	private static final String[] MONGODB = { "MongoDb", "MongoDB", "https://www.mongodb.com" };
	private static final String[] ORACLE = { "Oracle", "Oracle", "https://www.oracle.com" };
	private static final String[] POSTGRESQL = { "PostgreSql", "PostgreSQL Global Development Group", "https://www.postgresql.org" };
	private static final String[] QLIK = { "Qlik", "Qlik", "https://www.qlik.com" };
	private static final String[] SALESFORCE = { "Salesforce", "Salesforce", "https://www.salesforce.com" };
	private static final String[] SAP = { "Sap", "SAP", "https://www.sap.com" };
	private static final String[] SAS = { "Sas", "SAS Institute", "https://www.sas.com" };
	private static final String[] SNOWFLAKE = { "Snowflake", "Snowflake", "https://www.snowflake.com" };
	private static final String[] TABLEAU = { "Tableau", "Tableau", "https://www.tableau.com" };
	private static final String[] TERADATA = { "Teradata", "Teradata", "https://www.teradata.com" };

	//--------------------------------------------------------------------------------------------
	// The model XML bridges: the file format of the model itself.

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT = imp("MetaIntegrationXml")
		.vendor(INTERNAL).tool("Model XML file", "", "", "")
		.methodology("Model Interchange", "Any single model").is(F.OEM, F.RECORD, F.XSD, F.HIERARCHICAL, F.OBJECT, F.PDM, F.LDM, F.DIMENSIONAL, F.LAYOUT,
			F.DI_SOURCE_TARGET, F.DI_LINEAGE, F.BI_RDBMS, F.BI_OLAP, F.BI_DIMENSIONAL, F.BI_LINEAGE, F.RPT_RELATIONAL, F.RPT_DIMENSIONAL, F.RPT_STRUCTURE)
		.etl("ETL").bi("Design and Report").file("Model XML file (.xml)").add();
	/**
	 * Copies every value of the import entry, flags included, so both directions describe the same
	 * tool. The built id becomes MetaIntegrationXmlExport and the key Export:MetaIntegrationXml.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT = exp("MetaIntegrationXml").like(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT).add();
	/**
	 * An alias: alias() makes the export entry above its parent, and add() keeps the id
	 * MetaIntegrationXmlExport.MetaIntegrationDataModelXml as given, without a direction suffix.
	 * Its flags are OEM plus the four DATA_MODEL flags, merged into one set.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML = exp("MetaIntegrationXmlExport.MetaIntegrationDataModelXml")
		.alias(BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT).vendor(INTERNAL).tool("Data model XML file", "", "", "")
		.methodology("Model Interchange", "Data models only").is(F.OEM).is(DATA_MODEL).file("Model XML file (.xml)").add();
	/**
	 * like() runs first, so the tool, methodology and file calls after it replace the copied
	 * values. is(F.MULTI_MODEL), by contrast, adds to the copied flags, and any call placed before
	 * like() would be overwritten.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT = imp("MetaIntegrationMultiModelXml")
		.like(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT).tool("Multi-model XML directory", "", "", "")
		.methodology("Model Interchange", "Any set of models").is(F.MULTI_MODEL).file("Directory of model XML files").add();
	/**
	 * Copies the multi-model import as it stands after its own overrides, because SOURCES holds
	 * that Spec in its final state.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT = exp("MetaIntegrationMultiModelXml").like(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT).add();

	//--------------------------------------------------------------------------------------------
	// Bridges with their code here.

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT = imp("AscentialDataStage")
		.vendor(IBM).tool("InfoSphere DataStage", "Ascential DataStage", "7.5 to 11.x", "https://www.ibm.com/products/datastage")
		.methodology("Data Integration", "ETL jobs with their data stores and lineage")
		.is(F.OEM, F.BROWSABLE, F.MULTI_MODEL, F.PDM, F.DI_SOURCE_TARGET, F.DI_LINEAGE, F.DI_PARSING)
		.etl("ETL").file("DataStage export file (.dsx, .xml)").add();
	/**
	 * Lists its flags one by one instead of using the JDBC array: the set equals JDBC minus
	 * PROFILE, plus OEM.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT = imp("ApacheHiveMetastore")
		.vendor(APACHE).tool("Hive Metastore", "", "1.x to 3.x", "https://hive.apache.org")
		.methodology("Database", "Hive databases, tables and views from the metastore database")
		.is(F.OEM, F.BROWSABLE, F.MULTI_MODEL, F.INCREMENTAL, F.PDM, F.VIEW_PARSING).api("JDBC (metastore database)").add();
	/**
	 * The two is() calls add to the same set, so the entry ends up with OEM plus the six JDBC
	 * flags.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT = imp("ClouderaImpala")
		.vendor(CLOUDERA).tool("Impala", "", "2.x to 4.x", "https://impala.apache.org")
		.methodology("Database", "Impala databases, tables and views")
		.is(F.OEM).is(JDBC).api("JDBC").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN8XML_EXPORT = exp("CaErwin8Xml")
		.vendor(CA).tool("ERwin Data Modeler", "", "8.0 to 8.2", "https://www.erwin.com")
		.methodology("Data Modeling", "Logical and physical data models with diagrams")
		.is(F.OEM).is(DATA_MODEL).file("ERwin XML file (.xml)").add();
	/**
	 * A later import entry with the same bridge id copies this one with like() and drops OEM.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XML_EXPORT = exp("CaErwin9Xml")
		.vendor(ERWIN).tool("erwin Data Modeler", "CA ERwin Data Modeler", "9.x to 12.x", "https://www.erwin.com")
		.methodology("Data Modeling", "Logical and physical data models with diagrams")
		.is(F.OEM).is(DATA_MODEL).file("erwin XML file (.xml)").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT = imp("InformaticaPowerCenter")
		.vendor(INFORMATICA).tool("PowerCenter", "", "9.x to 10.x", "https://www.informatica.com")
		.methodology("Data Integration", "ETL mappings and workflows with their data stores and lineage")
		.is(F.OEM, F.MULTI_MODEL, F.PDM, F.DI_SOURCE_TARGET, F.DI_LINEAGE, F.DI_PARSING)
		.etl("ETL").file("PowerCenter repository XML export (.xml)").add();
	/**
	 * The export copies the import and adds DI_CONVERSION, the only value in which the two
	 * directions differ.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT = exp("InformaticaPowerCenter")
		.like(BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT).is(F.DI_CONVERSION).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT = imp("MicrosoftExcel")
		.vendor(MICROSOFT).tool("Excel", "", "2007 and newer", "https://www.microsoft.com/microsoft-365/excel")
		.methodology("Metadata Management", "Data models and mappings kept in a spreadsheet")
		.is(F.OEM, F.MULTI_MODEL, F.PDM, F.LDM, F.DI_SOURCE_TARGET, F.DI_LINEAGE)
		.etl("Mappings").file("Metadata spreadsheet (.xlsx)").add();
	/**
	 * Differs from the import only in direction and in the built id.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT = exp("MicrosoftExcel").like(BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT = imp("MicrosoftPowerBIFile")
		.vendor(MICROSOFT).tool("Power BI Desktop", "", "2.x", "https://powerbi.microsoft.com/desktop")
		.methodology("Business Intelligence", "Data model, Power Query lineage and report layout")
		.is(F.OEM, F.DIMENSIONAL, F.LAYOUT, F.BI_RDBMS, F.BI_DIMENSIONAL, F.BI_LINEAGE, F.BI_PARSING,
			F.RPT_RELATIONAL, F.RPT_DIMENSIONAL, F.RPT_PARSING, F.RPT_STRUCTURE)
		.bi("Design and Report").file("Power BI file (.pbix, .pbit)").add();
	/**
	 * The sync value is this entry's own bridge id; add() passes it on unchanged.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT = imp("MicrosoftPowerBIReportServer")
		.vendor(MICROSOFT).tool("Power BI Report Server", "", "", "https://powerbi.microsoft.com/report-server")
		.methodology("Business Intelligence", "Folders, Power BI and paginated reports, datasets and data sources")
		.is(F.OEM, F.MULTI_MODEL, F.BI_RDBMS, F.BI_PARSING, F.RPT_RELATIONAL, F.RPT_PARSING, F.RPT_STRUCTURE)
		.bi("Design and Report").api("REST API v2.0").sync("MicrosoftPowerBIReportServer").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT = imp("MicrosoftSqlServerAs")
		.vendor(MICROSOFT).tool("SQL Server Analysis Services (Tabular)", "", "", "https://learn.microsoft.com/analysis-services")
		.methodology("Business Intelligence", "Tabular model with Power Query lineage")
		.is(F.OEM, F.DIMENSIONAL, F.BI_RDBMS, F.BI_DIMENSIONAL, F.BI_LINEAGE, F.BI_PARSING)
		.bi("Design").file("Tabular model file (.bim, JSON)").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT = imp("MicrosoftSqlServerRepositoryAsRs")
		.vendor(MICROSOFT).tool("SQL Server Reporting and Analysis Services", "", "", "https://www.microsoft.com/sql-server")
		.methodology("Business Intelligence", "Reports and OLAP models, stitched for lineage")
		.is(F.OEM, F.BROWSABLE, F.MULTI_MODEL, F.DIMENSIONAL, F.BI_RDBMS, F.BI_OLAP, F.BI_DIMENSIONAL,
			F.RPT_RELATIONAL, F.RPT_DIMENSIONAL, F.RPT_PARSING, F.RPT_STRUCTURE)
		.bi("Design and Report").api("Reporting Services web service, Analysis Management Objects")
		.sync("MicrosoftSqlServerRepositoryAsRs").add();
	/**
	 * Has the same sync value as the entry just above it, so both entries name one bridge id
	 * there.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT = imp("MicrosoftSqlServerRepositoryRs")
		.vendor(MICROSOFT).tool("SQL Server Reporting Services", "", "", "https://www.microsoft.com/sql-server")
		.methodology("Business Intelligence", "Reports")
		.is(F.OEM, F.BROWSABLE, F.RPT_RELATIONAL, F.RPT_PARSING, F.RPT_STRUCTURE)
		.bi("Report").api("Reporting Services web service")
		.sync("MicrosoftSqlServerRepositoryAsRs").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAU_IMPORT = imp("Tableau")
		.vendor(TABLEAU).tool("Tableau Desktop", "", "", "https://www.tableau.com")
		.methodology("Business Intelligence", "Workbooks and data sources with their reports")
		.is(F.OEM, F.BI_RDBMS, F.BI_DIMENSIONAL, F.BI_PARSING, F.RPT_RELATIONAL, F.RPT_PARSING, F.RPT_STRUCTURE)
		.bi("Design and Report").file("Workbook or data source file (.twb, .twbx, .tds, .tdsx)").add();
	/**
	 * Only api() is set, so add() writes "API" as the tool interface; the entries above that set
	 * only file() get "File".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEATLAS_EXPORT = exp("ApacheAtlas")
		.vendor(APACHE).tool("Atlas", "", "2.x", "https://atlas.apache.org")
		.methodology("Data Catalog", "Data stores, data integration and BI with their lineage")
		.is(F.OEM, F.MULTI_MODEL, F.REPOSITORY, F.PDM, F.DI_SOURCE_TARGET, F.DI_LINEAGE)
		.etl("ETL").api("REST API").add();

	//--------------------------------------------------------------------------------------------
	// Other bridges of the product, named by the code: installed but disabled here.

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT = imp("MicrosoftSqlServerRepositoryAs")
		.vendor(MICROSOFT).tool("SQL Server Analysis Services", "", "", "https://www.microsoft.com/sql-server")
		.methodology("Business Intelligence", "OLAP databases of a server")
		.is(F.WINDOWS_ONLY, F.BROWSABLE, F.MULTI_MODEL, F.DIMENSIONAL, F.BI_RDBMS, F.BI_OLAP, F.BI_DIMENSIONAL)
		.bi("Design").api("Analysis Management Objects (AMO)").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT = imp("MicrosoftSqlServerXMLA")
		.vendor(MICROSOFT).tool("SQL Server Analysis Services", "", "", "https://www.microsoft.com/sql-server")
		.methodology("Business Intelligence", "OLAP database from its XMLA definition")
		.is(F.DIMENSIONAL, F.BI_RDBMS, F.BI_OLAP, F.BI_DIMENSIONAL).bi("Design").file("XMLA file (.xmla)").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHECASSANDRA_IMPORT = imp("ApacheCassandra")
		.vendor(APACHE).tool("Cassandra", "", "", "https://cassandra.apache.org")
		.methodology("NoSQL Database", "Keyspaces and tables")
		.is(F.BROWSABLE, F.MULTI_MODEL, F.HIERARCHICAL, F.PDM).api("Cassandra Java driver").add();
	/**
	 * variant() takes the direction and every value of the import above and makes it the parent.
	 * vendor() and tool() then replace the vendor array and tool values, and the null web site
	 * makes add() use the new vendor's site rather than the copied one.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA = variant("ApacheCassandraImport.DataStaxEnterpriseCassandra", BRIDGE_SPEC_APACHECASSANDRA_IMPORT)
		.vendor(DATASTAX).tool("DataStax Enterprise", "", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVE_IMPORT = imp("ApacheHive")
		.vendor(APACHE).tool("Hive", "", "", "https://hive.apache.org")
		.methodology("Database", "Hive databases, tables and views").is(JDBC).api("JDBC").add();
	/**
	 * Copies the export entry declared earlier and removes OEM. Because like() copied the flag
	 * set, the export entry keeps its own OEM flag.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XML_IMPORT = imp("CaErwin9Xml")
		.like(BRIDGE_SPEC_CAERWIN9XML_EXPORT).not(F.OEM).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9MART_IMPORT = imp("CaErwin9Mart")
		.vendor(ERWIN).tool("erwin Data Modeler Mart", "CA ERwin Model Manager", "9.x to 12.x", null)
		.methodology("Data Modeling", "Logical and physical data models with diagrams")
		.is(F.WINDOWS_ONLY, F.TOOL_REQUIRED, F.BROWSABLE, F.MULTI_MODEL).is(DATA_MODEL).api("erwin Data Modeler API").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT = imp("DdlScriptMicrosoftSqlServer")
		.vendor(MICROSOFT).tool("SQL Server", "", "", "https://www.microsoft.com/sql-server")
		.methodology("Database", "Database schema from DDL scripts").is(F.PDM, F.VIEW_PARSING).file("DDL script (.sql)").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT = imp("GoogleBigQuery")
		.vendor(GOOGLE).tool("BigQuery", "", "", "https://cloud.google.com/bigquery")
		.methodology("Database", "Projects, datasets, tables and views").is(JDBC).api("BigQuery API").add();
	/**
	 * jdbc() builds and adds the entry in one call. The last argument is the tool's previous name,
	 * or an empty text when there is none.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT = jdbc("JdbcIbmDb2Udb", IBM, "Db2 for Linux, UNIX and Windows", "DB2 UDB");
	/**
	 * This variant makes no vendor() call, so it keeps the base's vendor array. tool() sets the
	 * web site to null, so add() falls back to that vendor's site.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER = variant("JdbcIbmDb2UdbImport.IbmWebSphereFederationServer", BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT)
		.tool("InfoSphere Federation Server", "WebSphere Federation Server", "", null).add();
	/**
	 * Unlike variant(), alias(null) leaves the parent null but still keeps the dotted id
	 * unsuffixed, so the entry is stored under the Import direction with that id. The order of
	 * alias() and like() does not matter, since like() leaves parent and alias alone.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIMPORT_IBMDB2AS400 = imp("JdbcImport.IbmDb2As400").alias(null)
		.like(BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT).tool("Db2 for i", "DB2/400", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIMPORT_IBMDB2MAINFRAME = imp("JdbcImport.IbmDb2Mainframe").alias(null)
		.like(BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT).tool("Db2 for z/OS", "DB2 for OS/390", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT = jdbc("JdbcMicrosoftAzureSqlDatabase", MICROSOFT, "Azure SQL Database", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT = jdbc("JdbcMicrosoftAzureSqlDataWarehouse", MICROSOFT, "Azure Synapse Analytics", "Azure SQL Data Warehouse");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT = jdbc("JdbcMicrosoftSqlServer", MICROSOFT, "SQL Server", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMYSQL_IMPORT = jdbc("JdbcMySql", ORACLE, "MySQL", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCORACLE_IMPORT = jdbc("JdbcOracle", ORACLE, "Oracle Database", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT = jdbc("JdbcPostgreSql", POSTGRESQL, "PostgreSQL", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCPOSTGRESQLIMPORT_AMAZONAURORAPOSTGRESQL = variant("JdbcPostgreSqlImport.AmazonAuroraPostgreSql", BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT)
		.vendor(AMAZON).tool("Aurora PostgreSQL", "", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCREDSHIFT_IMPORT = jdbc("JdbcRedshift", AMAZON, "Redshift", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSAPHANA_IMPORT = jdbc("JdbcSapHana", SAP, "HANA", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT = jdbc("JdbcSnowflake", SNOWFLAKE, "Snowflake", "");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCTERADATA_IMPORT = jdbc("JdbcTeradata", TERADATA, "Teradata Vantage", "Teradata Database");
	/**
	 * BI_SERVER supplies every flag here, and the web site given replaces the vendor's.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_LOOKER_IMPORT = imp("Looker")
		.vendor(GOOGLE).tool("Looker", "", "", "https://cloud.google.com/looker")
		.methodology("Business Intelligence", "Models, explores, looks and dashboards").is(BI_SERVER).bi("Design and Report").api("Looker API").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT = imp("MicrosoftAzurePowerBI")
		.vendor(MICROSOFT).tool("Power BI Service", "", "", "https://powerbi.microsoft.com")
		.methodology("Business Intelligence", "Workspaces, dashboards, reports, datasets and data sources")
		.is(BI_SERVER).bi("Design and Report").api("Power BI REST API").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MONGODB_IMPORT = imp("MongoDb")
		.vendor(MONGODB).tool("MongoDB", "", "", null)
		.methodology("NoSQL Database", "Databases and collections with the structure of their documents")
		.is(F.BROWSABLE, F.MULTI_MODEL, F.PROFILE, F.HIERARCHICAL, F.PDM).api("MongoDB Java driver").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_QLIKSENSESERVER_IMPORT = imp("QlikSenseServer")
		.vendor(QLIK).tool("Qlik Sense", "", "", null)
		.methodology("Business Intelligence", "Apps with their data models, sheets and load scripts").is(BI_SERVER).bi("Design and Report").api("Qlik Sense API").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SALESFORCEOBJECTS_IMPORT = imp("SalesforceObjects")
		.vendor(SALESFORCE).tool("Salesforce Platform", "", "", null)
		.methodology("Application", "Standard and custom objects").is(F.BROWSABLE, F.PDM).api("Salesforce API").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPBW_IMPORT = imp("SapBw")
		.vendor(SAP).tool("BW", "Business Information Warehouse", "", null)
		.methodology("Data Warehouse", "InfoProviders, InfoObjects and their data flows")
		.is(F.BROWSABLE, F.MULTI_MODEL, F.PDM, F.DIMENSIONAL, F.DI_SOURCE_TARGET, F.DI_LINEAGE).etl("ETL").api("SAP Java Connector (RFC)").add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPR3_IMPORT = imp("SapR3")
		.vendor(SAP).tool("ERP", "R/3", "", null)
		.methodology("Application", "Tables and their logical descriptions").is(F.BROWSABLE, F.PDM, F.LDM).api("SAP Java Connector (RFC)").add();
	/**
	 * The sql() entries differ only in id, vendor array and dialect; the methodology, flags, ETL
	 * type and file text are the same for each.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPT_IMPORT = sql("SqlScript", STANDARD, "SQL");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT = sql("SqlScriptApacheHiveQl", APACHE, "Hive QL");
	/**
	 * The five variants below each alias this entry and keep its direction, flags and file. Only
	 * the vendor and tool change, and their web site falls back to the new vendor's.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE = variant("SqlScriptApacheHiveQlImport.ClouderaEnterprise", BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT)
		.vendor(CLOUDERA).tool("Cloudera Enterprise Hive QL", "", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA = variant("SqlScriptApacheHiveQlImport.ClouderaImpala", BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT)
		.vendor(CLOUDERA).tool("Impala SQL", "", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_DATABRICKS = variant("SqlScriptApacheHiveQlImport.Databricks", BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT)
		.vendor(DATABRICKS).tool("Databricks SQL", "", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS = variant("SqlScriptApacheHiveQlImport.Hortonworks", BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT)
		.vendor(CLOUDERA).tool("Hortonworks Data Platform Hive QL", "", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_MAPR = variant("SqlScriptApacheHiveQlImport.MapR", BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT)
		.vendor(HPE).tool("MapR Hive QL", "", "", null).add();
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT = sql("SqlScriptIbmDb2", IBM, "Db2 SQL");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT = sql("SqlScriptMicrosoftSqlServerTransactSql", MICROSOFT, "SQL Server Transact-SQL");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT = sql("SqlScriptOraclePlSql", ORACLE, "Oracle PL/SQL");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT = sql("SqlScriptPostgreSql", POSTGRESQL, "PostgreSQL PL/pgSQL");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT = sql("SqlScriptSas", SAS, "SAS");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTSNOWFLAKE_IMPORT = sql("SqlScriptSnowflake", SNOWFLAKE, "Snowflake SQL");
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT = sql("SqlScriptTeradata", TERADATA, "Teradata BTEQ");
	/**
	 * Adds BI_DIMENSIONAL on top of the BI_SERVER flags, which lack it.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAUSERVER_IMPORT = imp("TableauServer")
		.vendor(TABLEAU).tool("Tableau Server", "", "", null)
		.methodology("Business Intelligence", "Sites, projects, workbooks and data sources")
		.is(BI_SERVER).is(F.BI_DIMENSIONAL).bi("Design and Report").api("REST API").add();

	/**
	 * No instances are made: everything is static and built once when the class initializes.
	 */
	private MBLST() {
	}

	/**
	 * @return every entry of the catalogue, in catalogue order.
	 */
	public static Collection<BridgeSpecificationLiteral> listAllSpecifications() {
		// Returns a read-only view over SPECS, not a copy. Its order is declaration order, because
		// LinkedHashMap keeps insertion order, and since every put happens during class
		// initialization the view does not change afterwards.
		return Collections.unmodifiableCollection(SPECS.values());
	}

	/**
	 * @return the entry of a bridge in one direction, null when the catalogue has none.
	 */
	public static BridgeSpecificationLiteral getBridgeSpecification(String bridgeId, boolean isExport) {
		// isExport picks the direction part of the key. For an alias the whole dotted id must be
		// given, for example "MetaIntegrationXmlExport.MetaIntegrationDataModelXml" with isExport
		// true.
		return SPECS.get(key(isExport ? EXPORT : IMPORT, bridgeId));
	}

	private static String key(String direction, String bridgeId) {
		// The key is the direction, a colon, then the id as given to imp() or exp():
		// imp("MetaIntegrationXml") is stored under "Import:MetaIntegrationXml". Plain and alias
		// ids share one key space per direction.
		return direction + ':' + bridgeId;
	}

	/**
	 * Starts an entry with empty texts, no flags, no parent and a null tool site; nothing is
	 * stored until add().
	 */
	private static Spec imp(String bridgeId) {
		return new Spec(bridgeId, IMPORT);
	}

	private static Spec exp(String bridgeId) {
		return new Spec(bridgeId, EXPORT);
	}

	/**
	 * A variant of a bridge, run by that bridge, with the same values unless told otherwise.
	 */
	private static Spec variant(String aliasId, BridgeSpecificationLiteral base) {
		// Takes the base's direction and makes the base the parent before copying its values.
		// Because alias is set, the id passed in is kept whole, so it has to carry the base's id
		// and direction itself.
		return new Spec(aliasId, base.getBridge_Direction()).alias(base).like(base);
	}

	/**
	 * A database import through JDBC.
	 */
	private static BridgeSpecificationLiteral jdbc(String bridgeId, String[] vendor, String tool, String previousName) {
		// The null web site makes add() use vendor[2]. Every JDBC entry gets the same methodology,
		// the JDBC flags and the "JDBC" API text.
		return imp(bridgeId).vendor(vendor).tool(tool, previousName, "", null)
			.methodology("Database", "Schemas, tables and views").is(JDBC).api("JDBC").add();
	}

	/**
	 * An import of the data flows of SQL scripts in one dialect.
	 */
	private static BridgeSpecificationLiteral sql(String bridgeId, String[] vendor, String dialect) {
		// Each SQL script entry uses the dialect as its tool name, with no previous name or
		// versions, and takes the vendor's site as its web site.
		return imp(bridgeId).vendor(vendor).tool(dialect, "", "", null)
			.methodology("Data Integration", "Data flow lineage of SQL scripts").is(SQL_SCRIPT)
			.etl("SQL").file("SQL script files (.sql)").add();
	}

	/**
	 * Collects the values of one entry; add() builds it and puts it in the catalogue.
	 */
	private static final class Spec {
		private final String bridgeId;
		private final String direction;
		/**
		 * The entry whose bridge runs this one. Only alias() sets it, and it stays null when
		 * alias() is given null.
		 */
		private BridgeSpecificationLiteral parent;
		/**
		 * Set by alias() even when the parent is null; when true, add() does not append the
		 * direction to the id.
		 */
		private boolean alias;
		/**
		 * An EnumSet, so a flag given in several is() calls is stored once.
		 */
		private EnumSet<F> flags = EnumSet.noneOf(F.class);
		/**
		 * Holds three blanks by default, in the order id, name, web site, so an entry without
		 * vendor() still has the indexes 0 to 2 that add() reads.
		 */
		private String[] vendor = { "", "", "" };
		private String toolName = "";
		private String previousName = "";
		private String versions = "";
		/**
		 * The only text field that starts null. add() reads null as "use vendor[2]", so an entry
		 * that never calls tool() shows the vendor's site.
		 */
		private String toolWeb;
		private String category = "";
		private String coverage = "";
		private String etlType = "";
		private String biType = "";
		private String api = "";
		private String file = "";
		private String sync = "";

		Spec(String bridgeId, String direction) {
			this.bridgeId = bridgeId;
			this.direction = direction;
		}

		/**
		 * Takes every value of another entry but its id, direction and alias.
		 */
		Spec like(BridgeSpecificationLiteral o) {
			// Reads the Spec saved by the other entry's add(). A literal not built by add() here
			// gives null, and the next line then throws a NullPointerException.
			Spec s = SOURCES.get(o);
			// The flag set is copied, so is() and not() on this entry leave the source's flags
			// unchanged. The vendor array is shared as is, since vendor() only ever replaces the
			// reference.
			flags = EnumSet.copyOf(s.flags);
			vendor = s.vendor;
			toolName = s.toolName;
			previousName = s.previousName;
			versions = s.versions;
			toolWeb = s.toolWeb;
			category = s.category;
			coverage = s.coverage;
			etlType = s.etlType;
			biType = s.biType;
			api = s.api;
			file = s.file;
			sync = s.sync;
			return this;
		}

		/**
		 * Makes this entry an alias of another bridge, the one that runs it (null when that bridge
		 * is not in the catalogue).
		 */
		Spec alias(BridgeSpecificationLiteral base) {
			// Copies nothing from base; variant() follows this call with like() to do that.
			parent = base;
			alias = true;
			return this;
		}

		/**
		 * Keeps the reference; add() only reads the vendor arrays, by position.
		 */
		Spec vendor(String[] v) {
			vendor = v;
			return this;
		}

		/**
		 * @param web the tool's web site, null for the vendor's.
		 */
		Spec tool(String name, String previous, String toolVersions, String web) {
			// Sets all four tool values at once, so it also replaces the versions copied by
			// like(), with an empty text when one is passed.
			toolName = name;
			previousName = previous;
			versions = toolVersions;
			toolWeb = web;
			return this;
		}

		Spec methodology(String toolCategory, String coverageSummary) {
			category = toolCategory;
			coverage = coverageSummary;
			return this;
		}

		/**
		 * Adds to the flags already present, whether from an earlier is() or copied by like(). A
		 * flag array such as JDBC can be passed through the varargs.
		 */
		Spec is(F... f) {
			Collections.addAll(flags, f);
			return this;
		}

		/**
		 * Removes one flag, for dropping a flag copied by like().
		 */
		Spec not(F f) {
			flags.remove(f);
			return this;
		}

		Spec etl(String type) {
			etlType = type;
			return this;
		}

		Spec bi(String type) {
			biType = type;
			return this;
		}

		Spec api(String a) {
			api = a;
			return this;
		}

		Spec file(String f) {
			file = f;
			return this;
		}

		Spec sync(String id) {
			sync = id;
			return this;
		}

		private boolean has(F f) {
			return flags.contains(f);
		}

		/**
		 * Builds the entry and puts it in the catalogue. The methodology summary is the tool
		 * category and the coverage ("Data Modeling: ..."); the tool interface summary says
		 * whether the bridge goes through an API, a file or both.
		 */
		BridgeSpecificationLiteral add() {
			// A plain id gets the direction appended, so "MetaIntegrationXml" becomes
			// "MetaIntegrationXmlImport". An alias keeps its dotted id, which already holds the
			// direction.
			String id = alias ? bridgeId : bridgeId + direction;
			// With an empty coverage the summary is the category alone; otherwise it reads, for
			// example, "Database: Schemas, tables and views".
			String summary = coverage.isEmpty() ? category : category + ": " + coverage;
			// Both API and file give "API and File", one of them gives "API" or "File", and
			// neither gives an empty text. The model XML import, which sets only file(), gets
			// "File".
			String itf = !api.isEmpty() && !file.isEmpty() ? "API and File" : !api.isEmpty() ? "API" : !file.isEmpty() ? "File" : "";
			// True when any structure flag from RECORD through DIMENSIONAL is set. It gates the
			// first of the two LAYOUT arguments, so LAYOUT without a structure flag is true only
			// in the second.
			boolean dataStore = has(F.RECORD) || has(F.XSD) || has(F.HIERARCHICAL) || has(F.OBJECT) || has(F.PDM) || has(F.LDM) || has(F.DIMENSIONAL);
			// The arguments are positional, so their order must match the
			// BridgeSpecificationLiteral constructor. The vendor array is passed as name, id,
			// site, and a null tool site becomes the vendor's.
			BridgeSpecificationLiteral literal = new BridgeSpecificationLiteral(id, parent, direction, bridgeId,
				alias, has(F.WINDOWS_ONLY), false, has(F.TOOL_REQUIRED), has(F.BROWSABLE), has(F.MULTI_MODEL),
				has(F.INCREMENTAL), has(F.PROFILE), has(F.OEM), "", "",
				vendor[1], vendor[0], vendor[2], toolName, previousName, versions, (toolWeb != null) ? toolWeb : vendor[2],
				summary, category, coverage, has(F.REPOSITORY),
				has(F.RECORD), has(F.XSD), has(F.HIERARCHICAL), has(F.OBJECT), has(F.PDM), has(F.LDM), has(F.DIMENSIONAL),
				has(F.VIEW_PARSING), has(F.LAYOUT) && dataStore,
				etlType, has(F.DI_SOURCE_TARGET), has(F.DI_LINEAGE), has(F.DI_PARSING), has(F.DI_CONVERSION),
				biType, has(F.BI_RDBMS), has(F.BI_OLAP), has(F.BI_DIMENSIONAL), has(F.BI_LINEAGE), has(F.BI_PARSING), has(F.BI_CONVERSION),
				has(F.RPT_RELATIONAL), has(F.RPT_DIMENSIONAL), has(F.RPT_PARSING), has(F.RPT_STRUCTURE), has(F.LAYOUT),
				itf, api, file, sync, "");
			// Stored under the direction and the id as given, not the built id. A put with a key
			// already present would replace the earlier literal but keep its position in the
			// LinkedHashMap, while SOURCES would keep both.
			SPECS.put(key(direction, bridgeId), literal);
			// Saved so that a later like() can copy this entry's values.
			SOURCES.put(literal, this);
			return literal;
		}
	}
}
