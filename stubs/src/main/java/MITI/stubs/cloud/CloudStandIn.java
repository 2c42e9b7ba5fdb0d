package MITI.stubs.cloud;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the cloud REST APIs that MITI.CloudIdentity.MIRCloudIdentity calls: the Azure
 * instance metadata service (managed identity token), Azure Key Vault (get secret), Azure Blob
 * storage (list blobs, get blob), the Google metadata server (service account token), Google
 * Secret Manager (access version), Google Cloud Storage (list objects, get object media) and AWS
 * Secrets Manager (GetSecretValue, JSON 1.1 protocol).
 * <p>
 * It listens on 127.0.0.1 (a free port unless one is given); {@link #getSettings()} gives the
 * system properties that point MIRCloudIdentity at it. Its token endpoints hand out one random
 * token, the only bearer token the other calls accept; of an AWS request's signature it checks
 * only that it is there. Secrets are found by name (the &lt;name&gt; of a Key Vault URL, the
 * &lt;s&gt; of a Secret Manager name, the name of a Secrets Manager ARN, with or without its
 * six-character suffix; every version is the given value). Objects are the files under
 * objects/&lt;bucket&gt; (Google) and objects/&lt;account&gt;/&lt;container&gt; (Azure); every
 * list is one page.
 * {@link #main} runs it alone: java MITI.stubs.cloud.CloudStandIn OBJECTS_DIR [PORT [NAME=SECRET ...]].
 */
public class CloudStandIn implements AutoCloseable {

	private static final Pattern GOOGLE_SECRET = Pattern.compile("/google/secretmanager/(projects/[^/]+/secrets/([^/]+)/versions/[^/:]+):access"); //$NON-NLS-1$

	private final HttpServer server;
	private final Map<String, String> secrets;
	private final Path objects;
	private final String token = UUID.randomUUID().toString();

	/**
	 * Starts the stand-in.
	 * @param secrets the secret values by name.
	 * @param objects the folder of the storage objects.
	 * @param port the port, 0 for a free one.
	 */
	public CloudStandIn(Map<String, String> secrets, File objects, int port) throws IOException {
		this.secrets = secrets;
		this.objects = objects.getAbsoluteFile().toPath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0); //$NON-NLS-1$
		server.createContext("/", this::handle); //$NON-NLS-1$
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort(); //$NON-NLS-1$
	}

	/**
	 * @return the system properties of MIRCloudIdentity's endpoints, pointing here.
	 */
	public Map<String, String> getSettings() {
		String url = getUrl();
		return Map.of("miti.cloud.azure.imds.url", url + "/azure/imds", //$NON-NLS-1$ //$NON-NLS-2$
			"miti.cloud.azure.keyvault.url", url + "/azure/keyvault/{0}", //$NON-NLS-1$ //$NON-NLS-2$
			"miti.cloud.azure.blob.url", url + "/azure/blob/{0}", //$NON-NLS-1$ //$NON-NLS-2$
			"miti.cloud.google.metadata.url", url + "/google/metadata", //$NON-NLS-1$ //$NON-NLS-2$
			"miti.cloud.google.secretmanager.url", url + "/google/secretmanager", //$NON-NLS-1$ //$NON-NLS-2$
			"miti.cloud.google.storage.url", url + "/google/storage", //$NON-NLS-1$ //$NON-NLS-2$
			"miti.cloud.aws.secretsmanager.url", url + "/aws/secretsmanager"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Starts the stand-in and prints the -D settings that point the program at it.
	 */
	public static void main(String[] args) throws IOException {
		Map<String, String> secrets = new HashMap<>();
		for (int i = 2; i < args.length; i++) {
			String[] secret = args[i].split("=", 2); //$NON-NLS-1$
			secrets.put(secret[0], secret.length > 1 ? secret[1] : ""); //$NON-NLS-1$
		}
		CloudStandIn standIn = new CloudStandIn(secrets, new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println(standIn.getSettings().entrySet().stream().map(e -> "-D" + e.getKey() + "=" + e.getValue()).sorted() //$NON-NLS-1$ //$NON-NLS-2$
			.collect(Collectors.joining(" "))); //$NON-NLS-1$
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = decode(exchange.getRequestURI().getRawPath().replace("+", "%2B")); //$NON-NLS-1$ //$NON-NLS-2$
			Map<String, String> query = new HashMap<>();
			String rawQuery = exchange.getRequestURI().getRawQuery();
			for (String pair : rawQuery != null ? rawQuery.split("&") : new String[0]) { //$NON-NLS-1$
				String[] kv = pair.split("=", 2); //$NON-NLS-1$
				query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : ""); //$NON-NLS-1$
			}
			String answer = "{\"access_token\":\"" + token + "\",\"expires_in\":3599,\"token_type\":\"Bearer\"}"; //$NON-NLS-1$ //$NON-NLS-2$
			if (path.equals("/azure/imds")) { //$NON-NLS-1$
				boolean ok = "true".equals(exchange.getRequestHeaders().getFirst("Metadata")) && query.get("resource") != null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				send(exchange, ok ? 200 : 400, "application/json", ok ? answer : "{\"error\":\"invalid_request\"}"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (path.equals("/google/metadata/instance/service-accounts/default/token")) { //$NON-NLS-1$
				boolean ok = "Google".equals(exchange.getRequestHeaders().getFirst("Metadata-Flavor")); //$NON-NLS-1$ //$NON-NLS-2$
				send(exchange, ok ? 200 : 403, "application/json", ok ? answer : "Missing Metadata-Flavor:Google header."); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (path.equals("/aws/secretsmanager/") || path.equals("/aws/secretsmanager")) { //$NON-NLS-1$ //$NON-NLS-2$
				awsSecret(exchange);
			} else if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) { //$NON-NLS-1$ //$NON-NLS-2$
				send(exchange, 401, "application/json", "{\"error\":{\"code\":\"Unauthorized\"}}"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (path.startsWith("/azure/keyvault/")) { //$NON-NLS-1$
				// /azure/keyvault/<vault>/secrets/<name>[/<version>]
				String[] parts = path.split("/"); //$NON-NLS-1$
				String value = parts.length > 5 && parts[4].equals("secrets") ? secrets.get(parts[5]) : null; //$NON-NLS-1$
				send(exchange, value != null ? 200 : 404, "application/json", value != null //$NON-NLS-1$
					? "{\"value\":" + json(value) + ",\"id\":" + json("https://" + parts[3] + ".vault.azure.net/secrets/" + parts[5]) + "}" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					: "{\"error\":{\"code\":\"SecretNotFound\"}}"); //$NON-NLS-1$
			} else if (path.startsWith("/google/secretmanager/")) { //$NON-NLS-1$
				Matcher m = GOOGLE_SECRET.matcher(path);
				String value = m.matches() ? secrets.get(m.group(2)) : null;
				send(exchange, value != null ? 200 : 404, "application/json", value != null //$NON-NLS-1$
					? "{\"name\":" + json(m.group(1)) + ",\"payload\":{\"data\":" + json(Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8))) + "}}" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					: "{\"error\":{\"code\":404,\"status\":\"NOT_FOUND\"}}"); //$NON-NLS-1$
			} else if (path.startsWith("/google/storage/b/")) { //$NON-NLS-1$
				// /google/storage/b/<bucket>/o[/<object>]; the object name is one encoded segment
				String[] parts = exchange.getRequestURI().getRawPath().split("/", 7); //$NON-NLS-1$
				Path bucket = resolve(decode(parts[4]));
				if (parts.length == 6 && parts[5].equals("o")) { //$NON-NLS-1$
					List<String> items = new ArrayList<>();
					for (String name : list(bucket, query.getOrDefault("prefix", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
						items.add("{\"name\":" + json(name) + "}"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					send(exchange, 200, "application/json", "{\"kind\":\"storage#objects\",\"items\":[" + String.join(",", items) + "]}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				} else {
					boolean media = parts.length == 7 && "media".equals(query.get("alt")); //$NON-NLS-1$ //$NON-NLS-2$
					sendFile(exchange, media ? resolve(decode(parts[4]) + "/" + decode(parts[6].replace("+", "%2B"))) : null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			} else if (path.startsWith("/azure/blob/") && exchange.getRequestHeaders().getFirst("x-ms-version") != null) { //$NON-NLS-1$ //$NON-NLS-2$
				// /azure/blob/<account>/<container>[/<blob>]
				String[] parts = path.split("/", 6); //$NON-NLS-1$
				Path container = resolve(parts[3] + "/" + parts[4]); //$NON-NLS-1$
				if ("list".equals(query.get("comp"))) { //$NON-NLS-1$ //$NON-NLS-2$
					StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><EnumerationResults><Blobs>"); //$NON-NLS-1$
					for (String name : list(container, query.getOrDefault("prefix", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
						xml.append("<Blob><Name>").append(name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</Name></Blob>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
					}
					send(exchange, 200, "application/xml", xml.append("</Blobs><NextMarker /></EnumerationResults>").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					sendFile(exchange, parts.length == 6 ? resolve(parts[3] + "/" + parts[4] + "/" + parts[5]) : null); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else {
				send(exchange, 404, "text/plain", "Not found: " + path); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (IOException | RuntimeException e) {
			send(exchange, 500, "text/plain", String.valueOf(e)); //$NON-NLS-1$
		} finally {
			exchange.close();
		}
	}

	/**
	 * Answers AWS Secrets Manager's GetSecretValue: the secret named by the SecretId ARN.
	 */
	private void awsSecret(HttpExchange exchange) throws IOException {
		String type = "application/x-amz-json-1.1"; //$NON-NLS-1$
		String authorization = exchange.getRequestHeaders().getFirst("Authorization"); //$NON-NLS-1$
		if (authorization == null || !authorization.startsWith("AWS4-HMAC-SHA256 ")) { //$NON-NLS-1$
			send(exchange, 403, type, "{\"__type\":\"MissingAuthenticationTokenException\",\"message\":\"Missing Authentication Token\"}"); //$NON-NLS-1$
			return;
		}
		if (!"secretsmanager.GetSecretValue".equals(exchange.getRequestHeaders().getFirst("X-Amz-Target"))) { //$NON-NLS-1$ //$NON-NLS-2$
			send(exchange, 400, type, "{\"__type\":\"UnknownOperationException\"}"); //$NON-NLS-1$
			return;
		}
		Object secretId;
		try {
			secretId = ((JSONObject) new JSONParser().parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).get("SecretId"); //$NON-NLS-1$
		} catch (ParseException | ClassCastException e) {
			secretId = null;
		}
		String id = secretId instanceof String ? ((String) secretId).replaceFirst("^arn:[^:]+:secretsmanager:[^:]+:[^:]+:secret:", "") : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String name = secrets.containsKey(id) ? id : id.replaceFirst("-[A-Za-z0-9]{6}$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String value = secrets.get(name);
		send(exchange, value != null ? 200 : 400, type, value != null
			? "{\"ARN\":" + json((String) secretId) + ",\"Name\":" + json(name) + ",\"SecretString\":" + json(value) + "}" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			: "{\"__type\":\"ResourceNotFoundException\",\"message\":\"Secrets Manager can't find the specified secret.\"}"); //$NON-NLS-1$
	}

	/**
	 * @return the path below the objects folder, or null when the name leads out of it.
	 */
	private Path resolve(String name) {
		Path path = objects.resolve(name).normalize();
		return path.startsWith(objects) ? path : null;
	}

	/**
	 * @return the '/'-separated names of the files below the folder that start with the prefix, sorted.
	 */
	private static List<String> list(Path folder, String prefix) throws IOException {
		if (folder == null || !Files.isDirectory(folder)) {
			return List.of();
		}
		try (Stream<Path> files = Files.walk(folder)) {
			return files.filter(Files::isRegularFile).map(f -> folder.relativize(f).toString().replace(File.separatorChar, '/'))
				.filter(n -> n.startsWith(prefix)).sorted().collect(Collectors.toList());
		}
	}

	private static void sendFile(HttpExchange exchange, Path file) throws IOException {
		if (file == null || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain", "No such object."); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream"); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.sendResponseHeaders(200, Files.size(file));
		try (OutputStream out = exchange.getResponseBody()) {
			Files.copy(file, out);
		}
	}

	private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type); //$NON-NLS-1$
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	/**
	 * @return the text as a JSON string literal.
	 */
	private static String json(String text) {
		StringBuilder s = new StringBuilder("\""); //$NON-NLS-1$
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				s.append('\\').append(c);
			} else if (c < 0x20) {
				s.append(String.format("\\u%04x", (int) c)); //$NON-NLS-1$
			} else {
				s.append(c);
			}
		}
		return s.append('"').toString();
	}
}
