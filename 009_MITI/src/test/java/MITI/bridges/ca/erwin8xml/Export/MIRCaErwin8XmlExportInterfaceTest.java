/*
 * Builds a small store model in memory, saves it into a temporary run directory, then loads the
 * CaErwin8Xml bridge and runs it on that directory to write an XML file, which the test reads
 * back. The model has one schema holding a Customer table with two columns, each linked to a
 * derived type that is also registered on the model. The model must be saved before the bridge
 * runs. Every bridge parameter must be added to the options before the File option is looked up
 * and set.
 */
package MITI.bridges.ca.erwin8xml.Export;

import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeLoader;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MIRCaErwin8XmlExportInterfaceTest {

	@Test
	void modelIsWrittenAsErwinXml(@TempDir Path home) throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		MIRStoreConnection connection = new MIRStoreConnection();
		model.addStoreConnection(connection);
		MIRConnectionPackage schema = new MIRConnectionPackage();
		schema.setName("dbo");
		schema.addStoreConnection(connection);
		MIRClassifier table = new MIRClassifier();
		table.setName("Customer");
		table.addNamespace(schema);
		MIRFeature column = new MIRFeature();
		column.setName("CustomerName");
		column.addClassifier(table);
		MIRDerivedType decimal = new MIRDerivedType();
		decimal.setName("DECIMAL");
		decimal.setDataType("SQL_DECIMAL");
		decimal.setLength(10);
		decimal.setScale(2);
		model.addType(decimal);
		column.addType(decimal);
		MIRFeature id = new MIRFeature();
		id.setName("CustomerId");
		id.addClassifier(table);
		MIRDerivedType integer = new MIRDerivedType();
		integer.setName("INTEGER");
		integer.setDataType("SQL_INTEGER");
		integer.setLength(10);
		model.addType(integer);
		id.addType(integer);
		// mkdirs creates the run directory so the model file can be saved inside it.
		File dir = home.resolve("run").toFile();
		dir.mkdirs();
		MIRMIXExport.save(model, MIRMixManager.getModelFile(dir));

		MIRSetup setup = new MIRSetup(home.toFile());
		BridgeInterface bridge = new BridgeLoader(setup.getJavaDirectory()).loadBridge("CaErwin8Xml", true);
		MimbOptions options = new MimbOptions();
		for (Parameter parameter : bridge.getParameters())
			options.addOption(parameter);
		File out = home.resolve("sales.xml").toFile();
		options.getOption("File").setValue(out.getPath());
		assertTrue(bridge.run("CaErwin8Xml", dir, options, new BridgeEnvironment(setup, "", MIRValidationLevel.BASIC), MIRLogger.getLogger()));

		String xml = Files.readString(out.toPath());
		// The whole XML is the failure message, so a mismatch shows what the bridge wrote.
		assertTrue(xml.contains("Customer") && xml.contains("CustomerName"), xml);
		// DECIMAL has length 10 and scale 2, so it is expected as DECIMAL(10,2). INTEGER has
		// length 10 but no scale, and is expected bare, with no parentheses.
		assertTrue(xml.contains(">DECIMAL(10,2)</") && xml.contains(">INTEGER</"), "the type's precision and scale: " + xml);
	}
}
