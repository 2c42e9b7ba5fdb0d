package MITI.stubs.ssrs;

import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ReportingService2010Soap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jws.WebMethod;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for a report server's SOAP catalog service (ReportService2010.asmx), read by the
 * report server repository import (MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import.Repository,
 * pointed at it by the bridge option "Report Server URL").
 * <p>
 * It listens on 127.0.0.1 (a free port unless one is given) at
 * http://127.0.0.1:PORT/ReportServer/ReportService2010.asmx. A GET answers the WSDL of the
 * service (all operations of the ReportingService2010Soap contract, document/literal); a POST
 * answers the SOAP 1.1 operations GetItemType, ListChildren, GetProperties, GetItemDataSources,
 * GetItemReferences and GetItemDefinition, and a fault for the others. With a user, requests need
 * HTTP Basic authentication.
 * <p>
 * The catalog is a folder: each sub folder is a catalog folder, each file *.rdl a report, *.rsd a
 * shared data set and *.rds a shared data source, at the path of the file without extension
 * ("/Sales/Monthly" for Sales/Monthly.rdl). Item ids are name-based UUIDs of the paths, modified
 * dates those of the files. The data sources and shared data sets of a definition are read from
 * it: DataSourceReference and SharedDataSetReference name a catalog path, or an item of the same
 * folder. Data source definitions are answered as UTF-16LE text without XML declaration.
 * {@link #main} runs it alone: java MITI.stubs.ssrs.ReportServerStandIn CATALOG_DIR [PORT [USER PASSWORD]].
 */
public class ReportServerStandIn implements AutoCloseable {

	private static final String NS = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer"; //$NON-NLS-1$
	private static final String SERVICE = "/ReportServer/ReportService2010.asmx"; //$NON-NLS-1$

	private final File catalog;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "ReportServerStandIn"); //$NON-NLS-1$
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
	public ReportServerStandIn(File catalog, int port, String user, String password) throws IOException {
		this.catalog = catalog.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0); //$NON-NLS-1$
		HttpContext context = server.createContext(SERVICE, this::handle);
		if (user != null) {
			context.setAuthenticator(new BasicAuthenticator("ReportServer") { //$NON-NLS-1$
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
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/ReportServer"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void close() {
		server.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		ReportServerStandIn standIn = new ReportServerStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0,
				args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
		System.out.println(standIn.getUrl());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("GET".equals(exchange.getRequestMethod())) { //$NON-NLS-1$
				String host = exchange.getRequestHeaders().getFirst("Host"); //$NON-NLS-1$
				send(exchange, 200, "text/xml; charset=utf-8", wsdl("http://" + host + SERVICE)); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			byte[] request = readAll(exchange.getRequestBody());
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request)).getDocumentElement();
			Element operation = first(first(envelope, "Body"), null); //$NON-NLS-1$
			if (operation == null)
				throw new IllegalArgumentException("No operation in the request."); //$NON-NLS-1$
			String name = operation.getLocalName();
			String result = answer(name, operation);
			send(exchange, 200, "text/xml; charset=utf-8", envelope("<" + name + "Response xmlns=\"" + NS + "\">" + result + "</" + name + "Response>")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		} catch (Exception e) {
			send(exchange, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" //$NON-NLS-1$ //$NON-NLS-2$
					+ escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>")); //$NON-NLS-1$
		}
	}

	/**
	 * @return the content of the response element of the operation.
	 */
	private String answer(String operation, Element request) throws Exception {
		String path = text(request, "ItemPath"); //$NON-NLS-1$
		switch (operation) {
		case "GetItemType": //$NON-NLS-1$
			return element("Type", typeOf(path)); //$NON-NLS-1$
		case "ListChildren": { //$NON-NLS-1$
			File dir = find(path);
			if (dir == null || !dir.isDirectory())
				throw new IllegalArgumentException("The item '" + path + "' cannot be found."); //$NON-NLS-1$ //$NON-NLS-2$
			StringBuilder sb = new StringBuilder();
			listChildren(dir, "/".equals(path) ? "" : path, "true".equalsIgnoreCase(text(request, "Recursive")), sb); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return "<CatalogItems>" + sb + "</CatalogItems>"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		case "GetProperties": { //$NON-NLS-1$
			File file = existing(path);
			List<String> names = new ArrayList<>();
			for (Element property : children(first(request, "Properties"), "Property")) //$NON-NLS-1$ //$NON-NLS-2$
				names.add(text(property, "Name")); //$NON-NLS-1$
			if (names.isEmpty())
				names = Arrays.asList("ID", "Name", "Path", "TypeName", "ModifiedDate"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			StringBuilder sb = new StringBuilder("<Values>"); //$NON-NLS-1$
			for (String name : names) {
				String value = property(name, path, file);
				if (value != null)
					sb.append("<Property>").append(element("Name", name)).append(element("Value", value)).append("</Property>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			return sb.append("</Values>").toString(); //$NON-NLS-1$
		}
		case "GetItemDataSources": //$NON-NLS-1$
			return "<DataSources>" + dataSources(path, existing(path)) + "</DataSources>"; //$NON-NLS-1$ //$NON-NLS-2$
		case "GetItemReferences": //$NON-NLS-1$
			return "<ItemReferences>" + references(path, existing(path), text(request, "ReferenceItemType")) + "</ItemReferences>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		case "GetItemDefinition": { //$NON-NLS-1$
			File file = existing(path);
			if (file.isDirectory())
				throw new IllegalArgumentException("The item '" + path + "' has no definition."); //$NON-NLS-1$ //$NON-NLS-2$
			byte[] data = Files.readAllBytes(file.toPath());
			if (file.getName().toLowerCase().endsWith(".rds")) { //$NON-NLS-1$
				String text = new String(data, StandardCharsets.UTF_8).replaceFirst("^\uFEFF", "").replaceFirst("^\\s*<\\?xml[^>]*\\?>\\s*", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				data = text.getBytes(StandardCharsets.UTF_16LE);
			}
			return element("Definition", Base64.getEncoder().encodeToString(data)); //$NON-NLS-1$
		}
		default:
			throw new UnsupportedOperationException("The operation " + operation + " is not supported by this report server."); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private void listChildren(File dir, String parentPath, boolean recursive, StringBuilder sb) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		Arrays.sort(files);
		for (File file : files) {
			String name = file.isDirectory() ? file.getName() : file.getName().replaceFirst("\\.[^.]*$", ""); //$NON-NLS-1$ //$NON-NLS-2$
			String path = parentPath + "/" + name; //$NON-NLS-1$
			String type = typeOf(file);
			if (type == null)
				continue;
			sb.append("<CatalogItem>").append(element("ID", id(path))).append(element("Name", name)).append(element("Path", path)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					.append(element("TypeName", type)).append(element("ModifiedDate", modified(file))).append("</CatalogItem>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (recursive && file.isDirectory())
				listChildren(file, path, true, sb);
		}
	}

	/**
	 * @return the value of a property of the item (names as the catalog's, case ignored), null for
	 *         an unknown property.
	 */
	private String property(String name, String path, File file) {
		switch (name.toLowerCase()) {
		case "id": //$NON-NLS-1$
			return id(path);
		case "name": //$NON-NLS-1$
			return "/".equals(path) ? "" : file.isDirectory() ? file.getName() : file.getName().replaceFirst("\\.[^.]*$", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		case "path": //$NON-NLS-1$
			return path;
		case "type": //$NON-NLS-1$
		case "typename": //$NON-NLS-1$
			return typeOf(file);
		case "modifieddate": //$NON-NLS-1$
		case "creationdate": //$NON-NLS-1$
			return modified(file);
		case "size": //$NON-NLS-1$
			return String.valueOf(file.length());
		default:
			return null;
		}
	}

	/**
	 * The data sources of a report (its DataSources) or a shared data set (its query's).
	 */
	private String dataSources(String path, File file) throws Exception {
		StringBuilder sb = new StringBuilder();
		Element root = definition(file);
		if (root == null)
			return ""; //$NON-NLS-1$
		if ("SharedDataSet".equals(root.getLocalName())) { //$NON-NLS-1$
			String reference = text(first(first(root, "DataSet"), "Query"), "DataSourceReference"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (reference != null)
				sb.append("<DataSource>").append(element("Name", "DataSetDataSource")).append(dataSourceReference(path, reference)).append("</DataSource>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return sb.toString();
		}
		for (Element source : children(first(root, "DataSources"), "DataSource")) { //$NON-NLS-1$ //$NON-NLS-2$
			sb.append("<DataSource>").append(element("Name", source.getAttribute("Name"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String reference = text(source, "DataSourceReference"); //$NON-NLS-1$
			if (reference != null) {
				sb.append(dataSourceReference(path, reference));
			} else {
				Element properties = first(source, "ConnectionProperties"); //$NON-NLS-1$
				sb.append("<DataSourceDefinition>").append(element("Extension", text(properties, "DataProvider"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append(element("ConnectString", text(properties, "ConnectString"))).append("</DataSourceDefinition>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			sb.append("</DataSource>"); //$NON-NLS-1$
		}
		return sb.toString();
	}

	private String dataSourceReference(String itemPath, String reference) throws IOException {
		String target = resolve(itemPath, reference);
		File file = find(target);
		if (file == null || !"DataSource".equals(typeOf(file))) //$NON-NLS-1$
			return "<InvalidDataSourceReference/>"; //$NON-NLS-1$
		return "<DataSourceReference>" + element("Reference", target) + "</DataSourceReference>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The shared data sets ("DataSet") or shared data sources ("DataSource") a report uses.
	 */
	private String references(String path, File file, String type) throws Exception {
		StringBuilder sb = new StringBuilder();
		Element root = definition(file);
		if (root == null || !"Report".equals(root.getLocalName())) //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		boolean dataSets = "DataSet".equals(type); //$NON-NLS-1$
		for (Element item : children(first(root, dataSets ? "DataSets" : "DataSources"), dataSets ? "DataSet" : "DataSource")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			String reference = dataSets ? text(first(item, "SharedDataSet"), "SharedDataSetReference") : text(item, "DataSourceReference"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (reference != null)
				sb.append("<ItemReferenceData>").append(element("Name", item.getAttribute("Name"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append(element("Reference", resolve(path, reference))).append(element("ReferenceType", type)).append("</ItemReferenceData>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return sb.toString();
	}

	/**
	 * @return the WSDL of the service at that address, with every operation of the contract.
	 */
	private static String wsdl(String address) {
		StringBuilder elements = new StringBuilder();
		StringBuilder messages = new StringBuilder();
		StringBuilder portType = new StringBuilder();
		StringBuilder binding = new StringBuilder();
		for (Method method : ReportingService2010Soap.class.getMethods()) {
			WebMethod webMethod = method.getAnnotation(WebMethod.class);
			if (webMethod == null)
				continue;
			String op = webMethod.operationName();
			String in = method.getAnnotation(RequestWrapper.class).localName();
			String out = method.getAnnotation(ResponseWrapper.class).localName();
			for (String e : new String[] { in, out })
				elements.append("<s:element name=\"").append(e).append("\"><s:complexType><s:sequence><s:any minOccurs=\"0\" maxOccurs=\"unbounded\" processContents=\"lax\"/></s:sequence></s:complexType></s:element>"); //$NON-NLS-1$ //$NON-NLS-2$
			messages.append("<wsdl:message name=\"").append(op).append("SoapIn\"><wsdl:part name=\"parameters\" element=\"tns:").append(in).append("\"/></wsdl:message>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.append("<wsdl:message name=\"").append(op).append("SoapOut\"><wsdl:part name=\"parameters\" element=\"tns:").append(out).append("\"/></wsdl:message>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			portType.append("<wsdl:operation name=\"").append(op).append("\"><wsdl:input message=\"tns:").append(op).append("SoapIn\"/><wsdl:output message=\"tns:") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.append(op).append("SoapOut\"/></wsdl:operation>"); //$NON-NLS-1$
			binding.append("<wsdl:operation name=\"").append(op).append("\"><soap:operation soapAction=\"").append(webMethod.action()) //$NON-NLS-1$ //$NON-NLS-2$
					.append("\" style=\"document\"/><wsdl:input><soap:body use=\"literal\"/></wsdl:input><wsdl:output><soap:body use=\"literal\"/></wsdl:output></wsdl:operation>"); //$NON-NLS-1$
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" //$NON-NLS-1$
				+ "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:s=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"" //$NON-NLS-1$
				+ NS + "\" targetNamespace=\"" + NS + "\">" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<wsdl:types><s:schema elementFormDefault=\"qualified\" targetNamespace=\"" + NS + "\">" + elements + "</s:schema></wsdl:types>" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ messages + "<wsdl:portType name=\"ReportingService2010Soap\">" + portType + "</wsdl:portType>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<wsdl:binding name=\"ReportingService2010Soap\" type=\"tns:ReportingService2010Soap\"><soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\"/>" //$NON-NLS-1$
				+ binding + "</wsdl:binding>" //$NON-NLS-1$
				+ "<wsdl:service name=\"ReportingService2010\"><wsdl:port name=\"ReportingService2010Soap\" binding=\"tns:ReportingService2010Soap\"><soap:address location=\"" //$NON-NLS-1$
				+ escape(address) + "\"/></wsdl:port></wsdl:service></wsdl:definitions>"; //$NON-NLS-1$
	}

	/**
	 * @return the file or folder of a catalog path, null when there is none (or the path leaves
	 *         the catalog).
	 */
	private File find(String path) throws IOException {
		if (path == null || !path.startsWith("/") || Arrays.asList(path.split("/")).contains("..")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return null;
		File base = new File(catalog, path.substring(1));
		if (base.isDirectory())
			return base;
		for (String ext : new String[] { ".rdl", ".rsd", ".rds" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			File file = new File(base.getPath() + ext);
			if (file.isFile())
				return file;
		}
		return null;
	}

	private File existing(String path) throws IOException {
		File file = find(path);
		if (file == null)
			throw new IllegalArgumentException("The item '" + path + "' cannot be found."); //$NON-NLS-1$ //$NON-NLS-2$
		return file;
	}

	private String typeOf(String path) throws IOException {
		File file = find(path);
		return file != null ? typeOf(file) : "Unknown"; //$NON-NLS-1$
	}

	private static String typeOf(File file) {
		if (file.isDirectory())
			return "Folder"; //$NON-NLS-1$
		String name = file.getName().toLowerCase();
		return name.endsWith(".rdl") ? "Report" : name.endsWith(".rsd") ? "DataSet" : name.endsWith(".rds") ? "DataSource" : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	/**
	 * @return the catalog path a reference names: itself when absolute, else an item of the
	 *         referring item's folder.
	 */
	private static String resolve(String itemPath, String reference) {
		if (reference.startsWith("/")) //$NON-NLS-1$
			return reference;
		return itemPath.substring(0, itemPath.lastIndexOf('/')) + "/" + reference; //$NON-NLS-1$
	}

	private static String id(String path) {
		return UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8)).toString();
	}

	private static String modified(File file) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date(file.lastModified())); //$NON-NLS-1$
	}

	/**
	 * @return the root element of a report or shared data set definition, null for other items.
	 */
	private static Element definition(File file) throws Exception {
		String type = typeOf(file);
		if (!"Report".equals(type) && !"DataSet".equals(type)) //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		return factory.newDocumentBuilder().parse(file).getDocumentElement();
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		if (parent != null)
			for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && (name == null || name.equals(n.getLocalName())))
					list.add((Element) n);
		return list;
	}

	private static Element first(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	private static String text(Element parent, String name) {
		Element element = first(parent, name);
		return element != null ? element.getTextContent().trim() : null;
	}

	private static String element(String name, String value) {
		return "<" + name + ">" + escape(value != null ? value : "") + "</" + name + ">"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" //$NON-NLS-1$
				+ body + "</soap:Body></soap:Envelope>"; //$NON-NLS-1$
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType); //$NON-NLS-1$
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
