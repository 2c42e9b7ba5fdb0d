package MITI.bridges.MicrosoftSqlServerRs.Common;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

import java.util.Locale;

/**
 * The data store a report server data source reaches, worked out from its data extension and,
 * for the generic OLE DB and ODBC extensions, from the provider or driver of its connect string.
 * Unknown extensions are taken as ODBC 3.0.
 */
public class DataSourceType extends MIRDataStoreVersion {

	private final byte storeType;

	private DataSourceType(String dataStoreName, int major, int minor, byte storeType) {
		super(dataStoreName, major, minor, 0);
		this.storeType = storeType;
	}

	private static final DataSourceType SQL_SERVER = new DataSourceType("MICROSOFT SQL SERVER", 10, 0, (byte) 0); //$NON-NLS-1$
	private static final DataSourceType AZURE_SQL = new DataSourceType("MICROSOFT SQL SERVER", 12, 0, (byte) 0); //$NON-NLS-1$
	private static final DataSourceType ANALYSIS_SERVICES = new DataSourceType("MICROSOFT ANALYSIS SERVICES", 10, 0, (byte) 1); //$NON-NLS-1$
	private static final DataSourceType ORACLE = new DataSourceType("ORACLE", 11, 0, (byte) 0); //$NON-NLS-1$
	private static final DataSourceType TERADATA = new DataSourceType("TERADATA", 13, 0, (byte) 0); //$NON-NLS-1$
	private static final DataSourceType ESSBASE = new DataSourceType("ORACLE HYPERION EIS", 11, 0, (byte) 1); //$NON-NLS-1$
	private static final DataSourceType SAP_BW = new DataSourceType("SAP BW", 7, 0, (byte) 1); //$NON-NLS-1$
	private static final DataSourceType XML = new DataSourceType("XML", 1, 0, (byte) 2); //$NON-NLS-1$
	private static final DataSourceType ODBC = new DataSourceType("ODBC", 3, 0, (byte) 0); //$NON-NLS-1$

	/**
	 * @param extension the data extension of the data source, e.g. "SQL" or "OLEDB-MD".
	 * @param connectString its connect string, may be null.
	 */
	public static DataSourceType get(String extension, String connectString) {
		String ext = extension != null ? extension.trim().toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
		switch (ext) {
		case "SQL": //$NON-NLS-1$
		case "SQLPDW": //$NON-NLS-1$
			return SQL_SERVER;
		case "SQLAZURE": //$NON-NLS-1$
			return AZURE_SQL;
		case "OLEDB-MD": //$NON-NLS-1$
		case "SQLAS": //$NON-NLS-1$
			return ANALYSIS_SERVICES;
		case "ORACLE": //$NON-NLS-1$
			return ORACLE;
		case "TERADATA": //$NON-NLS-1$
			return TERADATA;
		case "ESSBASE": //$NON-NLS-1$
			return ESSBASE;
		case "SAPBW": //$NON-NLS-1$
		case "SAPBWNETWEAVER": //$NON-NLS-1$
			return SAP_BW;
		case "XML": //$NON-NLS-1$
			return XML;
		default:
			return fromProvider(connectString);
		}
	}

	/**
	 * OLE DB and ODBC connect strings name the provider or driver they use.
	 */
	private static DataSourceType fromProvider(String connectString) {
		String text = connectString != null ? connectString.toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
		if (text.contains("MSOLAP")) //$NON-NLS-1$
			return ANALYSIS_SERVICES;
		if (text.contains("SQLOLEDB") || text.contains("SQLNCLI") || text.contains("MSOLEDBSQL") || text.contains("SQL SERVER")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return SQL_SERVER;
		if (text.contains("ORAOLEDB") || text.contains("MSDAORA") || text.contains("ORACLE")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return ORACLE;
		if (text.contains("TERADATA")) //$NON-NLS-1$
			return TERADATA;
		return ODBC;
	}

	/**
	 * @return the store type of the data store: 0 database, 1 OLAP, 2 file.
	 */
	public byte getStoreType() {
		return storeType;
	}
}
