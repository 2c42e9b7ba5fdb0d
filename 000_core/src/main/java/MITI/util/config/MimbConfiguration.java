package MITI.util.config;

import java.io.File;

/**
 * Where the installation lives: the home directory is given by the system property miti.mimb.dir.
 */
public class MimbConfiguration {

	public static final String MIMB_DIR_PROPERTY = "miti.mimb.dir"; //$NON-NLS-1$

	/**
	 * @return the home directory, or null when the property is not set.
	 */
	public static File getMimbHome() {
		String dir = System.getProperty(MIMB_DIR_PROPERTY);
		return (dir != null && !dir.isEmpty()) ? new File(dir) : null;
	}
}
