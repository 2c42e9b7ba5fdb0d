package MITI.stubs.pbirs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for Power BI Report Server's REST API v2.0, read by the Power BI Report Server import
 * (MITI.bridges.MicrosoftPowerBI.ReportServer.Import, pointed at it by the bridge option
 * "Server URL").
 * <p>
 * It listens on 127.0.0.1 (a free port unless one is given) at http://127.0.0.1:PORT/Reports and
 * answers the GET requests /api/v2.0/System, /api/v2.0/CatalogItems, /api/v2.0/DataSources, the
 * content of an item (/api/v2.0/{PowerBIReports|Reports|DataSets|DataSources|CatalogItems}(id)/Content/$value),
 * the data sources of a Power BI report, a paginated report or a data set (.../DataSources) and
 * the shared data sets of a paginated report (Reports(id)/SharedDataSets); anything else gets a
 * 404 with an OData error. With a user, requests need HTTP Basic authentication.
 * <p>
 * The catalog is a folder: each sub folder is a catalog folder, each file *.pbix a Power BI
 * report, *.rdl a paginated report, *.rsd a shared data set and *.rds a shared data source, at
 * the path of the file without extension ("/Sales/Monthly" for Sales/Monthly.rdl). Item ids are
 * name-based UUIDs of the paths, dates those of the files, sizes the files' lengths. A data
 * source's connect string and extension are read from its definition. The data sources of a Power
 * BI report are read from its file: the live connections of its Connections part and the
 * databases its model's Power Query expressions read (Sql.Database("server", "database") and the
 * like). Those of a paginated report are its embedded and referenced (DataSourceReference) data
 * sources; its shared data sets are those its SharedDataSetReference elements name, as catalog
 * paths or items of the same folder. A data set's data source is the one its query references.
 * {@link #main} runs it alone: java MITI.stubs.pbirs.PowerBIReportServerStandIn CATALOG_DIR [PORT [USER PASSWORD]].
 */
public class PowerBIReportServerStandIn implements AutoCloseable {

	private static final String BASE = "/Reports"; //$NON-NLS-1$
	private static final String API = BASE + "/api/v2.0/"; //$NON-NLS-1$
	/** Item(id)/Rest, e.g. PowerBIReports(3f2...)/Content/$value. */
	private static final Pattern ITEM_REQUEST = Pattern.compile("(\\w+)\\(([^)]*)\\)(?:/(.*))?"); //$NON-NLS-1$
	/** A data access function of a Power Query expression: Sql.Database("server", "database"). */
	private static final Pattern M_SOURCE = Pattern.compile("([A-Za-z]+)\\.Databases?\\(\\s*\"([^\"]*)\"(?:\\s*,\\s*\"([^\"]*)\")?"); //$NON-NLS-1$

	private final File catalog;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "PowerBIReportServerStandIn"); //$NON-NLS-1$
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * Starts the stand-in.
	 * @param catalog the folder of the catalog items.
	 * @param port the port, 0 for a free one.
	 * @param user the user of Basic authentication, null for none.
	 * @param password the user's password.
	 */
	public PowerBIReportServerStandIn(File catalog, int port, String user, String password) throws IOException {
		this.catalog = catalog.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0); //$NON-NLS-1$
		HttpContext context = server.createContext(BASE, this::handle);
		if (user != null) {
			context.setAuthenticator(new BasicAuthenticator("PowerBIReportServer") { //$NON-NLS-1$
				@Override
				public boolean checkCredentials(String u, String p) {
					return user.equals(u) && password.equals(p);
				}
			});
		}
		server.setExecutor(executor);
		server.start();
	}

	/**
	 * @return the report server URL, the value of the bridge option.
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + BASE; //$NON-NLS-1$
	}

	@Override
	public void close() {
		server.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		PowerBIReportServerStandIn standIn = new PowerBIReportServerStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0,
				args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
		System.out.println(standIn.getUrl());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
			if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith(API)) { //$NON-NLS-1$
				error(exchange, 404, "Not supported: " + exchange.getRequestMethod() + " " + path); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			String request = path.substring(API.length());
			if (request.equals("System")) { //$NON-NLS-1$
				JSONObject system = new JSONObject();
				system.put("ProductName", "Power BI Report Server"); //$NON-NLS-1$ //$NON-NLS-2$
				system.put("ProductType", "PowerBIReportServer"); //$NON-NLS-1$ //$NON-NLS-2$
				system.put("ProductVersion", "15.0.1115.165"); //$NON-NLS-1$ //$NON-NLS-2$
				json(exchange, system);
				return;
			}
			if (request.equals("CatalogItems") || request.equals("DataSources")) { //$NON-NLS-1$ //$NON-NLS-2$
				JSONArray items = new JSONArray();
				listItems(catalog, "", request.equals("DataSources"), items); //$NON-NLS-1$ //$NON-NLS-2$
				json(exchange, values(items));
				return;
			}
			Matcher m = ITEM_REQUEST.matcher(request);
			File file = m.matches() ? findById(catalog, "", m.group(2)) : null; //$NON-NLS-1$
			if (file == null) {
				error(exchange, 404, "No item " + request); //$NON-NLS-1$
				return;
			}
			String rest = m.group(3) != null ? m.group(3) : ""; //$NON-NLS-1$
			String itemPath = path(file);
			if (rest.isEmpty()) {
				json(exchange, item(file, itemPath));
			} else if (rest.equals("Content/$value") && file.isFile()) { //$NON-NLS-1$
				send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath())); //$NON-NLS-1$
			} else if (rest.equals("DataSources") && file.getName().endsWith(".pbix")) { //$NON-NLS-1$ //$NON-NLS-2$
				json(exchange, values(powerBIDataSources(file)));
			} else if (rest.equals("DataSources") && (file.getName().endsWith(".rdl") || file.getName().endsWith(".rsd"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				json(exchange, values(definitionDataSources(file, itemPath)));
			} else if (rest.equals("SharedDataSets") && file.getName().endsWith(".rdl")) { //$NON-NLS-1$ //$NON-NLS-2$
				json(exchange, values(sharedDataSets(file, itemPath)));
			} else {
				error(exchange, 404, "Not supported: " + request); //$NON-NLS-1$
			}
		} catch (Exception e) {
			error(exchange, 500, e.toString());
		} finally {
			exchange.close();
		}
	}

	/**
	 * Adds the items below a folder, each folder before its content (the root first, as "/").
	 * @param dataSourcesOnly whether only the data sources are listed.
	 */
	private void listItems(File dir, String dirPath, boolean dataSourcesOnly, JSONArray items) throws Exception {
		if (dirPath.isEmpty() && !dataSourcesOnly) {
			items.add(item(dir, "/")); //$NON-NLS-1$
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		java.util.Arrays.sort(files);
		for (File file : files) {
			String type = typeOf(file);
			if (type == null) {
				continue;
			}
			String itemPath = dirPath + "/" + nameOf(file); //$NON-NLS-1$
			if (!dataSourcesOnly || type.equals("DataSource")) { //$NON-NLS-1$
				items.add(item(file, itemPath));
			}
			if (file.isDirectory()) {
				listItems(file, itemPath, dataSourcesOnly, items);
			}
		}
	}

	/**
	 * @return the catalog item of a file or folder.
	 */
	@SuppressWarnings("unchecked")
	private JSONObject item(File file, String itemPath) throws Exception {
		String type = file.equals(catalog) ? "Folder" : typeOf(file); //$NON-NLS-1$
		JSONObject item = new JSONObject();
		item.put("Id", id(itemPath)); //$NON-NLS-1$
		item.put("Name", itemPath.equals("/") ? "" : nameOf(file)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		item.put("Description", null); //$NON-NLS-1$
		item.put("Path", itemPath); //$NON-NLS-1$
		item.put("Type", type); //$NON-NLS-1$
		item.put("Hidden", Boolean.FALSE); //$NON-NLS-1$
		item.put("Size", file.isFile() ? file.length() : 0L); //$NON-NLS-1$
		item.put("CreatedBy", "REPORTS\\admin"); //$NON-NLS-1$ //$NON-NLS-2$
		item.put("CreatedDate", date(file)); //$NON-NLS-1$
		item.put("ModifiedBy", "REPORTS\\admin"); //$NON-NLS-1$ //$NON-NLS-2$
		item.put("ModifiedDate", date(file)); //$NON-NLS-1$
		if (!itemPath.equals("/")) { //$NON-NLS-1$
			String parent = itemPath.substring(0, itemPath.lastIndexOf('/'));
			item.put("ParentFolderId", id(parent.isEmpty() ? "/" : parent)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		item.put("IsFavorite", Boolean.FALSE); //$NON-NLS-1$
		switch (type) {
		case "PowerBIReport": //$NON-NLS-1$
			item.put("HasDataSources", !powerBIDataSources(file).isEmpty()); //$NON-NLS-1$
			break;
		case "Report": //$NON-NLS-1$
			Element report = definition(file);
			item.put("HasDataSources", !children(report, "DataSource").isEmpty()); //$NON-NLS-1$ //$NON-NLS-2$
			item.put("HasSharedDataSets", !children(report, "SharedDataSetReference").isEmpty()); //$NON-NLS-1$ //$NON-NLS-2$
			item.put("HasParameters", !children(report, "ReportParameter").isEmpty()); //$NON-NLS-1$ //$NON-NLS-2$
			break;
		case "DataSet": //$NON-NLS-1$
			item.put("HasParameters", !children(definition(file), "DataSetParameter").isEmpty()); //$NON-NLS-1$ //$NON-NLS-2$
			item.put("QueryExecutionTimeOut", 0L); //$NON-NLS-1$
			break;
		case "DataSource": //$NON-NLS-1$
			Element source = definition(file);
			item.put("ConnectionString", text(source, "ConnectString")); //$NON-NLS-1$ //$NON-NLS-2$
			item.put("DataSourceType", text(source, "Extension")); //$NON-NLS-1$ //$NON-NLS-2$
			item.put("IsEnabled", !"False".equalsIgnoreCase(text(source, "Enabled"))); //$NON-NLS-1$ //$NON-NLS-2$
			item.put("IsConnectionStringOverridden", Boolean.FALSE); //$NON-NLS-1$
			item.put("IsOriginalConnectionStringExpressionBased", Boolean.FALSE); //$NON-NLS-1$
			item.put("IsReference", Boolean.FALSE); //$NON-NLS-1$
			item.put("CredentialRetrieval", "Integrated"); //$NON-NLS-1$ //$NON-NLS-2$
			break;
		default:
			break;
		}
		return item;
	}

	/**
	 * @return the data sources of a Power BI report's file: its live connections and the
	 *         databases its model's Power Query expressions read.
	 */
	@SuppressWarnings("unchecked")
	private static JSONArray powerBIDataSources(File pbix) throws Exception {
		JSONArray sources = new JSONArray();
		List<String> seen = new ArrayList<>();
		try (ZipFile zip = new ZipFile(pbix)) {
			JSONObject connections = read(zip, "Connections", StandardCharsets.UTF_8); //$NON-NLS-1$
			Object list = connections != null ? connections.get("Connections") : null; //$NON-NLS-1$
			if (list instanceof JSONArray) {
				for (Object c : (JSONArray) list) {
					String cs = (String) ((JSONObject) c).get("ConnectionString"); //$NON-NLS-1$
					if (cs != null && !seen.contains(cs)) {
						seen.add(cs);
						sources.add(dataSource(pbix.getPath() + cs, (String) ((JSONObject) c).get("Name"), cs, "AnalysisServices", "Live")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
			}
			JSONObject schema = read(zip, "DataModelSchema", StandardCharsets.UTF_16LE); //$NON-NLS-1$
			Object model = schema != null ? schema.get("model") : null; //$NON-NLS-1$
			StringBuilder m = new StringBuilder();
			if (model instanceof JSONObject) {
				for (Object table : array(((JSONObject) model).get("tables"))) { //$NON-NLS-1$
					for (Object partition : array(((JSONObject) table).get("partitions"))) { //$NON-NLS-1$
						Object source = ((JSONObject) partition).get("source"); //$NON-NLS-1$
						Object expression = source instanceof JSONObject ? ((JSONObject) source).get("expression") : null; //$NON-NLS-1$
						for (Object line : expression instanceof JSONArray ? (JSONArray) expression : List.of(String.valueOf(expression))) {
							m.append(line).append('\n');
						}
					}
				}
			}
			Matcher matcher = M_SOURCE.matcher(m);
			while (matcher.find()) {
				String cs = "data source=" + matcher.group(2) + (matcher.group(3) != null ? ";initial catalog=" + matcher.group(3) : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (!seen.contains(cs)) {
					seen.add(cs);
					sources.add(dataSource(pbix.getPath() + cs, matcher.group(2), cs, matcher.group(1).toUpperCase(), "Import")); //$NON-NLS-1$
				}
			}
		}
		return sources;
	}

	@SuppressWarnings("unchecked")
	private static JSONObject dataSource(String key, String name, String connectionString, String kind, String modelType) {
		JSONObject source = new JSONObject();
		source.put("Id", id(key)); //$NON-NLS-1$
		source.put("Name", name); //$NON-NLS-1$
		source.put("ConnectionString", connectionString); //$NON-NLS-1$
		source.put("DataSourceType", kind); //$NON-NLS-1$
		source.put("IsEnabled", Boolean.TRUE); //$NON-NLS-1$
		source.put("IsConnectionStringOverridden", Boolean.FALSE); //$NON-NLS-1$
		source.put("IsOriginalConnectionStringExpressionBased", Boolean.FALSE); //$NON-NLS-1$
		source.put("IsReference", Boolean.FALSE); //$NON-NLS-1$
		JSONObject model = new JSONObject();
		model.put("Kind", kind); //$NON-NLS-1$
		model.put("Type", modelType); //$NON-NLS-1$
		model.put("AuthType", "Windows"); //$NON-NLS-1$ //$NON-NLS-2$
		source.put("DataModelDataSource", model); //$NON-NLS-1$
		return source;
	}

	/**
	 * @return the data sources of a report or data set definition: embedded ones, and the items
	 *         its references name (the path of the reference in the connection string when the
	 *         item is not in the catalog).
	 */
	@SuppressWarnings("unchecked")
	private JSONArray definitionDataSources(File file, String itemPath) throws Exception {
		JSONArray sources = new JSONArray();
		Element root = definition(file);
		List<Element> references = new ArrayList<>();
		for (Element dataSource : children(root, "DataSource")) { //$NON-NLS-1$
			if (!children(dataSource, "DataSourceReference").isEmpty()) { //$NON-NLS-1$
				references.add(children(dataSource, "DataSourceReference").get(0)); //$NON-NLS-1$
			} else if (file.getName().endsWith(".rdl")) { //$NON-NLS-1$
				String name = dataSource.getAttribute("Name"); //$NON-NLS-1$
				sources.add(dataSource(itemPath + "/" + name, name, text(dataSource, "ConnectString"), text(dataSource, "DataProvider"), null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		if (file.getName().endsWith(".rsd")) { //$NON-NLS-1$
			references.addAll(children(root, "DataSourceReference")); //$NON-NLS-1$
		}
		for (Element reference : references) {
			String path = resolve(itemPath, reference.getTextContent().trim());
			File source = find(path, ".rds"); //$NON-NLS-1$
			JSONObject item = (source != null) ? item(source, path) : dataSource(path, nameOf(new File(path)), path, null, null);
			item.put("IsReference", Boolean.TRUE); //$NON-NLS-1$
			sources.add(item);
		}
		return sources;
	}

	/**
	 * @return the shared data sets a report references.
	 */
	@SuppressWarnings("unchecked")
	private JSONArray sharedDataSets(File file, String itemPath) throws Exception {
		JSONArray sets = new JSONArray();
		for (Element reference : children(definition(file), "SharedDataSetReference")) { //$NON-NLS-1$
			String path = resolve(itemPath, reference.getTextContent().trim());
			File set = find(path, ".rsd"); //$NON-NLS-1$
			if (set != null) {
				sets.add(item(set, path));
			}
		}
		return sets;
	}

	/**
	 * @return a catalog path of a reference: itself when absolute, else an item of the folder of
	 *         the referencing item.
	 */
	private static String resolve(String itemPath, String reference) {
		return reference.startsWith("/") ? reference : itemPath.substring(0, itemPath.lastIndexOf('/') + 1) + reference; //$NON-NLS-1$
	}

	private File find(String itemPath, String extension) {
		File file = new File(catalog, itemPath.substring(1) + extension);
		return file.isFile() ? file : null;
	}

	/**
	 * @return the file or folder of an item id, null when none has it.
	 */
	private File findById(File dir, String dirPath, String id) {
		if (dirPath.isEmpty() && id.equals(id("/"))) { //$NON-NLS-1$
			return dir;
		}
		File[] files = dir.listFiles();
		for (File file : files != null ? files : new File[0]) {
			if (typeOf(file) == null) {
				continue;
			}
			String itemPath = dirPath + "/" + nameOf(file); //$NON-NLS-1$
			if (id(itemPath).equals(id)) {
				return file;
			}
			File found = file.isDirectory() ? findById(file, itemPath, id) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private String path(File file) throws IOException {
		String relative = catalog.toPath().relativize(file.getCanonicalFile().toPath()).toString().replace(File.separatorChar, '/');
		if (relative.isEmpty()) {
			return "/"; //$NON-NLS-1$
		}
		return "/" + (file.isFile() ? relative.substring(0, relative.lastIndexOf('.')) : relative); //$NON-NLS-1$
	}

	private static String typeOf(File file) {
		if (file.isDirectory()) {
			return "Folder"; //$NON-NLS-1$
		}
		String name = file.getName();
		return name.endsWith(".pbix") ? "PowerBIReport" : name.endsWith(".rdl") ? "Report" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			: name.endsWith(".rsd") ? "DataSet" : name.endsWith(".rds") ? "DataSource" : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static String nameOf(File file) {
		String name = file.getName();
		return (file.isFile() && name.lastIndexOf('.') > 0) ? name.substring(0, name.lastIndexOf('.')) : name;
	}

	private static String id(String itemPath) {
		return UUID.nameUUIDFromBytes(itemPath.getBytes(StandardCharsets.UTF_8)).toString();
	}

	private static String date(File file) {
		return Instant.ofEpochMilli(file.lastModified()).atOffset(ZoneOffset.UTC).toString();
	}

	private static JSONObject read(ZipFile zip, String name, java.nio.charset.Charset charset) throws Exception {
		ZipEntry entry = zip.getEntry(name);
		if (entry == null) {
			return null;
		}
		try (InputStream in = zip.getInputStream(entry)) {
			String text = new String(in.readAllBytes(), charset);
			Object value = new JSONParser().parse(text.startsWith("\uFEFF") ? text.substring(1) : text); //$NON-NLS-1$
			return value instanceof JSONObject ? (JSONObject) value : null;
		}
	}

	private static JSONArray array(Object value) {
		return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
	}

	private static Element definition(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(file).getDocumentElement();
	}

	private static List<Element> children(Element root, String name) {
		List<Element> elements = new ArrayList<>();
		NodeList list = root.getElementsByTagNameNS("*", name); //$NON-NLS-1$
		for (int i = 0; i < list.getLength(); i++) {
			elements.add((Element) list.item(i));
		}
		return elements;
	}

	private static String text(Element root, String name) {
		List<Element> elements = children(root, name);
		return elements.isEmpty() ? null : elements.get(0).getTextContent().trim();
	}

	@SuppressWarnings("unchecked")
	private static JSONObject values(JSONArray items) {
		JSONObject result = new JSONObject();
		result.put("value", items); //$NON-NLS-1$
		return result;
	}

	@SuppressWarnings("unchecked")
	private static void error(HttpExchange exchange, int status, String message) throws IOException {
		JSONObject error = new JSONObject();
		error.put("code", status == 404 ? "NotFound" : "InternalError"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		error.put("message", message); //$NON-NLS-1$
		JSONObject body = new JSONObject();
		body.put("error", error); //$NON-NLS-1$
		send(exchange, status, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
	}

	private static void json(HttpExchange exchange, JSONObject body) throws IOException {
		send(exchange, 200, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType); //$NON-NLS-1$
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
