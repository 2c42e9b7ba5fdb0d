package MITI.bridges.spark.common;

import MITI.code.SparkSqlParser;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The lineage of Spark data frames in a DI model. Each operation on data frames (a read, a
 * selection, a join, a write...) is a transformation of the model, named and typed after the
 * operation; its output data set is the data frame it makes, computed by a classifier map from
 * the data sets or tables it reads, each of its columns by a feature map from the columns it is
 * computed from. A write is a transformation whose classifier map computes a table. The tables
 * are those of SparkSqlParser.getTable; the columns of a data frame are added as the script
 * names them, with those of what it reads (see SparkSqlParser.getColumn).
 */
public class Transformations {

	private Transformations() {
	}

	/**
	 * Reads a table into a data frame.
	 *
	 * @param qualifiedTable the name of the table ("schema.table", say).
	 * @param label the operation: "Read", "ReadStream".
	 * @return the data set of the data frame, with the columns of the table known so far (those a
	 *         script wrote into it, say).
	 */
	public static List<MIRObject> loadTable(String qualifiedTable, String label, MIRDiModel model) {
		MIRClassifier table = SparkSqlParser.getTable(model, qualifiedTable);
		MIRTransformationDataSet data = step(model, label, Collections.singletonList(table), label + " " + qualifiedTable); //$NON-NLS-1$
		for (MIRFeature column : new ArrayList<>(table.getFeatureByPosition()))
			map(data, column.getName(), column.getName(), Collections.singletonList(column));
		return Collections.singletonList(data);
	}

	/**
	 * @return the output data set of a new transformation, computed from the sources.
	 */
	static MIRTransformationDataSet step(MIRDiModel model, String label, Collection<? extends MIRClassifier> sources, String operation) {
		MIRTransformation transformation = new MIRTransformation();
		transformation.setName(label);
		transformation.setNativeType(label);
		model.addTransformation(transformation);
		MIRTransformationDataSet output = new MIRTransformationDataSet();
		output.setName(label);
		transformation.addOutputTransformationDataSet(output);
		classifierMap(transformation, output, sources, operation);
		return output;
	}

	/**
	 * Writes data frames into a table: a new transformation mapping each of their columns to the
	 * column of the same name of the table.
	 */
	static void write(MIRDiModel model, String label, MIRClassifier table, Collection<? extends MIRClassifier> inputs, String operation) {
		MIRTransformation transformation = new MIRTransformation();
		transformation.setName(label + " " + table.getName()); //$NON-NLS-1$
		transformation.setNativeType(label);
		model.addTransformation(transformation);
		classifierMap(transformation, table, inputs, operation);
		for (MIRClassifier input : inputs)
			for (MIRFeature column : new ArrayList<>(input.getFeatureByPosition()))
				map(table, column.getName(), column.getName(), Collections.singletonList(column));
	}

	private static MIRClassifierMap classifierMap(MIRTransformation transformation, MIRClassifier destination, Collection<? extends MIRClassifier> sources,
			String operation) {
		MIRClassifierMap map = new MIRClassifierMap();
		map.setName(destination.getName());
		map.setOperation(operation);
		transformation.addClassifierMap(map);
		map.addDestinationClassifier(destination);
		for (MIRClassifier source : sources)
			map.addSourceClassifier(source);
		return map;
	}

	/**
	 * Maps a column of the output of a transformation (made when missing) from source columns,
	 * in the last classifier map computing the output; the classifier of a source becomes one of
	 * its sources.
	 *
	 * @return the column.
	 */
	static MIRFeature map(MIRClassifier output, String name, String operation, Collection<MIRFeature> sources) {
		MIRFeature column = SparkSqlParser.addColumn(output, name);
		MIRClassifierMap map = null;
		for (MIRClassifierMap m : output.getDestinationOfClassifierMaps())
			map = m;
		if (map == null)
			return column;
		MIRFeatureMap featureMap = null;
		for (MIRFeatureMap m : column.getDestinationOfFeatureMaps())
			if (m.getClassifierMap() == map)
				featureMap = m;
		if (featureMap == null) {
			featureMap = new MIRFeatureMap();
			featureMap.setName(name);
			featureMap.addDestinationFeature(column);
			featureMap.addClassifierMap(map);
		}
		if (featureMap.getOperation().isEmpty())
			featureMap.setOperation(operation);
		for (MIRFeature source : sources) {
			if (source == column)
				continue;
			featureMap.addSourceFeature(source);
			if (source.getClassifier() != null)
				map.addSourceClassifier(source.getClassifier());
		}
		return column;
	}
}
