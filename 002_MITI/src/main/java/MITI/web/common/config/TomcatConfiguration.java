package MITI.web.common.config;

import MITI.util.file.PropertyFile;

/**
 * The local servlet container's connector, as conf/miti.properties sets it: M_HTTP_PROTOCOL
 * (http unless set) and M_HTTP_PORT (8080 unless set).
 */
public class TomcatConfiguration {

	public static String getProtocol() {
		String protocol = getSettings().getStringProperty("M_HTTP_PROTOCOL"); //$NON-NLS-1$
		return protocol.isEmpty() ? "http" : protocol; //$NON-NLS-1$
	}

	public static int getPort() {
		String port = getSettings().getStringProperty("M_HTTP_PORT"); //$NON-NLS-1$
		return port.isEmpty() ? 8080 : Integer.parseInt(port);
	}

	private static PropertyFile getSettings() {
		return new PropertyFile(MetaIntegrationConfiguration.getConfigurationFile(MetaIntegrationConfiguration.SETTINGS_FILE));
	}
}
