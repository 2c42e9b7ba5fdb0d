package MITI.web.common.config;

import MITI.util.DateUtil;
import MITI.util.file.FileUtil;
import MITI.util.file.PropertyFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Where the web application keeps its settings and data. The home directory is given by the
 * system property miti.home (or the environment variable MITI_HOME; the working directory when
 * neither is set); its conf/ directory holds the settings files (agent.properties,
 * miti.properties), its data/ directory the data (temporary files, MIMB sessions, upgrade
 * patches) unless the system property miti.data.dir names another. conf/miti.properties may set
 * M_BROWSE_ROOTS, the directories that clients may browse, separated by the path separator
 * (relative ones are under the home directory).
 */
public class MetaIntegrationConfiguration {

	private static final String HOME_PROPERTY = "miti.home"; //$NON-NLS-1$
	private static final String DATA_PROPERTY = "miti.data.dir"; //$NON-NLS-1$
	/** The settings file of the web application, in the conf/ directory. */
	public static final String SETTINGS_FILE = "miti.properties"; //$NON-NLS-1$

	private static MetaIntegrationConfiguration config = null;

	private final File homeDirectory;
	private final File dataDirectory;
	private final List<File> rootDirectories = new ArrayList<>();

	private MetaIntegrationConfiguration() {
		String home = System.getProperty(HOME_PROPERTY, System.getenv("MITI_HOME")); //$NON-NLS-1$
		homeDirectory = new File((home != null && !home.isEmpty()) ? home : System.getProperty("user.dir")).getAbsoluteFile(); //$NON-NLS-1$
		String data = System.getProperty(DATA_PROPERTY);
		dataDirectory = (data != null && !data.isEmpty()) ? new File(data).getAbsoluteFile() : new File(homeDirectory, "data"); //$NON-NLS-1$
		PropertyFile settings = new PropertyFile(new File(new File(homeDirectory, "conf"), SETTINGS_FILE)); //$NON-NLS-1$
		for (String root : settings.getStringProperty("M_BROWSE_ROOTS").split(File.pathSeparator)) { //$NON-NLS-1$
			File dir = new File(root.trim());
			if (!root.trim().isEmpty()) {
				rootDirectories.add(dir.isAbsolute() ? dir : new File(homeDirectory, root.trim()));
			}
		}
	}

	/**
	 * (Re)reads the configuration.
	 */
	public static synchronized void init() {
		config = new MetaIntegrationConfiguration();
	}

	/**
	 * @return the configuration, read at the first call when init() was not called.
	 */
	public static synchronized MetaIntegrationConfiguration getMitiConfig() {
		if (config == null) {
			init();
		}
		return config;
	}

	public File getHomeDirectory() {
		return homeDirectory;
	}

	/**
	 * @return a settings file of the conf/ directory, which may not exist.
	 */
	public static File getConfigurationFile(String name) {
		return new File(new File(getMitiConfig().homeDirectory, "conf"), name); //$NON-NLS-1$
	}

	/**
	 * @param name a path relative to the data directory, as "files/mimb".
	 * @return the file or directory, which may not exist.
	 */
	public static File getDataFile(String name) {
		return new File(getMitiConfig().dataDirectory, name);
	}

	/**
	 * @return the configured browse roots that are directories.
	 */
	public static Collection<File> getRootDirectories() {
		List<File> roots = new ArrayList<>();
		for (File dir : getMitiConfig().rootDirectories) {
			if (dir.isDirectory()) {
				roots.add(dir);
			}
		}
		return roots;
	}

	/**
	 * @param component the component, as "MIMB-OEM".
	 * @return the date (yyyy-MM-dd) of the newest patch of a component in the data's upgrade/
	 * directory (a file whose name starts with the component's), empty when none was applied.
	 */
	public static String getPatchDate(String component) {
		long newest = 0;
		for (File patch : FileUtil.list(getDataFile("upgrade"))) { //$NON-NLS-1$
			if (patch.isFile() && patch.getName().startsWith(component)) {
				newest = Math.max(newest, patch.lastModified());
			}
		}
		return (newest > 0) ? DateUtil.formatDate(newest, new SimpleDateFormat("yyyy-MM-dd")) : ""; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
