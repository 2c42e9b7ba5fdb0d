package MITI.mimb.cloud.session;

import MITI.MIRException;
import MITI.mimb.cloud.session.request.SessionRequest;
import MITI.mimb.cloud.session.response.ErrorResponse;
import MITI.mimb.cloud.session.response.SessionResponse;

/**
 * The client of the worker director of a cloud setup, which starts, watches and ends the
 * containers that run MIMB sessions. No director, nor its protocol, is part of this build: this
 * installation is not a cloud setup, and the client refuses to start (so MimbCloudProvider does
 * too); the local provider runs the requests.
 */
public class MultiTenantProvider {

	private static final String NOT_A_CLOUD_SETUP = "This installation is not a cloud setup: no worker director is available."; //$NON-NLS-1$

	/**
	 * @throws MIRException always: there is no director to connect to.
	 */
	public MultiTenantProvider() throws MIRException {
		throw new MIRException(NOT_A_CLOUD_SETUP);
	}

	public void deinit() {
		// nothing is held
	}

	/**
	 * @return the id of a session kept on a cached worker for the tenant and version; none here.
	 */
	public String getCachedSessionId(String tenantId, String version) {
		return null;
	}

	/**
	 * @return an ErrorResponse: there is no director.
	 */
	public SessionResponse executeRequest(SessionRequest request) {
		return new ErrorResponse(NOT_A_CLOUD_SETUP + " " + request); //$NON-NLS-1$
	}
}
