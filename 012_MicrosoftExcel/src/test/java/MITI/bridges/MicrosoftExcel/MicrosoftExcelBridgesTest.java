/*
 * Round-trips a one-table store model: it is saved as a model file, written to .xlsx by the export
 * bridge, read back by the import bridge, and then checked name by name. A second test gives the
 * import plain text under an .xlsx name and expects a MIRException and no model file. Before each
 * test, the blank template is copied from the test resources into a fresh temporary home that
 * miti.mimb.dir points to. After each test, the property is removed and MIRLogger is cleared. Both
 * bridges are driven only through run().
 */
package MITI.bridges.MicrosoftExcel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.Export.MIRMicrosoftExcelExportInterface;
import MITI.bridges.MicrosoftExcel.Import.MIRMicrosoftExcelImportInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A model exported to a metadata spreadsheet and imported back, through the bridges' interfaces,
 * with the blank template installed in the home's bridge templates.
 */
class MicrosoftExcelBridgesTest {

	/**
	 * JUnit creates a new empty folder for each test and deletes it afterwards, so the template
	 * copy never meets an existing file.
	 */
	@TempDir
	Path home;

	private BridgeEnvironment environment;

	@BeforeEach
	void installTemplate() throws Exception {
		System.setProperty("miti.mimb.dir", home.toString());
		Path template = home.resolve("templates/MIRMicrosoftExcel/Standard-Blank.xlsx");
		// Files.copy does not create parent folders, so the templates folder is made first. If the
		// resource is missing from the test classpath, the stream is null and the copy fails.
		Files.createDirectories(template.getParent());
		try (InputStream in = getClass().getResourceAsStream("/templates/MIRMicrosoftExcel/Standard-Blank.xlsx")) {
			Files.copy(in, template);
		}
		environment = new BridgeEnvironment(new MIRSetup(home.toFile()), null, MIRValidationLevel.NONE);
	}

	@AfterEach
	void clearHome() {
		// The temporary home is deleted after the test, so the property that points to it is
		// removed as well.
		System.clearProperty("miti.mimb.dir");
		MIRLogger.clear();
	}

	/** Runs the bridge in the folder with its default options and that file. */
	private void run(BridgeInterface bridge, File folder, File file) throws MIRException {
		MimbOptions options = new MimbOptions();
		// Every parameter the bridge declares is added with its default value. "File" is the first
		// argument given to BP_FILE in both MBE_EXCL and MBI_EXCL.
		for (Parameter parameter : bridge.getParameters())
			options.addOption(parameter);
		options.addOption("File", file.getPath(), null);
		bridge.run("MicrosoftExcel", folder, options, environment, new BufferedLogger());
	}

	@Test
	void exportedModelIsImportedBack() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		model.setDescription("Sales database");
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("dbo");
		model.addDataPackage(schema);
		MIRDerivedType varchar = new MIRDerivedType();
		varchar.setName("VARCHAR");
		varchar.setDataType("SQL_VARCHAR");
		varchar.setLength(50);
		model.addType(varchar);
		MIRClass table = new MIRClass();
		table.setName("Customer");
		table.setPhysicalName("CUSTOMER");
		table.setDescription("Who buys");
		schema.addNamespaceElement(table);
		// Positions come from the feature count before each add, so Id gets 1 and Name gets 2.
		// Both columns share the one VARCHAR type.
		for (String name : new String[] {"Id", "Name"}) {
			MIRAttribute column = new MIRAttribute();
			column.setName(name);
			column.setPosition((short) (table.getFeatureCount() + 1));
			column.addType(varchar);
			table.addFeature(column);
		}
		File exportFolder = home.resolve("export").toFile();
		// The model is saved as the model file of the folder the export bridge is then run in.
		MIRMIXExport.save(model, MIRMixManager.getModelFile(exportFolder));

		File xlsx = home.resolve("Sales.xlsx").toFile();
		run(new MIRMicrosoftExcelExportInterface(), exportFolder, xlsx);
		assertTrue(xlsx.isFile());

		File importFolder = home.resolve("import").toFile();
		// The import folder is created here; the import writes its model file into it.
		importFolder.mkdirs();
		run(new MIRMicrosoftExcelImportInterface(), importFolder, xlsx);
		// one model: the multi-model is turned into a single model
		assertFalse(MIRMixManager.getMultiModelFile(importFolder).exists());
		MIRStoreModel imported = (MIRStoreModel) MIRMIXImport.load(MIRMixManager.getModelFile(importFolder));
		assertEquals("Sales", imported.getName());
		assertEquals("Sales database", imported.getDescription());
		MIRDataPackage importedSchema = imported.getDataPackage("dbo");
		assertTrue(importedSchema instanceof MIRDatabaseSchema);
		MIRClassifier importedTable = (MIRClassifier) importedSchema.getNamespaceElement("Customer");
		assertEquals("CUSTOMER", importedTable.getPhysicalName());
		assertEquals("Who buys", importedTable.getDescription());
		// Order by position must survive the round trip: Id, then Name.
		assertEquals(List.of("Id", "Name"), importedTable.getFeatureByPosition().stream().map(MIRFeature::getName).toList());
		MIRDerivedType type = (MIRDerivedType) importedTable.getFeature("Name").getType();
		assertEquals("VARCHAR", type.getName());
		assertEquals(50, type.getLength());
		assertEquals("SQL_VARCHAR", type.getDataType());
		// Both columns referred to the same type, so the import must not create one type per
		// column.
		assertEquals(1, imported.getTypes().size());
	}

	@Test
	void fileThatIsNoSpreadsheetIsRefused() throws Exception {
		File bad = home.resolve("bad.xlsx").toFile();
		// Plain comma-separated text is not an .xlsx (zip) file, even though the name ends in
		// .xlsx.
		Files.writeString(bad.toPath(), "Name,Type\nId,INTEGER\n");
		File importFolder = home.resolve("import").toFile();
		importFolder.mkdirs();
		assertThrows(MIRException.class, () -> run(new MIRMicrosoftExcelImportInterface(), importFolder, bad));
		// A refused file must leave no model file in the output folder.
		assertFalse(MIRMixManager.getModelFile(importFolder).exists());
	}
}
