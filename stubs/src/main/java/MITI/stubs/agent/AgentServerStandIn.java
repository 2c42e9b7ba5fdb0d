package MITI.stubs.agent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the management server that the remote agent polls
 * (MITI.mimbagent.standalone.Listener, set by M_SERVER_URL in agent.properties).
 * <p>
 * It listens on 127.0.0.1 (a free port unless one is given) and serves the agent's two calls, as
 * multipart/form-data posts: /mimb/agent/getRequest (parts AgentID, AgentVersion) hands out the
 * next queued request as &lt;RequestMessage id serviceName oemPartnerToken licenseToken&gt; with
 * the service request as its child element (multipart/mixed with the attachment as second part
 * when the request has a file), or, when none comes within the poll time, the
 * &lt;Error code="NO_REQUEST_YET"/&gt; the agent expects; a missing or wrong AgentID gets
 * MISSING_AGENTID or AUTHENTICATION_FAILED. /mimb/agent/putResponse (parts AgentID, AgentVersion,
 * MessageID, Text, Expiration, optional File) records the agent's response to a request.
 * <p>
 * Requests are queued with {@link #queue} and responses read with {@link #getReply}, or over HTTP:
 * POST /standin/queue?service=S[&amp;oemPartnerToken=T&amp;licenseToken=L] with the request XML as
 * body answers the id, GET /standin/response?id=N answers the response text (waiting up to 60 s).
 * {@link #main} runs it alone: java MITI.stubs.agent.AgentServerStandIn PORT AGENT_ID.
 */
public class AgentServerStandIn implements AutoCloseable {

	/** A response the agent posted. */
	public static class Reply {
		public final String text;
		/** The content of the File part, null when there was none. */
		public final byte[] file;
		public final long expiration;

		private Reply(String text, byte[] file, long expiration) {
			this.text = text;
			this.file = file;
			this.expiration = expiration;
		}
	}

	private static final byte[] CRLF = { '\r', '\n' };
	private static final byte[] HEADER_END = { '\r', '\n', '\r', '\n' };

	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "AgentServerStandIn"); //$NON-NLS-1$
		thread.setDaemon(true);
		return thread;
	});
	private final String agentId;
	private final long pollMillis;
	private final LinkedList<Object[]> requests = new LinkedList<>();
	private final Map<Long, Reply> replies = new HashMap<>();
	private long lastId = 0;

	/**
	 * Starts the stand-in.
	 * @param port the port, 0 for a free one.
	 * @param agentId the shared secret the agent must send as AgentID.
	 * @param pollMillis how long a poll waits for a request (less than the agent's 40 s timeout).
	 */
	public AgentServerStandIn(int port, String agentId, long pollMillis) throws IOException {
		this.agentId = agentId;
		this.pollMillis = pollMillis;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0); //$NON-NLS-1$
		server.setExecutor(executor);
		server.createContext("/", this::handle); //$NON-NLS-1$
		server.start();
	}

	/**
	 * @return the base URL, the agent's M_SERVER_URL.
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort(); //$NON-NLS-1$
	}

	/**
	 * Queues a request for the agent.
	 * @param serviceName fileaccess, filebrowse, license, mimb or upgrade.
	 * @param requestXml the service request.
	 * @param attachment the file sent with it (an upload), or null.
	 * @return the request's id.
	 */
	public synchronized long queue(String serviceName, String requestXml, String oemPartnerToken, String licenseToken, File attachment) {
		long id = ++lastId;
		String message = "<RequestMessage id=\"" + id + "\" serviceName=\"" + escape(serviceName) //$NON-NLS-1$ //$NON-NLS-2$
			+ "\" oemPartnerToken=\"" + escape(oemPartnerToken) + "\" licenseToken=\"" + escape(licenseToken) + "\">" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			+ requestXml + "</RequestMessage>"; //$NON-NLS-1$
		requests.add(new Object[] { message, attachment });
		notifyAll();
		return id;
	}

	/**
	 * Waits for the agent's response to a request.
	 * @return the response, or null when none came in time.
	 */
	public synchronized Reply getReply(long id, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!replies.containsKey(id) && System.currentTimeMillis() < end) {
			wait(Math.max(1, end - System.currentTimeMillis()));
		}
		return replies.get(id);
	}

	@Override
	public void close() {
		server.stop(0);
		executor.shutdownNow();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/mimb/agent/getRequest") || path.equals("/mimb/agent/putResponse")) { //$NON-NLS-1$ //$NON-NLS-2$
				Map<String, byte[]> parts = parseMultipart(exchange);
				String id = parts.containsKey("AgentID") ? new String(parts.get("AgentID"), StandardCharsets.UTF_8) : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (id.isEmpty()) {
					sendError(exchange, "MISSING_AGENTID"); //$NON-NLS-1$
				} else if (!id.equals(agentId)) {
					sendError(exchange, "AUTHENTICATION_FAILED"); //$NON-NLS-1$
				} else if (path.endsWith("getRequest")) { //$NON-NLS-1$
					handOut(exchange);
				} else {
					byte[] expiration = parts.get("Expiration"); //$NON-NLS-1$
					record(Long.parseLong(new String(parts.get("MessageID"), StandardCharsets.UTF_8).trim()), //$NON-NLS-1$
						new Reply(new String(parts.get("Text"), StandardCharsets.UTF_8), parts.get("File"), //$NON-NLS-1$ //$NON-NLS-2$
							expiration != null ? Long.parseLong(new String(expiration, StandardCharsets.UTF_8).trim()) : 0));
					send(exchange, 200, "text/xml", "<OK/>".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else if (path.equals("/standin/queue")) { //$NON-NLS-1$
				Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
				long id = queue(query.get("service"), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), //$NON-NLS-1$
					query.getOrDefault("oemPartnerToken", ""), query.getOrDefault("licenseToken", ""), null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				send(exchange, 200, "text/plain", Long.toString(id).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			} else if (path.equals("/standin/response")) { //$NON-NLS-1$
				Reply reply = getReply(Long.parseLong(parseQuery(exchange.getRequestURI().getRawQuery()).get("id")), 60000); //$NON-NLS-1$
				if (reply != null) {
					send(exchange, 200, "text/xml", reply.text.getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
				} else {
					send(exchange, 404, "text/plain", "no response yet".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		} finally {
			exchange.close();
		}
	}

	private synchronized void record(long id, Reply reply) {
		replies.put(id, reply);
		notifyAll();
	}

	/**
	 * Answers a poll with the next request, waiting up to the poll time, else with NO_REQUEST_YET.
	 */
	private void handOut(HttpExchange exchange) throws IOException, InterruptedException {
		Object[] request;
		synchronized (this) {
			long end = System.currentTimeMillis() + pollMillis;
			while (requests.isEmpty() && System.currentTimeMillis() < end) {
				wait(Math.max(1, end - System.currentTimeMillis()));
			}
			request = requests.poll();
		}
		if (request == null) {
			sendError(exchange, "NO_REQUEST_YET"); //$NON-NLS-1$
		} else if (request[1] == null) {
			send(exchange, 200, "text/xml", ((String) request[0]).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		} else {
			// One header line a part: the agent skips exactly one.
			String boundary = "standin" + System.nanoTime(); //$NON-NLS-1$
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			body.write(("--" + boundary + "\r\nContent-Type: text/xml\r\n\r\n" + request[0] + "\r\n--" + boundary //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ "\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			body.write(Files.readAllBytes(((File) request[1]).toPath()));
			body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
			send(exchange, 200, "multipart/mixed; boundary=" + boundary, body.toByteArray()); //$NON-NLS-1$
		}
	}

	private static void sendError(HttpExchange exchange, String code) throws IOException {
		send(exchange, 200, "text/xml", ("<Error code=\"" + code + "\" data=\"\" cause=\"\"/>").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType); //$NON-NLS-1$
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}

	/**
	 * Splits a multipart/form-data body into its parts' contents, by part name.
	 */
	private static Map<String, byte[]> parseMultipart(HttpExchange exchange) throws IOException {
		Map<String, byte[]> parts = new HashMap<>();
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")); //$NON-NLS-1$
		int pos = contentType.indexOf("boundary="); //$NON-NLS-1$
		if (pos < 0) {
			return parts;
		}
		// with a CRLF before the body, every delimiter is CRLF--boundary
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		os.write(CRLF);
		exchange.getRequestBody().transferTo(os);
		byte[] body = os.toByteArray();
		byte[] delimiter = ("\r\n--" + contentType.substring(pos + 9).split(";")[0].trim()).getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$ //$NON-NLS-2$
		int start = indexOf(body, delimiter, 0);
		while (start >= 0 && start + delimiter.length + 1 < body.length && body[start + delimiter.length] != '-') {
			int headerEnd = indexOf(body, HEADER_END, start + delimiter.length);
			int end = (headerEnd < 0) ? -1 : indexOf(body, delimiter, headerEnd + HEADER_END.length);
			if (end < 0) {
				break;
			}
			String headers = new String(body, start + delimiter.length, headerEnd - start - delimiter.length, StandardCharsets.UTF_8);
			int name = headers.indexOf("name=\""); //$NON-NLS-1$
			if (name >= 0) {
				parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), Arrays.copyOfRange(body, headerEnd + HEADER_END.length, end));
			}
			start = end;
		}
		return parts;
	}

	/**
	 * @return where the pattern first starts at or after from, -1 when it does not.
	 */
	private static int indexOf(byte[] data, byte[] pattern, int from) {
		for (int i = from; i <= data.length - pattern.length; i++) {
			if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) {
				return i;
			}
		}
		return -1;
	}

	private static Map<String, String> parseQuery(String query) {
		Map<String, String> values = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) { //$NON-NLS-1$
				int eq = pair.indexOf('=');
				if (eq > 0) {
					values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return values;
	}

	private static String escape(String value) {
		return (value == null) ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	}

	/**
	 * Runs the stand-in until the process ends: args PORT AGENT_ID.
	 */
	public static void main(String[] args) throws IOException, InterruptedException {
		AgentServerStandIn standIn = new AgentServerStandIn(Integer.parseInt(args[0]), args[1], 5000);
		System.out.println("Agent management server stand-in at " + standIn.getUrl()); //$NON-NLS-1$
		Thread.currentThread().join();
	}
}
