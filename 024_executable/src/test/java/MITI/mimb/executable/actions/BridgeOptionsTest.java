/*
 * Checks how an import and an export run resolve the options they pass to their bridges. The test
 * writes a bridge list and a parameter file into a temporary home folder, then decodes an XML run
 * request and executes it through the command-line handler. It then reads the options that
 * RecordingBridge stored in the static RECEIVED map under "import" and "export" and compares them
 * with the expected values. RecordingBridge tells the two calls apart only by whether model.xml
 * already exists in the folder it is given.
 */
package MITI.mimb.executable.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRSetup;
import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.handler.CommandLineRequestHandler;
import MITI.mimb.executable.oem.OEMCode;
import MITI.mimb.executable.requests.Request;
import MITI.util.Encryption;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules by which an import and an export run resolve the options they hand to their bridges:
 * an encrypted password, a value read from the dataParams folder, the Java memory of the import
 * carried to the export. The home's list of installed bridges points both directions of a
 * catalogued id at a bridge that keeps what it receives.
 */
class BridgeOptionsTest {

	/** The options each direction's bridge received, by option name. */
	static final Map<String, Map<String, String>> RECEIVED = new HashMap<>();

	/** A bridge that keeps the options it is run with. */
	public static class RecordingBridge implements BridgeInterface {
		@Override
		public Parameters getParameters() {
			Parameters parameters = new Parameters();
			// The PASSWORD type marks the one option whose value the test sends encrypted; Query
			// and Miscellaneous are plain strings.
			parameters.addParameter(new Parameter("Password", "Password", "", "", Parameter.Type.PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false, null));
			parameters.addParameter(new Parameter("Query", "Query", "", "", Parameter.Type.STRING, false, null, Parameter.OpenMode.DEFAULT, false, null));
			parameters.addParameter(new Parameter("Miscellaneous", "Miscellaneous", "", "", Parameter.Type.STRING, false, null, Parameter.OpenMode.DEFAULT, false, null));
			return parameters;
		}

		@Override
		public BridgeSpecification getSpecification(String bridgeId) {
			return null;
		}

		@Override
		public boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
			Map<String, String> values = new HashMap<>();
			// Copies every option into a new map, so each call's record holds only what that call
			// received.
			options.forEach(o -> values.put(o.getName(), o.getValue()));
			// A call that finds no model.xml is filed under "import"; a later call on the same
			// folder finds the file this method writes and is filed under "export". A repeat under
			// the same key replaces the earlier map.
			RECEIVED.put(dir.toPath().resolve("model.xml").toFile().exists() ? "export" : "import", values);
			try {
				// Writing the file gives the run an output and makes the next call count as the
				// export; a write failure makes the run report false.
				Files.writeString(dir.toPath().resolve("model.xml"), "<imported/>");
			} catch (Exception e) {
				return false;
			}
			return true;
		}

		@Override
		public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
			return true;
		}

		@Override
		public boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) {
			return true;
		}
	}

	private static String encrypt(String password) {
		// A fixed prefix goes before the password, and the UTF-8 bytes of the whole string are
		// encrypted.
		byte[] plain = ("12345678" + password).getBytes(StandardCharsets.UTF_8);
		StringBuilder hex = new StringBuilder();
		// Each byte becomes two lowercase hex digits, with negative bytes shown unsigned; for
		// example, -1 becomes "ff" and 10 becomes "0a".
		for (byte b : Encryption.encrypt(plain))
			hex.append(String.format("%02x", b));
		return "$MIMB_Encrypted_Start$" + hex + "$MIMB_Encrypted_End$";
	}

	@Test
	void optionsAreResolvedBeforeTheBridgesRun(@TempDir Path home) throws Exception {
		String bridge = RecordingBridge.class.getName();
		Files.createDirectories(home.resolve("conf"));
		// Both entries share one id and differ only in direction, so the import and the export
		// both load RecordingBridge.
		Files.writeString(home.resolve("conf/bridges.xml"), "<Bridges>"
			+ "<Bridge id=\"MetaIntegrationXml\" direction=\"Import\" displayName=\"In\" interface=\"" + bridge + "\"/>"
			+ "<Bridge id=\"MetaIntegrationXml\" direction=\"Export\" displayName=\"Out\" interface=\"" + bridge + "\"/></Bridges>");
		Files.createDirectories(home.resolve("data/params"));
		// The import's Query option gives only the name query.sql, and the assertion below expects
		// the file's content instead.
		Files.writeString(home.resolve("data/params/query.sql"), "SELECT 1");

		// The import gets the encrypted password, the query file name and a Java memory setting.
		// The export gets a plain password and -trace.
		String xml = "<RunMimbExtendedRequest>"
			+ "<Import bridgeIdentifier=\"MetaIntegrationXml\">"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Password\">" + encrypt("s3cret") + "</BridgeParameter>"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Query\">query.sql</BridgeParameter>"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Miscellaneous\">-java.memory 2G</BridgeParameter></Import>"
			+ "<Export bridgeIdentifier=\"MetaIntegrationXml\">"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Password\">plain</BridgeParameter>"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Miscellaneous\">-trace</BridgeParameter></Export>"
			+ "</RunMimbExtendedRequest>";
		Request request = Request.decodeXmlRequest(XmlUtil.getDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
		MimbEnv env = new MimbEnv(new MIRSetup(home.toFile()), MIRLogger.getNullLogger(), OEMCode.MIR_WEB);
		// Execution must succeed before any record is read; otherwise the get calls below would
		// return null.
		assertTrue(new CommandLineRequestHandler(env, request).execute());

		Map<String, String> imported = RECEIVED.get("import");
		assertEquals("s3cret", imported.get("Password"));
		assertEquals("SELECT 1", imported.get("Query"));
		Map<String, String> exported = RECEIVED.get("export");
		assertEquals("plain", exported.get("Password"));
		// The export bridge declares no File option, so none should reach it.
		assertNull(exported.get("File"));
		// The export keeps its own -trace, and the import's -java.memory 2G is appended after it,
		// separated by one space.
		assertEquals("-trace -java.memory 2G", exported.get("Miscellaneous"));
	}
}
