/*
 * Drives the executable end to end: each test writes a request XML file into a temporary home,
 * runs it through MimbExecutable.run, and checks both the return code and the response parsed back
 * from the response file. The tests cover bridge lists, specifications and information, error
 * responses, an import exported to a model file, option errors, test and browse requests, a
 * generic operation, conversation dumps and the troubleshooting package. setHome and clearHome set
 * and clear miti.mimb.dir and clear the logger around each test. modelFile and xmlToXml build the
 * model and the request that most run tests use.
 */
package MITI.mimb.executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.bridges.mimb.MIRSetup;
import MITI.mimb.executable.MimbExecutable.MIMBReturnCode;
import MITI.mimb.executable.handler.DriverRequestHandler;
import MITI.mimb.executable.oem.OEMCode;
import MITI.mimb.executable.requests.GetBridgeInformationRequest;
import MITI.mimb.executable.responses.BridgeInformationResponse;
import MITI.mimb.executable.responses.BridgeListResponse;
import MITI.mimb.executable.responses.BridgeSpecsResponse;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.mimb.executable.responses.RunMimbResponse;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.mimb.message.mimb.request.GetBridgeListRequest;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeSpecificationLiteral;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The executable's catalogue jobs, run as main runs them. The licence check refuses every licence,
 * so the runs but one are made for a partner (MIR_WEB), which the check lets through.
 */
class MimbExecutableTest {

	@TempDir
	Path home;

	@BeforeEach
	void setHome() {
		// Set before any run, so the runs of each test use a fresh temporary folder as
		// miti.mimb.dir.
		System.setProperty("miti.mimb.dir", home.toString());
	}

	@AfterEach
	void clearHome() {
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	/** Runs a request with -y and parses the response file. */
	private Response run(String requestXml, MIMBReturnCode expected) throws Exception {
		// The request and response paths are fixed, so each run overwrites the previous run's
		// files; tests that read response.xml directly always see the latest run.
		File request = home.resolve("request.xml").toFile();
		File response = home.resolve("response.xml").toFile();
		Files.writeString(request.toPath(), requestXml);
		assertEquals(expected, MimbExecutable.run(request.getPath(), response.getPath(), null, OEMCode.MIR_WEB));
		// The response file is parsed with a null logger, and callers cast the result to the
		// response type their request expects.
		return Response.parse(Files.readString(response.toPath(), StandardCharsets.UTF_8), MIRLogger.getNullLogger());
	}

	private static List<String> ids(BridgeListResponse response) {
		List<String> ids = new ArrayList<>();
		for (BridgeLibrary library : response.getBridges())
			ids.add(library.getBridgeId());
		return ids;
	}

	@Test
	void listsImportAndExportBridges() throws Exception {
		// The IMPORT list holds MetaIntegrationXml and MicrosoftExcel but not CaErwin9Xml, which
		// appears only in the EXPORT list. Without withSpecification, the flag reads back false.
		BridgeListResponse imports = (BridgeListResponse) run("<GetBridgeListRequest direction=\"IMPORT\"/>", MIMBReturnCode.SUCCESS);
		assertFalse(imports.isExport());
		assertTrue(ids(imports).contains("MetaIntegrationXml"));
		assertTrue(ids(imports).contains("MicrosoftExcel"));
		assertFalse(ids(imports).contains("CaErwin9Xml"));
		assertFalse(imports.getWithSpecification());

		// With withSpecification true, each listed bridge carries its specification, so the
		// CaErwin9Xml entry's tool name can be compared with the export constant.
		BridgeListResponse exports = (BridgeListResponse) run("<GetBridgeListRequest direction=\"EXPORT\" withSpecification=\"true\"/>", MIMBReturnCode.SUCCESS);
		assertTrue(exports.isExport());
		assertTrue(ids(exports).contains("CaErwin9Xml"));
		assertTrue(exports.getWithSpecification());
		BridgeLibrary erwin = exports.getBridges().stream().filter(b -> b.getBridgeId().equals("CaErwin9Xml")).findFirst().get();
		assertEquals(MITI.messages.MIRBridgeConstants.MBLST.BRIDGE_SPEC_CAERWIN9XML_EXPORT.getTool_Name(), exports.getBridgeSpec(erwin).getTool_Name());
	}

	@Test
	void listsSpecificationsOfAllBridgesAndOfOne() throws Exception {
		// A request that names no bridge asks for every bridge's specification; more than ten
		// entries is taken as the full list.
		BridgeSpecsResponse all = (BridgeSpecsResponse) run("<GetBridgeSpecsRequest/>", MIMBReturnCode.SUCCESS);
		assertTrue(all.getSpecs().size() > 10, all.getSpecs().toString());

		// Naming one bridge without a direction gives exactly one entry, which is compared with
		// the IMPORT constant because a missing direction reads as an import.
		BridgeSpecsResponse one = (BridgeSpecsResponse) run("<GetBridgeSpecsRequest bridgeIdentifier=\"MicrosoftSqlServerRepositoryAs\"/>", MIMBReturnCode.SUCCESS);
		assertEquals(1, one.getSpecs().size());
		BridgeSpecificationLiteral spec = one.getSpecs().keySet().iterator().next();
		BridgeSpecificationLiteral expected = MITI.messages.MIRBridgeConstants.MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT;
		// the parsed entry keeps what was written, the Windows flag included
		assertEquals(expected.getVendor_Name(), spec.getVendor_Name());
		assertEquals(expected.getTool_Versions(), spec.getTool_Versions());
		assertTrue(spec.isBridge_IsWindowsOnly());
		assertEquals(expected.isMethodology_MetadataCoverage_ModelGraphicalLayout(), spec.isMethodology_MetadataCoverage_ModelGraphicalLayout());
	}

	@Test
	void describedBridgeParsesBackToTheSameContent() throws Exception {
		// EXPORT information for MetaIntegrationXml gives bridge version 1.0 and a first parameter
		// named File. Its description includes the product name from its own specification.
		BridgeInformationResponse info = (BridgeInformationResponse) run(
			"<GetBridgeInformationRequest bridgeIdentifier=\"MetaIntegrationXml\" direction=\"EXPORT\"/>", MIMBReturnCode.SUCCESS);
		assertEquals("MetaIntegrationXml", info.getBridgeId());
		assertTrue(info.isExport());
		assertEquals("1.0", info.getSpecification().getBridgeVersion());
		assertEquals("File", info.getParameters().iterator().next().getName());
		assertTrue(info.getBridgeDescription().contains(info.getSpecification().getProductName()));
	}

	@Test
	void unknownBridgeGivesAnErrorResponse() throws Exception {
		// An unknown bridge ends with ERROR_EXE, and the response file holds an ErrorResponse that
		// carries the same code.
		Response response = run("<GetBridgeInformationRequest bridgeIdentifier=\"NoSuchBridge\" direction=\"IMPORT\"/>", MIMBReturnCode.ERROR_EXE);
		assertInstanceOf(ErrorResponse.class, response);
		assertEquals(MIMBReturnCode.ERROR_EXE, response.getReturnCode());
	}

	@Test
	void licenceIsRequiredWithoutPartnerToken() throws Exception {
		File request = home.resolve("request.xml").toFile();
		Files.writeString(request.toPath(), "<GetBridgeListRequest direction=\"IMPORT\"/>");
		// NOT_OEM is refused both through run, which still writes an error response file, and
		// through executeRequest, which throws MIRException instead.
		assertEquals(MIMBReturnCode.ERROR_EXE, MimbExecutable.run(request.getPath(), home.resolve("r.xml").toString(), null, OEMCode.NOT_OEM));
		assertInstanceOf(ErrorResponse.class, Response.parse(Files.readString(home.resolve("r.xml")), MIRLogger.getNullLogger()));
		// the web service's entry refuses too
		assertThrows(MIRException.class, () -> MimbExecutable.executeRequest(new GetBridgeListRequest(), new BufferedLogger(), home.toFile(), null));
	}

	@Test
	void driverPathListsBridges() throws Exception {
		MimbEnv env = new MimbEnv(new MIRSetup(home.toFile()), MIRLogger.getNullLogger(), OEMCode.MIR_WEB);
		// This GetBridgeListRequest is the message class, handed straight to DriverRequestHandler
		// without a request file; it takes an isExport attribute rather than the executable's
		// direction attribute.
		GetBridgeListRequest request = (GetBridgeListRequest) MITI.mimb.message.Request.fromXml("<GetBridgeListRequest isExport=\"true\"/>");
		DriverRequestHandler handler = new DriverRequestHandler(env, request);
		assertTrue(handler.execute());
		String xml = handler.getResponse().toXml();
		assertTrue(xml.contains("bridgeIdentifier=\"MetaIntegrationXml\""), xml);
		// The listing must hold MetaIntegrationXml and no IMPORT entry for MicrosoftExcel, which
		// shows that the export direction was kept.
		assertFalse(xml.contains("bridgeIdentifier=\"MicrosoftExcel\" direction=\"IMPORT\""), xml);
	}

	@Test
	void nativeExecutableStandInAnswers() throws Exception {
		// The MIMB script from stubs/bin under the working directory is copied into the home's bin
		// folder and made executable. MimbCpp.execute, given a setup on this home, must then
		// answer for NativeOnly, a bridge known only to that script.
		File bin = home.resolve("bin").toFile();
		bin.mkdirs();
		Path script = Files.copy(Path.of(System.getProperty("user.dir"), "stubs/bin/MIMB"), bin.toPath().resolve("MIMB"), StandardCopyOption.REPLACE_EXISTING);
		script.toFile().setExecutable(true);
		GetBridgeInformationRequest request = new GetBridgeInformationRequest();
		request.setBridgeId("NativeOnly");
		Response response = MimbCpp.execute(request, new MIRSetup(home.toFile()), new BufferedLogger(), "");
		assertInstanceOf(BridgeInformationResponse.class, response);
		assertEquals("NativeOnly", ((BridgeInformationResponse) response).getBridgeId());
		assertNotNull(((BridgeInformationResponse) response).getParameters().iterator().next());
	}

	@Test
	void bridgeInformationWithoutSpecificationPrints() {
		// A bridge information response with no specification and no parameters must still print,
		// starting with the bracketed bridge id and holding the parameters heading.
		Response response = Response.parse("<GetBridgeInformationResponse bridgeIdentifier=\"NativeOnly\" direction=\"IMPORT\"/>", MIRLogger.getNullLogger());
		String text = response.toTextString();
		assertTrue(text.startsWith("[NativeOnly]") && text.contains("[Bridge Parameters]"), text);
	}

	/** A model of one table with two columns, saved as a model XML file. */
	private File modelFile(String name) throws Exception {
		// Builds the model Sales with connection db, schema dbo, and table Customer with columns
		// Id and Name in that order; importedModelIsExported checks the same names after a round
		// trip.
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
		table.addNamespace(schema);
		for (String column : new String[] {"Id", "Name"}) {
			MIRFeature feature = new MIRFeature();
			feature.setName(column);
			feature.addClassifier(table);
		}
		// The file keeps the given name, so in.txt gives a valid model file with a .txt extension
		// for the extension warning check.
		File file = home.resolve(name).toFile();
		MIRMIXExport.save(model, file);
		return file;
	}

	private static String xmlToXml(String importFile, String exportFile) {
		// A null exportFile leaves the Export element without its File parameter, which is how
		// badOptionsGiveTheirMessagesAndCodes triggers the missing mandatory option error.
		return "<RunMimbExtendedRequest>"
			+ "<Import bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">" + importFile + "</BridgeParameter></Import>"
			+ "<Export bridgeIdentifier=\"MetaIntegrationXml\">" + (exportFile != null ? "<BridgeParameter bridgeParameterIdentifier=\"File\">" + exportFile + "</BridgeParameter>" : "") + "</Export>"
			+ "</RunMimbExtendedRequest>";
	}

	@Test
	void importedModelIsExported() throws Exception {
		File out = home.resolve("out.xml").toFile();
		// The export writes to out. That file is loaded back and walked through connection,
		// package, namespace element and features to check that each name survived.
		assertInstanceOf(RunMimbResponse.class, run(xmlToXml(modelFile("in.xml").getPath(), out.getPath()), MIMBReturnCode.SUCCESS));
		MIRStoreModel model = (MIRStoreModel) MIRMIXImport.load(out);
		assertEquals("Sales", model.getName());
		MIRConnectionPackage schema = model.getStoreConnections().first().getConnectionPackages().first();
		MIRNamespaceElement table = schema.getNamespaceElements().first();
		assertEquals("Customer", table.getName());
		assertEquals(List.of("Id", "Name"), ((MIRClassifier) table).getFeatures().stream().map(MIRFeature::getName).toList());
	}

	@Test
	void badOptionsGiveTheirMessagesAndCodes() throws Exception {
		// a missing mandatory option stops the export
		Response response = run(xmlToXml(modelFile("in.xml").getPath(), null), MIMBReturnCode.ERROR_EXPORT);
		// The first check reads the parsed response's XML for an MIMB_E code. The second reads the
		// raw response file for the specific mandatory option code.
		assertTrue(response.toXmlString(null).contains("MIMB_E"), response.toXmlString(null));
		assertTrue(Files.readString(home.resolve("response.xml")).contains(MITI.messages.Mimb.MIMB.TOOL_INVALID_MANDATORY_OPTION.getCode()));
		// a file with another extension is only warned of
		File out = home.resolve("out.xml").toFile();
		// in.txt holds a valid model, so the run succeeds, only the warning code shows in the
		// response, and the output file is still written.
		run(xmlToXml(modelFile("in.txt").getPath(), out.getPath()), MIMBReturnCode.SUCCESS);
		assertTrue(Files.readString(home.resolve("response.xml")).contains(MITI.messages.Mimb.MIMB.TOOL_INVALID_FILE_EXTENSION.getCode()));
		assertTrue(out.isFile());
		// a missing input file stops the import
		run(xmlToXml(home.resolve("none.xml").toString(), out.getPath()), MIMBReturnCode.ERROR_IMPORT);
		assertTrue(Files.readString(home.resolve("response.xml")).contains(MITI.messages.MIRModelBridge.BLIB.ERR_MISSING_REQUIRED_FILE.getCode()));
	}

	@Test
	void testAndBrowseReachTheBridge() throws Exception {
		String in = modelFile("in.xml").getPath();
		// A valid model file passes the test request with SUCCESS, while a file that is XML but
		// not a model fails it with ERROR_IMPORT.
		run("<TestMimbRequest><Import bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">" + in + "</BridgeParameter></Import></TestMimbRequest>", MIMBReturnCode.SUCCESS);
		Files.writeString(home.resolve("bad.xml"), "<NotAModel/>");
		run("<TestMimbRequest><Import bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">" + home.resolve("bad.xml") + "</BridgeParameter></Import></TestMimbRequest>", MIMBReturnCode.ERROR_IMPORT);

		// a multi-model directory, browsed into another folder
		File multi = home.resolve("multi").toFile();
		// Exporting to the multi-model directory before the folder exists ends with ERROR_EXPORT.
		// The folder is then made and given an empty directory structure so that the browse
		// request can import from it.
		run("<RunMimbExtendedRequest><Import bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">" + in + "</BridgeParameter></Import>"
			+ "<Export bridgeIdentifier=\"MetaIntegrationMultiModelXml\"><BridgeParameter bridgeParameterIdentifier=\"Directory\">" + multi + "</BridgeParameter></Export></RunMimbExtendedRequest>", MIMBReturnCode.ERROR_EXPORT);
		File browsed = home.resolve("browsed").toFile();
		multi.mkdirs();
		new MIRMixManager(multi).saveDirectoryStructure(new MITI.sdk.MIRDirectoryStructureModel());
		// Browsing writes a multi-model file into the folder named by path, and the assertion
		// below checks that it is there.
		run("<BrowseRequest path=\"" + browsed + "\"><Import bridgeIdentifier=\"MetaIntegrationMultiModelXml\"><BridgeParameter bridgeParameterIdentifier=\"Directory\">" + multi + "</BridgeParameter></Import></BrowseRequest>", MIMBReturnCode.SUCCESS);
		assertTrue(MIRMixManager.getMultiModelFile(browsed).isFile());
	}

	@Test
	void genericOperationImportsIntoItsFolder() throws Exception {
		File folder = home.resolve("profile").toFile();
		// The generic operation imports the model into its path folder, where getModelFile finds
		// it, and its rows option appears in the response file.
		run("<RunMimbGenericOperationRequest><Import bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">" + modelFile("in.xml")
			+ "</BridgeParameter></Import><GenericOperation path=\"" + folder + "\" name=\"Statistics\"><Option name=\"rows\">10</Option></GenericOperation></RunMimbGenericOperationRequest>", MIMBReturnCode.SUCCESS);
		assertEquals("Sales", MIRMIXImport.load(MIRMixManager.getModelFile(folder)).getName());
		assertTrue(Files.readString(home.resolve("response.xml")).contains("rows"));
	}

	@Test
	void conversationAndTroubleshootingPackageLeaveOutPasswords() throws Exception {
		File conversations = home.resolve("conversations").toFile();
		conversations.mkdirs();
		// Conversation dumps go to this folder while the property is set; the finally block clears
		// it so it does not stay set for later tests.
		System.setProperty("miti.mimb.conversation.dir", conversations.getPath());
		try {
			File request = home.resolve("request.xml").toFile();
			Files.writeString(request.toPath(), "<RunMimbExtendedRequest><Import bridgeIdentifier=\"MetaIntegrationXml\">"
				+ "<BridgeParameter bridgeParameterIdentifier=\"File\">" + modelFile("in.xml") + "</BridgeParameter>"
				+ "<BridgeParameter bridgeParameterIdentifier=\"Password\">s3cret</BridgeParameter></Import></RunMimbExtendedRequest>");
			File tsp = home.resolve("tsp").toFile();
			// No response path is given, only a troubleshooting folder, so the run writes
			// troubleshooting.zip into tsp.
			assertEquals(MIMBReturnCode.SUCCESS, MimbExecutable.run(request.getPath(), null, tsp.getPath(), OEMCode.MIR_WEB));

			File[] dumps = conversations.listFiles();
			// Exactly two dumps are expected, one of them named RunMimbExtendedRequest_..., and
			// none may contain the password. The request dump still keeps the model file's path.
			assertEquals(2, dumps.length);
			for (File dump : dumps)
				assertFalse(Files.readString(dump.toPath()).contains("s3cret"), dump.getName());
			String requestDump = Files.readString(java.util.Arrays.stream(dumps).filter(f -> f.getName().startsWith("RunMimbExtendedRequest_")).findFirst().get().toPath());
			assertTrue(requestDump.contains("in.xml"), requestDump);

			// The zip must hold a log.xml with the model-imported message code and a request.xml
			// without the password.
			try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(tsp, "troubleshooting.zip"))) {
				assertNotNull(zip.getEntry("log.xml"));
				String logged = new String(zip.getInputStream(zip.getEntry("log.xml")).readAllBytes(), StandardCharsets.UTF_8);
				assertTrue(logged.contains(MITI.messages.Mimb.MIMB.TOOL_MODEL_IMPORTED.getCode()), logged);
				assertFalse(new String(zip.getInputStream(zip.getEntry("request.xml")).readAllBytes(), StandardCharsets.UTF_8).contains("s3cret"));
			}
		} finally {
			System.clearProperty("miti.mimb.conversation.dir");
		}
	}
}
