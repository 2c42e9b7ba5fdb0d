package MITI.mimb.cloud.session;

import MITI.MIRException;
import MITI.mimb.cloud.configuration.Configuration;
import MITI.mimb.cloud.session.request.GetSessionStatusRequest;
import MITI.mimb.cloud.session.request.SessionRequest;
import MITI.mimb.cloud.session.response.ErrorResponse;
import MITI.mimb.cloud.session.response.GetSessionStateResponse;
import MITI.mimb.cloud.session.response.SessionResponse;
import MITI.util.net.HttpMessage;
import MITI.util.net.HttpUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The client of the worker director of a cloud setup (miti.cloud.director.url), which starts,
 * watches and ends the workers that run MIMB sessions. Each call is one POST to
 * &lt;director&gt;/&lt;kind&gt;, the kind being the simple name of the request class (or
 * GetCachedSessionRequest), with the request's fields as a form. The director answers with a JSON
 * object: "completed", "successful" and "reason" for a session status, "sessionId" for a kept
 * worker's session; a request it cannot carry out gets an error status and its reason.
 */
public class MultiTenantProvider {

	private static final int TIMEOUT = 30000;

	private final String url;

	/**
	 * @throws MIRException when no director is configured.
	 */
	public MultiTenantProvider() throws MIRException {
		url = Configuration.getDirectorUrl();
		if (url == null) {
			throw new MIRException("This installation is not a cloud setup: no worker director is configured (miti.cloud.director.url)."); //$NON-NLS-1$
		}
	}

	public void deinit() {
		// nothing is held
	}

	/**
	 * @return the id of a session kept on a cached worker for the tenant and version, or null when
	 * the director keeps none or cannot be asked.
	 */
	public String getCachedSessionId(String tenantId, String version) {
		Map<String, String> fields = new LinkedHashMap<>();
		fields.put("tenantId", tenantId != null ? tenantId : ""); //$NON-NLS-1$ //$NON-NLS-2$
		fields.put("version", version != null ? version : ""); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			Object sessionId = call("GetCachedSessionRequest", fields).get("sessionId"); //$NON-NLS-1$ //$NON-NLS-2$
			return (sessionId instanceof String) ? (String) sessionId : null;
		} catch (IOException | MIRException e) {
			return null;
		}
	}

	/**
	 * @return the director's answer: a GetSessionStateResponse to a status request, a
	 * SessionResponse to the others, an ErrorResponse when the request was not carried out.
	 */
	public SessionResponse executeRequest(SessionRequest request) {
		try {
			JSONObject answer = call(request.getClass().getSimpleName(), request.getFields());
			if (request instanceof GetSessionStatusRequest) {
				Object reason = answer.get("reason"); //$NON-NLS-1$
				return new GetSessionStateResponse(Boolean.TRUE.equals(answer.get("completed")), Boolean.TRUE.equals(answer.get("successful")), //$NON-NLS-1$ //$NON-NLS-2$
					(reason instanceof String) ? (String) reason : ""); //$NON-NLS-1$
			}
			return new SessionResponse();
		} catch (IOException | MIRException e) {
			return new ErrorResponse(request + ": " + e.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * @return the JSON object the director answers a request of the given kind with.
	 */
	private JSONObject call(String kind, Map<String, String> fields) throws IOException, MIRException {
		HttpURLConnection connection = (HttpURLConnection) URI.create(url.replaceAll("/+$", "") + "/" + kind).toURL().openConnection(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		String text = HttpUtil.get(connection, HttpUtil.Method.POST, new HttpMessage(HttpMessage.ContentType.WWW_FORM_URLENCODED, fields));
		try {
			Object answer = new JSONParser().parse(text);
			if (answer instanceof JSONObject) {
				return (JSONObject) answer;
			}
		} catch (ParseException e) {
			throw new MIRException("Not a JSON answer of the worker director: " + e, e); //$NON-NLS-1$
		}
		throw new MIRException("Not a JSON object: " + text); //$NON-NLS-1$
	}
}
