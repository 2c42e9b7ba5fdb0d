package MITI.mimb.cloud.session;

import MITI.MIRException;
import MITI.mimb.cloud.configuration.Configuration;

import java.io.File;

/**
 * Where the sessions of a cloud setup live in the folder shared with the workers
 * (Configuration.getSharedDirectory()): &lt;shared&gt;/&lt;tenant&gt;/&lt;version&gt;/sessions/&lt;session&gt;
 * and, for the file access service, &lt;shared&gt;/&lt;tenant&gt;/&lt;version&gt;/fas.
 */
public class SessionController {

	/**
	 * @throws MIRException when no shared folder is configured.
	 */
	public static String getSessionPath(String tenantId, String version, String sessionId) throws MIRException {
		String shared = Configuration.getSharedDirectory();
		if (shared == null) {
			throw new MIRException("No folder shared with the cloud workers is configured (miti.cloud.shared.dir)."); //$NON-NLS-1$
		}
		return new File(new File(new File(new File(shared, tenantId), version), "sessions"), sessionId).getPath(); //$NON-NLS-1$
	}

	/**
	 * @return the path of the tenant's file access folder; relative to the working directory when
	 * no shared folder is configured.
	 */
	public static String getFASPath(String tenantId, String version) {
		String shared = Configuration.getSharedDirectory();
		return new File(new File(new File(shared != null ? shared : "", tenantId), version), "fas").getPath(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
