package MITI.mimb.cloud.configuration;

/**
 * The cloud settings of the MIMB service, each a system property or else an environment variable
 * (the property name in upper case, dots as underscores: miti.cloud.type is MITI_CLOUD_TYPE).
 * Without miti.cloud.type the installation is not a cloud setup (CloudType.NONE).
 */
public class Configuration {

	/**
	 * The cloud the installation runs in.
	 */
	public static enum CloudType {
		NONE,
		GCP,
		AZURE,
		AWSEKS
	}

	private static String get(String name, String defaultValue) {
		String value = System.getProperty(name, System.getenv(name.toUpperCase().replace('.', '_')));
		return (value != null && !value.isEmpty()) ? value : defaultValue;
	}

	/**
	 * @return the cloud type (miti.cloud.type), NONE unless set.
	 */
	public static CloudType getCloudType() {
		return CloudType.valueOf(get("miti.cloud.type", CloudType.NONE.name()).toUpperCase()); //$NON-NLS-1$
	}

	/**
	 * @return whether several tenants share the installation (miti.cloud.multitenant=true).
	 */
	public static boolean isMultitenant() {
		return Boolean.parseBoolean(get("miti.cloud.multitenant", "false")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the tenant of a single-tenant setup (miti.cloud.tenant), "default" unless set.
	 */
	public static String getSingleTenantName() {
		return get("miti.cloud.tenant", "default"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the docker image of the workers (miti.cloud.worker.image), empty unless set.
	 */
	public static String getWorkerImage() {
		return get("miti.cloud.worker.image", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the docker image of the debugging workers (miti.cloud.worker.image.debug), empty
	 * unless set.
	 */
	public static String getDBGWorkerImage() {
		return get("miti.cloud.worker.image.debug", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return how long a synchronous request may run on a worker, in seconds
	 * (miti.cloud.request.timeout), 120 unless set.
	 */
	public static int getRequestTimeOut() {
		return Integer.parseInt(get("miti.cloud.request.timeout", "120")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the log level of the workers' runs, as the ordinal of a MimbLogLevel
	 * (miti.cloud.worker.loglevel), null unless set.
	 */
	public static String getWorkerLogLevel() {
		return get("miti.cloud.worker.loglevel", null); //$NON-NLS-1$
	}

	/**
	 * @return the folder shared with the workers (miti.cloud.shared.dir), null unless set.
	 */
	public static String getSharedDirectory() {
		return get("miti.cloud.shared.dir", null); //$NON-NLS-1$
	}

	/**
	 * @return the URL of the worker director (miti.cloud.director.url), null unless set.
	 */
	public static String getDirectorUrl() {
		return get("miti.cloud.director.url", null); //$NON-NLS-1$
	}
}
