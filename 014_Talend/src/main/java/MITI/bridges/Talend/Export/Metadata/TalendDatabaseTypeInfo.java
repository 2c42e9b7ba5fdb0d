/*
 * Builds a fixed registry of per-database settings used to fill in Talend DatabaseConnection
 * objects, keyed by upper-case system type names. A static block fills the table once when the
 * class loads. Callers then look up an entry by name, either to read its display type or its input
 * and output component names, or to pass the entry to one of the getInitializedConnection
 * overloads. Those overloads copy the entry's URL, driver class, product id, version string, dbms
 * id and defaults into a connection the caller supplies, and return that same object. A lookup of
 * a name not in the table throws an exception instead of returning null.
 */
package MITI.bridges.Talend.Export.Metadata;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreModel;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.talend.core.database.EDatabaseTypeName;
import org.talend.core.model.metadata.builder.connection.DatabaseConnection;
import org.talend.designer.core.ui.editor.process.EDatabaseComponentName;

/**
 * Contains information needed to create Talend Database Connection
 */
public class TalendDatabaseTypeInfo {
	
	/**
	 * Default JDBC connection fields for one database type. Every table entry supplies empty
	 * strings here except MYSQL, whose port is "3306". isInitialized starts true and is the only
	 * field that can change.
	 */
	public static class JdbcConnectionData {
		public final String serverName;
		public final String port;
		public final String userName;
		public final String schemaName;
		public final String databaseName;
		public boolean isInitialized = true;
		
		public JdbcConnectionData(String serverName, String port, String userName, String schemaName, String databaseName){
			this.serverName = serverName;
			this.port = port;
			this.userName = userName;
			this.schemaName = schemaName;
			this.databaseName = databaseName;
		}
	}
	
	/**
	 * Registry shared by all static lookups; it is written only in the static block and read
	 * afterwards. Hashtable.get throws NullPointerException on a null key.
	 */
	private static Hashtable<String,TalendDatabaseTypeInfo> mirTalendDbInfo = new Hashtable<String,TalendDatabaseTypeInfo>();
	 static{
	        // Each put maps a system type name to these values in order: Talend type, component,
	        // dbms id, driver class, product id, an empty default URL, catalog flag, system type,
	        // version string and default connection data. Only this entry sets hasCatalog to true.
	        mirTalendDbInfo.put("MICROSOFT SQL SERVER", 
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.MSSQL,  
	        				EDatabaseComponentName.MSSQLODBC,
	        				"id_MSSQL",
	        				"net.sourceforge.jtds.jdbc.Driver",
	        				"SQL_SERVER",
	        				"",
	        				true,
	        				"MICROSOFT SQL SERVER",
	        				"",
	        				new JdbcConnectionData("", "", "", "", ""))); 
	        
	        // Oracle uses the OCI type name and carries ORACLE_11. It is one of only two entries
	        // with a nonempty version string.
	        mirTalendDbInfo.put("ORACLE",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.ORACLE_OCI,    
	        				EDatabaseComponentName.DBORACLEOCI,
	        				"oracle_id",
	        				"oracle.jdbc.OracleDriver",
	        				"ORACLE",
	        				"",
	        				false, 
	        				"ORACLE",
	        				"ORACLE_11",
	        				new JdbcConnectionData("", "", "", "", "")))	;        
	        mirTalendDbInfo.put("TERADATA",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.TERADATA,  
		        			EDatabaseComponentName.TERADATA,
		        			"teradata_id",
		        			"com.teradata.jdbc.TeraDriver",
		        			"TERADATA",
		        			"",
		        			false,
		        			"TERADATA",
		        			"",
		        			new JdbcConnectionData("", "", "", "", ""))) ;
	        mirTalendDbInfo.put("INFORMIX",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.INFORMIX,  
		        			EDatabaseComponentName.INFORMIX,
		        			"informix_id", 
		        			"com.informix.jdbc.IfxDriver",
		        			"INFORMIX",
		        			"",
		        			false,
		        			"INFORMIX",
		        			"",
		        			new JdbcConnectionData("", "", "", "", ""))) ;
	        mirTalendDbInfo.put("ACCESS",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.ACCESS,  
		        			EDatabaseComponentName.ACCESS,
		        			"access_id", 
		        			"sun.jdbc.odbc.JdbcOdbcDriver",
		        			"ACCESS",
		        			"",
		        			false, 
		        			"ACCESS",
		        			"",
		        			new JdbcConnectionData("", "", "", "", ""))) ; 
	        
	        // MYSQL is the only entry with a default port, and it carries MYSQL_5 as its version.
	        // The model-based getInitializedConnection matches on the systemType "MYSQL" given
	        // here when it lowers that version to MYSQL_4.
	        mirTalendDbInfo.put("MYSQL",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.MYSQL,  
		        			EDatabaseComponentName.DBMYSQL,
		        			"mysql_id",
		        			"org.gjt.mm.mysql.Driver",  
		        			"MYSQL",
		        			"",
		        			false,
		        			"MYSQL",
		        			"MYSQL_5",
		        			new JdbcConnectionData("", "3306", "", "", ""))) ;
	        
	        // The three DB2 keys share the component and dbms id. DB2/390 and DB2/ZOS use a
	        // different driver class than DB2/UDB, and DB2/ZOS alone uses the IBMDB2ZOS type name.
	        mirTalendDbInfo.put("DB2/UDB",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.IBMDB2,  
		        			EDatabaseComponentName.IBMDB2,
		        			"ibmdb2_id",
		        			"com.ibm.db2.jcc.DB2Driver",
		        			"IBM_DB2",
		        			"",
		        			false,
		        			"DB2/UDB",
		        			"",    
		        			new JdbcConnectionData("", "", "", "", "")));
	        mirTalendDbInfo.put("DB2/390",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.IBMDB2,  
		        			EDatabaseComponentName.IBMDB2,
		        			"ibmdb2_id",
		        			"COM.ibm.db2os390.sqlj.jdbc.DB2SQLJDriver",
		        			"IBM_DB2",
		        			"",
		        			false,
		        			"DB2/390", 
		        			"",  	
		        			new JdbcConnectionData("", "", "", "", "")));  
	        mirTalendDbInfo.put("DB2/ZOS",
	        		new TalendDatabaseTypeInfo(
		        			EDatabaseTypeName.IBMDB2ZOS,  
		        			EDatabaseComponentName.IBMDB2,
		        			"ibmdb2_id", 
		        			"COM.ibm.db2os390.sqlj.jdbc.DB2SQLJDriver",
		        			"IBM_DB2",
		        			"",
		        			false,
		        			"DB2/ZOS", 
		        			"",
		        			new JdbcConnectionData("", "", "", "", "")));
	        
	        // entries keyed by the part of the mapping name after the dot
	        {
		        String sybaseMapping = "INFORMATICA POWERCENTER.DB2";
				{
					// The mapping name splits on its single dot into two parts, so k becomes the
					// second part, "DB2". A name with no dot would give an empty k, and the entry
					// would not be stored. The entry's systemType is "DB2/390", not its key.
					String k = sybaseMapping.split("\\.").length > 1 ? sybaseMapping.split("\\.")[1] : ""; 
					TalendDatabaseTypeInfo da = new TalendDatabaseTypeInfo(
							EDatabaseTypeName.IBMDB2,  
		        			EDatabaseComponentName.IBMDB2,
		        			"ibmdb2_id", 
		        			"COM.ibm.db2os390.sqlj.jdbc.DB2SQLJDriver",
		        			"IBM_DB2",
		        			"",
		        			false,
		        			"DB2/390", 
		        			"",
		        			new JdbcConnectionData("", "", "", "", ""));
					if(!k.isEmpty()){
						mirTalendDbInfo.put(k, da);
					}
				}
	        }	      
	        
	        {
		        String sybaseMapping = "INFORMATICA POWERCENTER.SYBASE";
				{
					// Same split rule, so k is "SYBASE". The settings stored under it match the
					// SYBASE AS ENTERPRISE entry below.
					String k = sybaseMapping.split("\\.").length > 1 ? sybaseMapping.split("\\.")[1] : ""; 
					TalendDatabaseTypeInfo da = new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.SYBASEASE,  
		        			EDatabaseComponentName.SYBASEASE,
		        			"sybase_id",
		        			"com.sybase.jdbc3.jdbc.SybDriver",
		        			"SYBASE",
		        			"",
		        			false,
		        			"SYBASE AS ENTERPRISE",
		        			"", 
		        			new JdbcConnectionData("", "", "", "", ""));
					if(!k.isEmpty()){
						mirTalendDbInfo.put(k, da);
					}
				}
	        }    
	        mirTalendDbInfo.put("SYBASE AS ENTERPRISE",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.SYBASEASE,  
		        			EDatabaseComponentName.SYBASEASE,
		        			"sybase_id",
		        			"com.sybase.jdbc3.jdbc.SybDriver",
		        			"SYBASE",
		        			"",
		        			false,
		        			"SYBASE AS ENTERPRISE",
		        			"", 
		        			new JdbcConnectionData("", "", "", "", ""))); 
	        mirTalendDbInfo.put("TALEND.GREENPLUM",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.GREENPLUM,  
		        			EDatabaseComponentName.GREENPLUM,
		        			"greenplum_id",
		        			"org.postgresql.Driver",
		        			"GREENPLUM",
		        			"",
		        			false,
		        			"TALEND.GREENPLUM",
		        			"", 
		        			new JdbcConnectionData("", "", "", "", "")));        
	        // Stored under its own key, but with the same settings as SYBASE AS ENTERPRISE,
	        // including that systemType string.
	        mirTalendDbInfo.put("SYBASE SQL SERVER",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.SYBASEASE,  
		        			EDatabaseComponentName.SYBASEASE,
		        			"sybase_id",          
		        			"com.sybase.jdbc3.jdbc.SybDriver",
		        			"SYBASE",
		        			"",
		        			false,
		        			"SYBASE AS ENTERPRISE",
		        			"", 
		        			new JdbcConnectionData("", "", "", "", ""))); 
	        mirTalendDbInfo.put("ODBC",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.GODBC,  
		        			EDatabaseComponentName.MSODBC,
		        			"MSODBC",
		        			"sun.jdbc.odbc.JdbcOdbcDriver", 
		        			"ODBC",
		        			"",
		        			false,
		        			"ODBC",
		        			"", 
		        			new JdbcConnectionData("", "", "", "", "")));
	        // FILE has a null type name, so getDatabaseTypeDisplayName returns "" for it. Its dbms
	        // id, driver class and product id are also empty; its only nonempty Talend setting is
	        // the delimited-file component.
	        mirTalendDbInfo.put("FILE",
	        		new TalendDatabaseTypeInfo(
	        				null,  
		        			EDatabaseComponentName.FILEDELIMITED,
		        			"",
		        			"", 
		        			"",
		        			"",		        			 
		        			false,
		        			"FILE",
		        			"", 
		        			new JdbcConnectionData("", "", "", "", "")));
	        
	        mirTalendDbInfo.put("NETEZZA",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.NETEZZA,  
		        			EDatabaseComponentName.NETEZZA,
		        			"netezza_id",
		        			"org.netezza.Driver", 
		        			"NETEZZA",
		        			"",
		        			false,
		        			"NETEZZA",
		        			"", 
		        			new JdbcConnectionData("", "", "", "", "")));
	        mirTalendDbInfo.put("POSTGRESQL",
	        		new TalendDatabaseTypeInfo(
	        				EDatabaseTypeName.PSQL,  
	        				EDatabaseComponentName.DBPSQL,
	        				"postgres_id",
	        				"org.postgresql.Driver",
	        				"POSTGRESQL",
	        				"",
	        				false,
	        				"POSTGRESQL",
	        				"", 
	        				new JdbcConnectionData("", "", "", "", ""))); 	        
	 }
	/**
	 * Package-private fields set once by the constructor. systemType is the value compared in
	 * getInitializedConnection, and it can differ from the table key, as it does for DB2 and
	 * SYBASE SQL SERVER.
	 */
	EDatabaseTypeName typeName;
	EDatabaseComponentName componentName;
	String mappingType;
	String driverClass;
	String productId;
	String defaultUrl;
	boolean hasCatalog;
	String systemType;
	String dbVersionString;
	JdbcConnectionData defaultConnectionData;
	public TalendDatabaseTypeInfo(EDatabaseTypeName typeName,  
			EDatabaseComponentName componentName,
			String mappingType,
			String driverClass,
			String productId,
			String defaultUrl, 
			boolean hasCatalog,
			String systemType,
			String dbVersionString,
			JdbcConnectionData defaultConnectionData) {
		this.typeName = typeName;
		this.componentName = componentName;
		this.mappingType = mappingType;
		this.driverClass = driverClass;
		this.productId = productId;
		this.defaultUrl = defaultUrl;
		this.hasCatalog = hasCatalog;
		this.systemType = systemType;
		this.dbVersionString = dbVersionString;
		this.defaultConnectionData = defaultConnectionData;
	}
	

	/**
	 * Upper-cases the name before the lookup, so "mysql" finds the MYSQL entry. Returns the Talend
	 * display name, or "" for FILE, and throws IllegalStateException for unknown names. A null
	 * systemType fails in toUpperCase.
	 */
	public static String getDatabaseType(String systemType){
		EDatabaseTypeName.MYSQL.getDisplayName();
		TalendDatabaseTypeInfo typeInfo = mirTalendDbInfo.get(systemType.toUpperCase());
		if(typeInfo != null){
			return typeInfo.getDatabaseTypeDisplayName();
		}
		throw new IllegalStateException("The database type '"+ systemType + "' is not supported!");
	}
	/**
	 * Shared by the two public component-name lookups. It upper-cases the name as getDatabaseType
	 * does, and picks the output or input name from the entry's component enum. For unknown types
	 * it throws IllegalStateException, naming the type as a writer or reader. defaultComponentName
	 * only feeds the debug message.
	 */
	private static String getComponentName(String systemType, boolean isOutput){
		boolean dbg = false;
		String defaultComponentName = isOutput ? EDatabaseComponentName.DBMYSQL.getOutPutComponentName() : 
			EDatabaseComponentName.DBMYSQL.getInputComponentName();
		int i=1;
		TalendDatabaseTypeInfo typeInfo = mirTalendDbInfo.get(systemType.toUpperCase());
		if(typeInfo != null){
			String res = isOutput ? typeInfo.getOutPutComponentName() : 
				typeInfo.getInPutComponentName();
			if(dbg && res.equals(defaultComponentName)){
				MBE_TALEND.DBG.log(". . . Not found " + (isOutput ? "output" : "input") + " component name for MIRModel system type " + systemType);
			}
			return res;
		}
		throw new IllegalStateException("The " + (isOutput ? "writer" : "reader") + " type for '"+ systemType + "' is not supported!");
	}
	public static String getOutputComponentName(String systemType){
		return getComponentName(systemType, true);
	}
	public static String getInputComponentName(String systemType){
		return getComponentName(systemType, false);
	}	
	private String getDriverClass() {
		return this.driverClass;
	}
	/**
	 * Returns "" instead of dereferencing a null typeName, which is the case for the FILE entry.
	 */
	public String getDatabaseTypeDisplayName(){ 
		return typeName == null ? "" : typeName.getDisplayName();
	}
	/**
	 * Every registry entry sets componentName, so these two getters never see null for entries
	 * from the table.
	 */
	public String getOutPutComponentName() {
		return componentName.getOutPutComponentName();
	}
	public String getInPutComponentName() {
		return componentName.getInputComponentName();
	}
	/**
	 * The dbms id is the mappingType string, for example "mysql_id" for MYSQL and "MSODBC" for
	 * ODBC.
	 */
	public String getDbmsId() {
		return mappingType;
	}
	private String getDbVersionString() {
		return this.dbVersionString;
	}
 
	public String getSystemType() {
		return systemType;
	}

	/**
	 * Unlike the other lookups, this one does not upper-case its argument, so "mysql" is not
	 * found. On a miss, the MIRException message lists every key in Hashtable enumeration order,
	 * one per line.
	 */
	public static TalendDatabaseTypeInfo getDatabaseInfo(String systemTypeName) throws MIRException {
		TalendDatabaseTypeInfo info = mirTalendDbInfo.get(systemTypeName);
		if(info == null){
			StringBuilder builder = new StringBuilder();
			for(Enumeration<String> en = mirTalendDbInfo.keys(); en.hasMoreElements();){
				builder.append(". . . " + en.nextElement() + "\n");
			}
			throw new MIRException("Can't build Talend Connection Info for MIR system type '"+ systemTypeName + "'!\nSupported types are:\n" + builder.toString());
		}
		return info;		
	}
	private String getProductId() {
		return this.productId;
	}
	private String getDefaultPort() {
		return this.defaultConnectionData.port;
	}
	public String getDefaultServer() {
		return this.defaultConnectionData.serverName;
	}
	private String getDefaultUrl() {
		return this.defaultUrl;
	}
	public boolean hasCatalog() {
		return hasCatalog;
	}
	
	public JdbcConnectionData getDefaultJdbcConnectionData(){
		return this.defaultConnectionData;
	}
	
	private String getDefaultUserName() {
		return this.defaultConnectionData.userName;
	}
	private String getDefaultDatabaseName() {
		return this.defaultConnectionData.databaseName;
	}
	private String getDefaultSchemaName() {
		return this.defaultConnectionData.schemaName;
	}
	
	/**
	 * Fills the given connection from the entry, the model's physical name and its connection
	 * details, then returns the same object. Later setters win: the SID chosen from the model is
	 * replaced if the entry has a default database name.
	 */
	public static DatabaseConnection getInitializedConnection(TalendDatabaseTypeInfo info, DatabaseConnection connection,
			MIRStoreModel model, String schemaName) {
		String objectPhysicalName = BridgeUtils.getObjectPhysicalName(model);
		connection.setURL(info.getDefaultUrl());
		connection.setStandardSQL(true);
		connection.setSqlSynthax("SQL Syntax");
		connection.setSQLMode(false);
		// Falls back to the model's DB_NAME property when the connection manager gives no database
		// name. If both are null or empty, the SID becomes the model's physical name.
		String databaseName = MIRConnectionManager.getDatabaseName(model); 
		
		if ((databaseName == null) || (databaseName.isEmpty())) {
			MIRPropertyValue propertyValue = model.getPropertyValue("DB_NAME");
			if (propertyValue != null) {
				databaseName = propertyValue.getValue();
			}
		}
		
		connection.setSID((databaseName != null) && (!databaseName.isEmpty()) ? databaseName : objectPhysicalName);
 
		// Uses the same two-step fallback through the DB_NAME property. If both are still empty,
		// it takes the entry's default server, which is empty in every table entry.
		String serverName = MIRConnectionManager.getServerName(model); 
		if ((serverName == null) || (serverName.isEmpty())) {
			MIRPropertyValue propertyValue = model.getPropertyValue("DB_NAME");
			if (propertyValue != null) {
				serverName = propertyValue.getValue();
			}
		}
		connection.setServerName((serverName != null) && (!serverName.isEmpty()) ? serverName : info.getDefaultServer());			
				

		connection.setProductId(info.getProductId());
		connection.setPort(info.getDefaultPort());
		connection.setPassword("");
		
		// Name and label both take the physical name. generateUUID gives each call a fresh id, so
		// two connections built from one model get different ids.
		connection.setName(objectPhysicalName);
		connection.setLabel(objectPhysicalName);
		connection.setId(EcoreUtil.generateUUID());
		connection.setFileFieldName("");
		connection.setDriverClass(info.getDriverClass());
		
		// The version string is set only for entries that have one, ORACLE and MYSQL. A MYSQL
		// model with major version 4 first gets MYSQL_5, then has it overwritten with MYSQL_4;
		// version 5 keeps MYSQL_5.
		String string = info.getDbVersionString();
		if(!BridgeUtils.isNullOrEmpty(string)){
			connection.setDbVersionString(string);
			if(info.getSystemType().equals("MYSQL") && model.getSystemMajorVersion() < 5){
				connection.setDbVersionString("MYSQL_4"); 
			}
		}			
		
		connection.setDbmsId(info.getDbmsId());	
		connection.setDatabaseType(info.getDatabaseTypeDisplayName());
		
		// An entry's default schema takes priority over the schemaName argument. Every table entry
		// has an empty default, so the argument is what gets stored.
		string = info.getDefaultSchemaName();
		if(!BridgeUtils.isNullOrEmpty(string)){
			connection.setUiSchema(string);
		}
		else{
			connection.setUiSchema(schemaName);
		}
		connection.setPort(info.getDefaultPort());
		connection.setUsername(info.getDefaultUserName());
		
		// Final SID override: a nonempty default database name replaces the name chosen above. All
		// table entries leave it empty.
		string = info.getDefaultDatabaseName();
		if(!BridgeUtils.isNullOrEmpty(string)){
			connection.setSID(string);
		}
	
		return connection;
	}
	/**
	 * Variant without a model. The given name serves as SID, name and label, and the server is
	 * always the entry's default. It has no MySQL version downgrade and no schema argument, so the
	 * UI schema is left as it was when the entry has no default schema.
	 */
	public static DatabaseConnection getInitializedConnection(TalendDatabaseTypeInfo info, DatabaseConnection connection,
			String name) {
		String sb = name;
		connection.setURL(info.getDefaultUrl());
		connection.setStandardSQL(true);
		connection.setSqlSynthax("SQL Syntax");
		connection.setSQLMode(false);
		connection.setSID(sb);
	
		
		connection.setServerName(info.getDefaultServer());
		

		connection.setProductId(info.getProductId());
		connection.setPort(info.getDefaultPort());
		connection.setPassword("");
		
		connection.setName(sb);
		connection.setLabel(sb);
		connection.setId(EcoreUtil.generateUUID());
		connection.setFileFieldName("");
		connection.setDriverClass(info.getDriverClass());
		
		String string = info.getDbVersionString();
		if(!BridgeUtils.isNullOrEmpty(string)){
			connection.setDbVersionString(string);
		}			
		
		connection.setDbmsId(info.getDbmsId());	
		connection.setDatabaseType(info.getDatabaseTypeDisplayName());
		
		string = info.getDefaultSchemaName();
		if(!BridgeUtils.isNullOrEmpty(string)){
			connection.setUiSchema(string);
		}
		connection.setPort(info.getDefaultPort());
		connection.setUsername(info.getDefaultUserName());
		
		string = info.getDefaultDatabaseName();
		if(!BridgeUtils.isNullOrEmpty(string)){
			connection.setSID(string);
		}
	
		return connection;
	}
}
