package MITI.sf.common;

import MITI.mimb.executable.MimbExecutable;
import MITI.util.VersionInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a service provider finds around it: its parameters, the global values that all providers
 * of the JVM share (system properties, such as miti.mimb.dir, the MIMB home directory), and the
 * versions of the installed components. This base environment takes its parameters from the
 * global values; the servlet environment looks in the servlet's and the web application's
 * parameters first.
 */
public class ServiceProviderEnvironment {

	private static volatile long lastRequestTime = 0;

	/**
	 * Notes the time of a request to any provider.
	 */
	public static void updateLastRequestTime() {
		lastRequestTime = System.currentTimeMillis();
	}

	/**
	 * @return the time of the last request, 0 before the first one.
	 */
	public static long getLastRequestTime() {
		return lastRequestTime;
	}

	/**
	 * @return a global value, or null when it is not set.
	 */
	public static String getGlobalValue(String name) {
		return System.getProperty(name);
	}

	public static void setGlobalValue(String name, String value) {
		System.setProperty(name, value);
	}

	/**
	 * @return a parameter of the provider, or null when it is not set.
	 */
	public String getParameter(String name) {
		return getGlobalValue(name);
	}

	/**
	 * @return the build version of each component (the web service and the MIMB executable) by
	 * component name; a component whose name is not known is under "".
	 */
	public Map<String, String> getVersionInfos() {
		Map<String, String> infos = new LinkedHashMap<>();
		for (Class<?> c : new Class<?>[] { ServiceProvider.class, MimbExecutable.class }) {
			VersionInfo vi = VersionInfo.loadMitiJar(c);
			if (vi != null) {
				infos.put(vi.getComponent() != null ? vi.getComponent() : "", vi.getVersionString()); //$NON-NLS-1$
			}
		}
		return infos;
	}
}
