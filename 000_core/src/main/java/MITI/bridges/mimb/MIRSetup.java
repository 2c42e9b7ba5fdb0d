package MITI.bridges.mimb;

import MITI.util.config.MimbConfiguration;

import java.io.File;

/**
 * The layout of an installation: its home directory (the system property miti.mimb.dir, else the
 * working directory) and the folders below it.
 * <ul>
 * <li>java: the bridges' jar files;</li>
 * <li>temp: each run's working directories;</li>
 * <li>conf: the licence file and the literal translations;</li>
 * <li>data/params: files whose content may stand for a bridge option's value;</li>
 * <li>templates: files the bridges start their output from.</li>
 * </ul>
 */
public class MIRSetup {

	/** System property naming the folder where requests and responses are copied for debugging. */
	public static final String CONVERSATION_DIR_PROPERTY = "miti.mimb.conversation.dir"; //$NON-NLS-1$

	private final File homeDirectory;

	public MIRSetup(File homeDirectory) {
		this.homeDirectory = homeDirectory.getAbsoluteFile();
	}

	/**
	 * @return the setup of the home directory this JVM was started with.
	 */
	public static MIRSetup getDefault() {
		File home = MimbConfiguration.getMimbHome();
		return new MIRSetup(home != null ? home : new File(System.getProperty("user.dir"))); //$NON-NLS-1$
	}

	public File getHomeDirectory() {
		return homeDirectory;
	}

	public File getJavaDirectory() {
		return new File(homeDirectory, "java"); //$NON-NLS-1$
	}

	/**
	 * @return the temporary folder, created when missing.
	 */
	public File getTempDirectory() {
		File dir = new File(homeDirectory, "temp"); //$NON-NLS-1$
		dir.mkdirs();
		return dir;
	}

	public File getDataParamsDirectory() {
		return new File(homeDirectory, "data/params"); //$NON-NLS-1$
	}

	public File getBridgeTemplateDirectory() {
		return new File(homeDirectory, "templates"); //$NON-NLS-1$
	}

	/**
	 * @return the folder where each request and response is copied for debugging, null when none.
	 */
	public String getModelBridgeXmlConversationDirectory() {
		return System.getProperty(CONVERSATION_DIR_PROPERTY);
	}
}
