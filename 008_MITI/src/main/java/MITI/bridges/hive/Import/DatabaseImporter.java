package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.hive.Import.database.metadata.HiveStreamingLoader;
import MITI.bridges.hive.Import.database.multimodel.IMultiModelDatabaseImporter;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.sql.SchemaChecksumData;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.Subject;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Reads the metadata of Hive databases (schemas) through JDBC: it connects with the options'
 * driver, URL and credentials (a Kerberos principal and keytab when given), lists the databases the
 * schema filter keeps, and reads the tables the table filter keeps, with their columns, partition
 * keys and view texts, into a SchemaLoader per database. A subclass knows where the metadata is
 * read from (the metastore database, or HiveServer2 and Impala statements).
 * <p>
 * As a loader it is the root loader: its checksum data covers all the databases.
 */
public abstract class DatabaseImporter implements HiveStreamingLoader, IMultiModelDatabaseImporter
{
	private static final Pattern TYPE_ARGUMENTS = Pattern.compile("^\\s*([A-Za-z_ ]+?)\\s*\\(\\s*(\\d+)\\s*(?:,\\s*(\\d+)\\s*)?\\)\\s*$"); //$NON-NLS-1$

	/** The driver of HiveServer2, tried last (the URL of the data may be HiveServer2's). */
	private static final String HIVE_DRIVER = "org.apache.hive.jdbc.HiveDriver"; //$NON-NLS-1$

	protected final HiveImportOptions options;
	private Connection connection;
	private Connection dataConnection;
	private ClassLoader driverLoader;

	protected DatabaseImporter(HiveImportOptions options)
	{
		this.options = options;
	}

	/**
	 * @return true when the server answers the statements of the import.
	 */
	public abstract boolean test() throws MIRException;

	/**
	 * @return the databases the schema filter keeps, by name.
	 */
	public abstract List<String> getSchemaNames() throws MIRException;

	/**
	 * @return the checksum data of the database: the last time its tables were defined and the
	 *         number of tables and columns.
	 */
	protected abstract SchemaChecksumData loadChecksumData(String schemaName) throws MIRException;

	/**
	 * Reads the tables of the loader's database that the table filter keeps into the loader.
	 */
	protected abstract void loadSchema(SchemaLoader loader) throws MIRException;

	/**
	 * @return the name of the source, the name of the model of all the databases.
	 */
	public abstract String getDbName();

	/**
	 * @return the description of the source, that of a database without one of its own.
	 */
	public abstract String getDescription();

	/**
	 * @return the connection of the import, opened on first use.
	 */
	public Connection getConnection() throws MIRException
	{
		if (connection == null)
		{
			connection = openConnection(options.getJdbcUrl());
		}
		return connection;
	}

	/**
	 * @return the connection the data of the tables is sampled through: that of the data URL when
	 *         the options name one, else the connection of the import.
	 */
	public Connection getDataConnection() throws MIRException
	{
		if (isEmpty(options.getDataUrl()) || options.getDataUrl().equals(options.getJdbcUrl()))
		{
			return getConnection();
		}
		if (dataConnection == null)
		{
			dataConnection = openConnection(options.getDataUrl());
		}
		return dataConnection;
	}

	/**
	 * Closes the connections.
	 */
	public void close()
	{
		for (Connection c : new Connection[] {connection, dataConnection})
		{
			try
			{
				if (c != null)
				{
					c.close();
				}
			}
			catch (SQLException e)
			{
				BLIB.DBG_DEBUG.log(e, e.getMessage());
			}
		}
		connection = null;
		dataConnection = null;
		if (driverLoader instanceof URLClassLoader && driverLoader != getClass().getClassLoader())
		{
			try
			{
				((URLClassLoader) driverLoader).close();
			}
			catch (IOException e)
			{
				BLIB.DBG_DEBUG.log(e, e.getMessage());
			}
		}
		driverLoader = null;
	}

	/**
	 * Connects with the first of the options' driver classes (then HiveServer2's) that loads
	 * (from the driver folder and the SerDe jars when given, and from the bridge's class path) and
	 * accepts the URL, as the user with the password (or the Databricks token), or as the
	 * Kerberos principal when one is given.
	 */
	protected Connection openConnection(String url) throws MIRException
	{
		Driver driver = loadDriver(url);
		Properties properties = new Properties();
		String user = options.getUser();
		String password = options.getPassword();
		if (isEmpty(password) && !isEmpty(options.getDatabricksToken()))
		{
			password = options.getDatabricksToken();
			user = isEmpty(user) ? "token" : user; //$NON-NLS-1$
		}
		if (!isEmpty(user))
		{
			properties.setProperty("user", user); //$NON-NLS-1$
		}
		if (!isEmpty(password))
		{
			properties.setProperty("password", password); //$NON-NLS-1$
		}
		try
		{
			Connection c = isEmpty(options.getKerberosPrincipal()) ? driver.connect(url, properties)
					: Subject.doAs(kerberosLogin(), (PrivilegedExceptionAction<Connection>) () -> driver.connect(url, properties));
			if (c == null)
			{
				throw new SQLException("The driver " + driver.getClass().getName() + " does not accept the URL."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return c;
		}
		catch (SQLException | LoginException | PrivilegedActionException e)
		{
			Exception cause = (e instanceof PrivilegedActionException) ? ((PrivilegedActionException) e).getException() : e;
			throw new MIRException(MBI_APCHHIVE.ERR_CONNECTION_FAILED.getMessage(url, cause.getMessage()), cause);
		}
	}

	private Driver loadDriver(String url) throws MIRException
	{
		if (driverLoader == null)
		{
			List<URL> urls = new ArrayList<>();
			addJars(urls, options.getDriverDirectory());
			if (!isEmpty(options.getSerDeJars()))
			{
				for (String jar : options.getSerDeJars().split("[;" + File.pathSeparator + "]")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					addJars(urls, jar.trim());
				}
			}
			driverLoader = urls.isEmpty() ? getClass().getClassLoader() : new URLClassLoader(urls.toArray(new URL[0]), getClass().getClassLoader());
		}
		List<String> names = new ArrayList<>(Arrays.asList(options.getDriverClasses()));
		names.add(HIVE_DRIVER);
		Driver first = null;
		for (String name : names)
		{
			try
			{
				Driver driver = (Driver) Class.forName(name, true, driverLoader).getDeclaredConstructor().newInstance();
				if (driver.acceptsURL(url))
				{
					return driver;
				}
				first = (first == null) ? driver : first;
			}
			catch (ReflectiveOperationException | LinkageError | ClassCastException | SQLException e)
			{
				BLIB.DBG_DEBUG.log("Driver class " + name + " not loaded: " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (first != null)
		{
			return first;
		}
		throw new MIRException(MBI_APCHHIVE.ERR_DRIVER_NOT_FOUND.getMessage(Arrays.toString(options.getDriverClasses())));
	}

	/**
	 * Adds the jar file, or the jar files of the folder.
	 */
	private static void addJars(List<URL> urls, String path)
	{
		if (isEmpty(path))
		{
			return;
		}
		File file = new File(path);
		File[] jars = file.isDirectory() ? file.listFiles((dir, name) -> name.toLowerCase().endsWith(".jar")) : new File[] {file}; //$NON-NLS-1$
		for (File jar : jars != null ? jars : new File[0])
		{
			try
			{
				if (jar.isFile())
				{
					urls.add(jar.toURI().toURL());
				}
			}
			catch (MalformedURLException e)
			{
				BLIB.DBG_DEBUG.log(e, e.getMessage());
			}
		}
	}

	/**
	 * Logs the principal in from its keytab.
	 */
	private Subject kerberosLogin() throws LoginException
	{
		Map<String, String> settings = new HashMap<>();
		settings.put("principal", options.getKerberosPrincipal()); //$NON-NLS-1$
		settings.put("doNotPrompt", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		settings.put("storeKey", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		if (!isEmpty(options.getKerberosKeytab()))
		{
			settings.put("useKeyTab", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			settings.put("keyTab", options.getKerberosKeytab()); //$NON-NLS-1$
		}
		else
		{
			settings.put("useTicketCache", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		Configuration configuration = new Configuration()
		{
			@Override
			public AppConfigurationEntry[] getAppConfigurationEntry(String name)
			{
				return new AppConfigurationEntry[] {new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule", //$NON-NLS-1$
						AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, settings)};
			}
		};
		Subject subject = new Subject();
		new LoginContext("HiveImport", subject, null, configuration).login(); //$NON-NLS-1$
		return subject;
	}

	protected Statement createStatement(Connection connection) throws SQLException
	{
		return connection.createStatement();
	}

	/**
	 * @return the name of the table in a query, as schema.table with backquotes.
	 */
	protected String buildQueryTableName(String schemaName, String tableName)
	{
		return "`" + schemaName + "`.`" + tableName + "`"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the queries that read a random sample of the rows of the table (the columns given,
	 *         as a select list), at most rows of them when rows is positive; the first gives the
	 *         sample.
	 */
	public List<String> buildQueryRandom(Connection conn, String schemaName, String tableName, String columns, long rows) throws MIRException
	{
		return Collections.singletonList("SELECT " + columns + " FROM " + buildQueryTableName(schemaName, tableName) + " ORDER BY rand()" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (rows > 0 ? " LIMIT " + rows : "")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return a column of the table, its data type read from its Hive name: "decimal(10,2)" is the
	 *         type decimal of size 10 and scale 2; a complex type (array&lt;int&gt;, struct&lt;...&gt;)
	 *         is a type of the user, its definition kept as the column's complex field schema.
	 */
	public static Feature createFeature(String schemaName, String tableName, String name, String type, String comment, int position)
	{
		Feature feature = new Feature(schemaName, tableName, name);
		String text = (type != null) ? type.trim() : ""; //$NON-NLS-1$
		feature.setTypeDisplayName(text);
		feature.setNativeType(text);
		Matcher arguments = TYPE_ARGUMENTS.matcher(text);
		if (arguments.matches())
		{
			feature.setTypeName(arguments.group(1));
			feature.setSize(Integer.parseInt(arguments.group(2)));
			feature.setScale(arguments.group(3) != null ? Integer.parseInt(arguments.group(3)) : 0);
		}
		else if (text.indexOf('<') > 0)
		{
			feature.setTypeName(text.substring(0, text.indexOf('<')).trim());
			feature.setUserDefinedType(true);
			feature.setComplexFieldSchema(text);
		}
		else
		{
			feature.setTypeName(text);
		}
		feature.setComment(isEmpty(comment) ? null : comment);
		feature.setPosition(position);
		return feature;
	}

	protected static boolean isEmpty(String text)
	{
		return text == null || text.trim().isEmpty();
	}

	/**
	 * @return the loader of one database.
	 */
	public SchemaLoader getSchemaLoader(String schemaName)
	{
		return new SchemaLoader(schemaName);
	}

	/**
	 * @return the checksum data of all the databases the schema filter keeps: the latest of their
	 *         times and the sum of their counts.
	 */
	@Override
	public SchemaChecksumData loadChecksumData() throws MIRException
	{
		long last = 0;
		long count = 0;
		for (String schema : getSchemaNames())
		{
			SchemaChecksumData data = loadChecksumData(schema);
			last = Math.max(last, data.getLastModificationDate().get().getTimeInMillis());
			count += data.getObjectsCount();
		}
		return new SchemaChecksumData(new MIRDate(last), count);
	}

	@Override
	public HiveStreamingLoader getRootLoader()
	{
		return this;
	}

	/**
	 * @return false: Hive has no stored procedures.
	 */
	@Override
	public boolean isImportStoredProceduresLineage()
	{
		return false;
	}

	/**
	 * The metadata of one database, read once on first use: its tables (and views), their columns,
	 * partition keys and view texts.
	 */
	public class SchemaLoader implements HiveStreamingLoader, IMultiModelDatabaseImporter
	{
		private final String schemaName;
		private String description;
		private boolean loaded;
		private final Map<String, Classifier> classifiers = new LinkedHashMap<>();
		private final Map<String, List<Feature>> features = new HashMap<>();
		private final Map<String, List<IndexMember>> indexMembers = new HashMap<>();
		private final Map<String, SqlText> sqlTexts = new HashMap<>();

		protected SchemaLoader(String schemaName)
		{
			this.schemaName = schemaName;
		}

		public String getSchemaName()
		{
			return schemaName;
		}

		/**
		 * @return the comment of the database, the description of the source when it has none.
		 */
		public String getDescription() throws MIRException
		{
			load();
			return isEmpty(description) ? DatabaseImporter.this.getDescription() : description;
		}

		public void setDescription(String description)
		{
			this.description = description;
		}

		/**
		 * Reads the database's metadata, the first time only.
		 */
		public void load() throws MIRException
		{
			if (!loaded)
			{
				loaded = true;
				try
				{
					loadSchema(this);
				}
				catch (MIRException | RuntimeException e)
				{
					loaded = false;
					synchronized (this)
					{
						classifiers.clear();
						features.clear();
						indexMembers.clear();
						sqlTexts.clear();
					}
					throw e;
				}
			}
		}

		/**
		 * Adds a table, replacing one of the same name.
		 */
		public synchronized void addClassifier(Classifier classifier)
		{
			classifiers.put(classifier.getName(), classifier);
		}

		public synchronized void addFeature(Feature feature)
		{
			features.computeIfAbsent(feature.getClassifierName(), k -> new ArrayList<>()).add(feature);
		}

		public synchronized void addIndexMember(IndexMember member)
		{
			indexMembers.computeIfAbsent(member.getClassifierName(), k -> new ArrayList<>()).add(member);
		}

		public synchronized void addSqlText(SqlText sqlText)
		{
			sqlTexts.put(sqlText.getObjectName(), sqlText);
		}

		public List<Classifier> getClassifiers() throws MIRException
		{
			load();
			return new ArrayList<>(classifiers.values());
		}

		/**
		 * @return the columns of the table, in the order added.
		 */
		public List<Feature> getFeatures(String tableName)
		{
			return features.getOrDefault(tableName, Collections.emptyList());
		}

		public List<IndexMember> getIndexMembers(String tableName)
		{
			return indexMembers.getOrDefault(tableName, Collections.emptyList());
		}

		/**
		 * @return the text of the view, null for a table.
		 */
		public SqlText getSqlText(String tableName)
		{
			return sqlTexts.get(tableName);
		}

		@Override
		public SchemaChecksumData loadChecksumData() throws MIRException
		{
			return DatabaseImporter.this.loadChecksumData(schemaName);
		}

		@Override
		public HiveStreamingLoader getRootLoader()
		{
			return DatabaseImporter.this;
		}

		@Override
		public boolean isImportStoredProceduresLineage()
		{
			return false;
		}
	}
}
