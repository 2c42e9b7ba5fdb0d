package MITI.util.os;

import java.util.Locale;

/**
 * What this machine runs.
 */
public class MachineInfo {

	/**
	 * The operating system.
	 */
	public static class OsInfo {
		private final String name;

		OsInfo(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public static boolean isWindows() {
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public static OsInfo getOsInfo() {
		return new OsInfo(System.getProperty("os.name") + " " + System.getProperty("os.version")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
