package MITI.mimb.cloud.session.request;

import java.util.Map;

/**
 * Asks the worker director to run a session on a worker: the session's request.xml in the shared
 * folder of the tenant and version, run with the partner token, in a container of the given
 * image and limits (null for the director's defaults), serverless or not, on a given node (empty
 * for any), on a cached worker or a new one.
 */
public class StartSessionRequest extends SessionRequest {

	/**
	 * Whether the worker may run serverless.
	 */
	public static enum GoServerlessOption {
		DEFAULT,
		GO_SERVERLESS,
		NO_SERVERLESS
	}

	/**
	 * Whether the session takes a worker kept from an earlier session.
	 */
	public static enum UseWorkerCache {
		NO,
		USE_CACHED
	}

	private final String version;
	private final String oemToken;
	private final String dockerImage;
	private final String cpuLimit;
	private final String memoryLimit;
	private final String cpuRequest;
	private final String javaMemory;
	private final GoServerlessOption goServerless;
	private final String targetNode;
	private final UseWorkerCache useWorkerCache;

	public StartSessionRequest(String tenantId, String version, String sessionId, String oemToken, String dockerImage,
		String cpuLimit, String memoryLimit, String cpuRequest, String javaMemory, GoServerlessOption goServerless,
		String targetNode, UseWorkerCache useWorkerCache) {
		super(tenantId, sessionId);
		this.version = version;
		this.oemToken = oemToken;
		this.dockerImage = dockerImage;
		this.cpuLimit = cpuLimit;
		this.memoryLimit = memoryLimit;
		this.cpuRequest = cpuRequest;
		this.javaMemory = javaMemory;
		this.goServerless = goServerless;
		this.targetNode = targetNode;
		this.useWorkerCache = useWorkerCache;
	}

	@Override
	public Map<String, String> getFields() {
		Map<String, String> fields = super.getFields();
		put(fields, "version", version); //$NON-NLS-1$
		put(fields, "oemToken", oemToken); //$NON-NLS-1$
		put(fields, "dockerImage", dockerImage); //$NON-NLS-1$
		put(fields, "cpuLimit", cpuLimit); //$NON-NLS-1$
		put(fields, "memoryLimit", memoryLimit); //$NON-NLS-1$
		put(fields, "cpuRequest", cpuRequest); //$NON-NLS-1$
		put(fields, "javaMemory", javaMemory); //$NON-NLS-1$
		put(fields, "goServerless", goServerless); //$NON-NLS-1$
		put(fields, "targetNode", targetNode); //$NON-NLS-1$
		put(fields, "useWorkerCache", useWorkerCache); //$NON-NLS-1$
		return fields;
	}

	@Override
	public String toString() {
		return super.toString() + "[version=" + version + ", image=" + dockerImage + ", cpu=" + cpuRequest + "/" + cpuLimit //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			+ ", memory=" + memoryLimit + ", java=" + javaMemory + ", serverless=" + goServerless + ", node=" + targetNode //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			+ ", cache=" + useWorkerCache + ", token=" + (oemToken != null && !oemToken.isEmpty() ? "***" : "") + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
