/*
 * Runs MIMB requests against a MimbServiceProvider set up for Azure through system properties,
 * with a DirectorStandIn that starts PartnerWorker processes and a CloudStandIn that serves model
 * files from a local folder. setUp builds both, copies their settings and three cloud keys into
 * SETTINGS, and sets them as system properties before the provider is created; tearDown closes
 * both and clears the same keys. Every request goes through execute with one licensed parameter
 * set. The tests check both the XML answers and the session folders each run leaves under the
 * shared folder.
 */
package MITI.mimbagent;

import static MITI.mimbagent.AgentTestHome.OEM_TOKEN;
import static MITI.mimbagent.AgentTestHome.attribute;
import static MITI.mimbagent.AgentTestHome.params;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.CloudIdentity.CloudProviderType;
import MITI.CloudIdentity.MIRCloudIdentity;
import MITI.bridges.mimb.MIRSetup;
import MITI.mimb.executable.PartnerWorker;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.stubs.cloud.CloudStandIn;
import MITI.stubs.director.DirectorStandIn;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The MIMB service in a cloud setup (Azure): each run is written into a session folder of the
 * shared folder and run by a worker that the director stand-in starts, here one that runs behind
 * the licence check; the inputs come from the cloud stand-in's storage.
 */
class CloudSetupTest {

	/**
	 * Holds every key that setUp sets as a system property, so that tearDown clears exactly those
	 * keys.
	 */
	private static final Map<String, String> SETTINGS = new HashMap<>();

	private static Path shared;
	private static Path objects;
	private static DirectorStandIn director;
	private static CloudStandIn cloud;
	/**
	 * OEM and licence tokens with no attached file, sent with every request of this class.
	 */
	private static RequestParameters licensed;
	private static ServiceProvider mimb;

	@BeforeAll
	static void setUp() throws Exception {
		File home = AgentTestHome.init();
		licensed = params(OEM_TOKEN, AgentTestHome.licenseToken(), null);
		shared = Files.createTempDirectory("mimb-shared");
		objects = Files.createTempDirectory("mimb-objects");
		director = new DirectorStandIn(0, shared.toFile(), new File(home, "mimb"), System.getProperty("java.class.path"), PartnerWorker.class.getName());
		cloud = new CloudStandIn(Map.of(), objects.toFile(), 0);
		// The cloud's settings go in first, so the three keys put next override any of the same
		// name; all are set before the provider is built and initialised.
		SETTINGS.putAll(cloud.getSettings());
		SETTINGS.put("miti.cloud.type", "AZURE");
		SETTINGS.put("miti.cloud.shared.dir", shared.toString());
		SETTINGS.put("miti.cloud.director.url", director.getUrl());
		SETTINGS.forEach(System::setProperty);
		mimb = new MimbServiceProvider();
		mimb.init(new ServiceProviderEnvironment());
	}

	@AfterAll
	static void tearDown() {
		director.close();
		cloud.close();
		// System properties are shared by the whole JVM, so clearing them keeps this cloud setup
		// out of other test classes.
		SETTINGS.keySet().forEach(System::clearProperty);
	}

	private static String execute(String xml) {
		return ServiceProvider.execute(mimb, xml, licensed).toXml();
	}

	private static String status(String sessionId) {
		// The tests read this answer right after starting or stopping a run and expect isRunning
		// false, with the 60 given as timeOut as their only wait.
		return execute("<GetMimbSessionStatusRequest sessionId=\"" + sessionId + "\" timeOut=\"60\"/>");
	}

	private static Path sessions() {
		// Each run gets a folder here named by its session id, holding inputs/, log.xml and
		// operation_completed.txt.
		return shared.resolve("default/11.1/sessions");
	}

	/** A model of one table, saved as a model XML file. */
	private static void saveModel(Path file) throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		MIRStoreConnection connection = new MIRStoreConnection();
		connection.setName("db");
		model.addStoreConnection(connection);
		MIRConnectionPackage schema = new MIRConnectionPackage();
		schema.setName("dbo");
		schema.addStoreConnection(connection);
		MIRClassifier table = new MIRClassifier();
		table.setName("Customer");
		// The table reaches the model only through dbo, which is tied to the db connection; the
		// tests read it back along that chain as the first element of each level.
		table.addNamespace(schema);
		// The folders under objects or a new temp folder do not exist yet, so they are made before
		// saving.
		Files.createDirectories(file.getParent());
		MIRMIXExport.save(model, file.toFile());
	}

	private static String run(String importFile, String option, String exportFile) {
		// The option text goes inside Import after its File parameter, so it may add import
		// parameters or be empty; the answer's sessionId names the run.
		return attribute(execute("<RunMimbExtendedRequest><Import bridgeIdentifier=\"MetaIntegrationXml\">"
			+ "<BridgeParameter bridgeParameterIdentifier=\"File\">" + importFile + "</BridgeParameter>" + option + "</Import>"
			+ "<Export bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">" + exportFile + "</BridgeParameter></Export>"
			+ "</RunMimbExtendedRequest>"), "sessionId");
	}

	@Test
	void runOfACloudStorageFileGoesToAWorker() throws Exception {
		saveModel(objects.resolve("sales/models/in.xml"));
		saveModel(objects.resolve("account/container/models/in.xml"));
		// An Azure access token for the storage resource, passed to the import as the cloud token
		// parameter.
		String token = MIRCloudIdentity.getImdsAccessToken(MIRSetup.getDefault(), CloudProviderType.AZURE, "https://storage.azure.com/");
		String option = "<BridgeParameter bridgeParameterIdentifier=\"" + MIRCloudIdentity.CLOUD_TOKEN_PARAMETER_NAME + "\">" + token + "</BridgeParameter>";
		// Both URLs lead to copies of the same model, so every iteration expects the same results;
		// each writes to a fresh temp folder.
		for (String path : List.of("gs://sales/models/in.xml", "https://account.blob.core.windows.net/container/models/in.xml")) {
			Path out = Files.createTempDirectory("mimb-out").resolve("out.xml");
			String session = run(path, option, out.toString());
			String status = status(session);
			assertEquals("false", attribute(status, "isRunning"), status);
			assertEquals("true", attribute(status, "isSuccessful"), status);
			// The input was copied from storage into the session's inputs/param1 folder under its
			// own file name.
			assertTrue(Files.isRegularFile(sessions().resolve(session + "/inputs/param1/in.xml")), path);
			MIRStoreModel model = (MIRStoreModel) MIRMIXImport.load(out.toFile());
			assertEquals("Sales", model.getName());
			assertEquals("Customer", model.getStoreConnections().first().getConnectionPackages().first().getNamespaceElements().first().getName());
			// the worker's log
			assertTrue(Files.readString(sessions().resolve(session + "/log.xml")).contains("<Message"), path);
		}
	}

	@Test
	void bridgeInformationComesFromAWorkerThenFromTheCache() throws Exception {
		String request = "<GetBridgeInformationRequest bridgeIdentifier=\"MetaIntegrationXml\" isExport=\"true\"/>";
		String first = execute(request);
		assertTrue(first.startsWith("<BridgeInformationResponse") && first.contains("bridgeParameterIdentifier=\"File\""), first);
		// Session folders are counted after the first request; an equal count and an identical
		// answer after the second show that no worker was started for it.
		int workers = sessions().toFile().list().length;
		assertEquals(first, execute(request));
		assertEquals(workers, sessions().toFile().list().length);
	}

	@Test
	void stoppedRunIsNotSuccessful() throws Exception {
		Path in = Files.createTempDirectory("mimb-in").resolve("in.xml");
		saveModel(in);
		String session = run(in.toString(), "", in.resolveSibling("out.xml").toString());
		// The stop is sent right after the start, with no wait.
		execute("<StopMimbSessionRequest sessionId=\"" + session + "\"/>");
		String status = status(session);
		assertEquals("false", attribute(status, "isRunning"), status);
		assertEquals("false", attribute(status, "isSuccessful"), status);
		// A stopped run leaves -10 as the first line of its operation_completed.txt.
		assertEquals("-10", Files.readAllLines(sessions().resolve(session + "/operation_completed.txt")).get(0));
	}

	@Test
	void multiTenantSetupNeedsATenant() {
		// Set only for this request; finally clears it so the other tests run without it.
		System.setProperty("miti.cloud.multitenant", "true");
		try {
			String error = execute("<RunMimbExtendedRequest><Import bridgeIdentifier=\"MetaIntegrationXml\"/><Export bridgeIdentifier=\"MetaIntegrationXml\"/></RunMimbExtendedRequest>");
			assertTrue(error.startsWith("<ErrorResponse") && error.contains("[Tenant Id] can not be empty for multi-tenant setup"), error);
		} finally {
			System.clearProperty("miti.cloud.multitenant");
		}
	}

	@Test
	void runThatTheCloudCannotStartIsRefused() {
		// In this setup a generic operation request is refused instead of started.
		String error = execute("<RunMimbGenericOperationRequest><Import bridgeIdentifier=\"MetaIntegrationXml\"/></RunMimbGenericOperationRequest>");
		assertTrue(error.startsWith("<ErrorResponse") && error.contains("RunMimbGenericOperationRequest is not supported"), error);
	}
}
