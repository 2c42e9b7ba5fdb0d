package MITI.util.net;

import MITI.util.file.FileUtil;
import MITI.util.ssl.SSLUtil;
import MITI.util.ssl.TrustLocalhostVerifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpUtil {
	
	public static enum Method {
		DELETE, // Delete an existing resource
		GET,    // Read a resource
		POST,
		PUT;
	}
	
	/**
	 * Open http or https connection to given URL.
	 * 
	 * @param url
	 * @throws IOException
	 * @throws GeneralSecurityException 
	 */
	public static HttpURLConnection openConnection(URL url) throws IOException, GeneralSecurityException {
		return openConnection(url, null);
	}
	
	/**
	 * Open connection through given proxy.
	 */
	public static HttpURLConnection openConnection(URL url, Proxy proxy) throws IOException, GeneralSecurityException {

		// The cast requires an http or https URL; other schemes throw ClassCastException.
		HttpURLConnection httpConnection = (HttpURLConnection) (proxy != null ? url.openConnection(proxy) : url.openConnection());
		if (httpConnection instanceof HttpsURLConnection) {
			
			// Only a local host may present a certificate that the system store does not trust.
			SSLContext sslContext = SSLUtil.getSslContext(url, proxy, true, !"localhost".equalsIgnoreCase(url.getHost()));
			
			((HttpsURLConnection) httpConnection).setSSLSocketFactory(sslContext.getSocketFactory());
			// The relaxed hostname check applies only to a host named exactly localhost, ignoring
			// case.
			if ("localhost".equalsIgnoreCase(url.getHost())) {
				((HttpsURLConnection) httpConnection).setHostnameVerifier(new TrustLocalhostVerifier());
			}
		}
		return httpConnection;
	}

	/**
	 * Downloads content of the http connection into the given file. 
	 * @param file    the output file
	 * @param httpConnection the http connection
	 * @param method    GET, POST or PUT
	 * @param message the message (optional)
	 */
	final static public void download(File file, HttpURLConnection httpConnection, Method method, HttpMessage message) throws IOException, RemoteException {
		// open() throws before any copying on a rejected response, and the stream is closed either
		// way.
		try (InputStream inputStream = open(httpConnection, method, message)) {
			FileUtil.copy(inputStream, file);
		}
	}

	/**
	 * Returns the content of the connection.
	 *  
	 * @param httpConnection  the http connection.
	 * @param method          connection method
	 * @param message         connection message
	 * @return content of connection
	 * @throws IOException
	 * @throws RemoteException 
	 */
	final static public String get(HttpURLConnection httpConnection, Method method, HttpMessage message) throws IOException, RemoteException {
		try (InputStream inputStream = open(httpConnection, method, message)) {
			return FileUtil.readContent(inputStream, StandardCharsets.UTF_8);
		}
	}
	
	/**
	 * Open http connection with given message. Will throw an RemoteException containing 
	 * http response and error from that response.
	 * 
	 * @param httpConnection  the connection
	 * @param method          the connection method
	 * @param message         the connection message
	 * @return input stream to read content of connection
	 * @throws IOException
	 * @throws RemoteException 
	 */
	final static public InputStream open(HttpURLConnection httpConnection, Method method, HttpMessage message)
			throws IOException, RemoteException 
	{
		int responseCode = send(httpConnection, method, message);
		// Only 200, 201, 202 and 204 count as success; redirects and every other code are raised
		// as errors.
		if (responseCode != HttpURLConnection.HTTP_OK
			&& responseCode != HttpURLConnection.HTTP_CREATED 
			&& responseCode != HttpURLConnection.HTTP_ACCEPTED
			&& responseCode != HttpURLConnection.HTTP_NO_CONTENT) 
		{
			String responseMessage = httpConnection.getResponseMessage();
			String errorMessage = getErrorMessage(httpConnection);
			// For example "404 Not Found" followed by the server's error body, or by an empty
			// string when there is none.
			String errorText = String.join(" ", String.valueOf(responseCode),  (responseMessage != null) ? responseMessage : "", errorMessage);
			throw new RemoteException(errorText);
		}
		return httpConnection.getInputStream(); 
	}
	
	/**
	 * Send http connection with given message.
	 * 
	 * @param httpConnection  the connection
	 * @param method          the connection method
	 * @param message         the connection message
	 * @return the response code.
	 * @throws IOException
	 */
	final static public int send(HttpURLConnection httpConnection, Method method, HttpMessage message)
			throws IOException {
		
		// Headers and method must be set before getOutputStream() or getResponseCode(), because
		// HttpURLConnection connects then and rejects later changes.
		httpConnection.setRequestProperty("Accept-Charset", StandardCharsets.UTF_8.name());
		
		// Request method
		httpConnection.setRequestMethod(method.name());
		// Only POST and PUT enable output. Writing a non-empty message requires one of them, since
		// getOutputStream() needs doOutput.
		if (method == Method.POST || method == Method.PUT) {
			httpConnection.setDoOutput(true);
		}
		
		if (message != null && !message.isEmpty()) {	
			httpConnection.setRequestProperty("Content-Charset", message.getCharset().name());
			
			if (message.getContentType() == HttpMessage.ContentType.WWW_FORM_URLENCODED || message.getContentType() == HttpMessage.ContentType.JSON) {
				httpConnection.setRequestProperty("Content-Type", message.getContentType().getType());
		        // The length comes from the cached payload that print() writes next.
		        httpConnection.setRequestProperty("Content-Length", String.valueOf(message.getPayload().length));
		        message.print(httpConnection.getOutputStream());
			} else if (message.getContentType() == HttpMessage.ContentType.MULTIPART_FORM_DATA) {
				// No Content-Length is set here, because the part sizes are not computed in
				// advance. The boundary is the cached value print() also uses.
				httpConnection.setRequestProperty("Content-Type", message.getContentType().getType() + "; boundary=" + message.getBoundary());
				message.print(httpConnection.getOutputStream());
			}
		} 
		// Sends the request if no body forced it earlier; connection failures surface here as
		// IOException.
		return httpConnection.getResponseCode();
	}
	
	/**
	 * Returns error message from a connection when the connection failed to connect.
	 * 
	 * @param httpConnection
	 * @return error message
	 * @throws IOException
	 */
	public static String getErrorMessage(HttpURLConnection httpConnection) throws IOException {
		// Null when the server sent no error body, which yields an empty text.
		try (InputStream inputStream = httpConnection.getErrorStream()) {
			if (inputStream == null) {
				return "";
			}
			return FileUtil.readContent(inputStream, StandardCharsets.UTF_8);
		}
	}
}
