package MITI.bridges.qliksense.Import.WebSocketClient;

/**
 * One engine JSON-RPC request: it writes the request text and reads the reply.
 */
public interface IQlikEngineWrapper {

	/**
	 * @param requestId the id of the request, which the engine puts in its reply.
	 * @return the request text.
	 */
	String prepareRequest(int requestId);

	/**
	 * @param data the reply text.
	 * @return the request's result (a handle, say), or a negative code (see BaseQlikEngineWrapper).
	 */
	long parseResponse(String data);
}
