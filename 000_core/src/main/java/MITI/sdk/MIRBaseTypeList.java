package MITI.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The data type codes given to derived types (see MIRDerivedType.getDataType), with the name of
 * each and the logical name of the base type a type of that code derives from. The logical names
 * are those of the tool-independent base types: string, integer, decimal, float, boolean,
 * binary, date, time, timestamp, guid and undefined.
 */
public final class MIRBaseTypeList {

	/** The logical name of the base type of unknown data. */
	static final String UNDEFINED = "undefined"; //$NON-NLS-1$

	private static final Map<String, String[]> TYPES = new HashMap<>();

	static {
		type("SQL_CHAR", "CHAR", "string"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_VARCHAR", "VARCHAR", "string"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_LONGVARCHAR", "LONGVARCHAR", "string"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_WCHAR", "WCHAR", "string"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_WVARCHAR", "WVARCHAR", "string"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_WLONGVARCHAR", "WLONGVARCHAR", "string"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_TINYINT", "TINYINT", "integer"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_SMALLINT", "SMALLINT", "integer"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_INTEGER", "INTEGER", "integer"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_BIGINT", "BIGINT", "integer"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_DECIMAL", "DECIMAL", "decimal"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_NUMERIC", "NUMERIC", "decimal"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_REAL", "REAL", "float"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_FLOAT", "FLOAT", "float"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_DOUBLE", "DOUBLE", "float"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_BIT", "BIT", "boolean"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_BINARY", "BINARY", "binary"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_VARBINARY", "VARBINARY", "binary"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_LONGVARBINARY", "LONGVARBINARY", "binary"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_TYPE_DATE", "DATE", "date"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_TYPE_TIME", "TIME", "time"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_TYPE_TIMESTAMP", "TIMESTAMP", "timestamp"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_GUID", "GUID", "guid"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		type("SQL_UNKNOWN_TYPE", "UNKNOWN", UNDEFINED); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private MIRBaseTypeList() {
	}

	private static void type(String code, String name, String logicalName) {
		TYPES.put(code, new String[] { name, logicalName });
	}

	/**
	 * @return the name of the data type, e.g. "VARCHAR" for "SQL_VARCHAR"; the code itself when
	 *         it is not known.
	 */
	public static String getDataTypeName(String dataType) {
		String[] type = TYPES.get(dataType);
		return type != null ? type[0] : MIRObject.text(dataType);
	}

	/**
	 * @return the logical name of the base type of the data type, e.g. "string" for
	 *         "SQL_VARCHAR"; "undefined" when the code is not known.
	 */
	public static String getLogicalName(String dataType) {
		String[] type = TYPES.get(dataType);
		return type != null ? type[1] : UNDEFINED;
	}
}
