/*
 * Maps a database type name read from Oracle BI Server metadata to a fixed table of target
 * data-store descriptions, each carrying a store name, a version, a store-type byte and a target
 * database label. The single lookup, convertDatabaseType, scans the static table in order and
 * returns the first row whose obiDatabase equals the given name. Names not found are logged once
 * per distinct name, tracked in a static set that lives for the whole JVM, and answered with the
 * table's first row. No call order is needed because all state is static and built at class load.
 */
package MITI.bridges.oracle.biserver.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.messages.MIROracleBIServer.MBI_OBI;

import java.util.HashSet;
import java.util.Set;

/**
 * Each instance is one row of the lookup table: the inherited store name and version describe the
 * target, and the fields below hold the key and the two target attributes.
 */
public class DatabaseMap extends MIRDataStoreVersion
{
    /**
     * Lookup key compared with String.equals, so matching is exact and case-sensitive; "MySQL" and
     * "Mysql" both need their own rows.
     */
    public java.lang.String obiDatabase = "";
    /**
     * Store-type code copied as given into each row; the table only ever uses 0 or 1, and this
     * class never reads it.
     */
    public byte mirStoreType;
    /**
     * Target database label. Several rows share a label, so it is not unique and cannot serve as a
     * reverse key.
     */
    public java.lang.String mirDatabase = "";
    /**
     * Key of the second ODBC 2.0 row, so a caller passing this exact name gets an explicit match
     * rather than the unknown-type fallback and its log message.
     */
    public final static String DEFAULT_DB_TYPE = "DefaultMulDB";
    /**
     * Remembers every unmatched name already logged so repeated lookups of the same name log only
     * once; being static, it is shared by all callers and never cleared.
     */
    private static final Set<String> unknownDbTypes = new HashSet<String>();

    /**
     * Builds a table row; the first four arguments go to the superclass, the last three to this
     * class's fields.
     */
    public DatabaseMap (
        String dataStoreName,
        int versionMajor,
        int versionMinor,
        int versionOther,
        String obiDatabase,
        byte mirStoreType,
        String mirDatabase
    )
    {
        // The superclass constructor must run first, so the store name and version are handed
        // straight to it.
        super( dataStoreName, versionMajor, versionMinor, versionOther );
        this.obiDatabase = obiDatabase;
        this.mirStoreType = mirStoreType;
        this.mirDatabase = mirDatabase;
    }

    /**
     * Row order matters in two ways: lookup returns the first matching row, so a later row with
     * the same key would never be reached, and index 0 is the fallback for unknown names, so
     * moving the ODBC 2.0 row changes what unknown names resolve to.
     */
    private static DatabaseMap[] OBIDatabaseToMIRArray =
    {
        new DatabaseMap ("ODBC",                            2, 0, 0, "ODBC200",             (byte) 0, "ODBC 2.0"),
        new DatabaseMap ("ODBC",                            2, 0, 0, DEFAULT_DB_TYPE,       (byte) 0, "ODBC 2.0"),
        new DatabaseMap ("ACCESS",                          8, 0, 0, "Access97",            (byte) 0, "Access 97"),
        new DatabaseMap ("MICROSOFT DSV",                   8, 0, 0, "AnalysisServices2000",    (byte) 1, "Analysis Services"),
        new DatabaseMap ("MICROSOFT DSV",                   9, 0, 0, "AnalysisServices2005",    (byte) 1, "Analysis Services"),
        new DatabaseMap ("MICROSOFT DSV",                  10, 0, 0, "AnalysisServices2008",    (byte) 1, "Analysis Services"),
        new DatabaseMap ("AS/400",                          4, 0, 0, "DB2AS400",            (byte) 0, "AS/400 4"),
        new DatabaseMap ("DB2/390",                         5, 0, 0, "DB2OS390",            (byte) 0, "DB2/390 5"),
        new DatabaseMap ("DB2/390",                         6, 0, 0, "DB2OS390V6",          (byte) 0, "DB2/390 6"),
        new DatabaseMap ("DB2/390",                         7, 0, 0, "DB2OS390V7",          (byte) 0, "DB2/390 7"),
        new DatabaseMap ("DB2/390",                         8, 0, 0, "DB2OS390V8",          (byte) 0, "DB2/390 8"),
        new DatabaseMap ("DB2/UDB",                         5, 0, 0, "DB2V5",               (byte) 0, "DB2/UDB 5"),
        new DatabaseMap ("DB2/UDB",                         6, 0, 0, "DB2V6",               (byte) 0, "DB2/UDB 6"),
        new DatabaseMap ("DB2/UDB",                         7, 0, 0, "DB2V7",               (byte) 0, "DB2/UDB 7"),
        new DatabaseMap ("DB2/UDB",                         8, 0, 0, "DB2V8",               (byte) 0, "DB2/UDB 8"),
        new DatabaseMap ("DB2/UDB",                         9, 0, 0, "DB2V90",              (byte) 0, "DB2/UDB 9"),
        new DatabaseMap ("DB2/UDB",                         9, 5, 0, "DB2V95",              (byte) 0, "DB2/UDB 9"),
        new DatabaseMap ("ORACLE HYPERION EIS",             1, 0, 0, "Hyperion",            (byte) 1, "Oracle Hyperion Essbase"),
        new DatabaseMap ("ORACLE HYPERION EIS",             7, 0, 0, "Hyperion7",           (byte) 1, "Oracle Hyperion Essbase"),
        new DatabaseMap ("ORACLE HYPERION EIS",             8, 0, 0, "Hyperion8",           (byte) 1, "Oracle Hyperion Essbase"),
        new DatabaseMap ("ORACLE HYPERION EIS",             9, 0, 0, "Hyperion9",           (byte) 1, "Oracle Hyperion Essbase"),
        new DatabaseMap ("ORACLE HYPERION EIS",            11, 0, 0, "Hyperion11",          (byte) 1, "Oracle Hyperion Essbase"),
        new DatabaseMap ("INFORMIX",                        9, 0, 0, "InformixIDS",         (byte) 0, "INFORMIX 9.x"),
        new DatabaseMap ("INFORMIX",                        9, 0, 0, "InformixIDS9",        (byte) 0, "INFORMIX 9.x"),
        new DatabaseMap ("MYSQL",                           3, 2, 2, "MySQL",               (byte) 0, "MySQL 3.22"),
        new DatabaseMap ("MYSQL",                           3, 2, 2, "Mysql",               (byte) 0, "MySQL 3.22"),
        new DatabaseMap ("NETEZZA",                         3, 0, 0, "NetezzaSQLR3",        (byte) 0, "PostgreSQL 7"),
        new DatabaseMap ("NETEZZA",                         3, 0, 0, "Netezza",             (byte) 0, "PostgreSQL 7"),
        new DatabaseMap ("ODBC",                            3, 5, 0, "ODBC350",             (byte) 0, "ODBC 3.0"),
        new DatabaseMap ("ORACLE",                          7, 3, 0, "Oracle73",            (byte) 0, "ORACLE 7.3"),
        new DatabaseMap ("ORACLE",                          8, 0, 0, "Oracle80",            (byte) 0, "ORACLE 8.x"),
        new DatabaseMap ("ORACLE",                          8, 1, 5, "Oracle81",            (byte) 0, "ORACLE 8.1.5"),
        new DatabaseMap ("ORACLE",                          9, 0, 0, "Oracle9i",            (byte) 0, "ORACLE 9.x"),
        new DatabaseMap ("ORACLE",                         10, 0, 0, "OracleXE",            (byte) 0, "ORACLE 10.x"),
        new DatabaseMap ("ORACLE",                         10, 1, 0, "Oracle10gR1",         (byte) 0, "ORACLE 10.x"),
        new DatabaseMap ("ORACLE",                         10, 2, 0, "Oracle10gR2",         (byte) 0, "ORACLE 10.x"),
        new DatabaseMap ("ORACLE",                         11, 0, 0, "Oracle11g",           (byte) 0, "ORACLE 11.x"),
        new DatabaseMap ("ORACLE",                         11, 0, 0, "OracleExadata",       (byte) 0, "ORACLE 11.x"),
        new DatabaseMap ("ORACLE",                         12, 0, 0, "Oracle12c",           (byte) 0, "ORACLE 11.x"),
        new DatabaseMap ("ORACLE",                         12, 0, 0, "Oracle12cOnExadata",  (byte) 0, "ORACLE 11.x"),
        new DatabaseMap ("ORACLE ADF",                     11, 0, 0, "OracleADF",           (byte) 0, "Oracle ADF"),
        new DatabaseMap ("ORACLE ADF",                     11, 1, 1, "OracleADF11g",        (byte) 0, "Oracle ADF 11g"),
        new DatabaseMap ("RED BRICK",                       5, 0, 0, "RedBrickV5",          (byte) 0, "Red Brick 5.x"),
        new DatabaseMap ("SAP_BW",                          3, 5, 0, "SAPBW35",             (byte) 1, "SAP BW"),
        new DatabaseMap ("SYBASE SQL ANYWHERE",             8, 0, 0, "SQLAnywhere",         (byte) 0, "SYBASE AS Anywhere 8"),
        new DatabaseMap ("SYBASE SQL ANYWHERE",             9, 0, 0, "SQLAnywhere9",        (byte) 0, "SYBASE AS Anywhere 9"),
        new DatabaseMap ("MICROSOFT SQL SERVER",            6, 5, 0, "SQLServer65",         (byte) 0, "SQL Server 6.x"),
        new DatabaseMap ("MICROSOFT SQL SERVER",            7, 0, 0, "SQLServer70",         (byte) 0, "SQL Server 7.x"),
        new DatabaseMap ("MICROSOFT SQL SERVER",            9, 0, 0, "SQLServer2005",       (byte) 0, "SQL Server 2005"),
        new DatabaseMap ("MICROSOFT SQL SERVER",           10, 0, 0, "SQLServer2008",       (byte) 0, "SQL Server 2008"),
        new DatabaseMap ("MICROSOFT SQL SERVER",           11, 0, 0, "SQLServer2012",       (byte) 0, "SQL Server 2008"),
        new DatabaseMap ("SYBASE AS ENTERPRISE",           15, 0, 0, "SybaseASE15",         (byte) 0, "SYBASE AS Enterprise 15.0"),
        new DatabaseMap ("SYBASE AS ENTERPRISE",           15, 0, 0, "Sybase_ASE",          (byte) 0, "SYBASE AS Enterprise 15.0"),
        new DatabaseMap ("SYBASE IQ",                      12, 0, 0, "SybaseIQ12",          (byte) 0, "SYBASE AS IQ 12.0"),
        new DatabaseMap ("SYBASE IQ",                      12, 7, 0, "Sybase_IQ",           (byte) 0, "SYBASE AS IQ 12.7"),
        new DatabaseMap ("TERADATA",                        2, 2, 0, "TeradataV2R2",        (byte) 0, "Teradata 2.x"),
        new DatabaseMap ("TERADATA",                        2, 4, 0, "TeradataV2R4",        (byte) 0, "Teradata 2.x"),
        new DatabaseMap ("TERADATA",                        2, 5, 0, "TeradataV2R5",        (byte) 0, "Teradata 2.x"),
        new DatabaseMap ("TERADATA",                        2, 6, 0, "TeradataV2R6",        (byte) 0, "Teradata 2.x"),
        new DatabaseMap ("TERADATA",                       12, 0, 0, "TeradataV12",         (byte) 0, "Teradata 12"),
        new DatabaseMap ("TERADATA",                       13, 0, 0, "TeradataV13",         (byte) 0, "Teradata 13"),
        new DatabaseMap ("XML ODBC",                        1, 0, 0, "XMLDirect",           (byte) 0, "Xml"),
        new DatabaseMap ("XML ODBC",                        1, 0, 0, "XMLODBC",             (byte) 0, "Xml"),
        new DatabaseMap ("XML ODBC",                        1, 0, 0, "XMLServer",           (byte) 0, "Xml")
    };

    /**
     * Returns one of the shared table instances, never a new object, so any change a caller makes
     * to the public fields is seen by every later lookup. For example, "Oracle10gR2" returns the
     * ORACLE 10.2.0 row, while "Foo" returns the ODBC 2.0 row at index 0.
     */
    public static DatabaseMap convertDatabaseType (String obiDatabaseType)
    {
        // Linear scan over the whole table; the cost grows with the number of rows, and a miss
        // always costs a full pass.
        for ( DatabaseMap dataStore : OBIDatabaseToMIRArray )
        {
            // The call runs on the row's key rather than the argument, so a null argument does not
            // throw here. It simply matches no row and falls through to the unknown-type path.
            if ( dataStore.obiDatabase.equals( obiDatabaseType ) )
            {
                return dataStore;
            }
        }

        // First-time check for an unmatched name. Tracing "Foo": the first call finds it absent,
        // records it and logs; the second call finds it present and skips straight to the
        // fallback. A null name is recorded and logged the same way, since HashSet accepts null.
        if (! unknownDbTypes.contains( obiDatabaseType )) {
            unknownDbTypes.add( obiDatabaseType );
            // Passes the unmatched name to the bridge's message log. This runs only on the first
            // miss for each distinct name.
            MBI_OBI.UNKNOWN_DATABASE_TYPE.log( obiDatabaseType );
        }

        // Every unmatched name ends here with the index-0 row, so the method never returns null,
        // and callers cannot tell a fallback from a real ODBC200 match by the result alone.
        return OBIDatabaseToMIRArray[0]; // fall back to ODBC 2.0
    }
}
