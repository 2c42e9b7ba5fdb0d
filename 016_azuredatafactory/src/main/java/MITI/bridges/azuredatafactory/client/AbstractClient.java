package MITI.bridges.azuredatafactory.client;

import com.google.gson.reflect.TypeToken;

/**
 * A source of data factory REST responses for one subscription: the live REST API, or a folder of
 * responses saved from it (ADFRestAPIDump).
 */
public abstract class AbstractClient {

	protected String subscriptionId;

	/**
	 * @return the response to the request, decoded as the type token says; null when there is
	 *         none.
	 */
	protected abstract <T> T doGetData(RequestInfo info, TypeToken<T> responseTypeToken);

	/**
	 * @return the name of the client, for the log.
	 */
	public abstract String getName();
}
