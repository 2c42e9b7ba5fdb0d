/*
 * Tests mergeStoreConnections using two data-integration models. The ETL model has a SALES
 * connection with dbo.ORDERS and dbo.CUSTOMERS, a DW connection with stage.STAGE, and classifier
 * and feature maps CUSTOMERS to ORDERS and ORDERS to STAGE. The report model's SALES connection
 * holds dbo.orders with three lowercase columns. A merge into a connection of another store type
 * returns false. A merge into the report's SALES connection returns true; after the old connection
 * is deleted, the test checks where each table and map now points.
 */
package MITI.bridges.bridgelib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;

import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Two data integration models that read the same database: the connection of the first is merged
 * into that of the second, and the lineage of the first then runs through the second's tables.
 */
class MIRStoreConnectionSummarizerTest {

	/**
	 * Every connection gets system type ORACLE, and the collation mode for the merge is derived
	 * from that.
	 */
	private static MIRStoreConnection connection(MIRDiModel model, String name, byte storeType) {
		MIRStoreConnection connection = new MIRStoreConnection();
		connection.setName(name);
		connection.setStoreType(storeType);
		connection.setSystemType("ORACLE");
		model.addStoreConnection(connection);
		return connection;
	}

	private static MIRClass table(MIRStoreConnection connection, String schema, String name, String... columns) {
		// Reuses an existing package with the same schema name, so both SALES tables share one dbo
		// package; columns are numbered from 1.
		MIRConnectionPackage pkg = connection.getConnectionPackage(schema);
		if (pkg == null) {
			pkg = new MIRConnectionPackage();
			pkg.setName(schema);
			connection.addConnectionPackage(pkg);
		}
		MIRClass table = new MIRClass();
		table.setName(name);
		pkg.addNamespaceElement(table);
		short position = 1;
		for (String column : columns) {
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(column);
			attribute.setPosition(position++);
			table.addFeature(attribute);
		}
		return table;
	}

	private static MIRFeatureMap map(MIRClassifierMap classifierMap, MIRFeature source, MIRFeature destination) {
		MIRFeatureMap map = new MIRFeatureMap();
		map.addClassifierMap(classifierMap);
		map.addSourceFeature(source);
		map.addDestinationFeature(destination);
		return map;
	}

	@Test
	void connectionOfOneModelIsMergedIntoTheOther() {
		MIRDiModel etl = new MIRDiModel();
		MIRStoreConnection old = connection(etl, "SALES", (byte) 0);
		MIRClass oldOrders = table(old, "dbo", "ORDERS", "ID", "AMOUNT");
		MIRClass customers = table(old, "dbo", "CUSTOMERS", "NAME");
		MIRClass stage = table(connection(etl, "DW", (byte) 0), "stage", "STAGE", "TOTAL");
		// ORDERS is loaded from CUSTOMERS, and STAGE from ORDERS
		MIRClassifierMap load = new MIRClassifierMap();
		etl.addClassifierMap(load);
		load.addSourceClassifier(customers);
		load.addDestinationClassifier(oldOrders);
		MIRFeatureMap loadId = map(load, customers.getFeature("NAME"), oldOrders.getFeature("ID"));
		MIRClassifierMap copy = new MIRClassifierMap();
		etl.addClassifierMap(copy);
		copy.addSourceClassifier(oldOrders);
		copy.addDestinationClassifier(stage);
		MIRFeatureMap total = map(copy, oldOrders.getFeature("AMOUNT"), stage.getFeature("TOTAL"));

		MIRDiModel report = new MIRDiModel();
		MIRStoreConnection into = connection(report, "SALES", (byte) 0);
		MIRClass orders = table(into, "dbo", "orders", "id", "amount", "status");

		// The FILES connection has store type 2 against 0, and the merge is refused with a false
		// result even though no collation is given.
		assertFalse(MIRStoreConnectionSummarizer.mergeStoreConnections(old, connection(report, "FILES", (byte) 2), null));
		// as MIRConnectionManager merges a renamed connection into another one
		int type = MIRExpressionAnalyzer.getExpressionDatabaseType(into.getSystemType());
		assertTrue(MIRStoreConnectionSummarizer.mergeStoreConnections(old, into, MIRParserOptions.getCollationMode(type, 0)));
		// The old connection is deleted only after the merge; the assertions below show nothing
		// still refers to its ORDERS.
		old.delete();

		MIRConnectionPackage dbo = into.getConnectionPackage("dbo");
		assertEquals(1, into.getConnectionPackages().size());
		// CUSTOMERS has no counterpart in the target, so it is moved into the target's dbo, giving
		// two elements: orders and CUSTOMERS.
		assertSame(dbo, customers.getNamespace());
		assertEquals(2, dbo.getNamespaceElements().size());
		// The target's orders keeps its three columns; ORDERS is matched to it, and its uppercase
		// names are matched to lowercase ones under the collation mode passed in.
		assertEquals(3, orders.getFeatureCount());

		// The ORDERS-to-STAGE map now reads from orders, and both sides of the link are updated.
		assertEquals(Set.of(orders), copy.getSourceClassifiers());
		assertEquals(Set.of(copy), orders.getSourceOfClassifierMaps());
		assertTrue(oldOrders.getSourceOfClassifierMaps().isEmpty());
		// The CUSTOMERS-to-ORDERS map now loads orders instead.
		assertSame(orders, load.getDestinationClassifier());
		assertSame(load, orders.getDestinationOfClassifierMap());
		assertTrue(oldOrders.getDestinationOfClassifierMaps().isEmpty());

		// Feature maps follow the tables they were moved to: AMOUNT to amount and ID to id.
		assertEquals(Set.of(orders.getFeature("amount")), total.getSourceFeatures());
		assertEquals(Set.of(total), orders.getFeature("amount").getSourceOfFeatureMaps());
		assertTrue(oldOrders.getFeature("AMOUNT").getSourceOfFeatureMaps().isEmpty());
		assertSame(orders.getFeature("id"), loadId.getDestinationFeature());
		assertSame(loadId, orders.getFeature("id").getDestinationOfFeatureMap());
		assertSame(load, loadId.getClassifierMap());
		// The source side of loadId still points to CUSTOMERS.NAME, which moved with its table
		// rather than being replaced.
		assertEquals(Set.of(customers.getFeature("NAME")), loadId.getSourceFeatures());
	}
}
