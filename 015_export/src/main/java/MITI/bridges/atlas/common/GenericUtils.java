package MITI.bridges.atlas.common;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRApacheAtlas.MBE_ATLAS;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Helpers of the Atlas bridges: the HTTP client of the bridge options and JSON map helpers.
 */
public final class GenericUtils {

	private GenericUtils() {
	}

	/**
	 * @return a client of the server at the URL option, authenticated with the login and password
	 *         options; with a Kerberos configuration file (and a JAAS login configuration) the JVM
	 *         is set up for Kerberos (SPNEGO).
	 * @throws MIRException when the URL is missing.
	 */
	public static HttpClient createHttpClient(BridgeOptions options) throws MIRException {
		String url = options.getValue(MBE_ATLAS.BP_URL, true);
		if (url == null || url.isEmpty())
			throw new MIRException(MBE_ATLAS.ERR_MISSING_URL.getMessage());
		String krb5 = options.getValue(MBE_ATLAS.BP_KRB5, true);
		if (krb5 != null && !krb5.isEmpty()) {
			if (!new File(krb5).isFile())
				throw new MIRException(MBE_ATLAS.ERR_FILE_NOT_FOUND.getMessage(krb5));
			System.setProperty("java.security.krb5.conf", krb5); //$NON-NLS-1$
			System.setProperty("javax.security.auth.useSubjectCredsOnly", "false"); //$NON-NLS-1$ //$NON-NLS-2$
			String loginConf = options.getValue(MBE_ATLAS.BP_LOGIN_CONF, true);
			if (loginConf != null && !loginConf.isEmpty())
				System.setProperty("java.security.auth.login.config", loginConf); //$NON-NLS-1$
		}
		return new HttpClient(url, options.getValue(MBE_ATLAS.BP_LOGIN, true), options.getValue(MBE_ATLAS.BP_PASSWORD, false));
	}

	/**
	 * @return the list under the key, a new one (put under the key) when there is none.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static ArrayList getOrCreateArrayProperty(Map map, String key) {
		Object value = map.get(key);
		if (value instanceof ArrayList)
			return (ArrayList) value;
		ArrayList list = new ArrayList();
		map.put(key, list);
		return list;
	}
}
