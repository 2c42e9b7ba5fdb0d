package MITI.bridges.microstrategy.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

/**
 * Pairs an integer target-database code with a database name and a three-part version held by
 * MIRDataStoreVersion. Names are upper-case strings, such as "MICROSOFT SQL SERVER". The same
 * spelling is used in both arrays, so an entry found by code in one array can be matched by name
 * against the other.
 */
public class TargetDatabaseInfo extends MIRDataStoreVersion
{

	/**
	 * The same integer means different databases depending on which array it is looked up in. 100
	 * is ACCESS 2.0.0 in targetDatabaseMappingArray but NONSTOP SQL 2.3.0 in
	 * targetDatabaseVersionMappingArray. 200 is ORACLE 7.3.3 in the first and MYSQL 5.0.0 in the
	 * second. In the version array, codes run from 1 to 266 with no entry for 60, 156, 159, 163,
	 * 165, 168, 172, 178 or 179. Codes 154 to 183 are listed out of order there. Identical data
	 * can sit under different codes: 19, 20 and 21 are all DB2/UDB 5.0.0, and 43, 55 and 59 are
	 * all ORACLE 8.1.6.
	 */
	public int dssCode;
	String dbmDatabaseString;

	/**
	 * Being private, this constructor is reachable only from this class. The entries of the two
	 * static arrays are therefore all the instances this class creates. The last three arguments
	 * form a three-part version. For example, (200, "ORACLE", 7, 3, 3) gives code 200 with version
	 * 7.3.3, and (138, "HIVE", 0, 5, 0) gives version 0.5.0, so a zero major part is accepted.
	 */
	private TargetDatabaseInfo(int dbmDatabaseStringID, String dbmDatabaseString, int majorVersion, int minorVersion, int majorDot1Version)
	{
		// The name and the three version parts go to the superclass unchanged. majorDot1Version is
		// the third part, the final 3 in 7.3.3.
		super(dbmDatabaseString, majorVersion, minorVersion, majorDot1Version);
		// The code is kept only in this subclass and is not part of what the superclass receives.
		// Two entries with the same name and version but different codes therefore differ only in
		// this field.
		dssCode = dbmDatabaseStringID;
	}

	/**
	 * Codes here run in steps of 100 from 0 to 7600 and are not in ascending order (3300 follows
	 * 3700, 4700 precedes 4400), so any search over this array must scan it rather than assume
	 * sorting or index by code / 100. Some codes have no entry: 1000, 1100, 3400, 3600, 5000, 5900
	 * to 6300 and 7400. Each present code appears once. Many codes carry the generic entry ODBC
	 * 2.0.0 rather than a product name, and one name can appear under several codes with different
	 * versions: NONSTOP SQL is 4.5.0 at 800 but 2.4.0 at 1900. So a name or name-and-version
	 * cannot be turned back into a single code. The array is static and shared, so changing an
	 * element changes what every later reader sees.
	 */
	public static TargetDatabaseInfo[] targetDatabaseMappingArray = { new TargetDatabaseInfo(0, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(100, "ACCESS", 2, 0, 0), // Access
    new TargetDatabaseInfo(200, "ORACLE", 7, 3, 3), // Oracle v7.3.3
    new TargetDatabaseInfo(300, "MICROSOFT SQL SERVER", 6, 5, 0), // Sql Server v6.5
    new TargetDatabaseInfo(400, "INFORMIX", 7, 2, 4), // Informix v7.2.4
    new TargetDatabaseInfo(500, "SYBASE SQL SERVER", 11, 2, 0), // Sybase v11.2
    new TargetDatabaseInfo(600, "RED BRICK", 5, 0, 0), // RedBrick v5.0
    new TargetDatabaseInfo(700, "DB2/390", 4, 1, 0), // DB2/390 v4.1
    new TargetDatabaseInfo(800, "NONSTOP SQL", 4, 5, 0), // NonStop SQL v4.5
    new TargetDatabaseInfo(900, "TERADATA", 2, 1, 0), // Teradata v2.1
    new TargetDatabaseInfo(1200, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(1300, "NETEZZA", 4, 0, 0), // Netezza v4.0
    new TargetDatabaseInfo(1400, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(1500, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(1600, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(1700, "MYSQL", 5, 0, 0), // MySQL v5.0
    new TargetDatabaseInfo(1800, "POSTGRESQL", 8, 1, 0), // PostgreSQL v8.1.0
    new TargetDatabaseInfo(1900, "NONSTOP SQL", 2, 4, 0), // NonStop v2.4
    new TargetDatabaseInfo(2000, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(2100, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(2200, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(2300, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(2400, "HP VERTICA", 1, 0, 0), // HP Vertica v1.0
    new TargetDatabaseInfo(2500, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(2600, "SYBASE AS ANYWHERE", 11, 0, 0), // Sybase AS Anywhere v11.0
    new TargetDatabaseInfo(2700, "SYBASE IQ", 11, 2, 0), // Sybase IQ v11.2
    new TargetDatabaseInfo(2800, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(2900, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(3000, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(3100, "HIVE", 1, 0, 0), // Apache Hive v1.0
    new TargetDatabaseInfo(3200, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(3500, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(3800, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(3900, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(3700, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(3300, "SALESFORCE", 1, 0, 0), // Salesforce v1.0
    new TargetDatabaseInfo(4000, "SAP HANA", 1, 0, 0), // SAP HANA v1.0
    new TargetDatabaseInfo(4100, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(4200, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(4300, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(4700, "GOOGLE BIGQUERY", 2, 0, 0), // Google BigQuery v2.0
    new TargetDatabaseInfo(4800, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(4400, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(4500, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(4600, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(4900, "GOOGLE BIGQUERY", 2, 0, 0), // Google BigQuery v2.0
    new TargetDatabaseInfo(5100, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(5400, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(5500, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(5600, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(5200, "MONGODB", 2, 0, 0), // MongoDB v2.0
    new TargetDatabaseInfo(5300, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(5700, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(5800, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(6400, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(6500, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(6600, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(6700, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(6800, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(6900, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(7000, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(7100, "APACHE CASSANDRA", 1, 0, 0), // Apache Cassandra v1.0
    new TargetDatabaseInfo(7200, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(7300, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(7500, "ODBC", 2, 0, 0), // ODBC
    new TargetDatabaseInfo(7600, "SNOWFLAKE", 1, 0, 0), // Snowflake v1.0
	};

	// This lets us get a more specific version for a given target database code.
	public static TargetDatabaseInfo[] targetDatabaseVersionMappingArray = { new TargetDatabaseInfo(1, "NONSTOP SQL", 4, 5, 0), // Version-specific NonStop SQL v4.5.0
    new TargetDatabaseInfo(2, "NONSTOP SQL", 1, 0, 0), // Version-specific NonStop SQL v1.0.0
    new TargetDatabaseInfo(3, "NONSTOP SQL", 4, 2, 0), // Version-specific NonStop SQL v4.2.0
    new TargetDatabaseInfo(4, "TERADATA", 2, 1, 0), // Version-specific Teradata v2.1
    new TargetDatabaseInfo(5, "TERADATA", 2, 2, 0), // Version-specific Teradata v2.2
    new TargetDatabaseInfo(6, "TERADATA", 2, 2, 1), // Version-specific Teradata v2.2.1
    new TargetDatabaseInfo(7, "TERADATA", 2, 3, 0), // Version-specific Teradata v2.3
    new TargetDatabaseInfo(8, "ORACLE", 7, 3, 3), // Version-specific Oracle v7.3.3
    new TargetDatabaseInfo(9, "ORACLE", 8, 0, 0), // Version-specific Oracle v8.0
    new TargetDatabaseInfo(10, "MICROSOFT SQL SERVER", 6, 5, 0), // Version-specific SQL Server v6.5.0
    new TargetDatabaseInfo(11, "MICROSOFT SQL SERVER", 7, 0, 0), // Version-specific SQL Server v7.0
    new TargetDatabaseInfo(12, "ACCESS", 2, 0, 0), // Version-specific Access v2.0
    new TargetDatabaseInfo(13, "ACCESS", 7, 0, 0), // Version-specific Access v7.0
    new TargetDatabaseInfo(14, "SYBASE AS ENTERPRISE", 11, 5, 0), // Version-specific Sybase AS Enterprise v11.5
    new TargetDatabaseInfo(15, "SYBASE SQL SERVER", 11, 2, 0), // Version-specific Sybase v11.2
    new TargetDatabaseInfo(16, "SYBASE IQ", 11, 2, 0), // Version-specific Sybase IQ v11.2
    new TargetDatabaseInfo(17, "DB2/390", 4, 1, 0), // Version-specific DB2/390 v4.1
    new TargetDatabaseInfo(18, "DB2/390", 5, 0, 0), // Version-specific DB2/390 v5.0
    new TargetDatabaseInfo(19, "DB2/UDB", 5, 0, 0), // Version-specific DB2/UDB v5.0
    new TargetDatabaseInfo(20, "DB2/UDB", 5, 0, 0), // Version-specific DB2/UDB v5.0
    new TargetDatabaseInfo(21, "DB2/UDB", 5, 0, 0), // Version-specific DB2/UDB v5.0
    new TargetDatabaseInfo(22, "DB2/CS", 2, 1, 2), // Version-specific DB2/CS v2.1.2
    new TargetDatabaseInfo(23, "AS/400", 3, 7, 0), // Version-specific AS/400 v3.7
    new TargetDatabaseInfo(24, "AS/400", 4, 1, 0), // Version-specific AS/400 v4.1
    new TargetDatabaseInfo(25, "AS/400", 4, 2, 0), // Version-specific AS/400 v4.2
    new TargetDatabaseInfo(26, "INFORMIX", 7, 2, 4), // Version-specific Informix v7.2.4
    new TargetDatabaseInfo(27, "INFORMIX", 8, 2, 0), // Version-specific Informix v8.2
    new TargetDatabaseInfo(28, "ADABAS D", 6, 1, 1), // Version-specific Adabas D v6.1.1
    new TargetDatabaseInfo(29, "RED BRICK", 5, 0, 0), // Version-specific RedBrick v5.0
    new TargetDatabaseInfo(30, "RED BRICK", 5, 0, 0), // Version-specific RedBrick v5.0
    new TargetDatabaseInfo(31, "RED BRICK", 5, 1, 0), // Version-specific RedBrick v5.1
    new TargetDatabaseInfo(32, "TERADATA", 2, 2, 0), // Version-specific Teradata v2.2
    new TargetDatabaseInfo(33, "TERADATA", 2, 3, 0), // Version-specific Teradata v2.3
    new TargetDatabaseInfo(34, "ORACLE", 8, 1, 5), // Version-specific Oracle v8.1.5
    new TargetDatabaseInfo(35, "SYBASE IQ", 12, 0, 0), // Version-specific Sybase IQ v12.0
    new TargetDatabaseInfo(36, "DB2/UDB", 5, 2, 0), // Version-specific DB2/UDB v5.2
    new TargetDatabaseInfo(37, "AS/400", 4, 3, 0), // Version-specific AS/400 v4.3
    new TargetDatabaseInfo(38, "INFORMIX", 7, 3, 1), // Version-specific Informix v7.3.1
    new TargetDatabaseInfo(39, "INFORMIX", 9, 2, 0), // Version-specific Informix v9.2
    new TargetDatabaseInfo(40, "INFORMIX", 8, 3, 0), // Version-specific Informix v8.3
    new TargetDatabaseInfo(41, "DB2/UDB", 6, 1, 0), // Version-specific DB2/UDB v6.1
    new TargetDatabaseInfo(42, "ORACLE", 8, 0, 5), // Version-specific Oracle v8.0.5
    new TargetDatabaseInfo(43, "ORACLE", 8, 1, 6), // Version-specific Oracle v8.1.6
    new TargetDatabaseInfo(44, "DB2/UDB", 7, 0, 0), // Version-specific DB2/UDB v7.0
    new TargetDatabaseInfo(45, "DB2/390", 6, 2, 0), // Version-specific DB2/390 v6.2
    new TargetDatabaseInfo(46, "DB2/390", 7, 0, 0), // Version-specific DB2/390 v7.0
    new TargetDatabaseInfo(47, "AS/400", 4, 4, 0), // Version-specific AS/400 v4.4
    new TargetDatabaseInfo(48, "AS/400", 4, 5, 0), // Version-specific AS/400 v4.5
    new TargetDatabaseInfo(49, "RED BRICK", 6, 0, 0), // Version-specific RedBrick v6.0
    new TargetDatabaseInfo(50, "TERADATA", 2, 4, 0), // Version-specific Teradata v2.4
    new TargetDatabaseInfo(51, "SYBASE AS ENTERPRISE", 12, 0, 0), // Version-specific Sybase AS Enterprise v12.0
    new TargetDatabaseInfo(52, "MICROSOFT SQL SERVER", 8, 0, 0), // Version-specific SQL Server v8.0
    new TargetDatabaseInfo(53, "ACCESS", 9, 0, 0), // Version-specific Access v9.0
    new TargetDatabaseInfo(54, "INFORMIX", 10, 0, 0), // Version-specific Informix v10
    new TargetDatabaseInfo(55, "ORACLE", 8, 1, 6), // Version-specific Oracle v8.1.6
    new TargetDatabaseInfo(56, "ORACLE", 9, 0, 0), // Version-specific Oracle v9
    new TargetDatabaseInfo(57, "RED BRICK", 6, 1, 0), // Version-specific RedBrick v6.1
    new TargetDatabaseInfo(58, "DB2/UDB", 8, 0, 0), // Version-specific DB2/UDB v8
    new TargetDatabaseInfo(59, "ORACLE", 8, 1, 6), // Version-specific Oracle v8.1.6
    new TargetDatabaseInfo(61, "TERADATA", 2, 4, 1), // Version-specific Teradata v2.4.1
    new TargetDatabaseInfo(62, "ACCESS", 10, 0, 0), // Version-specific Access v10
    new TargetDatabaseInfo(63, "AS/400", 5, 1, 0), // Version-specific AS/400 v5.1
    new TargetDatabaseInfo(64, "SYBASE AS ENTERPRISE", 12, 5, 0), // Version-specific Sybase AS Enterprise v12.5
    new TargetDatabaseInfo(65, "RED BRICK", 6, 2, 0), // Version-specific RedBrick v6.2
    new TargetDatabaseInfo(66, "AS/400", 5, 2, 0), // Version-specific AS/400 v5.2
    new TargetDatabaseInfo(67, "TERADATA", 2, 5, 0), // Version-specific Teradata v2.5
    new TargetDatabaseInfo(68, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(69, "ORACLE", 10, 0, 0), // Version-specific Oracle v10
    new TargetDatabaseInfo(70, "TERADATA", 2, 5, 1), // Version-specific Teradata v2.5.1
    new TargetDatabaseInfo(71, "INFORMIX", 9, 3, 0), // Version-specific Informix v9.3
    new TargetDatabaseInfo(72, "INFORMIX", 9, 4, 0), // Version-specific Informix v9.4
    new TargetDatabaseInfo(73, "RED BRICK", 6, 3, 0), // Version-specific RedBrick v6.3
    new TargetDatabaseInfo(74, "DB2/390", 8, 0, 0), // Version-specific DB2/390 v8.0
    new TargetDatabaseInfo(75, "NETEZZA", 2, 2, 0), // Version-specific Netezza v2.2
    new TargetDatabaseInfo(76, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(77, "NETEZZA", 2, 5, 0), // Version-specific Netezza v2.5
    new TargetDatabaseInfo(78, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(79, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(80, "MYSQL", 5, 0, 0), // Version-specific MySQL v5.0
    new TargetDatabaseInfo(81, "POSTGRESQL", 8, 1, 0), // Version-specific PostgreSQL v8.1.0
    new TargetDatabaseInfo(82, "INFORMIX", 10, 0, 0), // Version-specific Informix v10
    new TargetDatabaseInfo(83, "ORACLE", 10, 1, 0), // Version-specific Oracle v10.1
    new TargetDatabaseInfo(84, "TERADATA", 2, 6, 0), // Version-specific Teradata v2.6
    new TargetDatabaseInfo(85, "TERADATA", 2, 6, 1), // Version-specific Teradata v2.6.1
    new TargetDatabaseInfo(86, "SYBASE AS ENTERPRISE", 15, 0, 0), // Version-specific Sybase AS Enterprise v15
    new TargetDatabaseInfo(87, "MICROSOFT SQL SERVER", 9, 0, 0), // Version-specific SQL Server v9.0
    new TargetDatabaseInfo(88, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(89, "AS/400", 5, 4, 0), // Version-specific AS/400 v5.4
    new TargetDatabaseInfo(90, "NETEZZA", 3, 0, 0), // Version-specific Netezza v3.0
    new TargetDatabaseInfo(91, "SYBASE IQ", 12, 7, 0), // Version-specific Sybase IQ v12.7
    new TargetDatabaseInfo(92, "DB2/UDB", 9, 1, 0), // Version-specific DB2/UDB v9.1
    new TargetDatabaseInfo(93, "TERADATA", 2, 6, 2), // Version-specific Teradata v2.6.2
    new TargetDatabaseInfo(94, "POSTGRESQL", 8, 2, 0), // Version-specific PostgreSQL v8.2.0
    new TargetDatabaseInfo(95, "NONSTOP SQL", 2, 2, 0), // Version-specific NonStop SQL v2.2.0
    new TargetDatabaseInfo(96, "ORACLE", 11, 0, 0), // Version-specific Oracle v11
    new TargetDatabaseInfo(97, "NETEZZA", 4, 0, 0), // Version-specific Netezza v4.0
    new TargetDatabaseInfo(98, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(99, "POSTGRESQL", 8, 0, 0), // Version-specific PostgreSQL v8.0.0
    new TargetDatabaseInfo(100, "NONSTOP SQL", 2, 3, 0), // Version-specific NonStop SQL v2.3.0
    new TargetDatabaseInfo(101, "DB2/UDB", 9, 5, 0), // Version-specific DB2/UDB v9.5
    new TargetDatabaseInfo(102, "TERADATA", 12, 0, 0), // Version-specific Teradata v12.0
    new TargetDatabaseInfo(103, "DB2/ZOS", 9, 1, 0), // Version-specific DB2/zOS v9.1
    new TargetDatabaseInfo(104, "ACCESS", 12, 0, 0), // Version-specific Access v12.0
    new TargetDatabaseInfo(105, "AS/400", 6, 1, 0), // Version-specific AS/400 v6.1
    new TargetDatabaseInfo(106, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(107, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(108, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(109, "ACCESS", 11, 0, 0), // Version-specific Access v11.0
    new TargetDatabaseInfo(110, "MICROSOFT SQL SERVER", 10, 0, 0), // Version-specific SQL Server v10.0
    new TargetDatabaseInfo(111, "MYSQL", 5, 1, 0), // Version-specific MySQL v5.1
    new TargetDatabaseInfo(112, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(113, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(114, "HP VERTICA", 2, 5, 0), // Version-specific HP Vertica v2.5.0
    new TargetDatabaseInfo(115, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(116, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(117, "SYBASE AS ANYWHERE", 11, 0, 0), // Version-specific Sybase AS Anywhere v11
    new TargetDatabaseInfo(118, "NETEZZA", 4, 6, 0), // Version-specific Netezza v4.6
    new TargetDatabaseInfo(119, "TERADATA", 13, 0, 0), // Version-specific Teradata v13.0
    new TargetDatabaseInfo(120, "SYBASE IQ", 15, 0, 0), // Version-specific Sybase IQ v15.0
    new TargetDatabaseInfo(121, "SYBASE IQ", 15, 1, 0), // Version-specific Sybase IQ v15.1
    new TargetDatabaseInfo(122, "NONSTOP SQL", 2, 4, 0), // Version-specific NonStop SQL v2.4.0
    new TargetDatabaseInfo(123, "DB2/UDB", 9, 7, 0), // Version-specific DB2/UDB v9.7
    new TargetDatabaseInfo(124, "NETEZZA", 5, 0, 0), // Version-specific Netezza v5.0
    new TargetDatabaseInfo(125, "HP VERTICA", 3, 0, 0), // Version-specific HP Vertica v3.0.0
    new TargetDatabaseInfo(126, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(127, "ORACLE", 11, 1, 0), // Version-specific Oracle v11.1
    new TargetDatabaseInfo(128, "INFORMIX", 11, 5, 0), // Version-specific Informix v11.5
    new TargetDatabaseInfo(129, "POSTGRESQL", 8, 4, 0), // Version-specific PostgreSQL v8.4
    new TargetDatabaseInfo(130, "MICROSOFT SQL SERVER", 10, 0, 0), // Version-specific SQL Server v10.0
    new TargetDatabaseInfo(131, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(132, "NETEZZA", 4, 0, 0), // Version-specific Netezza v4.0
    new TargetDatabaseInfo(133, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(134, "AS/400", 7, 1, 0), // Version-specific AS/400 v7.1.0
    new TargetDatabaseInfo(135, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(136, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(137, "HP VERTICA", 4, 0, 0), // Version-specific HP Vertica v4.0
    new TargetDatabaseInfo(138, "HIVE", 0, 5, 0), // Version-specific Hive v0.5.0
    new TargetDatabaseInfo(139, "SYBASE IQ", 15, 2, 0), // Version-specific Sybase IQ v15.2
    new TargetDatabaseInfo(140, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(141, "POSTGRESQL", 8, 2, 0), // Version-specific PostgreSQL v8.2.0
    new TargetDatabaseInfo(142, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(143, "NONSTOP SQL", 2, 5, 0), // Version-specific NonStop SQL v2.5.0
    new TargetDatabaseInfo(144, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(145, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(146, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(147, "NETEZZA", 6, 0, 0), // Version-specific Netezza v6.0
    new TargetDatabaseInfo(148, "MICROSOFT SQL SERVER", 10, 5, 0), // Version-specific SQL Server v10.5
    new TargetDatabaseInfo(149, "POSTGRESQL", 9, 0, 0), // Version-specific PostgreSQL v9.0
    new TargetDatabaseInfo(150, "TERADATA", 13, 1, 0), // Version-specific Teradata v13.1.0
    new TargetDatabaseInfo(151, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(152, "HIVE", 0, 6, 0), // Version-specific Hive v0.6.0
    new TargetDatabaseInfo(153, "HIVE", 0, 7, 0), // Version-specific Hive v0.7.0
    new TargetDatabaseInfo(158, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(174, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(173, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(170, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(166, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(157, "DB2/ZOS", 10, 0, 0), // Version-specific DB2/zOS v10.0
    new TargetDatabaseInfo(160, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(171, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(164, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(175, "MICROSOFT SQL SERVER", 10, 0, 0), // Version-specific SQL Server v10.0
    new TargetDatabaseInfo(176, "MICROSOFT SQL SERVER", 11, 0, 0), // Version-specific SQL Server v11.0
    new TargetDatabaseInfo(182, "MICROSOFT SSAS API", 11, 0, 0), // Version-specific SQL Server Analysis Services v11.0
    new TargetDatabaseInfo(169, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(155, "POSTGRESQL", 9, 1, 1), // Version-specific PostgreSQL v9.1.1
    new TargetDatabaseInfo(154, "SALESFORCE", 1, 0, 0), // Version-specific Salesforce 1.0
    new TargetDatabaseInfo(181, "SAP HANA", 1, 0, 0), // Version-specific SAP HANA 1.0
    new TargetDatabaseInfo(161, "SYBASE IQ", 15, 3, 0), // Version-specific Sybase IQ v15.3
    new TargetDatabaseInfo(162, "SYBASE IQ", 15, 4, 0), // Version-specific Sybase IQ v15.4
    new TargetDatabaseInfo(177, "TERADATA", 14, 0, 0), // Version-specific Teradata v14.0.0
    new TargetDatabaseInfo(167, "HP VERTICA", 5, 0, 0), // Version-specific HP Vertica v5.0.0
    new TargetDatabaseInfo(180, "HP VERTICA", 6, 0, 0), // Version-specific HP Vertica v6.0.0
    new TargetDatabaseInfo(183, "INFORMIX", 11, 7, 0), // Version-specific Informix v11.7.0
    new TargetDatabaseInfo(184, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(185, "NETEZZA", 7, 0, 0), // Version-specific Netezza v7.0
    new TargetDatabaseInfo(186, "HIVE", 0, 9, 0), // Version-specific Hive 0.9
    new TargetDatabaseInfo(187, "HIVE", 0, 9, 0), // Version-specific Hive 0.9
    new TargetDatabaseInfo(188, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(189, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(190, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(191, "MICROSOFT SQL AZURE", 1, 0, 0), // Version-specific Microsoft SQL Azure 1.0
    new TargetDatabaseInfo(192, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(193, "ORACLE HYPERION ESSBASE", 9, 3, 0), // Version-specific Hyperion Essbase 9.3
    new TargetDatabaseInfo(194, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(195, "MICROSOFT SQL SERVER", 11, 0, 0), // Version-specific SQL Server v11.0
    new TargetDatabaseInfo(196, "GOOGLE BIGQUERY", 1, 0, 0), // Version-specific Google BigQuery 1.0
    new TargetDatabaseInfo(197, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(198, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(199, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(200, "MYSQL", 5, 0, 0), // Version-specific MySQL v5.0
    new TargetDatabaseInfo(201, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(202, "DB2/UDB", 10, 5, 0), // Version-specific DB2/UDB v10.5
    new TargetDatabaseInfo(203, "SAP HANA", 1, 0, 5), // Version-specific SAP HANA 1.0.5
    new TargetDatabaseInfo(204, "HIVE", 1, 0, 0), // Version-specific Hive 1.0
    new TargetDatabaseInfo(205, "HIVE", 1, 1, 0), // Version-specific Hive 1.1
    new TargetDatabaseInfo(206, "TERADATA", 14, 1, 0), // Version-specific Teradata v14.1
    new TargetDatabaseInfo(207, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(208, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(209, "SYBASE IQ", 16, 0, 0), // Version-specific Sybase IQ v16.0
    new TargetDatabaseInfo(210, "INFORMIX", 12, 0, 0), // Version-specific Informix v12.0
    new TargetDatabaseInfo(211, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(212, "ORACLE", 12, 0, 0), // Version-specific Oracle v12.0
    new TargetDatabaseInfo(213, "INGRES", 10, 0, 0), // Version-specific Ingres v10.0
    new TargetDatabaseInfo(214, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(215, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(216, "MONGODB", 2, 0, 0), // Version-specific MongoDB v2.0
    new TargetDatabaseInfo(217, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(218, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(219, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(220, "SAP HANA", 1, 0, 7), // Version-specific SAP HANA 1.0.7
    new TargetDatabaseInfo(221, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(222, "HIVE", 1, 2, 0), // Version-specific Hive 1.2.0
    new TargetDatabaseInfo(223, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(224, "MICROSOFT SQL SERVER", 12, 0, 0), // Version-specific SQL Server v12.0
    new TargetDatabaseInfo(225, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(226, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(227, "HIVE", 1, 3, 0), // Version-specific Hive 1.3.0
    new TargetDatabaseInfo(228, "SAP HANA", 1, 0, 8), // Version-specific SAP HANA 1.0.8
    new TargetDatabaseInfo(229, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(230, "SYBASE AS ENTERPRISE", 16, 0, 0), // Version-specific Sybase ASE v16.0
    new TargetDatabaseInfo(231, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(232, "DB2/ZOS", 11, 0, 0), // Version-specific DB2/zOS 11.0.0
    new TargetDatabaseInfo(233, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(234, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(235, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(236, "NETEZZA", 7, 1, 0), // Version-specific Netezza v7.1.0
    new TargetDatabaseInfo(237, "MYSQL", 5, 0, 0), // Version-specific MySQL v5.0
    new TargetDatabaseInfo(238, "TERADATA", 15, 0, 0), // Version-specific Teradata v15.0
    new TargetDatabaseInfo(239, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(240, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(241, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(242, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(243, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(244, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(245, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(246, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(247, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(248, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(249, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(250, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(251, "HIVE", 1, 4, 0), // Version-specific Hive 1.4.0
    new TargetDatabaseInfo(252, "SAP HANA", 1, 0, 9), // Version-specific SAP HANA 1.0.9
    new TargetDatabaseInfo(253, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(254, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(255, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(256, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(257, "ODBC", 2, 0, 0), // Version-specific ODBC v2.0
    new TargetDatabaseInfo(258, "TERADATA", 15, 1, 0), // Version-specific Teradata v15.1
    new TargetDatabaseInfo(259, "NETEZZA", 7, 2, 0), // Version-specific Netezza v7.2.0
    new TargetDatabaseInfo(260, "SNOWFLAKE", 1, 0, 0), // Version-specific Snowflake v1.0.0
    new TargetDatabaseInfo(261, "ODBC", 1, 0, 0), // Version-specific ODBC v1.0
    new TargetDatabaseInfo(262, "HIVE", 1, 1, 0), // Version-specific Hive 1.1
    new TargetDatabaseInfo(263, "ODBC", 1, 0, 0), // Version-specific ODBC v1.0
    new TargetDatabaseInfo(264, "MONGODB", 3, 0, 0), // Version-specific MongoDB v3.0
    new TargetDatabaseInfo(265, "ODBC", 1, 0, 0), // Version-specific ODBC v1.0
	new TargetDatabaseInfo(266, "MICROSOFT SQL SERVER", 13, 0, 0), // Version-specific SQL Server v13.0
	};
}
