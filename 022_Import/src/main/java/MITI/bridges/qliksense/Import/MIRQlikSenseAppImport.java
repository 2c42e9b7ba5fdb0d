package MITI.bridges.qliksense.Import;

import MITI.MIRException;
import MITI.bridges.qliksense.Import.QlikSenseObject.Connection;
import MITI.bridges.qliksense.Import.ScriptParser.ScriptParser;
import MITI.bridges.qliksense.Import.WebSocketClient.IController;
import MITI.bridges.qliksense.Import.WebSocketClient.RestoreController;
import MITI.bridges.qliksense.Import.WebSocketClient.TyrusEndPoint;
import MITI.bridges.qliksense.Import.WebSocketClient.WebSocketController;
import MITI.bridges.qliksense.Import.Wrappers.GetConnections;
import MITI.bridges.qliksense.Import.Wrappers.OpenDocWrapper;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRQlikSense.MBI_QS;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.websocket.ClientEndpointConfig;
import javax.websocket.DeploymentException;

import org.glassfish.tyrus.client.ClientManager;
import org.glassfish.tyrus.client.ClientProperties;
import org.glassfish.tyrus.client.SslEngineConfigurator;

/**
 * Imports one app of the BI server into a store content. The engine (JSON-RPC over a websocket at
 * &lt;engine URL&gt;/app/&lt;app id&gt;) opens the app and lists its data connections; the app's
 * last reload log gives the tables the load script made and their fields. The model is a store
 * model named after the app, with a store connection per data connection and a class per table.
 * In the directory structure, the app's content uses a connection store content of each data
 * connection's name, shared by all apps.
 * <p>
 * With a backup folder, the engine's replies are saved in &lt;backup&gt;/&lt;app id&gt;/&lt;request
 * id&gt;; with a restore folder, they are read from there and no engine is reached.
 */
public class MIRQlikSenseAppImport {

	/** The header that names the user the engine acts for, when it trusts the client's certificate. */
	static final String USER_HEADER = "X-Qlik-User"; //$NON-NLS-1$

	/**
	 * @param id the app id
	 * @param name the app name
	 * @param modifiedDate the time of the app's last change (ISO 8601), or null
	 * @param whiteList the names of the data connections to link (case ignored); null or empty for all
	 * @param streamName the stream the app is published in, or null
	 * @param customization a file of "connection name=connection string" lines that replace the
	 *        connection strings the engine gives, or null
	 * @param engineApiUrl the engine's websocket URL (wss://server:4747)
	 * @param certificate the client certificate (PKCS#12 file) for a wss URL, or null
	 * @param logFolder the folder of the reload logs (&lt;app id&gt;*.log), or null
	 * @param requireLog true to fail when the app has no reload log
	 * @param websocketTimeout seconds to wait for each engine reply
	 * @param content the content to hold the app's model
	 * @param repository the directory structure the content is in
	 * @param incomingBufferSize the largest engine reply, in bytes; 0 for the client's default
	 */
	public void importQlikSenseApp(String id, String name, String modifiedDate, List<String> whiteList, String streamName,
			String customization, String engineApiUrl, String certificate, String certificatePassword, String userDirectory,
			String user, String logFolder, String backup, String restore, boolean requireLog, int websocketTimeout,
			MIRStoreContent content, MIRDirectoryStructureModel repository, int incomingBufferSize) throws MIRException, IOException {
		MBI_QS.STS_IMPORTING_APP.log(name, id);
		Map<String, List<String>> tables = readTables(id, logFolder, requireLog);

		IController controller;
		ClientManager client = null;
		if (restore != null && !restore.isEmpty()) {
			controller = new RestoreController(new File(restore, id));
		} else {
			URI uri = URI.create(engineApiUrl.replaceAll("/+$", "") + "/app/" + id); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			TyrusEndPoint endPoint = new TyrusEndPoint(websocketTimeout);
			client = ClientManager.createClient();
			try {
				connect(client, endPoint, uri, certificate, certificatePassword, userDirectory, user, incomingBufferSize);
			} catch (DeploymentException | GeneralSecurityException | IOException e) {
				client.shutdown();
				throw new MIRException(MBI_QS.ERR_CANNOT_CONNECT.getMessage(uri, e.getMessage()), e);
			}
			File backupDir = null;
			if (backup != null && !backup.isEmpty()) {
				backupDir = new File(backup, id);
				backupDir.mkdirs();
			}
			controller = new WebSocketController(endPoint, backupDir);
		}

		GetConnections connections;
		try {
			// The app is opened without its data; an app another session holds with its data can
			// only be opened that way too.
			long handle = controller.sendRequest(new OpenDocWrapper(id, true));
			if (handle == -3)
				handle = controller.sendRequest(new OpenDocWrapper(id, false));
			if (handle < 0)
				throw new MIRException(MBI_QS.ERR_CANNOT_OPEN_APP.getMessage(id));
			connections = new GetConnections(handle);
			if (controller.sendRequest(connections) < 0)
				throw new MIRException(MBI_QS.ERR_CANNOT_GET_CONNECTIONS.getMessage(id));
		} finally {
			controller.closeSession();
			if (client != null)
				client.shutdown();
		}

		MIRStoreModel model = new MIRStoreModel();
		model.setName(name);
		model.setNativeId(id);
		model.setNativeType("App"); //$NON-NLS-1$
		if (streamName != null)
			model.setDescription(streamName);
		if (modifiedDate != null)
			content.setLastModificationTime(new MIRDate(modifiedDate));
		addTables(model, name, tables);
		Map<String, String> replaced = readCustomization(customization);
		Map<String, Connection> used = new TreeMap<>();
		for (Connection connection : connections.connections.values())
			if (isListed(connection.getName(), whiteList))
				used.put(connection.getName(), connection);
		for (Connection connection : used.values()) {
			MIRStoreConnection storeConnection = new MIRStoreConnection();
			storeConnection.setName(connection.getName());
			storeConnection.setNativeId(connection.getqId());
			storeConnection.setNativeType(connection.getqType());
			storeConnection.setSystemType(connection.getConnectionType().name());
			storeConnection.setConnection(replaced.getOrDefault(connection.getName().toUpperCase(), connection.getqConnectionString()));
			model.addStoreConnectionUniqueName(storeConnection);
		}
		content.addModel(model);

		// Other apps' tasks link to the same connection store contents at the same time.
		synchronized (repository) {
			for (Connection connection : used.values()) {
				MIRStoreContent supplier = repository.getConnectionStoreContent(connection.getName());
				if (supplier == null) {
					supplier = new MIRStoreContent();
					supplier.setName(connection.getName());
					supplier.setNativeType(connection.getConnectionType().name());
					repository.addConnectionStoreContentUniqueName(supplier);
				}
				MIRConnection link = new MIRConnection();
				link.setName(connection.getName());
				link.setUsage((byte) 0);
				link.addClientContent(content);
				link.addSupplierStoreContent(supplier);
			}
		}
	}

	private static void connect(ClientManager client, TyrusEndPoint endPoint, URI uri, String certificate, String certificatePassword,
			String userDirectory, String user, int incomingBufferSize) throws DeploymentException, GeneralSecurityException, IOException {
		if (incomingBufferSize > 0)
			client.getProperties().put(ClientProperties.INCOMING_BUFFER_SIZE, incomingBufferSize);
		if (certificate != null && !certificate.isEmpty())
			client.getProperties().put(ClientProperties.SSL_ENGINE_CONFIGURATOR,
					new SslEngineConfigurator(createSslContext(new File(certificate), certificatePassword), true, false, false));
		ClientEndpointConfig.Builder config = ClientEndpointConfig.Builder.create();
		if (user != null && !user.isEmpty()) {
			String value = "UserDirectory=" + (userDirectory != null ? userDirectory : "") + "; UserId=" + user; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			config.configurator(new ClientEndpointConfig.Configurator() {
				@Override
				public void beforeRequest(Map<String, List<String>> headers) {
					headers.put(USER_HEADER, Collections.singletonList(value));
				}
			});
		}
		BLIB.DBG_DEBUG.log("Connecting to " + uri); //$NON-NLS-1$
		client.connectToServer(endPoint, config.build(), uri);
	}

	/**
	 * The client certificate's key signs the client in. The server is trusted when the certificate
	 * file holds the authority that signed the server's certificate, else by the JVM's own trust.
	 */
	private static SSLContext createSslContext(File certificate, String password) throws GeneralSecurityException, IOException {
		char[] secret = password != null ? password.toCharArray() : new char[0];
		KeyStore keys = KeyStore.getInstance("PKCS12"); //$NON-NLS-1$
		try (InputStream is = new FileInputStream(certificate)) {
			keys.load(is, secret);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, secret);
		KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
		trusted.load(null, null);
		for (String alias : Collections.list(keys.aliases())) {
			Certificate[] chain = keys.getCertificateChain(alias);
			for (int i = 1; chain != null && i < chain.length; i++)
				trusted.setCertificateEntry(alias + i, chain[i]);
			if (keys.isCertificateEntry(alias))
				trusted.setCertificateEntry(alias, keys.getCertificate(alias));
		}
		TrustManagerFactory tmf = null;
		if (trusted.size() > 0) {
			tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trusted);
		}
		SSLContext context = SSLContext.getInstance("TLS"); //$NON-NLS-1$
		context.init(kmf.getKeyManagers(), tmf != null ? tmf.getTrustManagers() : null, null);
		return context;
	}

	/**
	 * @return the tables of the app's newest reload log; none when it has no log and none is required.
	 */
	private static Map<String, List<String>> readTables(String id, String logFolder, boolean requireLog) throws MIRException, IOException {
		File log = null;
		File[] files = logFolder != null ? new File(logFolder).listFiles() : null;
		for (File file : files != null ? files : new File[0]) {
			String fileName = file.getName().toLowerCase();
			if (file.isFile() && fileName.startsWith(id.toLowerCase()) && fileName.endsWith(".log") //$NON-NLS-1$
					&& (log == null || file.lastModified() > log.lastModified()))
				log = file;
		}
		if (log == null) {
			if (requireLog)
				throw new MIRException(MBI_QS.NO_RELOAD_LOG.getMessage(id, logFolder));
			MBI_QS.NO_RELOAD_LOG.log(id, logFolder);
			return Collections.emptyMap();
		}
		BLIB.DBG_DEBUG.log("Reading the reload log " + log); //$NON-NLS-1$
		return ScriptParser.getTables(ScriptParser.readLog(log));
	}

	private static void addTables(MIRStoreModel model, String name, Map<String, List<String>> tables) {
		if (tables.isEmpty())
			return;
		MIRDesignPackage pkg = new MIRDesignPackage();
		pkg.setName(name);
		model.addDesignPackage(pkg);
		for (Map.Entry<String, List<String>> table : tables.entrySet()) {
			MIRClass cls = new MIRClass();
			cls.setName(table.getKey());
			pkg.addNamespaceElementUniqueName(cls);
			short position = 1;
			for (String field : table.getValue()) {
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(field);
				attribute.setPosition(position++);
				cls.addFeatureUniqueName(attribute);
			}
		}
	}

	/**
	 * @return the connection strings of the customization file by upper-cased connection name.
	 */
	private static Map<String, String> readCustomization(String customization) throws MIRException {
		Map<String, String> replaced = new TreeMap<>();
		if (customization == null || customization.isEmpty())
			return replaced;
		String text = FileUtil.readContent(new File(customization), FileUtil.UTF8);
		if (text == null)
			throw new MIRException("Cannot read the customization file " + customization); //$NON-NLS-1$
		for (String line : text.split("\r?\n")) { //$NON-NLS-1$
			int eq = line.indexOf('=');
			if (eq > 0 && !line.trim().startsWith("#")) //$NON-NLS-1$
				replaced.put(line.substring(0, eq).trim().toUpperCase(), line.substring(eq + 1).trim());
		}
		return replaced;
	}

	private static boolean isListed(String name, List<String> whiteList) {
		if (whiteList == null || whiteList.isEmpty())
			return true;
		for (String listed : whiteList)
			if (listed.equalsIgnoreCase(name))
				return true;
		return false;
	}
}
