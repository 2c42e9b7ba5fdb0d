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
		System.setProperty("miti.mimb.dir", home.toString());
	}

	@AfterEach
	void clearHome() {
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	/** Runs a request with -y and parses the response file. */
	private Response run(String requestXml, MIMBReturnCode expected) throws Exception {
		File request = home.resolve("request.xml").toFile();
		File response = home.resolve("response.xml").toFile();
		Files.writeString(request.toPath(), requestXml);
		assertEquals(expected, MimbExecutable.run(request.getPath(), response.getPath(), null, OEMCode.MIR_WEB));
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
		BridgeListResponse imports = (BridgeListResponse) run("<GetBridgeListRequest direction=\"IMPORT\"/>", MIMBReturnCode.SUCCESS);
		assertFalse(imports.isExport());
		assertTrue(ids(imports).contains("MetaIntegrationXml"));
		assertTrue(ids(imports).contains("MicrosoftExcel"));
		assertFalse(ids(imports).contains("CaErwin9Xml"));
		assertFalse(imports.getWithSpecification());

		BridgeListResponse exports = (BridgeListResponse) run("<GetBridgeListRequest direction=\"EXPORT\" withSpecification=\"true\"/>", MIMBReturnCode.SUCCESS);
		assertTrue(exports.isExport());
		assertTrue(ids(exports).contains("CaErwin9Xml"));
		assertTrue(exports.getWithSpecification());
		BridgeLibrary erwin = exports.getBridges().stream().filter(b -> b.getBridgeId().equals("CaErwin9Xml")).findFirst().get();
		assertEquals(MITI.messages.MIRBridgeConstants.MBLST.BRIDGE_SPEC_CAERWIN9XML_EXPORT.getTool_Name(), exports.getBridgeSpec(erwin).getTool_Name());
	}

	@Test
	void listsSpecificationsOfAllBridgesAndOfOne() throws Exception {
		BridgeSpecsResponse all = (BridgeSpecsResponse) run("<GetBridgeSpecsRequest/>", MIMBReturnCode.SUCCESS);
		assertTrue(all.getSpecs().size() > 10, all.getSpecs().toString());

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
		Response response = run("<GetBridgeInformationRequest bridgeIdentifier=\"NoSuchBridge\" direction=\"IMPORT\"/>", MIMBReturnCode.ERROR_EXE);
		assertInstanceOf(ErrorResponse.class, response);
		assertEquals(MIMBReturnCode.ERROR_EXE, response.getReturnCode());
	}

	@Test
	void licenceIsRequiredWithoutPartnerToken() throws Exception {
		File request = home.resolve("request.xml").toFile();
		Files.writeString(request.toPath(), "<GetBridgeListRequest direction=\"IMPORT\"/>");
		assertEquals(MIMBReturnCode.ERROR_EXE, MimbExecutable.run(request.getPath(), home.resolve("r.xml").toString(), null, OEMCode.NOT_OEM));
		assertInstanceOf(ErrorResponse.class, Response.parse(Files.readString(home.resolve("r.xml")), MIRLogger.getNullLogger()));
		// the web service's entry refuses too
		assertThrows(MIRException.class, () -> MimbExecutable.executeRequest(new GetBridgeListRequest(), new BufferedLogger(), home.toFile(), null));
	}

	@Test
	void driverPathListsBridges() throws Exception {
		MimbEnv env = new MimbEnv(new MIRSetup(home.toFile()), MIRLogger.getNullLogger(), OEMCode.MIR_WEB);
		GetBridgeListRequest request = (GetBridgeListRequest) MITI.mimb.message.Request.fromXml("<GetBridgeListRequest isExport=\"true\"/>");
		DriverRequestHandler handler = new DriverRequestHandler(env, request);
		assertTrue(handler.execute());
		String xml = handler.getResponse().toXml();
		assertTrue(xml.contains("bridgeIdentifier=\"MetaIntegrationXml\""), xml);
		assertFalse(xml.contains("bridgeIdentifier=\"MicrosoftExcel\" direction=\"IMPORT\""), xml);
	}

	@Test
	void nativeExecutableStandInAnswers() throws Exception {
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
}
