package MITI.mimb.cloud.session.response;

/**
 * How the run of a session stands: running, or completed and then successful or not (with the
 * reason of a failure).
 */
public class GetSessionStateResponse extends SessionResponse {

	private final boolean isSessionCompleted;
	private final boolean isSessionSuccessful;
	private final String reason;

	public GetSessionStateResponse(boolean isSessionCompleted, boolean isSessionSuccessful, String reason) {
		this.isSessionCompleted = isSessionCompleted;
		this.isSessionSuccessful = isSessionSuccessful;
		this.reason = reason;
	}

	public boolean isSessionCompleted() {
		return isSessionCompleted;
	}

	public boolean isSessionSuccessful() {
		return isSessionSuccessful;
	}

	public String getReason() {
		return reason;
	}
}
