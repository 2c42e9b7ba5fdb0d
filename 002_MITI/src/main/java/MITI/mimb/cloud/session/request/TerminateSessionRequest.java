package MITI.mimb.cloud.session.request;

/**
 * Asks the worker director to end the worker of a session.
 */
public class TerminateSessionRequest extends SessionRequest {

	public TerminateSessionRequest(String tenantId, String sessionId) {
		super(tenantId, sessionId);
	}
}
