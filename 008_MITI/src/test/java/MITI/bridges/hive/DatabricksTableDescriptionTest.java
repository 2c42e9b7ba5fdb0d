/*
 * Feeds the Databricks table-description loader the rows that DESCRIBE TABLE EXTENDED returns, as
 * three-cell string arrays, and checks the table, columns, partitioning and details it derives.
 * The loader is given its rows through load before any of its getters is read.
 */
package MITI.bridges.hive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.service.parser.HiveAzureTableDescriptionLoader;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The description of a Databricks table (DESCRIBE TABLE EXTENDED) read by its loader.
 */
class DatabricksTableDescriptionTest {

	@Test
	void readsColumnsPartitioningAndDetails() {
		HiveAzureTableDescriptionLoader loader = new HiveAzureTableDescriptionLoader("orders", "sales", "sales",
				new HiveImportOptions(new String[0], "jdbc:databricks://host:443", null, null, null, null, "token"));
		// The rows fall into sections split by blank rows: a padded "# col_name" header with the
		// columns, a "# Partitioning" block mapping Part 0 to dt, and the detail block. The dt
		// row's comment is null, to show that a missing cell is accepted.
		loader.load(List.of(
				new String[] {"# col_name            ", "data_type           ", "comment"},
				new String[] {"id", "bigint", "Order number"},
				new String[] {"amount", "decimal(10,2)", ""},
				new String[] {"dt", "string", null},
				new String[] {"", "", ""},
				new String[] {"# Partitioning", "", ""},
				new String[] {"Part 0", "dt", ""},
				new String[] {"", "", ""},
				new String[] {"# Detailed Table Information", "", ""},
				new String[] {"Catalog", "spark_catalog", ""},
				new String[] {"Database", "sales", ""},
				new String[] {"Table", "orders", ""},
				new String[] {"Type", "EXTERNAL", ""},
				new String[] {"Location", "dbfs:/mnt/sales/orders", ""},
				new String[] {"Owner", "root", ""},
				new String[] {"Comment", "One row per order", ""},
				new String[] {"Provider", "delta", ""}));
		Classifier table = loader.getClassifier();
		assertEquals(Classifier.ClassifierType.EXTERNAL_TABLE, table.getType());
		assertTrue(table.isExternal());
		assertEquals("dbfs:/mnt/sales/orders", table.getDefaultLocation());
		assertEquals("One row per order", table.getComment());
		assertEquals("delta", table.getPropertyValue("Provider"));
		assertEquals("root", table.getPropertyValue("Owner"));
		// Catalog is one of the detail rows, yet it is expected to stay out of the table
		// properties, unlike Provider and Owner.
		assertNull(table.getPropertyValue("Catalog"));
		assertTrue(table.isPartitioned());
		List<Feature> columns = loader.getColumns();
		assertEquals(List.of("id", "amount", "dt"), columns.stream().map(Feature::getName).collect(Collectors.toList()));
		// decimal(10,2) is split into the type name decimal, size 10 and scale 2.
		assertEquals("decimal", columns.get(1).getTypeName());
		assertEquals(10, columns.get(1).getSize());
		assertEquals(2, columns.get(1).getScale());
		assertEquals(List.of("dt"), loader.getPartitionedColumns().stream().map(Feature::getName).collect(Collectors.toList()));
		// The partition column dt is expected to come back as the first index as well.
		assertEquals("dt", loader.getIndexes().get(0).getName());
		assertNull(loader.getViewText());
	}
}
