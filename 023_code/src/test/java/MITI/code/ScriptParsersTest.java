/*
 * Checks the Python, Scala and SQL parsers end to end. Each test writes its scripts into a
 * temporary folder, calls parse on every file and then analyze on one of them into a new model,
 * and checks the result through the helpers at the end. find and table locate a written table by
 * its package and name, columns lists its features by position, and origins walks feature maps
 * backwards to the source columns. Most expectations are exact sets, so extra or missing origins
 * fail the test.
 */
package MITI.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Python, Scala and SQL parsers analyze small Spark scripts into the lineage of a DI model:
 * the tables read and written, and where each written column comes from.
 */
class ScriptParsersTest {

	/**
	 * JUnit gives each test a new empty folder; the parsers take it as their root folder.
	 */
	@TempDir
	Path dir;

	@Test
	void python() throws Exception {
		// Both files are parsed but only job.py is analyzed, and the mart.totals checks expect the
		// call utils.totals(df) to be followed into this file.
		Path utils = write("utils.py", "from pyspark.sql.functions import col, sum as _sum\n\n"
				+ "def totals(df):\n    return df.groupBy(\"customer_id\").agg(_sum(col(\"amount\")).alias(\"total\"))\n");
		// The table names are built from the variable target with an f-string and with format, and
		// the inserted SQL reads the temp view v, so the checks expect string values and views to
		// be traced back to sales.orders.
		Path job = write("job.py", "from pyspark.sql import SparkSession\nimport utils\n\n"
				+ "spark = SparkSession.builder.appName(\"orders\").getOrCreate()\n"
				+ "df = spark.read.table(\"sales.orders\")\n"
				+ "out = df.select(\"id\", \"amount\").filter(df.amount > 10)\n"
				+ "out.write.mode(\"overwrite\").saveAsTable(\"mart.big_orders\")\n"
				+ "target = \"mart\"\n"
				+ "utils.totals(df).write.saveAsTable(f\"{target}.totals\")\n"
				+ "df.createOrReplaceTempView(\"v\")\n"
				+ "spark.sql(\"INSERT INTO {}.ids SELECT id FROM v\".format(target))\n");
		PythonParser parser = new PythonParser(dir.toFile(), null);
		parser.parse(utils.toString(), "UTF-8", null);
		parser.parse(job.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(job.toString(), model, null);

		// The model is expected to be named after the analyzed file without its extension.
		assertEquals("job", model.getPhysicalName());
		MIRClass big = table(model, "mart", "big_orders");
		assertEquals(Arrays.asList("id", "amount"), columns(big));
		// The filter on amount is expected to add no origin to id.
		assertEquals(Collections.singleton("sales.orders.id"), origins(big.getFeature("id")));
		assertEquals(Collections.singleton("sales.orders.amount"), origins(big.getFeature("amount")));
		MIRClass totals = table(model, "mart", "totals");
		assertEquals(Arrays.asList("customer_id", "total"), columns(totals));
		// total is expected to come from amount only, not from the grouping key customer_id.
		assertEquals(Collections.singleton("sales.orders.amount"), origins(totals.getFeature("total")));
		assertEquals(Collections.singleton("sales.orders.id"), origins(table(model, "mart", "ids").getFeature("id")));
	}

	@Test
	void pythonOverride() throws Exception {
		Path job = write("override.py", "def main():\n    spark.read.table(\"sales.orders\").write.saveAsTable(\"mart.old\")\n\nmain()\n");
		PythonParser parser = new PythonParser(dir.toFile(), null);
		// The same parameter set goes to parse and to analyze; it gives main a replacement body
		// that writes mart.new.
		Set<FunctionParameters> parameters = Collections.singleton(new FunctionParameters("main",
				"def main():\n    spark.read.table('sales.orders').select('id').write.saveAsTable('mart.new')\n"));
		parser.parse(job.toString(), "UTF-8", parameters);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(job.toString(), model, parameters);

		assertEquals(Collections.singleton("sales.orders.id"), origins(table(model, "mart", "new").getFeature("id")));
		// The body in the file, which writes mart.old, is expected to be ignored.
		assertNull(find(model, "mart", "old"));
	}

	@Test
	void pythonRename() throws Exception {
		Path job = write("rename.py", "df = spark.read.table(\"sales.orders\").select(\"id\", \"amount\")\n"
				+ "df.withColumnRenamed(\"amount\", \"amt\").write.saveAsTable(\"mart.renamed\")\n");
		PythonParser parser = new PythonParser(dir.toFile(), null);
		parser.parse(job.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(job.toString(), model, null);

		MIRClass renamed = table(model, "mart", "renamed");
		assertEquals(Arrays.asList("id", "amt"), columns(renamed));
		// A renamed column keeps the origin of the column it renames.
		assertEquals(Collections.singleton("sales.orders.amount"), origins(renamed.getFeature("amt")));
	}

	@Test
	void scala() throws Exception {
		Path job = write("Job.scala", "package etl\n\nimport org.apache.spark.sql.SparkSession\nimport org.apache.spark.sql.functions._\n\n"
				+ "object Job {\n  def main(args: Array[String]): Unit = {\n"
				+ "    val spark = SparkSession.builder.appName(\"orders\").getOrCreate()\n"
				+ "    import spark.implicits._\n"
				+ "    val df = spark.read.table(\"sales.orders\")\n"
				+ "    val out = df.select($\"id\", col(\"amount\").as(\"amt\"))\n      .filter($\"amt\" > 10)\n"
				+ "    out.write.mode(\"overwrite\").saveAsTable(\"mart.big_orders\")\n"
				+ "    val target = \"mart\"\n"
				+ "    spark.sql(s\"INSERT INTO $target.ids SELECT id FROM sales.orders\")\n  }\n}\n");
		ScalaParser parser = new ScalaParser(dir.toFile());
		parser.parse(job.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(job.toString(), model, null);

		// For Scala the model is expected to be named by the package and the object, not by the
		// file.
		assertEquals("etl.Job", model.getPhysicalName());
		MIRClass big = table(model, "mart", "big_orders");
		assertEquals(Arrays.asList("id", "amt"), columns(big));
		assertEquals(Collections.singleton("sales.orders.amount"), origins(big.getFeature("amt")));
		// The s-interpolated $target is expected to resolve to mart.
		assertEquals(Collections.singleton("sales.orders.id"), origins(table(model, "mart", "ids").getFeature("id")));
	}

	@Test
	void pythonReturns() throws Exception {
		Path job = write("returns.py", "from pyspark.sql.functions import col\n\n"
				+ "def amount(net):\n    if net:\n        return col(\"net\")\n    return col(\"amount\")\n\n"
				+ "spark.read.table(\"sales.orders\").select(amount(True).alias(\"value\")).write.saveAsTable(\"mart.amounts\")\n");
		PythonParser parser = new PythonParser(dir.toFile(), null);
		parser.parse(job.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(job.toString(), model, null);

		MIRClass amounts = table(model, "mart", "amounts");
		assertEquals(Collections.singletonList("value"), columns(amounts));
		// Although the call passes True, both return paths are expected to count, so value has two
		// origins.
		assertEquals(new TreeSet<>(Arrays.asList("sales.orders.amount", "sales.orders.net")), origins(amounts.getFeature("value")));
	}

	/**
	 * A function that calls itself twice is evaluated once a call, not once a path through its
	 * calls.
	 */
	@Test
	void pythonRecursion() throws Exception {
		Path job = write("recursion.py", "def orders(n):\n    if n > 1:\n        return orders(n - 1).union(orders(n - 2))\n"
				+ "    return spark.read.table(\"sales.orders\")\n\n"
				+ "orders(10).select(\"id\").write.saveAsTable(\"mart.copy\")\n");
		PythonParser parser = new PythonParser(dir.toFile(), null);
		MIRDiModel model = new MIRDiModel();
		// The lambda runs in another thread and the test fails as soon as 30 seconds pass; without
		// the limit, a blow-up in evaluating the recursion would hang the build.
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			parser.parse(job.toString(), "UTF-8", null);
			parser.analyze(job.toString(), model, null);
		});

		assertEquals(Collections.singleton("sales.orders.id"), origins(table(model, "mart", "copy").getFeature("id")));
	}

	@Test
	void scalaApply() throws Exception {
		// load("sales.orders") is a call of Loader.apply, which the check expects to resolve to a
		// read of sales.orders.
		Path job = write("Load.scala", "import org.apache.spark.sql.SparkSession\n\n"
				+ "class Loader(spark: SparkSession) {\n  def apply(name: String) = spark.read.table(name)\n}\n\n"
				+ "object Load {\n  def main(args: Array[String]): Unit = {\n"
				+ "    val spark = SparkSession.builder.getOrCreate()\n"
				+ "    val load = new Loader(spark)\n"
				+ "    load(\"sales.orders\").select(\"id\").write.saveAsTable(\"mart.copy\")\n  }\n}\n");
		ScalaParser parser = new ScalaParser(dir.toFile());
		parser.parse(job.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(job.toString(), model, null);

		assertEquals(Collections.singleton("sales.orders.id"), origins(table(model, "mart", "copy").getFeature("id")));
	}

	@Test
	void sql() throws Exception {
		// The script mixes a comment line, a join with aliases, a computed column and a live table
		// that streams from LIVE.raw.
		Path script = write("load.sql", "-- nightly load\nINSERT INTO mart.big_orders SELECT o.id, o.amount * 2 AS amount, c.name\n"
				+ "FROM sales.orders o JOIN sales.customers c ON o.customer_id = c.id WHERE o.amount > 10;\n"
				+ "CREATE OR REFRESH LIVE TABLE clean AS SELECT id FROM STREAM(LIVE.raw);\n");
		SqlParser parser = new SqlParser(dir.toFile(), "UTF-8");
		parser.parse(script.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(script.toString(), model, null);

		MIRClass big = table(model, "mart", "big_orders");
		assertEquals(Arrays.asList("id", "amount", "name"), columns(big));
		// name comes from the customers side of the join through the alias c.
		assertEquals(Collections.singleton("sales.customers.name"), origins(big.getFeature("name")));
		// A live table is expected to land in a package named LIVE, next to its source LIVE.raw.
		assertEquals(Collections.singleton("LIVE.raw.id"), origins(table(model, "LIVE", "clean").getFeature("id")));
	}

	@Test
	void sqlNestedJoin() throws Exception {
		// The join sits in parentheses and created has no qualifier; the check expects it to
		// resolve to sales.orders only.
		Path script = write("years.sql", "INSERT INTO mart.years SELECT created AS year\n"
				+ "FROM (sales.orders o JOIN sales.customers c ON o.customer_id = c.id);\n");
		SqlParser parser = new SqlParser(dir.toFile(), "UTF-8");
		parser.parse(script.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(script.toString(), model, null);

		MIRClass years = table(model, "mart", "years");
		assertEquals(Collections.singletonList("year"), columns(years));
		assertEquals(Collections.singleton("sales.orders.created"), origins(years.getFeature("year")));
	}

	private Path write(String name, String text) throws Exception {
		// Creates the file or overwrites it, and returns its path for the parser calls.
		return Files.write(dir.resolve(name), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Returns null when no element matches, which pythonOverride relies on. A matching element is
	 * cast to MIRClass.
	 */
	static MIRClass find(MIRDiModel model, String schema, String name) {
		// Searches every connection, package and element, and returns the first whose package name
		// and element name both match.
		for (MIRStoreConnection connection : model.getStoreConnections())
			for (MIRConnectionPackage p : connection.getConnectionPackages())
				for (MIRNamespaceElement e : p.getNamespaceElements())
					if (p.getName().equals(schema) && e.getName().equals(name))
						return (MIRClass) e;
		return null;
	}

	static MIRClass table(MIRDiModel model, String schema, String name) {
		MIRClass table = find(model, schema, name);
		// The message names the missing table when the assertion fails.
		assertNotNull(table, schema + "." + name);
		return table;
	}

	static List<String> columns(MIRClass table) {
		// Order by position, so a test can check the column order of the written table.
		return table.getFeatureByPosition().stream().map(MIRFeature::getName).collect(Collectors.toList());
	}

	/**
	 * @return the columns of the tables a column is computed from, "schema.table.column".
	 */
	static Set<String> origins(MIRFeature column) {
		// Sorted, so the origins in a failure message are easy to compare; equality with the
		// expected sets does not depend on order.
		Set<String> origins = new TreeSet<>();
		Set<MIRFeature> seen = new HashSet<>();
		// Depth-first walk from the column; seen stops a feature from being visited twice when
		// maps share sources or form a cycle.
		Deque<MIRFeature> todo = new ArrayDeque<>(Collections.singleton(column));
		while (!todo.isEmpty()) {
			MIRFeature f = todo.pop();
			if (!seen.add(f))
				continue;
			// A feature with no incoming map is a source. For example, mart.big_orders.amount has
			// a map from sales.orders.amount, which has none, so the result is
			// sales.orders.amount. A column with no map at all reports itself.
			if (f.getDestinationOfFeatureMaps().isEmpty())
				origins.add(f.getClassifier().getNamespace().getName() + "." + f.getClassifier().getName() + "." + f.getName());
			for (MIRFeatureMap map : f.getDestinationOfFeatureMaps())
				todo.addAll(map.getSourceFeatures());
		}
		return origins;
	}
}
