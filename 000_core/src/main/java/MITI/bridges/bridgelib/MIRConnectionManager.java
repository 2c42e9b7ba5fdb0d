package MITI.bridges.bridgelib;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * The data connections of the models (their store connections): where they lead (server,
 * catalog, schema) and what the Miscellaneous connection options of the run make of them:
 * <ul>
 * <li>-connection.cast Name=Type: the connection's system type becomes Type (e.g. "SQL SERVER");</li>
 * <li>-connection.casesensitive Name: its names are matched exactly (matching rule 0);</li>
 * <li>-connection.split Name, -connection.split *, -connection.split Name.Schema=NewName: the
 * connection is split into one connection per schema (named Name.Schema), or one schema goes to
 * a connection of its own;</li>
 * <li>-connection.rename Old=New: the connection is renamed, and merged into a connection of the
 * model that has the new name already.</li>
 * </ul>
 * Each option may be given several times; names are matched ignoring case. The server and
 * database of a model and the catalog and schema of a connection are kept as user-defined
 * properties ("Server Name", "Database Name", "Catalog Name", "Schema Name").
 */
public class MIRConnectionManager {

	private static final String SERVER_NAME = "Server Name"; //$NON-NLS-1$
	private static final String DATABASE_NAME = "Database Name"; //$NON-NLS-1$
	private static final String CATALOG_NAME = "Catalog Name"; //$NON-NLS-1$
	private static final String SCHEMA_NAME = "Schema Name"; //$NON-NLS-1$

	private static volatile MIRConnectionManager instance = new MIRConnectionManager(null);

	/** The options in their order, each a pair {option, value}. */
	private final List<String[]> options = new ArrayList<>();

	private MIRConnectionManager(String miscellaneous) {
		String option = null;
		StringBuilder value = null;
		for (String word : split(miscellaneous)) {
			if (word.startsWith("-") && word.length() > 1) { //$NON-NLS-1$
				add(option, value);
				option = word.toLowerCase();
				value = null;
			} else if (option != null) {
				value = value == null ? new StringBuilder(word) : value.append(' ').append(word);
			}
		}
		add(option, value);
	}

	private void add(String option, StringBuilder value) {
		if (option != null && option.startsWith("-connection.") && value != null) //$NON-NLS-1$
			options.add(new String[] { option, value.toString() });
	}

	/**
	 * Splits on white space, keeping a double-quoted part ("My Database"="SQL SERVER") in its
	 * word without the quotes.
	 */
	private static List<String> split(String text) {
		List<String> words = new ArrayList<>();
		if (text == null)
			return words;
		StringBuilder word = null;
		boolean quoted = false;
		for (char c : text.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				if (word == null)
					word = new StringBuilder();
			} else if (Character.isWhitespace(c) && !quoted) {
				if (word != null)
					words.add(word.toString());
				word = null;
			} else {
				(word == null ? word = new StringBuilder() : word).append(c);
			}
		}
		if (word != null)
			words.add(word.toString());
		return words;
	}

	/**
	 * Takes the connection options of the Miscellaneous parameter of the run.
	 */
	public static void init(String miscellaneous) {
		instance = new MIRConnectionManager(miscellaneous);
	}

	/**
	 * @return the manager of the run's connection options (none before init).
	 */
	public static MIRConnectionManager getInstance() {
		return instance;
	}

	/**
	 * @return the name of the database of the model, "" when not known.
	 */
	public static String getDatabaseName(MIRModel model) {
		return getProperty(model, DATABASE_NAME);
	}

	/**
	 * @return the name of the server of the model, "" when not known.
	 */
	public static String getServerName(MIRModel model) {
		return getProperty(model, SERVER_NAME);
	}

	/**
	 * Records the server of the model; an empty or null name records nothing.
	 */
	public void setServerName(MIRModel model, String serverName) {
		setProperty(model, SERVER_NAME, serverName);
	}

	/**
	 * Records how the connection reaches its store: the server (or data source) name; an empty
	 * or null name records nothing.
	 */
	public static void setConnectionName(MIRStoreConnection connection, String name) {
		if (name != null && !name.isEmpty())
			connection.setConnection(name);
	}

	/**
	 * Records the catalog (database) of the connection; an empty or null name records nothing.
	 */
	public static void setCatalogName(MIRStoreConnection connection, String catalogName) {
		setProperty(connection, CATALOG_NAME, catalogName);
	}

	/**
	 * Records the schema of the connection; an empty or null name records nothing.
	 */
	public static void setSchemaName(MIRStoreConnection connection, String schemaName) {
		setProperty(connection, SCHEMA_NAME, schemaName);
	}

	private static String getProperty(MIRElement element, String name) {
		MIRModel model = element.getRootModel();
		return MIRUdpLib.getPropertyValueValue(model != null
				? MIRUdpLib.fetchPropertyType(model, element.getElementType(), name, (byte) 0, "ALL", "", "SQL_VARCHAR", false) : null, element); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static void setProperty(MIRElement element, String name, String value) {
		if (value == null || value.isEmpty())
			return;
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(element.getRootModel(), element.getElementType(), name, (byte) 0, "ALL", //$NON-NLS-1$
				"", "SQL_VARCHAR", true), value, element); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param catalog the catalog (database), null or "" for none.
	 * @param schema the schema, null or "" for none.
	 * @param object a third level below the schema, null or "" for none.
	 * @param quoted whether a part that is not a plain identifier (one with a '.', a space...)
	 *            is enclosed in double quotes, so the name can be read back into its parts.
	 * @return the name of the connection to the parts: the parts given, joined with '.', e.g.
	 *         "SALES.dbo".
	 */
	public String getFormattedConnectionName(String catalog, String schema, String object, boolean quoted) {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[] { catalog, schema, object }) {
			if (part == null || part.isEmpty())
				continue;
			if (sb.length() > 0)
				sb.append('.');
			if (quoted && !part.matches("[A-Za-z_][A-Za-z0-9_$#]*")) //$NON-NLS-1$
				sb.append('"').append(part.replace("\"", "\"\"")).append('"'); //$NON-NLS-1$ //$NON-NLS-2$
			else
				sb.append(part);
		}
		return sb.toString();
	}

	/**
	 * Applies the connection options to the store connections of the model: casts and case
	 * sensitivity first, by the names the connections were imported with, then splits, then
	 * renames.
	 */
	public void processConnections(MIRModel model) {
		if (model == null || options.isEmpty())
			return;
		for (String[] option : options) {
			String[] pair = pair(option[1]);
			if (option[0].equals("-connection.cast")) { //$NON-NLS-1$
				for (MIRStoreConnection connection : model.getStoreConnections())
					if (pair[1] != null && connection.getName().equalsIgnoreCase(pair[0]))
						connection.setSystemType(pair[1]);
			} else if (option[0].equals("-connection.casesensitive")) { //$NON-NLS-1$
				for (MIRStoreConnection connection : model.getStoreConnections())
					if (connection.getName().equalsIgnoreCase(option[1]))
						connection.setMatchingRule((short) 0);
			}
		}
		for (String[] option : options)
			if (option[0].equals("-connection.split")) //$NON-NLS-1$
				split(model, pair(option[1]));
		for (String[] option : options)
			if (option[0].equals("-connection.rename")) //$NON-NLS-1$
				rename(model, pair(option[1]));
	}

	/**
	 * @return {name, value} of "name=value", {text, null} without '='.
	 */
	private static String[] pair(String text) {
		int equal = text.indexOf('=');
		return equal < 0 ? new String[] { text.trim(), null } : new String[] { text.substring(0, equal).trim(), text.substring(equal + 1).trim() };
	}

	/**
	 * @param split {connection or "*" or connection.schema, new connection name or null}
	 */
	private void split(MIRModel model, String[] split) {
		for (MIRStoreConnection connection : new ArrayList<>(model.getStoreConnections())) {
			String name = connection.getName();
			String schema = split[0].regionMatches(true, 0, name + ".", 0, name.length() + 1) ? split[0].substring(name.length() + 1) : null; //$NON-NLS-1$
			if (schema == null && !split[0].equals("*") && !split[0].equalsIgnoreCase(name)) //$NON-NLS-1$
				continue;
			for (MIRConnectionPackage pkg : new ArrayList<>(connection.getConnectionPackages())) {
				if (schema != null && !pkg.getName().equalsIgnoreCase(schema))
					continue;
				String newName = schema != null && split[1] != null ? split[1] : name + "." + pkg.getName(); //$NON-NLS-1$
				MIRStoreConnection target = getConnection(model, newName);
				if (target == null) {
					target = new MIRStoreConnection();
					target.setName(newName);
					target.setStoreType(connection.getStoreType());
					target.setSystemType(connection.getSystemType());
					target.setConnection(connection.getConnection());
					model.addStoreConnection(target);
					setCatalogName(target, name);
					setSchemaName(target, pkg.getName());
					if (model instanceof MIRDiModel) {
						if (connection.getSourceOfMappingModel() != null)
							((MIRDiModel) model).addSourceStoreConnection(target);
						if (connection.getDestinationOfMappingModel() != null)
							((MIRDiModel) model).addDestinationStoreConnection(target);
					}
				}
				if (target.getConnectionPackage(pkg.getName()) == null) {
					pkg.removeStoreConnection();
					pkg.addStoreConnection(target);
				} else {
					MIRStoreConnection single = new MIRStoreConnection();
					single.setStoreType(target.getStoreType());
					pkg.removeStoreConnection();
					pkg.addStoreConnection(single);
					merge(single, target);
				}
			}
			if (connection.getConnectionPackages().isEmpty() && connection.getConnectionNamespaces().isEmpty())
				connection.delete();
		}
	}

	/**
	 * @param rename {old name, new name}
	 */
	private void rename(MIRModel model, String[] rename) {
		if (rename[1] == null || rename[1].isEmpty())
			return;
		for (MIRStoreConnection connection : new ArrayList<>(model.getStoreConnections())) {
			if (!connection.getName().equalsIgnoreCase(rename[0]))
				continue;
			MIRStoreConnection existing = getConnection(model, rename[1]);
			if (existing == null || existing == connection)
				connection.setName(rename[1]);
			else
				merge(connection, existing);
			// connections of different store types are not merged (the merge logs why)
		}
	}

	/**
	 * Moves the content of the connection into the other one, of the same store type, and
	 * deletes it (see MIRStoreConnectionSummarizer.mergeStoreConnections).
	 */
	private static void merge(MIRStoreConnection connection, MIRStoreConnection into) {
		int type = MIRExpressionAnalyzer.getExpressionDatabaseType(into.getSystemType());
		if (MIRStoreConnectionSummarizer.mergeStoreConnections(connection, into, MIRParserOptions.getCollationMode(type, 0)))
			connection.delete();
	}

	private static MIRStoreConnection getConnection(MIRModel model, String name) {
		for (MIRStoreConnection connection : model.getStoreConnections())
			if (connection.getName().equalsIgnoreCase(name))
				return connection;
		return null;
	}
}
