package MITI.stubs.qlik;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the BI cloud service's REST API, as
 * MITI.bridges.qliksense.Import.CloudClient.QliksenseRestClient calls it. It listens on 127.0.0.1
 * on a free port ({@link #getUrl()}) and serves the lists it is given, each at its path (say
 * /api/v1/items or /api/v1/spaces), to GET requests bearing "Authorization: Bearer &lt;api key&gt;".
 * <p>
 * A list is sent in pages of "limit" entries (default: the page size given), as
 * {"data": [...], "links": {"self": {"href": ...}, "next": {"href": ...}}}; the next link, with
 * a "next" cursor parameter, is left out on the last page. Any other query parameter keeps the
 * entries whose field of that name has that value (resourceType=app, say).
 */
public class CloudRestStandIn implements AutoCloseable {

	private final HttpServer server;
	private final Map<String, List<Map<String, Object>>> lists;
	private final String apiKey;
	private final int pageSize;

	/**
	 * Starts the stand-in.
	 * @param lists the entries of each list by path.
	 * @param apiKey the only key accepted.
	 * @param pageSize the entries of a page when the request sets no limit.
	 */
	public CloudRestStandIn(Map<String, List<Map<String, Object>>> lists, String apiKey, int pageSize) throws IOException {
		this.lists = lists;
		this.apiKey = apiKey;
		this.pageSize = pageSize;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0); //$NON-NLS-1$
		server.createContext("/", this::handle); //$NON-NLS-1$
		server.start();
	}

	/**
	 * @return the base URL, ending with "/".
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void close() {
		server.stop(0);
	}

	@SuppressWarnings("unchecked")
	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().replaceAll("/+$", ""); //$NON-NLS-1$ //$NON-NLS-2$
			Map<String, String> query = new HashMap<>();
			String rawQuery = exchange.getRequestURI().getRawQuery();
			for (String pair : rawQuery != null ? rawQuery.split("&") : new String[0]) { //$NON-NLS-1$
				String[] kv = pair.split("=", 2); //$NON-NLS-1$
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : ""); //$NON-NLS-1$
			}
			if (!("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) { //$NON-NLS-1$ //$NON-NLS-2$
				send(exchange, 401, "{\"errors\":[{\"code\":\"401\",\"title\":\"Unauthorized\"}]}"); //$NON-NLS-1$
				return;
			}
			List<Map<String, Object>> list = lists.get(path);
			if (!"GET".equals(exchange.getRequestMethod()) || list == null) { //$NON-NLS-1$
				send(exchange, 404, "{\"errors\":[{\"code\":\"404\",\"title\":\"Not found\"}]}"); //$NON-NLS-1$
				return;
			}
			int limit = query.containsKey("limit") ? Integer.parseInt(query.remove("limit")) : pageSize; //$NON-NLS-1$ //$NON-NLS-2$
			int from = query.containsKey("next") ? Integer.parseInt(query.remove("next")) : 0; //$NON-NLS-1$ //$NON-NLS-2$
			List<Map<String, Object>> kept = list.stream()
				.filter(entry -> query.entrySet().stream().allMatch(q -> q.getValue().equals(String.valueOf(entry.get(q.getKey())))))
				.collect(Collectors.toList());
			JSONArray data = new JSONArray();
			for (Map<String, Object> entry : kept.subList(Math.min(from, kept.size()), Math.min(from + limit, kept.size())))
				data.add(new JSONObject(entry));
			String filters = query.entrySet().stream().map(q -> "&" + encode(q.getKey()) + "=" + encode(q.getValue())).collect(Collectors.joining()); //$NON-NLS-1$ //$NON-NLS-2$
			String base = getUrl() + path.substring(1) + "?limit=" + limit + filters; //$NON-NLS-1$
			JSONObject links = new JSONObject();
			links.put("self", href(base + (from > 0 ? "&next=" + from : ""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (from + limit < kept.size())
				links.put("next", href(base + "&next=" + (from + limit))); //$NON-NLS-1$ //$NON-NLS-2$
			JSONObject page = new JSONObject();
			page.put("data", data); //$NON-NLS-1$
			page.put("links", links); //$NON-NLS-1$
			send(exchange, 200, page.toJSONString());
		} catch (RuntimeException e) {
			send(exchange, 400, "{\"errors\":[{\"code\":\"400\",\"title\":\"" + JSONObject.escape(String.valueOf(e)) + "\"}]}"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@SuppressWarnings("unchecked")
	private static JSONObject href(String url) {
		JSONObject link = new JSONObject();
		link.put("href", url); //$NON-NLS-1$
		return link;
	}

	private static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json"); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(bytes);
		}
	}
}
