/*
 * Runs the schema importers against one hand-written project XML and checks the model they build.
 * Each step plays the bridge's part. It makes the target MIRClass, MIRDimension or MIRMeasure,
 * registers it in the bridge's shared maps (dbTables, logicalTables, attributes, objects, folders)
 * under a project-qualified id, and then calls the importer. The importers look earlier objects up
 * in those maps, so the steps only work in the order written. The second test covers a column with
 * no DataType and a logical table holding nothing but its DBTable.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.BufferedLogger;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * A project's schema objects, as the MicroStrategy API exports them to XML, imported by the
 * importers in the order the bridge runs them: tables, logical tables (two of custom SQL),
 * attributes, facts, a hierarchy, then a metric with a filter of its own in a model of its own.
 */
class SchemaObjectsImportTest {

	/**
	 * Gives every column the same DataType sizes, so a numeric column's type name gets precision
	 * and scale appended: AMOUNT becomes DssDataTypeNumeric_10_2. extra is pasted in as is and
	 * must be empty or well-formed attributes.
	 */
	private static String column(String id, String name, String type, String extra) {
		return "<Column id='" + id + "' ColumnName='" + name + "' " + extra + "><DataType Type='" + type + "' ByteLength='4' Precision='10' DecimalScale='2'/></Column>";
	}

	/**
	 * Builds the NodeShortcut wrapper that the expressions use. type is Column for table columns
	 * and Fact for the fact that the metric and the filter name.
	 */
	private static String shortcut(String type, String id, String name) {
		return "<NodeShortcut Type='NodeShortcut'><Shortcut><Target Type='" + type + "' id='" + id + "' Name='" + name + "' ColumnName='" + name + "'/></Shortcut></NodeShortcut>";
	}

	/**
	 * The ID form is based on logical table L2 and the Name form on L1. The same block is repeated
	 * in each logical table's AttributeInfo and in the top-level Attribute.
	 */
	private static final String CUSTOMER_FORMS = "<AttributeForms>"
			+ "<AttributeForm id='AF1' UseName='ID'><BaseAttributeForm BaseFormID='B1' BaseFormType='DssBaseFormNumber'><LogicalTable id='L2'/></BaseAttributeForm></AttributeForm>"
			+ "<AttributeForm id='AF2' UseName='Name'><BaseAttributeForm BaseFormID='B2' BaseFormType='DssBaseFormText'><LogicalTable id='L1'/></BaseAttributeForm></AttributeForm>"
			+ "</AttributeForms>";

	/**
	 * T3 and T4 are custom SQL tables with no columns under DBTables; their columns appear inside
	 * logical tables L3 and L4. L3's SQL sits in a double-quoted attribute because it contains
	 * single quotes, and the filter text writes > as &gt; to stay valid XML.
	 */
	private static final String PROJECT = "<Project id='P1' Name='Tutorial'>"
			+ "<DBRole id='R1' Name='Warehouse' DatabaseType='200'/>"
			+ "<DBTables>"
			+ "<DBTable id='T1' Name='LU_CUSTOMER' TableName='lu_customer' NameSpace='SALES.' Owner='admin'>"
			+ column("C1", "customer_id", "DssDataTypeInteger", "") + column("C2", "customer_name", "DssDataTypeVarChar", "") + "</DBTable>"
			+ "<DBTable id='T2' Name='ORDER_FACT' TableName='ORDER_FACT' NameSpace='SALES'>"
			+ column("C3", "CUSTOMER_ID", "DssDataTypeInteger", "") + column("C4", "AMOUNT", "DssDataTypeNumeric", "") + "</DBTable>"
			+ "<DBTable id='T3' Name='Big Customers' XDAType='CustomSQLFreeForm'/>"
			+ "<DBTable id='T4' Name='Order Customers' XDAType='CustomSQLFreeForm'/>"
			+ "</DBTables>"
			+ "<LogicalTables>"
			+ "<LogicalTable id='L1' Name='LU_CUSTOMER' TableType='1'><DBTable id='T1'/>"
			+ "<AttributeInfo><Attribute id='A1' Name='Customer'>" + CUSTOMER_FORMS + "</Attribute>"
			+ "<BaseAttributeForm BaseFormID='B2' BaseFormType='DssBaseFormText'><Expression Text='customer_name'>" + shortcut("Column", "C2", "customer_name") + "</Expression></BaseAttributeForm>"
			+ "</AttributeInfo><FactGroup/></LogicalTable>"
			+ "<LogicalTable id='L2' Name='ORDER_FACT' TableType='1'><DBTable id='T2'/>"
			+ "<AttributeInfo><Attribute id='A1' Name='Customer'>" + CUSTOMER_FORMS + "</Attribute>"
			+ "<BaseAttributeForm BaseFormID='B1' BaseFormType='DssBaseFormNumber'><Expression Text='CUSTOMER_ID'>" + shortcut("Column", "C3", "CUSTOMER_ID") + "</Expression></BaseAttributeForm>"
			+ "</AttributeInfo><FactGroup><FactInfo><Fact id='FA1' Name='Revenue' NativeType='Fact'>" + column("C4", "AMOUNT", "DssDataTypeNumeric", "") + "</Fact>"
			+ "<Expression Text='AMOUNT * 1.2'><NodeOperator Type='NodeOperator'>" + shortcut("Column", "C4", "AMOUNT") + "</NodeOperator></Expression></FactInfo></FactGroup></LogicalTable>"
			+ "<LogicalTable id='L3' Name='Big Customers' TableType='1' XDAType='CustomSQLFreeForm'>"
			+ "<DBTable id='T3' ParentFolderID='F1' CustomSQLText=\"SELECT c.customer_id, c.customer_name FROM sales.lu_customer c WHERE c.customer_name LIKE 'A%'\">"
			+ column("C5", "customer_id", "DssDataTypeInteger", "XDAType='CustomSQLFreeForm' Index='1'")
			+ column("C6", "customer_name", "DssDataTypeVarChar", "XDAType='CustomSQLFreeForm' Index='2'") + "</DBTable>"
			+ "<AttributeInfo><Attribute id='A1' Name='Customer'>" + CUSTOMER_FORMS + "</Attribute>"
			+ "<BaseAttributeForm BaseFormID='B1' BaseFormType='DssBaseFormNumber'><Expression Text='customer_id'>"
			+ "<NodeSQLColumnShortcut Type='NodeSQLColumnShortcut'><Column Type='Column' id='C5' ColumnName='customer_id'/><SQLTable id='T3'/></NodeSQLColumnShortcut>"
			+ "</Expression></BaseAttributeForm></AttributeInfo><FactGroup/></LogicalTable>"
			+ "<LogicalTable id='L4' Name='Order Customers' TableType='1' XDAType='CustomSQLFreeForm'>"
			+ "<DBTable id='T4' ParentFolderID='F1' CustomSQLText='SELECT o.customer_id FROM sales.order_fact o'>"
			+ column("C7", "customer_id", "DssDataTypeInteger", "XDAType='CustomSQLFreeForm' Index='1'") + "</DBTable>"
			+ "<AttributeInfo><Attribute id='A1' Name='Customer'>" + CUSTOMER_FORMS + "</Attribute>"
			+ "<BaseAttributeForm BaseFormID='B1' BaseFormType='DssBaseFormNumber'><Expression Text='customer_id'>"
			+ "<NodeSQLColumnShortcut Type='NodeSQLColumnShortcut'><Column Type='Column' id='C7' ColumnName='customer_id'/><SQLTable id='T4'/></NodeSQLColumnShortcut>"
			+ "</Expression></BaseAttributeForm></AttributeInfo><FactGroup/></LogicalTable>"
			+ "</LogicalTables>"
			+ "<Attribute id='A1' Name='Customer'>" + CUSTOMER_FORMS
			+ "<BrowseAttributeForms><AttributeForm UseName='Name'/></BrowseAttributeForms><TemplateForms><AttributeForm UseName='ID'/></TemplateForms></Attribute>"
			+ "<Fact id='FA1' Name='Revenue'>" + column("C4", "AMOUNT", "DssDataTypeNumeric", "") + "<LogicalTable id='L2'/></Fact>"
			+ "<Hierarchy id='H1' Name='Customers'>"
			+ "<Attribute id='A2' Name='Region' ParentsCount='0'><Children><Attribute id='A1'/></Children></Attribute>"
			+ "<Attribute id='A1' Name='Customer' ParentsCount='1'><Children/></Attribute>"
			+ "<Tops><Attribute id='A2'/></Tops><DefaultTop/><Bottoms/><DefaultBottom><Attribute id='A1'/></DefaultBottom></Hierarchy>"
			+ "<Metric id='M1' Name='Total Revenue' NativeType='Metric'>"
			+ "<Expression Text='Sum(Revenue)'><NodeOperator Type='NodeOperator'>" + shortcut("Fact", "FA1", "Revenue") + "</NodeOperator></Expression>"
			+ "<Filter id='FL1' Name='Big Orders' NativeType='Filter'>"
			+ "<Expression Text='Revenue &gt; 100'><NodeOperator Type='NodeOperator'>" + shortcut("Fact", "FA1", "Revenue") + "</NodeOperator></Expression></Filter>"
			+ "</Metric>"
			+ "</Project>";

	/** A dimension with a first level of its name, as the bridge makes for logical tables and attributes. */
	private static MIRDimension dimension(MIRMicroStrategyImport bridge, MIRDesignPackage folder, String name, String id) {
		MIRDimension dimension = new MIRDimension();
		dimension.setName(name);
		// The native id gets the bridge's project prefix, so A1 becomes P1:A1, the key form the
		// assertions use.
		dimension.setNativeId(bridge.getProjectUniqueId(id));
		// The hierarchy import later reaches this first level through getLevels().first().
		MIRLevel level = new MIRLevel();
		level.setName(name);
		dimension.addLevel(level);
		folder.addNamespaceElement(dimension);
		return dimension;
	}

	private static MIRDOMElement find(List<MIRDOMElement> elements, String id) {
		return elements.stream().filter(e -> e.getAttribute("id").equals(id)).findFirst().get();
	}

	private static List<MIRFeature> sources(MIRFeature feature) {
		// Copied into a List so it can be compared with List.of, which makes order count in
		// assertEquals; List.copyOf also throws on a null element.
		return List.copyOf(feature.getDestinationOfFeatureMap().getSourceFeatures());
	}

	@Test
	void projectSchemaIsImported() throws Exception {
		MIRDOMElement project = new MIRDOM(null).parseString(PROJECT);
		MIRStoreModel schemaModel = new MIRStoreModel();
		schemaModel.setName("Tutorial");
		// P1 is the project id that getProjectUniqueId puts in front of every native id.
		MIRMicroStrategyImport bridge = new MIRMicroStrategyImport(new BufferedLogger(), "P1", schemaModel);
		// Set by hand: DbTablesImport builds the store connection from this role, and the role's
		// Name becomes the connection name checked below.
		bridge.dssWHDBRole = project.getFirstElement("DBRole");
		MIRDesignPackage folder = new MIRDesignPackage();
		folder.setName("Schema Objects");
		schemaModel.addDesignPackage(folder);
		// Registers folder F1, the ParentFolderID of the two custom SQL DBTables inside the
		// logical tables.
		bridge.folders.put(bridge.getProjectUniqueId("F1"), new MIRMicroStrategyImport.Folder(folder));

		// tables
		for (MIRDOMElement element : project.getFirstElement("DBTables").getElements("DBTable")) {
			MIRClass table = new MIRClass();
			table.setName(element.getAttribute("Name"));
			table.setNativeId(bridge.getProjectUniqueId(element));
			folder.addNamespaceElement(table);
			// Registered before the import, because the importers find tables through dbTables by
			// native id.
			bridge.dbTables.put(table.getNativeId(), table);
			new DbTablesImport(bridge).importElement(element, table);
		}
		MIRStoreConnection warehouse = schemaModel.getStoreConnections().first();
		assertEquals("Warehouse", warehouse.getName());
		assertEquals("ORACLE", warehouse.getSystemType());
		MIRConnectionPackage sales = warehouse.getConnectionPackage("SALES");
		// Both T1 and T2 land in SALES, although T1's NameSpace is 'SALES.' with a trailing dot;
		// the custom SQL tables have no NameSpace.
		assertEquals(2, sales.getImportedNamespaceElements().size());
		MIRClass customer = (MIRClass) bridge.dbTables.get("P1:T1");
		MIRClass orders = (MIRClass) bridge.dbTables.get("P1:T2");
		// The loop registered T3 too, so its absence shows that the importer removes a custom SQL
		// table from dbTables.
		assertNull(bridge.dbTables.get("P1:T3"));
		assertEquals("DssDataTypeNumeric_10_2", orders.getFeature("AMOUNT").getType().getName());
		assertTrue(customer.getFeature("customer_id").hasLineageOption(4096));

		// logical tables, the attribute, the fact and the hierarchy
		List<MIRDOMElement> logicalTables = project.getFirstElement("LogicalTables").getElements("LogicalTable");
		// Every logical table is registered before any is imported, because the attribute forms
		// inside one name other logical tables (ID on L2, Name on L1).
		for (MIRDOMElement element : logicalTables)
			bridge.logicalTables.put(bridge.getProjectUniqueId(element), dimension(bridge, folder, element.getAttribute("Name"), element.getAttribute("id")));
		for (MIRDOMElement element : logicalTables)
			new LogicalTableImport(bridge).importElement(element, (MIRDimension) bridge.logicalTables.get(bridge.getProjectUniqueId(element)));
		MIRDimension orderFact = (MIRDimension) bridge.logicalTables.get("P1:L2");
		// A form feature is named attribute, dash, form use name: Customer and ID give Customer -
		// ID. Here it is fed from CUSTOMER_ID through the shortcut to C3.
		assertEquals(List.of(orders.getFeature("CUSTOMER_ID")), sources(orderFact.getFeature("Customer - ID")));
		MIRMeasure revenueColumn = (MIRMeasure) orderFact.getFeature("Revenue");
		assertEquals(List.of(orders.getFeature("AMOUNT")), sources(revenueColumn));
		// The operation keeps the expression's Text as written, AMOUNT * 1.2.
		assertEquals("AMOUNT * 1.2", revenueColumn.getDestinationOfFeatureMap().getOperation());
		// the custom SQL table: its form is fed through the SQL by the table it reads
		MIRDimension bigCustomers = (MIRDimension) bridge.logicalTables.get("P1:L3");
		// L3's form reads C5 of SQL table T3. The importer follows the SQL through to customer_id
		// of lu_customer (T1) instead of stopping at the SQL column.
		assertEquals(List.of(customer.getFeature("customer_id")), sources(bigCustomers.getFeature("Customer - ID")));
		// The WHERE clause adds a second feature, named condition and placed after the form, whose
		// source is the column the clause tests.
		assertEquals(List.of("Customer - ID", "condition"),
				bigCustomers.getFeatureByPosition().stream().map(MIRFeature::getName).collect(Collectors.toList()));
		assertEquals(List.of(customer.getFeature("customer_name")), sources(bigCustomers.getFeature("condition")));
		// custom SQL in lower case reads the upper-case columns the table holds
		assertEquals(List.of(orders.getFeature("CUSTOMER_ID")), sources(((MIRDimension) bridge.logicalTables.get("P1:L4")).getFeature("Customer - ID")));
		// Resolving the SQL added no columns to ORDER_FACT; it still has its two.
		assertEquals(2, orders.getFeatureCount());

		MIRDimension customerAttribute = dimension(bridge, folder, "Customer", "A1");
		MIRDimension regionAttribute = dimension(bridge, folder, "Region", "A2");
		// The keys are written out by hand and equal what getProjectUniqueId makes of A1 and A2.
		bridge.attributes.put("P1:A1", customerAttribute);
		bridge.attributes.put("P1:A2", regionAttribute);
		new AttributeImport(bridge).importElement(project.getFirstElement("Attribute"), customerAttribute);
		MIRFeature customerId = customerAttribute.getFeature("ID");
		// The form's type is a derived type whose native type is the form's BaseFormType.
		assertEquals("DssBaseFormNumber", ((MITI.sdk.MIRDerivedType) customerId.getType()).getNativeType());
		// Uses containsAll rather than equality, because the ID form can gather sources from every
		// logical table that maps it; the test only needs L2 and L3 among them.
		assertTrue(sources(customerId).containsAll(List.of(orderFact.getFeature("Customer - ID"), bigCustomers.getFeature("Customer - ID"))));

		MIRDimension revenue = dimension(bridge, folder, "Revenue", "FA1");
		MIRMeasure revenueMeasure = new MIRMeasure();
		revenueMeasure.setName("Revenue");
		revenue.addFeature(revenueMeasure);
		// Registered in objects so that the metric and filter shortcuts to FA1 resolve to this
		// measure instead of being recorded as unknown.
		bridge.objects.put("P1:FA1", revenueMeasure);
		new FactImport(bridge).importElement(project.getFirstElement("Fact"), revenue);
		// The fact's source is the Revenue measure that the logical table import made in
		// ORDER_FACT, not the raw AMOUNT column.
		assertEquals(List.of(revenueColumn), sources(revenueMeasure));

		MIRDrillPath drillPath = new MIRDrillPath();
		drillPath.setName("Customers");
		new HierarchyImport(bridge).importElement(project.getFirstElement("Hierarchy"), drillPath);
		// Region is the top: its ParentsCount is 0 and it is listed under Tops.
		MIRDrillPathLevelAssociation top = drillPath.getDrillPathLevelAssociations().stream()
				.filter(a -> a.getLevel() == regionAttribute.getLevels().first()).findFirst().get();
		assertTrue(drillPath.containsTopDrillPathLevelAssociation(top));
		// The top has one level association, toward Customer, its only child; with Customer's own
		// association there are two in all.
		assertEquals(1, top.getLevelAssociationCount());
		assertEquals(2, drillPath.getDrillPathLevelAssociations().size());

		// the metric and its filter, in a model of their own
		MIRStoreModel metricModel = SchemaStandaloneObjectFactory.getStandaloneSchemaObjectImport("Metric", bridge).importElement(project.getFirstElement("Metric"));
		// setProfileId of the metric importer gave the new model its metadata origin.
		assertEquals("MicroStrategy", metricModel.getMetadataOrigin().getToolName());
		// importElement names the design package after the model and places the top classifier in
		// it; here both carry the metric's name.
		MIRClassifier metric = (MIRClassifier) metricModel.getDesignPackage("Total Revenue").getNamespaceElement("Total Revenue");
		assertEquals(List.of(revenueMeasure), sources(metric.getFeature("Total Revenue")));
		assertEquals("Sum(Revenue)", metric.getFeature("Total Revenue").getDestinationOfFeatureMap().getOperation());
		// The nested Filter becomes a feature of the same classifier, and the shortcut to FA1 in
		// its expression also resolves to revenueMeasure.
		assertEquals(List.of(revenueMeasure), sources(metric.getFeature("Big Orders")));
		MIRElement registered = bridge.objects.get("P1:FL1");
		// The standalone importers share the bridge's objects map, so the nested filter is
		// registered there under P1:FL1.
		assertEquals(metric.getFeature("Big Orders"), registered);
		// Every shortcut resolved; one that did not would have been put into unknownObjects with
		// its Name.
		assertTrue(bridge.unknownObjects.isEmpty());
	}

	@Test
	void tableWithoutDataTypeOrFacts() throws Exception {
		// Here DBTable and LogicalTable sit directly under Project, and the column has no DataType
		// child.
		MIRDOMElement project = new MIRDOM(null).parseString("<Project id='P1' Name='Tutorial'>"
				+ "<DBRole id='R1' Name='Warehouse' DatabaseType='200'/>"
				+ "<DBTable id='T1' Name='LU_REGION' TableName='LU_REGION' NameSpace='SALES'><Column id='C1' ColumnName='REGION_ID'/></DBTable>"
				+ "<LogicalTable id='L1' Name='LU_REGION' TableType='1'><DBTable id='T1'/></LogicalTable>"
				+ "</Project>");
		MIRStoreModel schemaModel = new MIRStoreModel();
		MIRMicroStrategyImport bridge = new MIRMicroStrategyImport(new BufferedLogger(), "P1", schemaModel);
		bridge.dssWHDBRole = project.getFirstElement("DBRole");
		MIRDesignPackage folder = new MIRDesignPackage();
		schemaModel.addDesignPackage(folder);
		MIRClass table = new MIRClass();
		table.setName("LU_REGION");
		table.setNativeId("P1:T1");
		folder.addNamespaceElement(table);
		bridge.dbTables.put("P1:T1", table);
		new DbTablesImport(bridge).importElement(project.getFirstElement("DBTable"), table);
		// A column without a DataType gets the type named undefined.
		assertEquals("undefined", table.getFeature("REGION_ID").getType().getName());

		MIRDimension region = dimension(bridge, folder, "LU_REGION", "L1");
		new LogicalTableImport(bridge).importElement(project.getFirstElement("LogicalTable"), region);
		// Without AttributeInfo, the logical table still maps at classifier level to the DBTable
		// it names, which it finds in dbTables under P1:T1.
		assertEquals(List.of(table), List.copyOf(region.getDestinationOfClassifierMap().getSourceClassifiers()));
	}
}
