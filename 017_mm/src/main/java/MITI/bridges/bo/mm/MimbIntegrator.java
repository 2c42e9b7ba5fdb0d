package MITI.bridges.bo.mm;

import MITI.bridges.bo.mm.etl.EtlIntegrator;
import MITI.util.file.FileUtil;

import com.bobj.mm.sdk.ConfigurationObject;
import com.sap.icc.logging.Logging;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The integrator of the metadata management server that runs an MIMB import bridge (see
 * ModelBridgeInterface) and loads what it imported into the repository, under the object of its
 * source configuration. The lineage of an ETL multi-model is loaded by EtlIntegrator. Its
 * parameters are the values of the source configuration: bridgeId, validationLevel, the log
 * levels and the bridge's own parameters by id.
 */
public class MimbIntegrator {

	private static final Logger LOGGER = Logger.getLogger(MimbIntegrator.class.getName());

	/**
	 * Column names an object type's table cannot use: those of the base table of the server's
	 * objects and SQL key words.
	 */
	private static final Set<String> RESERVED_COLUMN_NAMES = Set.of("name", "description", "type", "key", "order", "position", "value", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		"user", "default", "size", "level", "index", "group", "table", "column", "schema", "date", "time"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$

	private final Map<String, String> parameters;
	private final ConfigurationObject configuration;
	private boolean useEtlIntegrator;
	private boolean useFileSystemIntegrator;

	/**
	 * @param parameters the values of the source configuration, by parameter name.
	 * @param configuration the repository object of the source configuration.
	 */
	public MimbIntegrator(Map<String, String> parameters, ConfigurationObject configuration) {
		this.parameters = new HashMap<>(parameters);
		this.configuration = configuration;
	}

	/**
	 * @return the name made a valid column name of an object type's table: characters other than
	 *         letters, digits and '_' become '_', and a reserved name gets the prefix "mir", e.g.
	 *         "position" gives "mirposition".
	 */
	public static String adjustMirAttrNameForBomm(String name) {
		String result = name.replaceAll("[^\\p{Alnum}_]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		return RESERVED_COLUMN_NAMES.contains(result.toLowerCase(Locale.ROOT)) ? "mir" + result : result; //$NON-NLS-1$
	}

	/**
	 * @return the value of a parameter, null when the configuration has none.
	 */
	public String getParamValue(String name) {
		return parameters.get(name);
	}

	/**
	 * @return the repository object the integrator loads into.
	 */
	public ConfigurationObject getConfiguration() {
		return configuration;
	}

	/**
	 * Writes a message to the integrator's log (java.util.logging, logger of this class). The
	 * message is the format filled with the arguments; a last argument that is an exception is
	 * logged with its stack trace.
	 */
	public void log(Logging.Level level, String format, Object... args) {
		String message = args.length == 0 ? format : String.format(format, args);
		Throwable thrown = (args.length > 0 && args[args.length - 1] instanceof Throwable) ? (Throwable) args[args.length - 1] : null;
		LOGGER.log(level.getJavaLevel(), message, thrown);
	}

	public void setUseEtlIntegrator(boolean useEtlIntegrator) {
		this.useEtlIntegrator = useEtlIntegrator;
	}

	public void setUseFileSystemIntegrator(boolean useFileSystemIntegrator) {
		this.useFileSystemIntegrator = useFileSystemIntegrator;
	}

	/**
	 * Runs the bridge, loads what it imported and deletes the directory it wrote.
	 * @return false when the bridge did not run (the log tells why).
	 */
	public boolean run() throws Exception {
		File dir = new ModelBridgeInterface().runMimb(this);
		if (dir == null) {
			return false;
		}
		try {
			load(dir);
		} finally {
			FileUtil.delete(dir);
		}
		return true;
	}

	/**
	 * Loads the multi-model the bridge wrote: the lineage of an ETL multi-model. Other models
	 * (single models, file systems) hold no lineage to load.
	 */
	void load(File dir) throws Exception {
		if (useEtlIntegrator) {
			new EtlIntegrator(this, dir).run();
		} else {
			log(Logging.Level.WARNING, "The imported %s holds no ETL lineage: nothing was loaded.", //$NON-NLS-1$
				useFileSystemIntegrator ? "file system" : "model"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
