package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.powerquery.PowerQueryOptions;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;

import java.util.ArrayList;

/**
 * Lineage helpers of the tabular model and Power Query imports: the store connections of the
 * sources, and the data sets of the Power Query steps (each step a data set of the steps
 * namespace, its classifier map naming the steps or tables it reads, the feature maps of its
 * columns the columns they come from).
 */
public class Util
{
	/**
	 * Records that a column comes from another one (and its classifier from the other's). Either
	 * may be null, then nothing is recorded.
	 */
	public static void connectColumns(MIRFeature source, MIRFeature destination)
	{
		if (source == null || destination == null || source == destination)
		{
			return;
		}
		MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(destination, true), source);
		if (source.getClassifier() != null && destination.getClassifier() != null)
		{
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(destination.getClassifier(), true), source.getClassifier());
		}
	}

	/**
	 * @param unique true for a new package even when the connection has one of that name.
	 * @param collation how the names of the connection's objects compare (its matching rule).
	 * @return the package of that name (the schema, the cube...) of the connection, made when
	 *         missing.
	 */
	public static MIRConnectionPackage createConnectionPackage(MIRStoreConnection connection, String name, boolean unique, CollationMode collation)
	{
		connection.setMatchingRule((short) (collation == CollationMode.CaseSensitive ? 0 : collation == CollationMode.CaseInsensitive ? 1 : 2));
		MIRConnectionPackage connectionPackage = unique ? null : connection.getConnectionPackage(name);
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(name);
			connection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	/**
	 * @return a new data set of the step a handler evaluates, named after the step, in the steps
	 *         namespace.
	 */
	public static MIRDataSet createStepClassifier(PowerQueryHandlerBase handler, MIRNamespace stepsNamespace)
	{
		MIRDataSet step = createStepClassifier(handler.getStepName(), stepsNamespace);
		step.setNativeType(handler.getFunctionName());
		return step;
	}

	/**
	 * @return the data set of the steps namespace reading a table of the model (another query the
	 *         expression refers to), with its columns; made once.
	 */
	public static MIRDataSet createStepClassifier(MIRDimension table, MIRNamespace stepsNamespace)
	{
		MIRNamespaceElement existing = stepsNamespace.getNamespaceElement(table.getName());
		if (existing instanceof MIRDataSet && ((MIRDataSet) existing).getDestinationOfClassifierMap() != null
			&& ((MIRDataSet) existing).getDestinationOfClassifierMap().containsSourceClassifier(table))
		{
			return (MIRDataSet) existing;
		}
		MIRDataSet step = createStepClassifier(table.getName(), stepsNamespace);
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(step, true), table);
		for (MIRFeature column : table.getFeatures())
		{
			connectColumns(column, getStepColumn(step, column.getName(), true));
		}
		return step;
	}

	/**
	 * @return a new data set of the steps namespace holding one column, read from a column of a
	 *         step.
	 */
	public static MIRDataSet createStepClassifier(MIRDataAttribute column, MIRNamespace stepsNamespace)
	{
		MIRDataSet step = createStepClassifier(column.getName(), stepsNamespace);
		connectColumns(column, getStepColumn(step, column.getName(), true));
		return step;
	}

	/**
	 * @return a new data set of a step of that name (made unique) in the steps namespace.
	 */
	public static MIRDataSet createStepClassifier(String name, MIRNamespace stepsNamespace)
	{
		MIRDataSet step = new MIRDataSet();
		step.setName(name);
		if (stepsNamespace != null)
		{
			stepsNamespace.addNamespaceElementUniqueName(step);
		}
		return step;
	}

	/**
	 * Deletes a column of a step, with the lineage that computes it; null is ignored.
	 */
	public static void deleteColumn(MIRFeature column)
	{
		if (column == null)
		{
			return;
		}
		MIRFeatureMap map = column.getDestinationOfFeatureMap();
		if (map != null)
		{
			map.delete();
		}
		column.delete();
	}

	/**
	 * @return the store connection of that name of the model, made when missing.
	 */
	public static MIRStoreConnection getConnection(MIRModel model, String name)
	{
		for (MIRStoreConnection connection : model.getStoreConnections())
		{
			if (connection.getName().equalsIgnoreCase(name))
			{
				return connection;
			}
		}
		MIRStoreConnection connection = new MIRStoreConnection();
		connection.setName(name);
		model.addStoreConnectionUniqueName(connection);
		return connection;
	}

	/**
	 * @return the name of the connection to a database of a server, "server.database" ("server"
	 *         without database).
	 */
	public static String getConnectionName(String server, String database)
	{
		boolean hasServer = server != null && !server.isEmpty();
		boolean hasDatabase = database != null && !database.isEmpty();
		if (hasServer && hasDatabase)
		{
			return server + "." + database; //$NON-NLS-1$
		}
		return hasServer ? server : hasDatabase ? database : ""; //$NON-NLS-1$
	}

	/**
	 * @param step the previous step, whose column a step reads.
	 * @param create whether a column the step does not list is added to it: read, when columns are
	 *        propagated to the left (see PowerQueryOptions), from the column of the same name of
	 *        what the step reads, added there too, up to the source tables.
	 * @return the column of that name of the step; null when it has none and create is false, or
	 *         for a null step.
	 */
	public static MIRFeature getPreviousStepColumn(MIRDataSet step, String name, boolean create)
	{
		MIRFeature column = getStepColumn(step, name, false);
		if (column != null || !create || step == null)
		{
			return column;
		}
		column = getStepColumn(step, name, true);
		MIRClassifierMap map = step.getDestinationOfClassifierMap();
		if (map != null && PowerQueryOptions.getInstance().isPropagateColumnsToLeft())
		{
			for (MIRClassifier source : new ArrayList<>(map.getSourceClassifiers()))
			{
				MIRFeature sourceColumn = source.getFeature(name);
				if (source instanceof MIRDataSet)
				{
					sourceColumn = getPreviousStepColumn((MIRDataSet) source, name, true);
				}
				else if (sourceColumn == null && source instanceof MIRClass)
				{
					sourceColumn = new MIRAttribute();
					sourceColumn.setName(name);
					source.addFeature(sourceColumn);
					sourceColumn.setPosition((short) source.getFeatureCount());
				}
				connectColumns(sourceColumn, column);
			}
		}
		return column;
	}

	/**
	 * @return the column of that name of a step, added to it when missing and create is true;
	 *         null when missing otherwise, or for a null step.
	 */
	public static MIRFeature getStepColumn(MIRDataSet step, String name, boolean create)
	{
		if (step == null || name == null)
		{
			return null;
		}
		MIRFeature column = step.getFeature(name);
		if (column == null && create)
		{
			column = new MIRDataAttribute();
			column.setName(name);
			step.addFeature(column);
			column.setPosition((short) step.getFeatureCount());
		}
		return column;
	}

	/**
	 * Adds a column of a step to the next one, read from it.
	 */
	public static void propagateColumn(MIRDataSet source, MIRDataSet destination, String name)
	{
		connectColumns(getPreviousStepColumn(source, name, true), getStepColumn(destination, name, true));
	}

	/**
	 * Adds the columns of a step to the next one, each read from the column of the same name.
	 */
	public static void propagateFeatures(MIRDataSet source, MIRDataSet destination)
	{
		if (source == null || destination == null)
		{
			return;
		}
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(destination, true), source);
		for (MIRFeature column : new ArrayList<>(source.getFeatures()))
		{
			connectColumns(column, getStepColumn(destination, column.getName(), true));
		}
	}
}
