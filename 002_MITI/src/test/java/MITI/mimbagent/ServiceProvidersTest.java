/*
 * Calls the file access, licence and MIMB service providers directly through
 * ServiceProvider.execute, with no servlet container, and checks their XML answers. Each test
 * builds its own provider with start, which initialises it and registers it with Uddi; setUp only
 * prepares the test home and the licensed parameters. Requests are sent either with empty tokens,
 * which the service's own check refuses, or with the licensed parameters, which pass that check
 * and then meet the executable's licence check. The last test swaps in a back end that runs the
 * driver as a partner, so the bridge list comes through.
 */
package MITI.mimbagent;

import static MITI.mimbagent.AgentTestHome.OEM_TOKEN;
import static MITI.mimbagent.AgentTestHome.attribute;
import static MITI.mimbagent.AgentTestHome.params;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.mimb.MIRSetup;
import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.handler.DriverRequestHandler;
import MITI.mimb.executable.oem.OEMCode;
import MITI.mimb.message.ErrorResponse;
import MITI.mimb.message.Response;
import MITI.mimb.message.file.response.DownloadTemporaryFileResponse;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.providers.license.LicenseServiceProvider;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.providers.mimb.local.MimbLocalProvider;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The services as the agent and the servlets call them, through ServiceProvider.execute: file
 * access (J3), the version handshake (J5) and MIMB runs (J7), which the licence check refuses.
 */
class ServiceProvidersTest {

	private static File home;
	private static RequestParameters licensed;

	@BeforeAll
	static void setUp() throws Exception {
		home = AgentTestHome.init();
		licensed = params(OEM_TOKEN, AgentTestHome.licenseToken(), null);
	}

	/**
	 * Initialises the provider and registers it with Uddi; the run test starts both the MIMB and
	 * the file access provider this way before reading the run's log through the latter.
	 */
	private static ServiceProvider start(ServiceProvider provider) throws Exception {
		provider.init(new ServiceProviderEnvironment());
		Uddi.registerProvider(provider);
		return provider;
	}

	@Test
	void fileAccessGeneratesUploadsListsDownloadsAndDeletes() throws Exception {
		ServiceProvider files = start(new FileAccessServiceProvider());
		// without the licence token nothing is done
		assertTrue(ServiceProvider.execute(files, "<ListTemporaryFilesRequest fileHandle=\"file://\"/>", params("", "", null)).toXml().contains("Missing OEM token"));

		String dir = attribute(ServiceProvider.execute(files, "<GenerateTemporaryDirectoryRequest parentDirectoryHandle=\"file://\" directoryName=\"j3\"/>", licensed).toXml(), "fileHandle");
		assertEquals("file://j3", dir);
		String file = attribute(ServiceProvider.execute(files, "<GenerateTemporaryFileRequest parentDirectoryHandle=\"file://j3\" fileNameSuffix=\"a.txt\"/>", licensed).toXml(), "fileHandle");
		assertTrue(file.matches("file://j3/tmp\\d+a\\.txt"), file);
		// each request makes a file of its own
		assertNotEquals(file, attribute(ServiceProvider.execute(files, "<GenerateTemporaryFileRequest parentDirectoryHandle=\"file://j3\" fileNameSuffix=\"a.txt\"/>", licensed).toXml(), "fileHandle"));

		File upload = Files.createTempFile("upload", ".txt").toFile();
		Files.writeString(upload.toPath(), "hello");
		// The upload needs its own parameters, since licensed has no attached file; the attachment
		// becomes the content of the generated file.
		Response uploaded = ServiceProvider.execute(files, "<UploadTemporaryFileRequest fileHandle=\"" + file + "\"/>", params(OEM_TOKEN, licensed.getLicenseToken(), upload));
		assertTrue(uploaded.toXml().startsWith("<UploadTemporaryFileResponse"), uploaded.toXml());

		String list = ServiceProvider.execute(files, "<ListTemporaryFilesRequest fileHandle=\"file://j3\"/>", licensed).toXml();
		assertTrue(list.contains("name=\"" + file.substring("file://j3/".length()) + "\"") && list.contains("size=\"5\"") && list.contains("checksum=\"5d41402abc4b2a76b9719d911017c592\""), list);

		Response download = ServiceProvider.execute(files, "<DownloadTemporaryFileRequest fileHandle=\"" + file + "\"/>", licensed);
		// The download answer carries a local file whose text must equal what was uploaded.
		assertEquals("hello", Files.readString(((DownloadTemporaryFileResponse) download).getFile().toPath()));

		// The file is deleted before its directory; afterwards the directory must be gone from
		// disk.
		ServiceProvider.execute(files, "<DeleteTemporaryFileRequest fileHandle=\"" + file + "\"/>", licensed);
		ServiceProvider.execute(files, "<DeleteTemporaryDirectoryRequest fileHandle=\"" + dir + "\"/>", licensed);
		assertFalse(new File(home, "data/files/mimb/j3").exists());
		// a handle outside the service's directories is refused
		assertTrue(ServiceProvider.execute(files, "<DownloadTemporaryFileRequest fileHandle=\"file://../../conf/agent.properties\"/>", licensed).toXml().contains("Wrong file handle"));
	}

	@Test
	void versionHandshake() throws Exception {
		ServiceProvider license = start(new LicenseServiceProvider());
		// The licence provider answers even with empty tokens: a 5.2 client gets major 5 and MIMB
		// version 11.1.0, while a 6.0 client gets an ErrorResponse naming both interface versions.
		String version = ServiceProvider.execute(license, "<GetVersionRequest major=\"5\" minor=\"2\"/>", params("", "", null)).toXml();
		assertEquals("5", attribute(version, "major"));
		assertEquals("11.1.0", attribute(version, "mimbVersion"));
		Response refused = ServiceProvider.execute(license, "<GetVersionRequest major=\"6\" minor=\"0\"/>", params("", "", null));
		assertInstanceOf(ErrorResponse.class, refused);
		assertTrue(refused.toXml().contains("Client interface version '6.0' is not compatible with server inteface version '5.2'."), refused.toXml());
	}

	@Test
	void bridgeListIsRefusedByTheLicenceChecks() throws Exception {
		ServiceProvider mimb = start(new MimbServiceProvider());
		// the service's own check: no licence token
		String noToken = ServiceProvider.execute(mimb, "<GetBridgeListRequest isExport=\"false\"/>", params("", "", null)).toXml();
		// Empty tokens stop the request in the service itself, as a fault string.
		assertTrue(noToken.contains("faultString=\"Missing OEM token\""), noToken);
		// the executable's check: no licence
		String noLicence = ServiceProvider.execute(mimb, "<GetBridgeListRequest isExport=\"false\"/>", licensed).toXml();
		// With both tokens the request reaches the executable, which refuses it because no licence
		// file is found.
		assertTrue(noLicence.startsWith("<ErrorResponse") && noLicence.contains("No licence file found."), noLicence);
	}

	@Test
	void runIsStartedInASessionAndItsLogTellsTheRefusal() throws Exception {
		ServiceProvider mimb = start(new MimbServiceProvider());
		ServiceProvider files = start(new FileAccessServiceProvider());
		// The run is still started and gets a session id; the refusal happens inside the run, so
		// its status shows it finished without success.
		String started = ServiceProvider.execute(mimb, "<RunMimbExtendedRequest>"
			+ "<Import bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">in.xml</BridgeParameter></Import>"
			+ "<Export bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">out.xml</BridgeParameter></Export>"
			+ "</RunMimbExtendedRequest>", licensed).toXml();
		String session = attribute(started, "sessionId");
		String status = ServiceProvider.execute(mimb, "<GetMimbSessionStatusRequest sessionId=\"" + session + "\" timeOut=\"30\"/>", licensed).toXml();
		assertEquals("false", attribute(status, "isRunning"), status);
		assertEquals("false", attribute(status, "isSuccessful"), status);
		Response log = ServiceProvider.execute(files, "<DownloadTemporaryFileRequest sessionId=\"" + session + "\" fileHandle=\"mimb://mimb.log\"/>", licensed);
		assertTrue(Files.readString(((DownloadTemporaryFileResponse) log).getFile().toPath()).contains("No licence file found."));
	}

	/**
	 * Behind the licence check: a back end of this test runs the driver for a partner (MIR_WEB),
	 * which the check lets through.
	 */
	@Test
	void bridgeListBehindTheLicenceCheck() throws Exception {
		// Back end whose runMimb runs the driver in this JVM on the home's mimb setup with OEM
		// code MIR_WEB and returns the driver's response; any failure is rethrown as a
		// ServiceFaultException with its message.
		MimbLocalProvider partner = new MimbLocalProvider(new ServiceProviderEnvironment()) {
			@Override
			public MimbResponse runMimb(MimbRequest request, RequestParameters parameters, MIRLogger logger) throws ServiceFaultException {
				try {
					DriverRequestHandler handler = new DriverRequestHandler(new MimbEnv(new MIRSetup(new File(home, "mimb")), logger, OEMCode.MIR_WEB), request);
					handler.execute();
					return handler.getResponse();
				} catch (Exception e) {
					throw new ServiceFaultException(e.getMessage(), e);
				}
			}
		};
		// This provider is only initialised, not registered with Uddi.
		ServiceProvider mimb = new MimbServiceProvider(partner);
		mimb.init(new ServiceProviderEnvironment());
		String list = ServiceProvider.execute(mimb, "<GetBridgeListRequest isExport=\"true\"/>", licensed).toXml();
		// Through the partner back end the export bridge list is returned and includes
		// MetaIntegrationXml.
		assertTrue(list.startsWith("<BridgeListResponse") && list.contains("bridgeIdentifier=\"MetaIntegrationXml\""), list);
	}
}
