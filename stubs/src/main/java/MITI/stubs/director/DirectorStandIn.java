package MITI.stubs.director;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ProcessBuilder.Redirect;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.simple.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the worker director of a cloud setup, whose client is
 * MITI.mimb.cloud.session.MultiTenantProvider (pointed at it by miti.cloud.director.url). The
 * director starts worker containers; this one starts each session's worker as a local process.
 * <p>
 * It listens on 127.0.0.1 (a free port unless one is given). Each call is a POST to /&lt;kind&gt;
 * with its fields as a form, answered with a JSON object:
 * <ul>
 * <li>StartSessionRequest (tenantId, version, sessionId, oemToken, ...): runs
 * <code>java -cp CLASSPATH -Dmiti.mimb.dir=MIMB_HOME WORKER_MAIN -driver -r request.xml -y response.xml</code>
 * in the session folder SHARED_DIR/&lt;tenant&gt;/&lt;version&gt;/sessions/&lt;session&gt;, with
 * the oemToken in MITI_OEM_CALLER_ID and this JVM's miti.cloud.* system properties. The worker's
 * standard output (its log, as XML messages) is appended to the session's log.xml; when the
 * worker ends, its exit code is written as the first line of operation_completed.txt.</li>
 * <li>GetSessionStatusRequest (sessionId): completed, successful (exit code 0) and reason.</li>
 * <li>TerminateSessionRequest (sessionId): ends the worker; its exit code is not written.</li>
 * <li>GetCachedSessionRequest: no sessionId, since no worker is kept warm.</li>
 * </ul>
 * An unknown session or kind, or a start without its request.xml, gets a 4xx status and an
 * "error". The container settings of a start (image, CPU, memory, node, serverless) are ignored.
 * {@link #main} runs it alone: java MITI.stubs.director.DirectorStandIn PORT SHARED_DIR MIMB_HOME
 * CLASSPATH [WORKER_MAIN]; the worker's main class is MITI.mimb.executable.MimbExecutable unless
 * one is given.
 */
public class DirectorStandIn implements AutoCloseable {

	/** The worker process of a session. */
	private static class Worker {
		final Process process;
		volatile boolean ended;
		volatile boolean terminated;

		Worker(Process process) {
			this.process = process;
		}
	}

	private final HttpServer server;
	private final File sharedDir;
	private final File mimbHome;
	private final String classPath;
	private final String workerMain;
	private final Map<String, Worker> workers = new ConcurrentHashMap<>();

	/**
	 * Starts the stand-in.
	 * @param port the port, 0 for a free one.
	 * @param sharedDir the folder shared with the workers (miti.cloud.shared.dir).
	 * @param mimbHome the MIMB home of the workers.
	 * @param classPath the class path of the workers.
	 * @param workerMain the main class of the workers.
	 */
	public DirectorStandIn(int port, File sharedDir, File mimbHome, String classPath, String workerMain) throws IOException {
		this.sharedDir = sharedDir.getAbsoluteFile();
		this.mimbHome = mimbHome.getAbsoluteFile();
		this.classPath = classPath;
		this.workerMain = workerMain;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0); //$NON-NLS-1$
		server.createContext("/", this::handle); //$NON-NLS-1$
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort(); //$NON-NLS-1$
	}

	@Override
	public void close() {
		server.stop(0);
		workers.values().forEach(w -> w.process.destroy());
	}

	public static void main(String[] args) throws IOException {
		DirectorStandIn standIn = new DirectorStandIn(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]), args[3],
			args.length > 4 ? args[4] : "MITI.mimb.executable.MimbExecutable"); //$NON-NLS-1$
		System.out.println(standIn.getUrl());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> fields = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) { //$NON-NLS-1$
				String[] kv = pair.split("=", 2); //$NON-NLS-1$
				if (!kv[0].isEmpty()) {
					fields.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : ""); //$NON-NLS-1$
				}
			}
			String kind = exchange.getRequestURI().getPath().substring(1);
			String sessionId = fields.getOrDefault("sessionId", ""); //$NON-NLS-1$
			Worker worker = workers.get(sessionId);
			if (!"POST".equals(exchange.getRequestMethod())) { //$NON-NLS-1$
				send(exchange, 405, Map.of("error", "POST only")); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (kind.equals("GetCachedSessionRequest")) { //$NON-NLS-1$
				send(exchange, 200, Map.of());
			} else if (kind.equals("StartSessionRequest")) { //$NON-NLS-1$
				start(exchange, fields, sessionId);
			} else if (!kind.equals("GetSessionStatusRequest") && !kind.equals("TerminateSessionRequest")) { //$NON-NLS-1$ //$NON-NLS-2$
				send(exchange, 404, Map.of("error", "Unknown request: " + kind)); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (worker == null) {
				send(exchange, 404, Map.of("error", "Unknown session: " + sessionId)); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (kind.equals("TerminateSessionRequest")) { //$NON-NLS-1$
				worker.terminated = true;
				worker.process.destroy();
				send(exchange, 200, Map.of());
			} else {
				boolean successful = worker.ended && !worker.terminated && worker.process.exitValue() == 0;
				String reason = !worker.ended ? "" : worker.terminated ? "The session was terminated." : "Exit code " + worker.process.exitValue(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				send(exchange, 200, Map.of("completed", worker.ended, "successful", successful, "reason", reason)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		} catch (IOException | RuntimeException e) {
			send(exchange, 500, Map.of("error", String.valueOf(e))); //$NON-NLS-1$
		} finally {
			exchange.close();
		}
	}

	/**
	 * Starts the worker of a session on its request.xml.
	 */
	private void start(HttpExchange exchange, Map<String, String> fields, String sessionId) throws IOException {
		List<String> names = List.of(fields.getOrDefault("tenantId", ""), fields.getOrDefault("version", ""), sessionId); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (String name : names) {
			if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				send(exchange, 400, Map.of("error", "Not a tenant, version or session name: '" + name + "'")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return;
			}
		}
		Path session = sharedDir.toPath().resolve(names.get(0)).resolve(names.get(1)).resolve("sessions").resolve(sessionId); //$NON-NLS-1$
		if (!Files.isRegularFile(session.resolve("request.xml")) || workers.containsKey(sessionId)) { //$NON-NLS-1$
			send(exchange, 400, Map.of("error", "No request.xml, or a session already started: " + session)); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classPath, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"-Dmiti.mimb.dir=" + mimbHome)); //$NON-NLS-1$
		System.getProperties().stringPropertyNames().stream().filter(n -> n.startsWith("miti.cloud.")).sorted() //$NON-NLS-1$
			.forEach(n -> command.add("-D" + n + "=" + System.getProperty(n))); //$NON-NLS-1$ //$NON-NLS-2$
		command.addAll(List.of(workerMain, "-driver", "-r", session.resolve("request.xml").toString(), "-y", session.resolve("response.xml").toString())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		ProcessBuilder builder = new ProcessBuilder(command)
			.redirectOutput(Redirect.appendTo(session.resolve("log.xml").toFile())).redirectError(Redirect.INHERIT); //$NON-NLS-1$
		builder.environment().put("MITI_OEM_CALLER_ID", fields.getOrDefault("oemToken", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Worker worker = new Worker(builder.start());
		workers.put(sessionId, worker);
		worker.process.onExit().thenRun(() -> {
			try {
				if (!worker.terminated) {
					Files.writeString(session.resolve("operation_completed.txt"), worker.process.exitValue() + System.lineSeparator()); //$NON-NLS-1$
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				worker.ended = true;
			}
		});
		send(exchange, 200, Map.of());
	}

	private static void send(HttpExchange exchange, int code, Map<String, ?> answer) throws IOException {
		byte[] bytes = JSONObject.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json"); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}
}
