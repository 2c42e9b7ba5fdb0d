package MITI.bridges.atlas.common;

import MITI.MIRException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A JSON client of the REST API of an Atlas server, at a base URL (e.g. http://host:21000, or the
 * catalog URL of a Purview account). It authenticates with a login and password (basic), or, when
 * no login is given and Kerberos is configured, with the JVM's SPNEGO negotiation.
 */
public class HttpClient {

	private final String baseUrl;
	private final String authorization;

	/**
	 * @param login null or empty for none.
	 */
	public HttpClient(String baseUrl, String login, String password) {
		this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl; //$NON-NLS-1$
		this.authorization = (login == null || login.isEmpty()) ? null
				: "Basic " + Base64.getEncoder().encodeToString((login + ":" + (password != null ? password : "")).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the body of the answer, null for 404 (not found).
	 */
	public String get(String path) throws MIRException {
		return send("GET", path, null); //$NON-NLS-1$
	}

	/**
	 * @return the body of the answer.
	 */
	public String post(String path, String body) throws MIRException {
		return send("POST", path, body); //$NON-NLS-1$
	}

	/**
	 * @return the body of the answer.
	 */
	public String put(String path, String body) throws MIRException {
		return send("PUT", path, body); //$NON-NLS-1$
	}

	private String send(String method, String path, String body) throws MIRException {
		String url = baseUrl + path;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			connection.setRequestProperty("Accept", "application/json"); //$NON-NLS-1$ //$NON-NLS-2$
			if (authorization != null)
				connection.setRequestProperty("Authorization", authorization); //$NON-NLS-1$
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = connection.getResponseCode();
			if (status == HttpURLConnection.HTTP_NOT_FOUND && body == null)
				return null;
			InputStream in = (status < 400) ? connection.getInputStream() : connection.getErrorStream();
			String answer = read(in);
			if (status >= 400)
				throw new MIRException(method + " " + url + ": HTTP " + status + " " + answer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return answer;
		} catch (IOException e) {
			throw new MIRException(method + " " + url + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null)
			return ""; //$NON-NLS-1$
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			is.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}
}
