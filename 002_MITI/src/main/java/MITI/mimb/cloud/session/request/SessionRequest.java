package MITI.mimb.cloud.session.request;

/**
 * A request to the worker director of a cloud setup about the session of a tenant.
 */
public abstract class SessionRequest {

	private final String tenantId;
	private final String sessionId;

	protected SessionRequest(String tenantId, String sessionId) {
		this.tenantId = tenantId;
		this.sessionId = sessionId;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[tenant=" + tenantId + ", session=" + sessionId + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
