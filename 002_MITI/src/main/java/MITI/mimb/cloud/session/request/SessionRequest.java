package MITI.mimb.cloud.session.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the worker director of a cloud setup about the session of a tenant.
 */
public abstract class SessionRequest {

	private final String tenantId;
	private final String sessionId;

	protected SessionRequest(String tenantId, String sessionId) {
		this.tenantId = tenantId;
		this.sessionId = sessionId;
	}

	/**
	 * @return the fields the director is sent, by name; a field without a value is left out.
	 */
	public Map<String, String> getFields() {
		Map<String, String> fields = new LinkedHashMap<>();
		put(fields, "tenantId", tenantId); //$NON-NLS-1$
		put(fields, "sessionId", sessionId); //$NON-NLS-1$
		return fields;
	}

	protected static void put(Map<String, String> fields, String name, Object value) {
		if (value != null) {
			fields.put(name, value.toString());
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[tenant=" + tenantId + ", session=" + sessionId + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
