package MITI.bridges.qliksense.Import.WebSocketClient;

import java.io.IOException;

/**
 * Carries engine requests, to the live engine or from saved replies.
 */
public interface IController {

	/**
	 * Numbers the next request 1 again.
	 */
	void resetRequestId();

	/**
	 * Sends the request and waits for its reply.
	 * @return what the wrapper read from the reply.
	 */
	long sendRequest(IQlikEngineWrapper wrapper) throws IOException;

	void closeSession();
}
