package MITI.providers.mimb;

/**
 * How the run of a MIMB session stands: running, or ended and then successful or not.
 */
public class MimbSessionStatus {

	private final MimbSession session;
	private final boolean isRunning;
	private final boolean isSuccessful;

	public MimbSessionStatus(MimbSession session, boolean isRunning, boolean isSuccessful) {
		this.session = session;
		this.isRunning = isRunning;
		this.isSuccessful = isSuccessful;
	}

	public MimbSession getSession() {
		return session;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public boolean isSuccessful() {
		return isSuccessful;
	}
}
