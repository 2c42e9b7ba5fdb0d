package MITI.mimb.cloud.session.request;

/**
 * Asks the worker director how the run of a session stands.
 */
public class GetSessionStatusRequest extends SessionRequest {

	public GetSessionStatusRequest(String tenantId, String sessionId) {
		super(tenantId, sessionId);
	}
}
