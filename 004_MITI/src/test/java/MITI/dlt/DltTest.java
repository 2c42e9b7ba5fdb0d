/*
 * Runs the Delta Live Tables handlers both end to end and one by one. The pipeline test writes a
 * two-function Python script into a temporary folder and analyzes it into a fresh model. It then
 * checks the order of the transformations, the LIVE namespace of the last written table and the
 * column lineage back to the first table read. The second test calls the read handlers directly
 * with hand-built name arguments.
 */
package MITI.dlt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.code.PythonParser;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Pair;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Delta Live Tables handlers: dlt.read and dlt.read_stream read the tables of the LIVE
 * schema, the @dlt.table functions write them.
 */
class DltTest {

	/**
	 * JUnit creates a new temporary folder for each test method, so the script written below never
	 * meets files from another test.
	 */
	@TempDir
	Path dir;

	@Test
	void pipeline() throws Exception {
		// The first function has no name option, so Dlt_table names its table after the function,
		// clean_orders; the comment option is ignored because only a "name" pair is read. The
		// second function reads clean_orders back and writes it as big_orders, which links the two
		// steps.
		Path script = Files.write(dir.resolve("pipeline.py"), ("import dlt\nfrom pyspark.sql.functions import col\n\n"
				+ "@dlt.table(comment=\"cleaned\")\ndef clean_orders():\n"
				+ "    return dlt.read(\"raw_orders\").select(\"id\", col(\"amount\").alias(\"amt\"))\n\n"
				+ "@dlt.table(name=\"big_orders\")\ndef big():\n"
				+ "    return dlt.read_stream(\"clean_orders\").where(\"amt > 10\")\n").getBytes(StandardCharsets.UTF_8));
		PythonParser parser = new PythonParser(dir.toFile(), null);
		parser.parse(script.toString(), "UTF-8", null);
		MIRDiModel model = new MIRDiModel();
		parser.analyze(script.toString(), model, null);

		List<String> steps = model.getTransformations().stream().map(MIRTransformation::getName).collect(Collectors.toList());
		// Each function gives a read, one transformation and a write, in script order; each write
		// step is named after its table, without the LIVE prefix.
		assertEquals(Arrays.asList("Read", "Select", "Write clean_orders", "ReadStream", "Filter", "Write big_orders"), steps);
		// The last transformation is the write of big_orders, and the destination of its first
		// classifier map is the written table.
		MIRClassifier big = (MIRClassifier) model.getTransformations().last().getClassifierMaps().first().getDestinationClassifier();
		assertEquals("LIVE", big.getNamespace().getName());
		// The alias amt is expected to trace back across both functions, through the clean_orders
		// table, to the column it was renamed from.
		assertEquals("raw_orders.amount", origin(big.getFeature("amt")));
		assertEquals("raw_orders.id", origin(big.getFeature("id")));
	}

	@Test
	void readKeepsQualifiedNames() throws Exception {
		MIRDiModel model = new MIRDiModel();
		// A bare table name in the "name" pair is expected to land in the LIVE schema; the target
		// is null here.
		List<MIRObject> live = new Dlt_read().handle(Collections.singletonList(new Pair("name", text("orders"))), null, model);
		// A positional argument keyed "0" whose name already has a dot is expected to keep its own
		// schema.
		List<MIRObject> other = new Dlt_read_stream().handle(Collections.singletonList(new Pair("0", text("sales.orders"))), null, model);

		// Each handler returns the data set first, and the table read is the first source of the
		// classifier map that ends in it.
		MIRClassifier liveTable = ((MIRDataSet) live.get(0)).getDestinationOfClassifierMap().getSourceClassifiers().first();
		MIRClassifier otherTable = ((MIRDataSet) other.get(0)).getDestinationOfClassifierMap().getSourceClassifiers().first();
		assertEquals("LIVE.orders", liveTable.getNamespace().getName() + "." + liveTable.getName());
		assertEquals("sales.orders", otherTable.getNamespace().getName() + "." + otherTable.getName());
		// Both handlers add to one model, so the last transformation is the one Dlt_read_stream
		// added.
		assertEquals("ReadStream", model.getTransformations().last().getNativeType());
	}

	/**
	 * Builds a string argument whose name and value are both the given text, the same way
	 * Dlt_table builds its name argument.
	 */
	private static ExecutionAtom text(String value) {
		ExecutionAtom atom = new ExecutionAtom(value);
		atom.setType(ExecutionAtomType.STRING);
		atom.setValue(value);
		return atom;
	}

	/**
	 * @return "table.column" of the table column the column comes from, through one source each.
	 */
	private static String origin(MIRFeature column) {
		// Follows the first incoming feature map and its first source until a feature has no
		// incoming map; for amt this ends at raw_orders.amount, whose table name and column form
		// the result.
		MIRFeature f = column;
		while (!f.getDestinationOfFeatureMaps().isEmpty()) {
			MIRFeatureMap map = f.getDestinationOfFeatureMaps().first();
			f = map.getSourceFeatures().first();
		}
		return f.getClassifier().getName() + "." + f.getName();
	}
}
