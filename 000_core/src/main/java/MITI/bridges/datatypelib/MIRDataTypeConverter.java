package MITI.bridges.datatypelib;

import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts the data types of a data store (e.g. "nvarchar(50)" of SQL Server, "System.Int32" of
 * .NET, "DssDataTypeVarChar" of MicroStrategy) into the generic data type codes of the model (see
 * MIRBaseTypeList), the one target (MIRGENERIC). A native type is known by its name in lower case,
 * without its arguments "(p,s)", the "System." and "DssDataType" prefixes and the "unsigned"
 * qualifier; a few data stores give some names a meaning of their own (Oracle's DATE holds a
 * time, its LONG is text). A type not known gets the code "undefined".
 */
public class MIRDataTypeConverter {

	/** The code of the types that are not known. */
	private static final String UNDEFINED = "undefined"; //$NON-NLS-1$
	private static final Pattern ARGUMENTS = Pattern.compile("\\(\\s*(\\d+)?\\s*(?:,\\s*(\\d+)\\s*)?\\)"); //$NON-NLS-1$

	private static final Map<String, String> GENERIC = new HashMap<>();
	private static final Map<String, Map<String, String>> STORES = new HashMap<>();

	static {
		codes(GENERIC, "SQL_CHAR", "char", "character", "mbchar", "utf8char", "bpchar"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		codes(GENERIC, "SQL_VARCHAR", "varchar", "varchar2", "character varying", "string", "pattern", "tinytext", "xml", "json", "sysname"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		codes(GENERIC, "SQL_LONGVARCHAR", "text", "clob", "longvarchar", "long varchar", "mediumtext", "longtext", "memo"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		codes(GENERIC, "SQL_WCHAR", "nchar", "national char", "nchar varying"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		codes(GENERIC, "SQL_WVARCHAR", "nvarchar", "nvarchar2", "npattern", "national varchar"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		codes(GENERIC, "SQL_WLONGVARCHAR", "ntext", "nclob"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		codes(GENERIC, "SQL_TINYINT", "tinyint", "byte", "sbyte", "int1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		codes(GENERIC, "SQL_SMALLINT", "smallint", "short", "int2", "int16", "uint16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		codes(GENERIC, "SQL_INTEGER", "integer", "int", "mediumint", "int4", "int32", "uint32", "long", "serial", "counter"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		codes(GENERIC, "SQL_BIGINT", "bigint", "int8", "int64", "uint64", "bigserial"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		codes(GENERIC, "SQL_DECIMAL", "decimal", "dec", "bigdecimal", "money", "smallmoney", "currency", "number"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		codes(GENERIC, "SQL_NUMERIC", "numeric"); //$NON-NLS-1$ //$NON-NLS-2$
		codes(GENERIC, "SQL_REAL", "real", "float4", "single", "binary_float"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		codes(GENERIC, "SQL_FLOAT", "float"); //$NON-NLS-1$ //$NON-NLS-2$
		codes(GENERIC, "SQL_DOUBLE", "double", "double precision", "float8", "binary_double"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		codes(GENERIC, "SQL_BIT", "bit", "bool", "boolean", "logical"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		codes(GENERIC, "SQL_BINARY", "binary"); //$NON-NLS-1$ //$NON-NLS-2$
		codes(GENERIC, "SQL_VARBINARY", "varbinary", "varbin", "raw", "bytea", "byte[]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		codes(GENERIC, "SQL_LONGVARBINARY", "image", "blob", "longvarbin", "longvarbinary", "long raw", "mediumblob", "longblob"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		codes(GENERIC, "SQL_TYPE_DATE", "date"); //$NON-NLS-1$ //$NON-NLS-2$
		codes(GENERIC, "SQL_TYPE_TIME", "time", "timespan", "time with time zone", "timetz"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		codes(GENERIC, "SQL_TYPE_TIMESTAMP", "timestamp", "datetime", "datetime2", "smalldatetime", "datetimeoffset", "timestamptz", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				"timestamp with time zone", "timestamp with local time zone", "timestamp without time zone"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		codes(GENERIC, "SQL_GUID", "guid", "uniqueidentifier", "uuid"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Map<String, String> oracle = new HashMap<>();
		codes(oracle, "SQL_TYPE_TIMESTAMP", "date"); //$NON-NLS-1$ //$NON-NLS-2$
		codes(oracle, "SQL_LONGVARCHAR", "long"); //$NON-NLS-1$ //$NON-NLS-2$
		STORES.put("ORACLE", oracle); //$NON-NLS-1$
		Map<String, String> sqlServer = new HashMap<>();
		codes(sqlServer, "SQL_BINARY", "timestamp", "rowversion"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		STORES.put("MICROSOFT SQL SERVER", sqlServer); //$NON-NLS-1$
		STORES.put("SQL SERVER", sqlServer); //$NON-NLS-1$
	}

	private final Map<String, String> store;

	/**
	 * @param source the data store whose types are converted.
	 * @param target the data types to convert to: "MIRGENERIC", the generic types of the model.
	 */
	public MIRDataTypeConverter(MIRDataStoreVersion source, String target) {
		String name = source != null && source.getDataStoreName() != null ? source.getDataStoreName().toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
		Map<String, String> own = STORES.get(name);
		this.store = own != null ? own : new HashMap<>();
	}

	private static void codes(Map<String, String> map, String code, String... names) {
		for (String name : names)
			map.put(name, code);
	}

	/**
	 * @param dataType the native type, arguments allowed ("varchar(20)", "NUMBER(10,2)").
	 * @param length the length or precision, 0 to take it from the native type's arguments.
	 * @param scale the scale, 0 to take it from the native type's arguments.
	 * @param name the name of the new type.
	 * @return a new type, not added to any model: its name, the native type as native type, the
	 *         generic code as data type ("undefined" when the native type is not known), the
	 *         length and the scale.
	 */
	public MIRDerivedType getImportType(String dataType, int length, int scale, String name) {
		String text = dataType != null ? dataType.trim() : ""; //$NON-NLS-1$
		Matcher arguments = ARGUMENTS.matcher(text);
		if (arguments.find()) {
			if (length == 0 && arguments.group(1) != null)
				length = Integer.parseInt(arguments.group(1));
			if (scale == 0 && arguments.group(2) != null)
				scale = Integer.parseInt(arguments.group(2));
			text = (text.substring(0, arguments.start()) + text.substring(arguments.end())).trim();
		}
		MIRDerivedType type = new MIRDerivedType();
		type.setName(name != null && !name.isEmpty() ? name : dataType);
		type.setNativeType(dataType);
		type.setDataType(getCode(text));
		type.setLength(length);
		type.setScale(scale);
		return type;
	}

	private String getCode(String nativeType) {
		String upper = nativeType.toUpperCase(Locale.ROOT);
		// an ODBC type is named by its code
		if (upper.startsWith("SQL_") && !MIRBaseTypeList.getDataTypeName(upper).equals(upper)) //$NON-NLS-1$
			return upper;
		String key = nativeType.toLowerCase(Locale.ROOT).replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
		if (key.startsWith("system.")) //$NON-NLS-1$
			key = key.substring("system.".length()); //$NON-NLS-1$
		if (key.startsWith("dssdatatype")) //$NON-NLS-1$
			key = key.substring("dssdatatype".length()); //$NON-NLS-1$
		key = key.replaceAll("\\b(unsigned|signed|identity)\\b", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
		if (key.isEmpty() && nativeType.toLowerCase(Locale.ROOT).contains("unsigned")) //$NON-NLS-1$
			key = "int"; //$NON-NLS-1$
		String code = store.get(key);
		if (code == null)
			code = GENERIC.get(key);
		return code != null ? code : UNDEFINED;
	}
}
