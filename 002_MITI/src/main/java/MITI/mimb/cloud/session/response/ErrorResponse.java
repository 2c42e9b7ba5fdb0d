package MITI.mimb.cloud.session.response;

/**
 * The worker director could not carry out a request.
 */
public class ErrorResponse extends SessionResponse {

	private final String reason;

	public ErrorResponse(String reason) {
		this.reason = reason;
	}

	@Override
	public String toString() {
		return super.toString() + ": " + reason; //$NON-NLS-1$
	}
}
