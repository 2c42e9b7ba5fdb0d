package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.sdk.MIRStoreModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The connections of an import and the database types of PowerCenter. Each connection that a
 * source, a target or a parameter file names has a store model of its own (the tables reached
 * through it), kept here by connection name for the run.
 */
final class Util {

	/** The data stores of the database types, by the type's name in upper case. */
	private static final Map<String, String> DATA_STORES = new LinkedHashMap<String, String>();
	static {
		String[] types = { "ORACLE", "ORACLE", "MICROSOFT SQL SERVER", "MICROSOFT SQL SERVER", "SQL SERVER", "MICROSOFT SQL SERVER", "DB2", "IBM DB2", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				"IBM DB2", "IBM DB2", "TERADATA", "TERADATA", "SYBASE", "SYBASE", "INFORMIX", "INFORMIX", "ODBC", "ODBC", "NETEZZA", "NETEZZA", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
				"MYSQL", "MYSQL", "POSTGRESQL", "POSTGRESQL", "SNOWFLAKE", "SNOWFLAKE", "FLAT FILE", "FLAT FILE", "XML", "XML" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		for (int i = 0; i < types.length; i += 2)
			DATA_STORES.put(types[i], types[i + 1]);
	}

	private static final Map<String, MIRStoreModel> connectionModels = new LinkedHashMap<String, MIRStoreModel>();

	private Util() {
	}

	/**
	 * Forgets the connections of an earlier run.
	 */
	static void clear() {
		connectionModels.clear();
	}

	/**
	 * @return the store model of the connection, made when new with that store type. The database
	 *         type becomes its native type, and the system type, when not empty, its system type:
	 *         the data store of a known database type (with its version), else the text as given.
	 */
	static MIRStoreModel getConnectionModel(String connectionName, String dbType, byte storeType, String systemType) {
		MIRStoreModel model = connectionModels.get(connectionName);
		if (model == null) {
			model = new MIRStoreModel();
			model.setName(connectionName);
			model.setStoreType(storeType);
			connectionModels.put(connectionName, model);
		}
		if (dbType != null && !dbType.isEmpty())
			model.setNativeType(dbType);
		if (systemType != null && !systemType.isEmpty()) {
			MIRDataStoreVersion dataStore = getDataStoreVersion(systemType, null);
			if (dataStore != null && dataStore.isValid())
				MIRDataTypeLib.setDataStore(model, dataStore);
			else
				model.setSystemType(systemType);
		}
		return model;
	}

	/**
	 * @return the store model of the connection, null when none was made.
	 */
	static MIRStoreModel findConnectionModel(String connectionName) {
		return connectionModels.get(connectionName);
	}

	static Collection<MIRStoreModel> getConnectionModels() {
		return connectionModels.values();
	}

	/**
	 * @param dbType a database type as PowerCenter names it (e.g. "Oracle", "Microsoft SQL Server",
	 *        "Flat File"), optionally followed by its version ("Oracle 19.3").
	 * @param defaultVersion what an unknown type stands for, null for nothing.
	 * @return the data store and version of the type.
	 */
	static MIRDataStoreVersion getDataStoreVersion(String dbType, MIRDataStoreVersion defaultVersion) {
		String type = dbType != null ? dbType.trim().toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
		String version = ""; //$NON-NLS-1$
		int space = type.lastIndexOf(' ');
		if (!DATA_STORES.containsKey(type) && space > 0 && Character.isDigit(type.charAt(space + 1))) {
			version = type.substring(space + 1);
			type = type.substring(0, space);
		}
		String dataStore = DATA_STORES.get(type);
		if (dataStore == null)
			return defaultVersion;
		int[] numbers = new int[3];
		String[] parts = version.split("\\."); //$NON-NLS-1$
		for (int i = 0; i < numbers.length && i < parts.length && !parts[i].isEmpty(); i++)
			try {
				numbers[i] = Integer.parseInt(parts[i]);
			} catch (NumberFormatException e) {
				numbers[i] = -1;
			}
		return new MIRDataStoreVersion(dataStore, numbers[0], numbers[1], numbers[2]);
	}
}
