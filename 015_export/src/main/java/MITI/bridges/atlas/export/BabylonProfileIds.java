/*
 * Holds one integer profile id for each entity kind, grouped by the prefix in each field name. The
 * values run consecutively from 2001 to 2070 with no duplicates. The numbering follows the order
 * in which entries were appended rather than grouping by prefix, so one source's ids may be split
 * across several ranges. The class has no methods and only static int fields, so callers read the
 * ids directly.
 */
package MITI.bridges.atlas.export;

/*
 * This class contains profileId for the different entity type for all the different Babylon profiles 
 */
public class BabylonProfileIds {

	/**
	 * In most pairs the server-level id is one lower than the database or schema id, as in 2001
	 * and 2002. Some later pairs reverse this, so no code should assume that a container id equals
	 * the server id plus one.
	 */
	public static int MICROSOFT_BABYLON_DATABASES__TERADATA_SERVER = 2001;
	public static int MICROSOFT_BABYLON_DATABASES__TERADATA_DATABASE = 2002;

	public static int MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_SERVER = 2003;
	public static int MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_DATABASE = 2004;

	public static int MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_SERVER = 2005;
	public static int MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_DATABASE = 2006;
	/**
	 * These two DI ids sit between database pairs instead of in a block of their own, which shows
	 * that numbering follows insertion order.
	 */
	public static int MICROSOFT_BABYLON_DI__SCRIPT = 2007;
	public static int MICROSOFT_BABYLON_DI__REPOSITORY = 2008;

	public static int MICROSOFT_BABYLON_DATABASES__ORACLE_SERVER = 2009;
	public static int MICROSOFT_BABYLON_DATABASES__ORACLE_SCHEMA = 2010;

	public static int MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_PROJECT = 2011;
	public static int MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_DATASET = 2012;

	public static int MICROSOFT_BABYLON_ERWIN__ERWIN_MODEL = 2013;
	public static int MICROSOFT_BABYLON_ERWIN__ERWIN_MART = 2014;

	public static int MICROSOFT_BABYLON_DATABASES__SALESFORCE = 2015;

	public static int MICROSOFT_BABYLON_POWERBI__POWERBI_SERVICE = 2016;
	public static int MICROSOFT_BABYLON_POWERBI__POWERBI_DATASET = 2017;

	public static int MICROSOFT_BABYLON_DATABASES__POSTGRESQL_SERVER = 2018;
	public static int MICROSOFT_BABYLON_DATABASES__POSTGRESQL_DATABASE = 2019;

	public static int MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SERVER = 2020;
	public static int MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SCHEMA = 2021;

	/**
	 * Here the database id, 2022, is lower than the server id, 2023, the reverse of the pairs
	 * above.
	 */
	public static int MICROSOFT_BABYLON_DATABASES__MYSQL_DATABASE = 2022;
	public static int MICROSOFT_BABYLON_DATABASES__MYSQL_SERVER = 2023;

	public static int MICROSOFT_BABYLON_SNOWFLAKE__SERVER = 2024;
	public static int MICROSOFT_BABYLON_SNOWFLAKE__DATABASE = 2025;

	public static int MICROSOFT_BABYLON_SAPHANA__SERVER = 2026;
	public static int MICROSOFT_BABYLON_SAPHANA__DATABASE = 2027;

	public static int MICROSOFT_BABYLON_MONGODB__SERVER = 2028;
	public static int MICROSOFT_BABYLON_MONGODB__COLLECTION = 2029;

	/**
	 * The SAPBW entries take twenty consecutive ids, 2030 through 2049.
	 */
	public static int MICROSOFT_BABYLON_SAPBW__BW_INFOSOURCE3X = 2030;
	public static int MICROSOFT_BABYLON_SAPBW__BW_OPEN_HUB_DESTINATION = 2031;
	public static int MICROSOFT_BABYLON_SAPBW__BW_INSTANCE = 2032;
	public static int MICROSOFT_BABYLON_SAPBW__BW_QUERY = 2033;
	public static int MICROSOFT_BABYLON_SAPBW__BW_COMPOSITE_PROVIDER = 2034;
	public static int MICROSOFT_BABYLON_SAPBW__BW_MULTIPROVIDER = 2035;
	public static int MICROSOFT_BABYLON_SAPBW__BW_INFOCUBE = 2036;
	public static int MICROSOFT_BABYLON_SAPBW__BW_INFOSET = 2037;
	public static int MICROSOFT_BABYLON_SAPBW__BW_ADVANCED_DATA_STORE_OBJECT = 2038;
	public static int MICROSOFT_BABYLON_SAPBW__BW_INFOSOURCE = 2039;
	public static int MICROSOFT_BABYLON_SAPBW__BW_QUERY_VIEW = 2040;
	public static int MICROSOFT_BABYLON_SAPBW__BW_INFOSET_QUERY  = 2041;
	public static int MICROSOFT_BABYLON_SAPBW__BW_HYBRID_PROVIDER = 2042;
	public static int MICROSOFT_BABYLON_SAPBW__BW_AGGREGATION_LEVEL = 2043;
	public static int MICROSOFT_BABYLON_SAPBW__BW_CLASSIC_INFOSET = 2044;
	public static int MICROSOFT_BABYLON_SAPBW__BW_AGGREGATE_CUBE = 2045;
	public static int MICROSOFT_BABYLON_SAPBW__BW_OPEN_ODS = 2046;
	public static int MICROSOFT_BABYLON_SAPBW__BW_INFO_SPOKE = 2047;
	public static int MICROSOFT_BABYLON_SAPBW__BW_INFOOBJECT = 2048;
	public static int MICROSOFT_BABYLON_SAPBW__BW_DATA_STORE_OBJECT = 2049;

	/**
	 * This MONGODB id is separate from the server and collection ids, 2028 and 2029, because it
	 * was appended after the SAPBW block.
	 */
	public static int MICROSOFT_BABYLON_MONGODB__VIEW = 2050;

	public static int MICROSOFT_BABYLON_TABLEAU__SERVER  = 2051;
	public static int MICROSOFT_BABYLON_TABLEAU__WORKBOOK = 2052;
	public static int MICROSOFT_BABYLON_TABLEAU__DATASOURCE = 2053;

	public static int MICROSOFT_BABYLON_QLIKSENSE__APP = 2054;
	public static int MICROSOFT_BABYLON_QLIKSENSE__SERVER = 2055;
	public static int MICROSOFT_BABYLON_QLIKSENSE__QVD = 2056;

	public static int MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SERVER = 2057;
	public static int MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SCHEMA = 2058;
	/**
	 * This SNOWFLAKE id is likewise detached from the server and database pair, 2024 and 2025.
	 */
	public static int MICROSOFT_BABYLON_SNOWFLAKE__DIRUNTIME = 2059;
	public static int MICROSOFT_BABYLON_LOOKER__LOOK = 2060;
	public static int MICROSOFT_BABYLON_LOOKER__MODEL = 2061;
	public static int MICROSOFT_BABYLON_LOOKER__SERVER = 2062;
	public static int MICROSOFT_BABYLON_LOOKER__CONNECTION = 2063;
	public static int MICROSOFT_BABYLON_LOOKER__DASHBOARD = 2064;

	public static int MICROSOFT_BABYLON_SAPERP__INSTANCE  = 2065;
	public static int MICROSOFT_BABYLON_CASSANDRA__DATABASE = 2066;
	/**
	 * For GREENPLUM and PRESTO the schema id is one lower than the server id, for example 2067 and
	 * 2068.
	 */
	public static int MICROSOFT_BABYLON_GREENPLUM__GREENPLUM_SCHEMA = 2067;
	public static int MICROSOFT_BABYLON_GREENPLUM__GREENPLUM_SERVER = 2068;
	public static int MICROSOFT_BABYLON_PRESTO__PRESTO_SCHEMA = 2069;
	/**
	 * 2070 is the highest value, so the next free id is 2071.
	 */
	public static int MICROSOFT_BABYLON_PRESTO__PRESTO_SERVER = 2070;

}
