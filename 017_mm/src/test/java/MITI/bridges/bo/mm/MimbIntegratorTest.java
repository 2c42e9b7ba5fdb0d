/*
 * Both tests set the MIMB path and integrator-directory system properties to a fresh temporary
 * tree in setUp, and tearDown clears them along with the static MIRLogger state, so each test
 * starts from the same settings. Each job is first run against the local driver and expected to
 * fail with a DriverError. The same work is then repeated with the driver from partner(), whose
 * requests run in-process. The first test builds an ETL multi-model, imports it into an output
 * directory and checks the lineage relationships in a configuration tree. The second test builds a
 * version jar and a small profile, then checks the generated integrator XML, a bridge section and
 * a saved object type.
 */
package MITI.bridges.bo.mm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.MIRException;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.MitiVersionInfo;
import MITI.bridges.bo.mm.common.ProfileUtil;
import MITI.bridges.bo.mm.dbuiobject.DBUIOMirSummaryMap;
import MITI.bridges.bo.mm.etl.EtlIntegrator;
import MITI.bridges.mimb.MIRSetup;
import MITI.mimb.bridge.Bridge;
import MITI.mimb.bridge.BridgeId;
import MITI.mimb.driver.BridgeConfiguration;
import MITI.mimb.driver.DriverError;
import MITI.mimb.driver.MimbDriver;
import MITI.mimb.driver.RequestOptions;
import MITI.mimb.driver.ValidationLevel;
import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.handler.DriverRequestHandler;
import MITI.mimb.executable.oem.OEMCode;
import MITI.mimb.log.MimbLogLevel;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.profiles.MIRProfile;
import MITI.util.log.MIRLogger;

import com.bobj.mm.sdk.ConfigurationObject;
import com.bobj.mm.sdk.ConfigurationObject.Relationship;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The integrator's jobs: J5 runs an import bridge into a multi-model directory and loads the
 * lineage into the repository; J4 writes the integrator's configuration and object types. The
 * local driver meets the licence check, which refuses every licence; behind it, the same requests
 * run for a partner (MIR_WEB), which the check lets through.
 */
class MimbIntegratorTest {

	/**
	 * JUnit makes a new directory for each test, and every file the tests write (mimb home,
	 * webapp, etl, out, objecttypes) is placed under it, so nothing carries over between tests.
	 */
	@TempDir
	Path temp;
	/**
	 * The "mimb" directory under temp: partner() builds its MIRSetup from it, and the second test
	 * writes java/MIMB.jar inside it.
	 */
	private File home;

	@BeforeEach
	void setUp() throws Exception {
		home = Files.createDirectories(temp.resolve("mimb")).toFile();
		System.setProperty(ModelBridgeInterface.MIMB_PATH_ENV_VAR, home.getPath());
		// Creates webapp/integrators/MimbIntegrator and then climbs two parents, so the property
		// value is temp/webapp; the first test later writes its import output to
		// webapp/integrators/out.
		System.setProperty(ModelBridgeInterface.INTEGRATOR_DIRECTORY_PARAM_NAME, Files.createDirectories(temp.resolve("webapp/integrators/MimbIntegrator")).getParent().getParent().toString());
	}

	@AfterEach
	void tearDown() {
		// System properties and the MIRLogger are JVM-wide, so without this cleanup they would
		// carry into the next test class.
		System.clearProperty(ModelBridgeInterface.MIMB_PATH_ENV_VAR);
		System.clearProperty(ModelBridgeInterface.INTEGRATOR_DIRECTORY_PARAM_NAME);
		MIRLogger.clear();
	}

	/** The driver of a partner: the executable's environment for MIR_WEB. */
	private MimbDriver partner() {
		// The anonymous subclass replaces only execute, so requests built by MimbDriver are
		// handled in-process instead of going to the local executable.
		return new MimbDriver("test") {
			@Override
			protected MimbResponse execute(MimbRequest request, MIRLogger logger) throws DriverError {
				try {
					// Sets the static logger first, so code run by the handler logs into the
					// request's logger; tearDown clears it again.
					MIRLogger.setLogger(logger);
					DriverRequestHandler handler = new DriverRequestHandler(new MimbEnv(new MIRSetup(home), logger, OEMCode.MIR_WEB), request);
					handler.execute();
					return handler.getResponse();
				} catch (MIRException e) {
					// Wraps the failure in a DriverError and keeps the cause, because execute may
					// only throw DriverError.
					throw new DriverError(e.getMessage(), e);
				}
			}
		};
	}

	/**
	 * Exactly one of connectionPackage and schema is expected to be non-null; it becomes the
	 * table's namespace. Each table gets the columns Id and Name, which later code looks up by
	 * name through getFeature.
	 */
	private static MIRClass table(MIRConnectionPackage connectionPackage, MIRDatabaseSchema schema, String name) {
		MIRClass table = new MIRClass();
		table.setName(name);
		table.addNamespace(connectionPackage != null ? connectionPackage : schema);
		for (String column : new String[] {"Id", "Name"}) {
			MIRFeature feature = new MIRFeature();
			feature.setName(column);
			feature.addClassifier(table);
		}
		return table;
	}

	/**
	 * An ETL multi-model: stores SRC and DWH (schema dbo, tables Customer and DimCustomer), a
	 * design LoadDwh run as run1, and a lineage summary DimCustomer.Name = upper(Customer.Name),
	 * controlled by Customer.Id.
	 */
	private File etlMultiModel() throws Exception {
		MIRDirectoryStructureModel ds = new MIRDirectoryStructureModel();
		// Type 0 is checked again after the import (loadDirectoryStructure().getType() is asserted
		// to be 0), so the value must survive the round trip.
		ds.setType((byte) 0);
		MIRDiDesignContent design = new MIRDiDesignContent();
		design.setName("LoadDwh");
		ds.addFolderContent(design);
		MIRDiRuntimeContent run = new MIRDiRuntimeContent();
		run.setName("run1");
		design.addDiRuntimeContent(run);
		// The run is both owned by the design and recorded as one of its executed runs; the loaded
		// lineage later names the pair as run1 and LoadDwh.
		design.addExecutedDiRuntimeContent(run);
		MIRLineageSummaryContent lineage = new MIRLineageSummaryContent();
		lineage.setName("Lineage");
		ds.addFolderContent(lineage);
		MIRDiModel di = new MIRDiModel();
		lineage.addModel(di);
		// Collects every content to be saved as its own model file: the lineage first, then each
		// store content added in the loop.
		List<MIRContent> contents = new ArrayList<>(List.of(lineage));
		Map<String, MIRClass> diTables = new HashMap<>();
		for (String store : new String[] {"SRC", "DWH"}) {
			MIRStoreContent content = new MIRStoreContent();
			content.setName(store);
			ds.addFolderContent(content);
			MIRStoreModel model = new MIRStoreModel();
			model.setName(store);
			MIRDatabaseSchema schema = new MIRDatabaseSchema();
			schema.setName("dbo");
			model.addDataPackage(schema);
			// The store-side table lives in the store model under schema dbo; its return value is
			// not needed here.
			table(null, schema, store.equals("SRC") ? "Customer" : "DimCustomer");
			content.addModel(model);
			contents.add(content);
			MIRConnection connection = new MIRConnection();
			connection.setName(store);
			connection.addClientContent(lineage);
			connection.addSupplierStoreContent(content);
			MIRStoreConnection storeConnection = new MIRStoreConnection();
			storeConnection.setName(store);
			di.addStoreConnection(storeConnection);
			MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName("dbo");
			connectionPackage.addStoreConnection(storeConnection);
			// The DI-side twin sits under a connection package dbo on a store connection named
			// after the store, and it is kept so the summary map can reach its features.
			diTables.put(store, table(connectionPackage, null, store.equals("SRC") ? "Customer" : "DimCustomer"));
		}
		MIRSummaryMap map = new MIRSummaryMap();
		map.addDestinationFeature(diTables.get("DWH").getFeature("Name"));
		map.addSourceFeature(diTables.get("SRC").getFeature("Name"));
		map.addControlFeature(diTables.get("SRC").getFeature("Id"));
		map.setOperation("upper(Name)");
		// the runtime content's number in the multi-model file
		map.setExternalContentId(String.valueOf(MIRFields.members(ds).indexOf(run) + 1));
		di.addSummaryMap(map);

		File dir = Files.createDirectories(temp.resolve("etl")).toFile();
		MIRMixManager manager = new MIRMixManager(dir);
		// Every content is saved before the directory structure that refers to them.
		for (MIRContent content : contents)
			manager.saveModel(content);
		manager.saveDirectoryStructure(ds);
		return dir;
	}

	private static Relationship relationship(ConfigurationObject source, String type) {
		// Returns the first relationship of the given type; orElseThrow throws
		// NoSuchElementException if there is none, which fails the test.
		return source.getRelationships().stream().filter(r -> r.type().equals(type)).findFirst().orElseThrow();
	}

	@Test
	void importsEtlMultiModelAndLoadsItsLineage() throws Exception {
		File source = etlMultiModel();
		ConfigurationObject configuration = new ConfigurationObject("Configuration", "ETL", "ETL");
		MimbIntegrator integrator = new MimbIntegrator(Map.of(ModelBridgeInterface.BRIDGE_ID_PARAM_NAME, "MetaIntegrationMultiModelXml",
			ModelBridgeInterface.VALIDATION_LEVEL_PARAM_NAME, "BASIC", "Directory", source.getPath(), "fl", "INFO"), configuration);

		// the local driver: the licence check refuses
		DriverError refused = assertThrows(DriverError.class, integrator::run);
		// The message is also passed as the assertion message, so a failure shows what the driver
		// actually reported.
		assertTrue(refused.getMessage().contains("licence"), refused.getMessage());

		// behind the check: runMimb's requests for a partner, the log forwarded to the integrator's
		List<String> logged = new ArrayList<>();
		// Records the message of each record published to the java.util.logging logger named for
		// MimbIntegrator; it is removed right after the run so it does not stay attached.
		Handler handler = new Handler() {
			public void publish(LogRecord record) { logged.add(record.getMessage()); }
			public void flush() { }
			public void close() { }
		};
		Logger.getLogger(MimbIntegrator.class.getName()).addHandler(handler);
		MimbDriver driver = partner();
		Bridge bridge = driver.getBridge(new BridgeId("MetaIntegrationMultiModelXml", BridgeId.Direction.IMPORT), new RequestOptions());
		// The import bridge's first parameter must be Directory, because the source configuration
		// below sets only that option.
		assertEquals("Directory", bridge.getBridgeParameters().iterator().next().getBridgeParameterIdentifier());
		BridgeConfiguration sourceConfiguration = new BridgeConfiguration(bridge.getBridgeId());
		// Takes the source directory from the value the integrator was built with, so this run
		// uses the same input as integrator.run.
		sourceConfiguration.setBridgeOptions(Map.of("Directory", integrator.getParamValue("Directory")));
		File out = Files.createDirectories(temp.resolve("webapp/integrators/out")).toFile();
		// The target is the multi-model XML import bridge writing into out, which gives the
		// directory that load() reads next.
		BridgeConfiguration target = new BridgeConfiguration(new BridgeId(ModelBridgeInterface.METAINTEGRATIONXML_MULTI_MODEL_BRIDGE_ID, BridgeId.Direction.IMPORT));
		target.setBridgeOptions(Map.of("Directory", out.getPath()));
		RequestOptions options = new RequestOptions();
		options.setValidationLevel(ValidationLevel.getByName("BASIC"));
		// BommLogAdapter passes the driver's INFO log on to the integrator, and the non-empty
		// logged list checked below proves that the messages arrived.
		assertTrue(driver.run(sourceConfiguration, target, options, new BommLogAdapter(integrator, MimbLogLevel.INFO)));
		Logger.getLogger(MimbIntegrator.class.getName()).removeHandler(handler);
		assertFalse(logged.isEmpty());
		assertFalse(ModelBridgeInterface.isSingleModel(out));
		assertEquals(0, new MIRMixManager(out).loadDirectoryStructure().getType());

		// Must be set before load; the relationships checked afterwards use EtlIntegrator's
		// LINEAGE, CONTROL and attribute constants.
		integrator.setUseEtlIntegrator(true);
		integrator.load(out);
		// Tables are reached through the path Relational_Database (store name), then
		// Relational_Schema, then Relational_Table.
		ConfigurationObject customer = configuration.getChild("Relational_Database", "SRC").getChild("Relational_Schema", "dbo").getChild("Relational_Table", "Customer");
		ConfigurationObject dimCustomer = configuration.getChild("Relational_Database", "DWH").getChild("Relational_Schema", "dbo").getChild("Relational_Table", "DimCustomer");
		Relationship tables = relationship(customer, EtlIntegrator.LINEAGE);
		assertEquals(dimCustomer, tables.target());
		// The table-level lineage carries the run name and the design name as attributes.
		assertEquals(Map.of(EtlIntegrator.TRANSFORMATION_TASK, "run1", EtlIntegrator.DESIGN_PACKAGE, "LoadDwh"), tables.attributes());
		// The control feature Customer.Id also produces a table-level CONTROL link from Customer
		// to DimCustomer.
		assertEquals(dimCustomer, relationship(customer, EtlIntegrator.CONTROL).target());
		Relationship names = relationship(customer.getChild("Relational_Column", "Name"), EtlIntegrator.LINEAGE);
		assertEquals(dimCustomer.getChild("Relational_Column", "Name"), names.target());
		// The column-level lineage keeps the summary map's operation as its expression.
		assertEquals("upper(Name)", names.attributes().get(EtlIntegrator.EXPRESSION));
		assertEquals(dimCustomer.getChild("Relational_Column", "Name"), relationship(customer.getChild("Relational_Column", "Id"), EtlIntegrator.CONTROL).target());
	}

	@Test
	void writesIntegratorConfigurationAndObjectTypes() throws Exception {
		// extractMitiVersion reads the Implementation-Version from home/java/MIMB.jar, so the jar
		// is written at exactly that path.
		File java = Files.createDirectories(temp.resolve("mimb/java")).toFile();
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, "11.0.0");
		// The jar holds only the manifest, and closing the stream is what writes it.
		new JarOutputStream(new FileOutputStream(new File(java, "MIMB.jar")), manifest).close();
		MitiVersionInfo version = IntegratorUtil.extractMitiVersion(home.getPath());
		assertEquals("11.0.0", version.getMitiVersion());

		File profileFile = temp.resolve(ProfileUtil.getProfileFileName("MIR")).toFile();
		// Table and View share element type 13, and View also has nativeType VIEW; Table carries
		// an enumerated Kind and a Double Weight, and Column carries an Integer Position. The
		// assertions below rely on these: kind, KeyValueFormatter, mirposition, a float weight
		// column, and no "View" text.
		Files.writeString(profileFile.toPath(), "<Profile id=\"1\" name=\"MIR\"><Property name=\"Description\" field=\"description\"/>"
			+ "<Entity name=\"Schema\" elementType=\"1022\"/><Entity name=\"Table\" elementType=\"13\"><Property name=\"Kind\" values=\"Base,Temporary\"/><Property name=\"Weight\" type=\"Double\"/></Entity>"
			+ "<Entity name=\"View\" elementType=\"13\" nativeType=\"VIEW\"/><Entity name=\"Column\" elementType=\"77\"><Property name=\"Position\" type=\"Integer\"/></Entity>"
			+ "<Group name=\"Structure\"><Link type=\"AGGREGATION\" start=\"Schema\" finish=\"Table\"/><Link type=\"AGGREGATION\" start=\"Table\" finish=\"Column\"/></Group></Profile>");
		MIRProfile profile = MIRProfile.load(profileFile);
		File template = temp.resolve("template.xml").toFile();
		Files.writeString(template.toPath(), "<integrator><source-configuration/><display-views><display-view id=\"main\"/><display-view id=\"relationship\"/></display-views></integrator>");
		File xml = temp.resolve("MimbIntegrator.xml").toFile();
		GenerateIntegratorXml generator = new GenerateIntegratorXml(version);
		// generating the bridges' section asks the local driver: the licence check refuses
		assertThrows(DriverError.class, () -> generator.generateIntegratorXml(template.getPath(), xml.getPath(), true, profile));
		generator.generateIntegratorXml(template.getPath(), xml.getPath(), false, profile);
		String text = Files.readString(xml.toPath());
		assertTrue(text.contains("version=\"11.0.0\"") && text.contains("<view-element label=\"Class\" ref=\"MirClass\">"), text);
		assertTrue(text.contains("ref=\"kind\"") && text.contains("KeyValueFormatter") && text.contains("ref=\"mirposition\""), text);
		assertFalse(text.contains("View"), text);

		// behind the check: a bridge's section
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = (Element) document.appendChild(document.createElement("typeDescriptors"));
		// Generating a bridge's section through partner() appends property elements under root;
		// the first one is the File parameter, marked as a file.
		generator.generateBridgeConfigurationSection(document, "MetaIntegrationXml", "Model XML File", partner(), new HashMap<>(), root);
		Element file = (Element) root.getElementsByTagName("property").item(0);
		assertEquals("File", file.getAttribute("name"));
		assertEquals("true", file.getElementsByTagName("isFile").item(0).getTextContent());

		// the object type of tables, saved and read back
		ObjectdefInfo table = new ObjectdefInfo();
		// The table id computed from element type 13 is read back below as 9013.
		table.appendEntity(ObjectdefInfo.computeTableId((short) 13), null, profile.getProfileEntity("Table"));
		File types = Files.createDirectories(temp.resolve("objecttypes")).toFile();
		table.saveXml(types.getPath(), version, "MIR");
		// MirObject.xml is written by hand so that the list below shows XmlFilter leaves it out
		// and only MirClass.xml is listed.
		Files.writeString(types.toPath().resolve("MirObject.xml"), "<std-object-types/>");
		assertEquals(List.of("MirClass.xml"), List.of(types.list(new XmlFilter())));
		// a double precision property gets a double precision column
		assertTrue(Files.readString(types.toPath().resolve("MirClass.xml")).contains("<column name=\"weight\" nullable=\"true\" type=\"float\"/>"));
		ObjectdefInfo read = new ObjectdefInfo();
		read.loadXml(new File(types, "MirClass.xml"));
		assertEquals(9013, read.getTableId());
		// These match the profile's Structure links, Schema to Table and Table to Column, under
		// their MIR class names.
		assertEquals("MirDatabaseSchema", read.parentTypes);
		assertEquals("MirFeature", read.containsClasses);
		assertNotNull(read.icon);

		// the UI object of summary maps, on the object type's definition
		DBUIOMirSummaryMap summaryMap = new DBUIOMirSummaryMap();
		// Index 4 is the summary map's operation attribute; both its label and its descriptor name
		// are "operation".
		assertEquals("operation", summaryMap.getAttributes()[4].getLabel());
		assertEquals("operation", summaryMap.getAttributes()[4].getDescriptor().getName());
	}
}
