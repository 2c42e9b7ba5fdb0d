package MITI.server.services.remoterequest;

/**
 * The remote agent's answer to a RequestMessage, posted to the management server: the request's
 * id, the response XML, the file that goes with it (a download) and the time until which the
 * server keeps it for its client (one day after the answer unless set).
 */
public class ResponseMessage extends RemoteMessage {

	/** How long the server keeps a response: 24 * 3600 * 1000 ms, one day. */
	public static final long DEFAULT_TTL = 24 * 3600 * 1000L;

	private long expirationTime = System.currentTimeMillis() + DEFAULT_TTL;

	public void setId(long id) {
		this.id = id;
	}

	public long getExpirationTime() {
		return expirationTime;
	}
}
