package MITI.mimb.cloud.session.response;

/**
 * An answer of the worker director.
 */
public class SessionResponse {

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
