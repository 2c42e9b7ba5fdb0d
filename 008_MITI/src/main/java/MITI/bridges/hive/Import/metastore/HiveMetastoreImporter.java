package MITI.bridges.hive.Import.metastore;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.hive.Import.service.incremental.HiveDatabaseChecksumData;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the Hive databases from the metastore database itself, through its JDBC driver: the
 * tables DBS (databases), TBLS (tables and views), SDS (their storage: location, columns),
 * COLUMNS_V2, PARTITION_KEYS, TABLE_PARAMS (comment, last DDL time and the other properties) and
 * VERSION. The queries name the metastore's tables and columns as @NAME@, each replaced by the
 * identifier as the metastore's database needs it: quoted with double quotes (PostgreSQL, Oracle,
 * Derby, others), backquotes (MySQL, MariaDB) or brackets (SQL Server); in a query, the alias of
 * SDS is S.
 */
public class HiveMetastoreImporter extends DatabaseImporter
{
	private static final Pattern NAME = Pattern.compile("@([A-Z_0-9]+)@"); //$NON-NLS-1$
	private static final String TABLE_FROM = " FROM @TBLS@ T JOIN @DBS@ D ON D.@DB_ID@ = T.@DB_ID@"; //$NON-NLS-1$

	/** mysql, postgres, oracle, sqlserver, derby, or "" for another database. */
	private final String dbType;
	private String schemaVersion;

	public HiveMetastoreImporter(HiveImportOptions options) throws MIRException
	{
		super(options);
		String url = options.getJdbcUrl() != null ? options.getJdbcUrl().toLowerCase(Locale.ROOT) : ""; //$NON-NLS-1$
		if (url.startsWith("jdbc:mysql:") || url.startsWith("jdbc:mariadb:")) //$NON-NLS-1$ //$NON-NLS-2$
			dbType = "mysql"; //$NON-NLS-1$
		else if (url.startsWith("jdbc:postgresql:")) //$NON-NLS-1$
			dbType = "postgres"; //$NON-NLS-1$
		else if (url.startsWith("jdbc:oracle:")) //$NON-NLS-1$
			dbType = "oracle"; //$NON-NLS-1$
		else if (url.startsWith("jdbc:sqlserver:")) //$NON-NLS-1$
			dbType = "sqlserver"; //$NON-NLS-1$
		else if (url.startsWith("jdbc:derby:")) //$NON-NLS-1$
			dbType = "derby"; //$NON-NLS-1$
		else
			dbType = ""; //$NON-NLS-1$
	}

	/**
	 * @return the select-list item of the location of a table (the alias of SDS is S), followed by
	 *         ", ".
	 */
	protected String buildTableLocation(String dbType)
	{
		return "S.@LOCATION@ AS LOCATION, "; //$NON-NLS-1$
	}

	/**
	 * @return the query with each @NAME@ replaced by the identifier NAME, quoted for the database.
	 */
	protected String resolve(String sql)
	{
		Matcher m = NAME.matcher(sql);
		StringBuffer sb = new StringBuffer();
		while (m.find())
		{
			String name = m.group(1);
			String quoted = dbType.equals("mysql") ? "`" + name + "`" : dbType.equals("sqlserver") ? "[" + name + "]" : "\"" + name + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			m.appendReplacement(sb, Matcher.quoteReplacement(quoted));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * @return " AND condition" of the table filter on T.TBL_NAME, "" without a filter.
	 */
	private String tableFilter()
	{
		String condition = options.getTablePrinter().print("T.@TBL_NAME@"); //$NON-NLS-1$
		return condition.isEmpty() ? "" : " AND " + condition; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Runs the query (its @NAME@ resolved), with the parameters, and hands each row to the reader.
	 */
	private void query(String sql, RowReader reader, String... parameters) throws MIRException
	{
		String resolved = resolve(sql);
		BLIB.DBG_DEBUG.log(resolved);
		try (PreparedStatement statement = getConnection().prepareStatement(resolved))
		{
			for (int i = 0; i < parameters.length; i++)
			{
				statement.setString(i + 1, parameters[i]);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					reader.read(rs);
				}
			}
		}
		catch (SQLException e)
		{
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(resolved, e.getMessage());
			throw new MIRException(MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.getMessage(resolved, e.getMessage()), e);
		}
	}

	private interface RowReader
	{
		void read(ResultSet rs) throws SQLException;
	}

	/**
	 * @return true once the databases were listed (a failure throws).
	 */
	@Override
	public boolean test() throws MIRException
	{
		getSchemaNames();
		return true;
	}

	/**
	 * Also reads the version of the metastore's schema, once, from its VERSION table.
	 */
	@Override
	public List<String> getSchemaNames() throws MIRException
	{
		if (schemaVersion == null)
		{
			List<String> versions = new ArrayList<>();
			query("SELECT V.@SCHEMA_VERSION@ AS SCHEMA_VERSION FROM @VERSION@ V", rs -> versions.add(rs.getString("SCHEMA_VERSION"))); //$NON-NLS-1$ //$NON-NLS-2$
			schemaVersion = versions.isEmpty() ? "" : versions.get(0); //$NON-NLS-1$
		}
		String condition = options.getSchemaPrinter().print("D.@NAME@"); //$NON-NLS-1$
		List<String> names = new ArrayList<>();
		query("SELECT D.@NAME@ AS NAME FROM @DBS@ D" + (condition.isEmpty() ? "" : " WHERE " + condition) + " ORDER BY D.@NAME@", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				rs -> names.add(rs.getString("NAME"))); //$NON-NLS-1$
		return names;
	}

	/**
	 * The time is the latest creation or DDL time (transient_lastDdlTime) of the tables; the count
	 * is that of the tables and their columns.
	 */
	@Override
	protected HiveDatabaseChecksumData loadChecksumData(String schemaName) throws MIRException
	{
		List<String> tables = new ArrayList<>();
		long[] last = {0};
		query("SELECT T.@TBL_NAME@ AS TBL_NAME, T.@CREATE_TIME@ AS CREATE_TIME, P.@PARAM_VALUE@ AS DDL_TIME" + TABLE_FROM //$NON-NLS-1$
				+ " LEFT JOIN @TABLE_PARAMS@ P ON P.@TBL_ID@ = T.@TBL_ID@ AND P.@PARAM_KEY@ = 'transient_lastDdlTime'" //$NON-NLS-1$
				+ " WHERE D.@NAME@ = ?" + tableFilter(), rs -> { //$NON-NLS-1$
					tables.add(rs.getString("TBL_NAME")); //$NON-NLS-1$
					last[0] = Math.max(last[0], rs.getLong("CREATE_TIME")); //$NON-NLS-1$
					try
					{
						last[0] = Math.max(last[0], Long.parseLong(rs.getString("DDL_TIME").trim())); //$NON-NLS-1$
					}
					catch (NullPointerException | NumberFormatException e)
					{
						// no DDL time: the creation time tells
					}
				}, schemaName);
		long[] columns = {0};
		query("SELECT COUNT(*) AS N" + TABLE_FROM + " JOIN @SDS@ S ON S.@SD_ID@ = T.@SD_ID@ JOIN @COLUMNS_V2@ C ON C.@CD_ID@ = S.@CD_ID@" //$NON-NLS-1$ //$NON-NLS-2$
				+ " WHERE D.@NAME@ = ?" + tableFilter(), rs -> columns[0] = rs.getLong("N"), schemaName); //$NON-NLS-1$ //$NON-NLS-2$
		MIRDate date = new MIRDate(last[0] * 1000);
		MBI_APCHHIVE.MSG_HIVE_DATABASE_VERSION_STATISTICS.log(schemaName + " (metastore schema " + schemaVersion + ", " + tables.size() + " tables, " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ columns[0] + " columns)", date); //$NON-NLS-1$
		HiveDatabaseChecksumData data = new HiveDatabaseChecksumData(date, tables.size() + columns[0]);
		data.setTables(tables);
		return data;
	}

	@Override
	protected void loadSchema(SchemaLoader loader) throws MIRException
	{
		String schema = loader.getSchemaName();
		query("SELECT D.@DESC@ AS DESCRIPTION FROM @DBS@ D WHERE D.@NAME@ = ?", rs -> loader.setDescription(rs.getString("DESCRIPTION")), schema); //$NON-NLS-1$ //$NON-NLS-2$

		Map<Long, Classifier> tables = new HashMap<>();
		query("SELECT T.@TBL_ID@ AS TBL_ID, T.@TBL_NAME@ AS TBL_NAME, T.@TBL_TYPE@ AS TBL_TYPE, T.@OWNER@ AS OWNER_NAME, " //$NON-NLS-1$
				+ "T.@VIEW_ORIGINAL_TEXT@ AS VIEW_TEXT, " + buildTableLocation(dbType) + "S.@INPUT_FORMAT@ AS INPUT_FORMAT" + TABLE_FROM //$NON-NLS-1$ //$NON-NLS-2$
				+ " LEFT JOIN @SDS@ S ON S.@SD_ID@ = T.@SD_ID@ WHERE D.@NAME@ = ?" + tableFilter() + " ORDER BY T.@TBL_NAME@", rs -> { //$NON-NLS-1$ //$NON-NLS-2$
					Classifier table = new Classifier(schema, rs.getString("TBL_NAME")); //$NON-NLS-1$
					String type = rs.getString("TBL_TYPE"); //$NON-NLS-1$
					table.setType("VIRTUAL_VIEW".equals(type) ? Classifier.ClassifierType.VIEW //$NON-NLS-1$
							: "MATERIALIZED_VIEW".equals(type) ? Classifier.ClassifierType.MATERIALIZED_VIEW //$NON-NLS-1$
							: "EXTERNAL_TABLE".equals(type) ? Classifier.ClassifierType.EXTERNAL_TABLE : Classifier.ClassifierType.TABLE); //$NON-NLS-1$
					table.addUDP("Table Type:", type); //$NON-NLS-1$
					addProperty(table, "Owner:", rs.getString("OWNER_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
					addProperty(table, Classifier.Location, rs.getString("LOCATION")); //$NON-NLS-1$
					addProperty(table, "InputFormat:", rs.getString("INPUT_FORMAT")); //$NON-NLS-1$ //$NON-NLS-2$
					String viewText = rs.getString("VIEW_TEXT"); //$NON-NLS-1$
					if (!isEmpty(viewText))
					{
						SqlText sqlText = new SqlText(null, schema, table.getName());
						sqlText.setObjectType(SqlText.ObjectType.VIEW);
						sqlText.setSqlText(viewText);
						loader.addSqlText(sqlText);
					}
					tables.put(rs.getLong("TBL_ID"), table); //$NON-NLS-1$
				}, schema);

		query("SELECT P.@TBL_ID@ AS TBL_ID, P.@PARAM_KEY@ AS PARAM_KEY, P.@PARAM_VALUE@ AS PARAM_VALUE" + TABLE_FROM //$NON-NLS-1$
				+ " JOIN @TABLE_PARAMS@ P ON P.@TBL_ID@ = T.@TBL_ID@ WHERE D.@NAME@ = ?" + tableFilter(), rs -> { //$NON-NLS-1$
					Classifier table = tables.get(rs.getLong("TBL_ID")); //$NON-NLS-1$
					String key = rs.getString("PARAM_KEY"); //$NON-NLS-1$
					if ("comment".equalsIgnoreCase(key)) //$NON-NLS-1$
						table.setComment(rs.getString("PARAM_VALUE")); //$NON-NLS-1$
					else
						addProperty(table, key + ":", rs.getString("PARAM_VALUE")); //$NON-NLS-1$ //$NON-NLS-2$
				}, schema);
		for (Classifier table : tables.values())
		{
			loader.addClassifier(table);
		}

		MBI_APCHHIVE.MSG_LOADING_FEATURES.log();
		query("SELECT T.@TBL_ID@ AS TBL_ID, C.@COLUMN_NAME@ AS COLUMN_NAME, C.@TYPE_NAME@ AS TYPE_NAME, C.@COMMENT@ AS COLUMN_COMMENT, C.@INTEGER_IDX@ AS IDX" //$NON-NLS-1$
				+ TABLE_FROM + " JOIN @SDS@ S ON S.@SD_ID@ = T.@SD_ID@ JOIN @COLUMNS_V2@ C ON C.@CD_ID@ = S.@CD_ID@" //$NON-NLS-1$
				+ " WHERE D.@NAME@ = ?" + tableFilter() + " ORDER BY T.@TBL_ID@, C.@INTEGER_IDX@", rs -> { //$NON-NLS-1$ //$NON-NLS-2$
					Classifier table = tables.get(rs.getLong("TBL_ID")); //$NON-NLS-1$
					String name = rs.getString("COLUMN_NAME"); //$NON-NLS-1$
					if (isEmpty(name))
					{
						MBI_APCHHIVE.WRN_COLUMN_NONAME.log(table.getName());
						return;
					}
					loader.addFeature(createFeature(schema, table.getName(), name, rs.getString("TYPE_NAME"), rs.getString("COLUMN_COMMENT"), //$NON-NLS-1$ //$NON-NLS-2$
							loader.getFeatures(table.getName()).size() + 1));
				}, schema);

		query("SELECT K.@TBL_ID@ AS TBL_ID, K.@PKEY_NAME@ AS PKEY_NAME, K.@PKEY_TYPE@ AS PKEY_TYPE, K.@PKEY_COMMENT@ AS PKEY_COMMENT, K.@INTEGER_IDX@ AS IDX" //$NON-NLS-1$
				+ TABLE_FROM + " JOIN @PARTITION_KEYS@ K ON K.@TBL_ID@ = T.@TBL_ID@ WHERE D.@NAME@ = ?" + tableFilter() //$NON-NLS-1$
				+ " ORDER BY K.@TBL_ID@, K.@INTEGER_IDX@", rs -> { //$NON-NLS-1$
					Classifier table = tables.get(rs.getLong("TBL_ID")); //$NON-NLS-1$
					table.setPartitioned(true);
					List<IndexMember> partition = loader.getIndexMembers(table.getName());
					Feature key = createFeature(schema, table.getName(), rs.getString("PKEY_NAME"), rs.getString("PKEY_TYPE"), rs.getString("PKEY_COMMENT"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							loader.getFeatures(table.getName()).size() + 1);
					key.addUDP("Partition Key", Integer.toString(partition.size() + 1)); //$NON-NLS-1$
					loader.addFeature(key);
					IndexMember member = new IndexMember(schema, table.getName(), "PARTITION", key.getName()); //$NON-NLS-1$
					member.setPosition((short) partition.size());
					loader.addIndexMember(member);
				}, schema);
	}

	private static void addProperty(Classifier table, String key, String value)
	{
		if (!isEmpty(value))
		{
			table.addUDP(key, value);
		}
	}

	@Override
	public String getDbName()
	{
		return isEmpty(options.getMetastoreDatabaseName()) ? "Hive Metastore" : options.getMetastoreDatabaseName(); //$NON-NLS-1$
	}

	@Override
	public String getDescription()
	{
		return "Hive database"; //$NON-NLS-1$
	}
}
