/*
 * Hands out Connection proxies whose statements are answered from a Hive metastore database.
 * Session passes each Connection call except a no-argument createStatement to the metastore
 * connection. StatementHandler sends each SQL text to Session.answer, which matches it against
 * fixed patterns, reads the metastore tables with prepared queries and wraps the rows in a Result
 * proxy that is read as strings. USE changes the session's database, which SELECT
 * current_database() then reports.
 */
package com.cloudera.impala.jdbc41;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.RowSetMetaDataImpl;

/**
 * Stand-in for the Cloudera Impala JDBC driver and the Impala daemon behind it, which no registry
 * serves (the Impala import names the driver class com.cloudera.impala.jdbc41.Driver). Impala's
 * catalog is the Hive metastore, so this driver answers the statements of the Impala import from a
 * Hive metastore database, through that database's own JDBC driver:
 * <pre>
 * jdbc:impala://host:port/database;MetastoreUrl=jdbc:postgresql://127.0.0.1:5432/metastore
 * </pre>
 * (the user and password of the connection are the metastore database's). It answers, as Impala
 * lays them out: SELECT current_database(), SHOW DATABASES, SHOW TABLES IN db, USE db,
 * DESCRIBE FORMATTED db.table, and a SELECT of columns FROM db.table (no rows: there is no data).
 * Other statements fail as Impala fails on what it cannot analyze.
 */
public class Driver implements java.sql.Driver
{
	private static final String PREFIX = "jdbc:impala:";
	private static final Pattern SHOW_TABLES = Pattern.compile("(?i)SHOW\\s+TABLES\\s+IN\\s+`?([^`\\s]+)`?\\s*");
	private static final Pattern DESCRIBE = Pattern.compile("(?i)DESCRIBE\\s+FORMATTED\\s+`?([^`.\\s]+)`?\\.`?([^`\\s]+)`?\\s*");
	private static final Pattern USE = Pattern.compile("(?i)USE\\s+`?([^`\\s]+)`?\\s*");
	private static final Pattern SELECT = Pattern.compile("(?is)SELECT\\s+(.+?)\\s+FROM\\s+.+");

	static
	{
		try
		{
			DriverManager.registerDriver(new Driver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
		{
			return null;
		}
		String[] parts = url.substring(PREFIX.length()).split(";");
		Map<String, String> settings = new HashMap<>();
		for (int i = 1; i < parts.length; i++)
		{
			int eq = parts[i].indexOf('=');
			if (eq > 0)
			{
				settings.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
			}
		}
		String metastoreUrl = settings.get("MetastoreUrl");
		if (metastoreUrl == null)
		{
			// Unlike the Impala driver, which talks to the daemon at host:port, this driver
			// ignores the host and port and keeps only the database of the URL's path, "default"
			// when the path names none.
			throw new SQLException("The URL names no MetastoreUrl: " + url);
		}
		Matcher database = Pattern.compile("//[^/]*/([^/;?]+)").matcher(parts[0]);
		Session session = new Session(DriverManager.getConnection(metastoreUrl, info), database.find() ? database.group(1) : "default",
				metastoreUrl.startsWith("jdbc:mysql:") || metastoreUrl.startsWith("jdbc:mariadb:") ? '`' : '"');
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, session);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion()
	{
		return 2;
	}

	@Override
	public int getMinorVersion()
	{
		return 6;
	}

	@Override
	public boolean jdbcCompliant()
	{
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * A connection: its statements are answered from the metastore; the rest (metadata, close) is
	 * the metastore connection's.
	 */
	private static final class Session implements InvocationHandler
	{
		private final Connection metastore;
		private final char quote;
		private String database;

		Session(Connection metastore, String database, char quote)
		{
			this.metastore = metastore;
			this.database = database;
			this.quote = quote;
		}

		@Override
		public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable
		{
			if (method.getName().equals("createStatement") && method.getParameterCount() == 0)
			{
				return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Statement.class}, new StatementHandler(this));
			}
			// Calls such as prepareStatement and getMetaData therefore run on the metastore
			// database itself, not against Impala as with the real driver.
			try
			{
				return method.invoke(metastore, args);
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
		}

		/**
		 * @return the query with each @NAME@ quoted as the metastore's database needs it.
		 */
		private String sql(String query)
		{
			return query.replaceAll("@([A-Z_0-9]+)@", quote + "$1" + quote);
		}

		private List<String[]> rows(String query, Object... parameters) throws SQLException
		{
			List<String[]> rows = new ArrayList<>();
			try (PreparedStatement statement = metastore.prepareStatement(sql(query)))
			{
				for (int i = 0; i < parameters.length; i++)
				{
					statement.setObject(i + 1, parameters[i]);
				}
				try (ResultSet rs = statement.executeQuery())
				{
					int n = rs.getMetaData().getColumnCount();
					while (rs.next())
					{
						String[] row = new String[n];
						for (int i = 0; i < n; i++)
						{
							row[i] = rs.getString(i + 1);
						}
						rows.add(row);
					}
				}
			}
			return rows;
		}

		/**
		 * @return the result of a statement, null for one that gives none (USE).
		 */
		ResultSet answer(String statement) throws SQLException
		{
			String sql = statement.trim();
			Matcher m;
			if (sql.equalsIgnoreCase("SELECT current_database()"))
			{
				return result(new String[] {"_c0"}, List.<String[]>of(new String[] {database}));
			}
			if (sql.matches("(?i)SHOW\\s+DATABASES"))
			{
				return result(new String[] {"name", "comment"}, rows("SELECT D.@NAME@, D.@DESC@ FROM @DBS@ D ORDER BY D.@NAME@"));
			}
			if ((m = SHOW_TABLES.matcher(sql)).matches())
			{
				return result(new String[] {"name"}, rows("SELECT T.@TBL_NAME@ FROM @TBLS@ T JOIN @DBS@ D ON D.@DB_ID@ = T.@DB_ID@ WHERE D.@NAME@ = ? ORDER BY T.@TBL_NAME@",
						m.group(1)));
			}
			if ((m = USE.matcher(sql)).matches())
			{
				database = m.group(1);
				return null;
			}
			if ((m = DESCRIBE.matcher(sql)).matches())
			{
				return result(new String[] {"name", "type", "comment"}, describe(m.group(1), m.group(2)));
			}
			if ((m = SELECT.matcher(sql)).matches())
			{
				return result(m.group(1).split("\\s*,\\s*"), new ArrayList<>());
			}
			throw new SQLException("AnalysisException: Syntax error in line 1: " + sql);
		}

		/**
		 * @return the rows of DESCRIBE FORMATTED: the columns, the partition keys, the detailed
		 *         information with the table parameters, the storage and the view text.
		 */
		private List<String[]> describe(String db, String table) throws SQLException
		{
			List<String[]> found = rows("SELECT T.@TBL_ID@, T.@TBL_TYPE@, T.@OWNER@, T.@CREATE_TIME@, S.@LOCATION@, S.@INPUT_FORMAT@, S.@OUTPUT_FORMAT@, "
					+ "T.@VIEW_ORIGINAL_TEXT@, T.@VIEW_EXPANDED_TEXT@, S.@CD_ID@ FROM @TBLS@ T JOIN @DBS@ D ON D.@DB_ID@ = T.@DB_ID@ "
					+ "LEFT JOIN @SDS@ S ON S.@SD_ID@ = T.@SD_ID@ WHERE D.@NAME@ = ? AND T.@TBL_NAME@ = ?", db, table);
			if (found.isEmpty())
			{
				throw new SQLException("AnalysisException: Table does not exist: " + db + "." + table);
			}
			String[] t = found.get(0);
			List<String[]> rows = new ArrayList<>();
			rows.add(new String[] {"# col_name", "data_type", "comment"});
			rows.add(new String[] {"", null, null});
			if (t[9] != null)
			{
				rows.addAll(rows("SELECT C.@COLUMN_NAME@, C.@TYPE_NAME@, C.@COMMENT@ FROM @COLUMNS_V2@ C WHERE C.@CD_ID@ = ? ORDER BY C.@INTEGER_IDX@",
						Long.valueOf(t[9])));
			}
			List<String[]> keys = rows("SELECT K.@PKEY_NAME@, K.@PKEY_TYPE@, K.@PKEY_COMMENT@ FROM @PARTITION_KEYS@ K WHERE K.@TBL_ID@ = ? ORDER BY K.@INTEGER_IDX@", Long.valueOf(t[0]));
			if (!keys.isEmpty())
			{
				rows.add(new String[] {"", null, null});
				rows.add(new String[] {"# Partition Information", null, null});
				rows.add(new String[] {"# col_name", "data_type", "comment"});
				rows.add(new String[] {"", null, null});
				rows.addAll(keys);
			}
			rows.add(new String[] {"", null, null});
			rows.add(new String[] {"# Detailed Table Information", null, null});
			rows.add(new String[] {"Database:", db, null});
			rows.add(new String[] {"Owner:", t[2], null});
			rows.add(new String[] {"CreateTime:", new java.util.Date(Long.parseLong(t[3]) * 1000).toString(), null});
			rows.add(new String[] {"Location:", t[4], null});
			rows.add(new String[] {"Table Type:", t[1], null});
			rows.add(new String[] {"Table Parameters:", null, null});
			for (String[] p : rows("SELECT P.@PARAM_KEY@, P.@PARAM_VALUE@ FROM @TABLE_PARAMS@ P WHERE P.@TBL_ID@ = ? ORDER BY P.@PARAM_KEY@", Long.valueOf(t[0])))
			{
				rows.add(new String[] {"", p[0], p[1]});
			}
			rows.add(new String[] {"", null, null});
			rows.add(new String[] {"# Storage Information", null, null});
			rows.add(new String[] {"InputFormat:", t[5], null});
			rows.add(new String[] {"OutputFormat:", t[6], null});
			if (t[7] != null)
			{
				rows.add(new String[] {"", null, null});
				rows.add(new String[] {"# View Information", null, null});
				rows.add(new String[] {"View Original Text:", t[7], null});
				rows.add(new String[] {"View Expanded Text:", t[8], null});
			}
			return rows;
		}

		private static ResultSet result(String[] labels, List<String[]> rows) throws SQLException
		{
			RowSetMetaDataImpl metaData = new RowSetMetaDataImpl();
			metaData.setColumnCount(labels.length);
			for (int i = 1; i <= labels.length; i++)
			{
				metaData.setColumnName(i, labels[i - 1]);
				metaData.setColumnLabel(i, labels[i - 1]);
				metaData.setColumnType(i, Types.VARCHAR);
			}
			return (ResultSet) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] {ResultSet.class}, new Result(metaData, labels, rows));
		}
	}

	/**
	 * The rows of a result, as text.
	 */
	private static final class Result implements InvocationHandler
	{
		private final ResultSetMetaData metaData;
		private final List<String> labels;
		private final List<String[]> rows;
		private int row = -1;
		private boolean wasNull;

		Result(ResultSetMetaData metaData, String[] labels, List<String[]> rows)
		{
			this.metaData = metaData;
			this.labels = Arrays.asList(labels);
			this.rows = rows;
		}

		@Override
		public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable
		{
			switch (method.getName())
			{
				case "next":
					return ++row < rows.size();
				case "getMetaData":
					return metaData;
				case "getString":
					// A label is looked up case-sensitively and an unknown one gives null, whereas
					// JDBC getters match column labels without regard to case and throw
					// SQLException for an unknown label.
					int column = (args[0] instanceof Integer) ? (Integer) args[0] : labels.indexOf(args[0]) + 1;
					String[] values = rows.get(row);
					String value = column >= 1 && column <= values.length ? values[column - 1] : null;
					wasNull = value == null;
					return value;
				case "wasNull":
					return wasNull;
				case "close":
					return null;
				case "isClosed":
					return false;
				default:
					// Getters other than getString, such as getInt or getObject, throw here,
					// unlike the Impala driver's result sets.
					throw new SQLFeatureNotSupportedException(method.getName());
			}
		}
	}

	/**
	 * A statement: its queries are answered by the session.
	 */
	private static final class StatementHandler implements InvocationHandler
	{
		private final Session session;
		private ResultSet last;

		StatementHandler(Session session)
		{
			this.session = session;
		}

		@Override
		public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable
		{
			switch (method.getName())
			{
				case "executeQuery":
					ResultSet result = session.answer((String) args[0]);
					if (result == null)
					{
						throw new SQLException("The statement gives no result: " + args[0]);
					}
					return result;
				case "execute":
					last = session.answer((String) args[0]);
					return last != null;
				case "getResultSet":
					return last;
				case "close":
				case "setQueryTimeout":
				case "setFetchSize":
					return null;
				case "isClosed":
					return false;
				default:
					throw new SQLFeatureNotSupportedException(method.getName());
			}
		}
	}
}
