package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.powerquery.PowerQueryOptions;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Imports a tabular model (see DataModelSchema) into a store model: each table a dimension of
 * the design package "Model" with its columns (typed, see TabularModelDataTypeMapper), measures
 * (their DAX expression the operation of their feature map), hierarchies and levels; each
 * relationship a join. The partitions give the lineage of the tables: a Power Query expression
 * is evaluated (see PowerQueryParseContext), its steps becoming data sets of the folder
 * "Power Query" (a design package per table), its data sources store connections with the source
 * tables; an SQL query on a data source of the model becomes the operation of the table's
 * classifier map, read from a class of the connection named after the partition. The columns of a
 * table are read from the columns of the same name (their source column) of the result.
 */
public class TabularModelImport
{
	private final MIRStoreModel model;
	private final TabularModelObjectCache cache;
	private final MIRLogger logger;
	private final List<MIRJoin> relationships = new ArrayList<>();
	/** The column of the partitions' result each data column of the tables is loaded from. */
	private final Map<MIRFeature, String> sourceColumns = new IdentityHashMap<>();
	/** The calculated columns of the tables (DAX), read from no partition. */
	private final Set<MIRFeature> calculatedColumns = Collections.newSetFromMap(new IdentityHashMap<>());
	/** The shared Power Query expressions of the model (queries and parameters). */
	private final List<DataModelSchema.Expression> expressions = new ArrayList<>();

	public TabularModelImport(MIRStoreModel model, TabularModelObjectCache cache, MIRLogger logger)
	{
		this.model = model;
		this.cache = cache;
		this.logger = logger;
	}

	/**
	 * Imports the tables, relationships and lineage of a tabular model.
	 *
	 * @param tempDir the temporary directory of the run (this import writes no file).
	 * @param initializeModel whether the store model is described as a tabular model: its name,
	 *        data store, store type (OLAP) and description (an import of a file holding a tabular
	 *        model among other things describes the store model itself).
	 * @param modelName the name of the model, null for the name the definition gives.
	 * @throws MIRException when the definition holds no model.
	 */
	public void processModel(DataModelSchema schema, File tempDir, boolean initializeModel, String modelName) throws MIRException
	{
		DataModelSchema.Model tabular = schema.getModel();
		if (tabular == null)
		{
			throw new MIRException(MBC_SSASDX.ERR_NOT_SSAS_FILE.getMessage(schema.getName(), "no \"model\"")); //$NON-NLS-1$
		}
		String name = (modelName != null && !modelName.isEmpty()) ? modelName : (schema.getName() != null ? schema.getName() : tabular.getName());
		MBC_SSASDX.MSG_PROCESSING_MODEL.log(logger, name);
		if (initializeModel)
		{
			model.setName(name);
			MIRDataTypeLib.setDataStore(model, TabularModelDataTypeMapper.get().getTargetDataStore());
			model.setStoreType((byte) 1);
			if (tabular.getDescription() != null)
			{
				model.setDescription(tabular.getDescription());
			}
			if (schema.getCompatibilityLevel() != null)
			{
				MBC_SSASDX.INF_COMPATIBILITY_LEVEL.log(logger, schema.getCompatibilityLevel());
			}
		}
		expressions.addAll(tabular.getExpressions());
		List<MIRDimension> tables = new ArrayList<>();
		for (DataModelSchema.Table table : tabular.getTables())
		{
			tables.add(importTable(table, tables.size()));
		}
		for (DataModelSchema.Relationship relationship : tabular.getRelationships())
		{
			importRelationship(relationship);
		}
		// the lineage, once every table is known: an expression may read another table
		for (int i = 0; i < tables.size(); i++)
		{
			importPartitions(tabular, tabular.getTables().get(i), tables.get(i));
			postprocessPowerQueryLineage(tables.get(i));
		}
	}

	private MIRDimension importTable(DataModelSchema.Table definition, int index)
	{
		MBC_SSASDX.MSG_PROCESSING_TABLE.log(logger, definition.getName());
		MIRDimension table = cache.getTabularModelTable(definition.getName(), true);
		cache.setTabularModelTableId(String.valueOf(index), table);
		if (definition.getDescription() != null)
		{
			table.setDescription(definition.getDescription());
		}
		for (DataModelSchema.Column definitionColumn : definition.getColumns())
		{
			if ("rowNumber".equals(definitionColumn.getType())) //$NON-NLS-1$
			{
				continue;
			}
			MIRFeature column = TabularModelUtil.createDimensionAttribute(table, definitionColumn.getName(), false);
			if (definitionColumn.getDescription() != null)
			{
				column.setDescription(definitionColumn.getDescription());
			}
			MIRType type = TabularModelDataTypeMapper.get().getType(model, definitionColumn.getDataType());
			if (type != null)
			{
				column.addType(type);
			}
			if (definitionColumn.getExpression() != null)
			{
				calculatedColumns.add(column);
				MIRBridgeLib.getDestinationOfFeatureMap(column, true).setOperation(definitionColumn.getExpression());
			}
			else
			{
				sourceColumns.put(column, definitionColumn.getSourceColumn() != null ? definitionColumn.getSourceColumn() : definitionColumn.getName());
			}
		}
		for (DataModelSchema.Measure definitionMeasure : definition.getMeasures())
		{
			MIRFeature measure = TabularModelUtil.createDimensionAttribute(table, definitionMeasure.getName(), true);
			if (definitionMeasure.getDescription() != null)
			{
				measure.setDescription(definitionMeasure.getDescription());
			}
			if (definitionMeasure.getExpression() != null)
			{
				MIRBridgeLib.getDestinationOfFeatureMap(measure, true).setOperation(definitionMeasure.getExpression());
			}
		}
		for (DataModelSchema.Hierarchy definitionHierarchy : definition.getHierarchies())
		{
			MIRHierarchy hierarchy = TabularModelUtil.createDimensionHierarchy(table, definitionHierarchy.getName());
			for (DataModelSchema.Level definitionLevel : definitionHierarchy.getLevels())
			{
				MIRLevel level = TabularModelUtil.createDimensionHierarchyLevel(table, hierarchy, definitionLevel.getName());
				MIRLevelAttribute attribute = TabularModelUtil.createDimensionHierarchyLevelAttribute(level, definitionLevel.getName());
				MIRFeature column = (definitionLevel.getColumn() != null) ? table.getFeature(definitionLevel.getColumn()) : null;
				if (column instanceof MIRDimensionAttribute && attribute.getDimensionAttribute() == null)
				{
					attribute.addDimensionAttribute((MIRDimensionAttribute) column);
				}
			}
		}
		return table;
	}

	private void importRelationship(DataModelSchema.Relationship definition)
	{
		MIRDimension from = cache.getTabularModelTable(String.valueOf(definition.getFromTable()), false);
		MIRDimension to = cache.getTabularModelTable(String.valueOf(definition.getToTable()), false);
		if (from == null || to == null)
		{
			MBC_SSASDX.UNKNOWN_OBJECT_REFERENCE.log(logger, from == null ? definition.getFromTable() : definition.getToTable());
			return;
		}
		MIRJoin join = new MIRJoin();
		join.setName(definition.getName() != null ? definition.getName() : from.getName() + "_" + to.getName()); //$NON-NLS-1$
		cache.getModelPackage().addNamespaceElementUniqueName(join);
		for (String side : new String[] { from.getName() + "." + definition.getFromColumn(), to.getName() + "." + definition.getToColumn() }) //$NON-NLS-1$ //$NON-NLS-2$
		{
			MIRJoinRole role = new MIRJoinRole();
			role.setName(side);
			role.addJoin(join);
		}
		relationships.add(join);
	}

	private void importPartitions(DataModelSchema.Model tabular, DataModelSchema.Table definition, MIRDimension table) throws MIRException
	{
		List<DataModelSchema.Partition> partitions = definition.getPartitions();
		if (partitions.size() > 1)
		{
			MBC_SSASDX.INFO_MULTIPLE_PARTITIONS.log(logger, table.getName(), partitions.size());
		}
		for (DataModelSchema.Partition partition : partitions)
		{
			String type = partition.getSourceType();
			if (partition.getExpression() != null && (type == null || "m".equalsIgnoreCase(type))) //$NON-NLS-1$
			{
				parsePowerQueryExpression(partition.getExpression(), table);
			}
			else if (partition.getQuery() != null)
			{
				importQueryPartition(tabular, partition, table);
			}
			else if (partition.getExpression() != null)
			{
				// a calculated table: its DAX expression
				MIRBridgeLib.getDestinationOfClassifierMap(table, true).setOperation(partition.getExpression());
			}
		}
	}

	/**
	 * An SQL query on a data source of the model: the source is a class of the data source's
	 * connection named after the partition, the query the operation of the table's lineage.
	 */
	private void importQueryPartition(DataModelSchema.Model tabular, DataModelSchema.Partition partition, MIRDimension table)
	{
		DataModelSchema.DataSource dataSource = tabular.getDataSource(partition.getDataSource());
		if (dataSource == null)
		{
			MBC_SSASDX.WRN_MISSING_EXTERNAL_CONNECTION.log(logger, partition.getDataSource(), partition.getName());
			return;
		}
		ConnectionStringParser parser = new ConnectionStringParser(dataSource.getConnectionString());
		String server = (parser.get("Data Source") != null) ? parser.get("Data Source") : dataSource.getServer(); //$NON-NLS-1$ //$NON-NLS-2$
		String database = (parser.get("Initial Catalog") != null) ? parser.get("Initial Catalog") : dataSource.getDatabase(); //$NON-NLS-1$ //$NON-NLS-2$
		MIRStoreConnection connection = Util.getConnection(model, Util.getConnectionName(server, database));
		if (connection.getSystemType().isEmpty())
		{
			connection.setSystemType(getSystemType(parser.get("Provider"), dataSource.getName())); //$NON-NLS-1$
			connection.setStoreType((byte) 0);
			MIRConnectionManager.setConnectionName(connection, server);
			MIRConnectionManager.setCatalogName(connection, database);
			if (dataSource.getConnectionString() != null)
			{
				connection.setConnection(dataSource.getConnectionString());
			}
		}
		MIRConnectionPackage connectionPackage = Util.createConnectionPackage(connection, "", false, CollationMode.CaseInsensitive); //$NON-NLS-1$
		MIRClass source = new MIRClass();
		source.setName(partition.getName() != null ? partition.getName() : table.getName());
		connectionPackage.addNamespaceElementUniqueName(source);
		connectTable(table, source);
		MIRBridgeLib.getDestinationOfClassifierMap(table, true).setOperation(partition.getQuery());
	}

	/**
	 * @return the system type of the connection of an OLE DB provider; the provider itself when it
	 *         is not known.
	 */
	private String getSystemType(String provider, String dataSource)
	{
		String p = (provider != null) ? provider.toUpperCase(java.util.Locale.ROOT) : ""; //$NON-NLS-1$
		if (p.startsWith("SQLNCLI") || p.startsWith("SQLOLEDB") || p.startsWith("MSOLEDBSQL")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			return "MICROSOFT SQL SERVER"; //$NON-NLS-1$
		}
		if (p.startsWith("ORAOLEDB") || p.startsWith("MSDAORA")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return "ORACLE"; //$NON-NLS-1$
		}
		MBC_SSASDX.UNKNOWN_OLEDB_PROVIDER.log(logger, provider, dataSource);
		return (provider != null && !provider.isEmpty()) ? provider : "OLEDB"; //$NON-NLS-1$
	}

	/**
	 * Evaluates a Power Query expression loading a table: the table is read from the step giving
	 * the value of the expression, each data column from the column of the same name (its source
	 * column). An expression that cannot be evaluated is reported and gives no lineage.
	 *
	 * @throws MIRException when the lineage cannot be written into the model.
	 */
	public void parsePowerQueryExpression(String expression, MIRClassifier table) throws MIRException
	{
		MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
		if (map.getOperation().isEmpty())
		{
			map.setOperation(expression);
		}
		try
		{
			PowerQueryParseContext context = newContext(table, expression);
			ExecutionAtom result = context.evaluate(expression);
			MIRDataSet source = MUtil.getResolvedStepAttachment(result, context.getStepsNamespace());
			if (source != null)
			{
				connectTable(table, source);
			}
			else
			{
				MBC_SSASDX.DBG_EXPRESSION_UNRECOGNIZED_STMT.log(logger, table.getName(), expression);
			}
		}
		catch (MIRException e)
		{
			MBC_SSASDX.WRN_EXPRESSION_PARSING_ERROR.log(logger, table.getName(), e.getMessage());
			MBC_SSASDX.DBG_EXPRESSION_PARSING_ERROR_DETAILED.log(logger, table.getName(), expression);
		}
	}

	/**
	 * @return the evaluation context of the expressions of a table, knowing the other tables of
	 *         the model and the shared expressions the expression refers to (at any depth).
	 */
	private PowerQueryParseContext newContext(MIRClassifier table, String expression)
	{
		MInterpreter interpreter = new MInterpreter(table);
		PowerQueryParseContext context = new PowerQueryParseContext(model, table, getStepsNamespace(table, true), interpreter);
		for (MIRNamespaceElement element : cache.getModelPackage().getNamespaceElements())
		{
			if (element instanceof MIRDimension && element != table)
			{
				ExecutionAtom atom = new ExecutionAtom(element.getName());
				atom.addAttachment(element);
				context.define(element.getName(), atom);
			}
		}
		List<DataModelSchema.Expression> used = new ArrayList<>();
		StringBuilder text = new StringBuilder(expression);
		for (boolean added = true; added;)
		{
			added = false;
			for (DataModelSchema.Expression shared : expressions)
			{
				if (!used.contains(shared) && shared.getName() != null && shared.getExpression() != null
					&& (shared.getKind() == null || "m".equalsIgnoreCase(shared.getKind())) && text.indexOf(shared.getName()) >= 0) //$NON-NLS-1$
				{
					used.add(shared);
					text.append('\n').append(shared.getExpression());
					added = true;
				}
			}
		}
		for (DataModelSchema.Expression shared : expressions)
		{
			if (used.contains(shared))
			{
				defineExpression(context, shared);
			}
		}
		return context;
	}

	/**
	 * Defines a shared expression in a context: a parameter (a value with the metadata
	 * IsParameterQuery) is attached the answer of a prompt of the model of its name.
	 */
	private void defineExpression(PowerQueryParseContext context, DataModelSchema.Expression shared)
	{
		try
		{
			ExecutionAtom value = context.evaluate(shared.getExpression());
			if (shared.getExpression().contains("IsParameterQuery")) //$NON-NLS-1$
			{
				MIRPrompt prompt = cache.getPromptParameter(shared.getName(), true);
				MIRFeature answer = prompt.getFeature(shared.getName());
				if (!(answer instanceof MIRPromptAnswer))
				{
					answer = new MIRPromptAnswer();
					answer.setName(shared.getName());
					prompt.addFeatureUniqueName(answer);
				}
				value.addAttachment(answer);
			}
			context.define(shared.getName(), value);
		}
		catch (MIRException e)
		{
			MBC_SSASDX.WRN_EXPRESSION_PARSING_ERROR.log(logger, shared.getName(), e.getMessage());
		}
	}

	/**
	 * @return the package of the step data sets of a table, in the step folder of its package;
	 *         made when missing and create is true, else null.
	 */
	private MIRNamespace getStepsNamespace(MIRClassifier table, boolean create)
	{
		MIRDataPackage owner = (table.getNamespace() != null) ? table.getNamespace() : cache.getModelPackage();
		MIRNamespace folder = TabularModelUtil.getStepFolder(owner);
		MIRNamespaceElement steps = folder.getNamespaceElement(table.getName());
		if (steps instanceof MIRNamespace || !create)
		{
			return (steps instanceof MIRNamespace) ? (MIRNamespace) steps : null;
		}
		MIRDesignPackage tableSteps = new MIRDesignPackage();
		tableSteps.setName(table.getName());
		tableSteps.setUserDefined(false);
		folder.addNamespaceElementUniqueName(tableSteps);
		return tableSteps;
	}

	/**
	 * The table is read from the source, each data column from the source's column of the same
	 * name as its source column (made when the source does not list it).
	 */
	private void connectTable(MIRClassifier table, MIRClassifier source)
	{
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(table, true), source);
		for (MIRFeature column : new ArrayList<>(table.getFeatures()))
		{
			if (column instanceof MIRMeasure || calculatedColumns.contains(column))
			{
				continue;
			}
			String name = sourceColumns.containsKey(column) ? sourceColumns.get(column) : column.getName();
			MIRFeature sourceColumn;
			if (source instanceof MIRDataSet)
			{
				sourceColumn = Util.getPreviousStepColumn((MIRDataSet) source, name, true);
			}
			else
			{
				sourceColumn = source.getFeature(name);
				if (sourceColumn == null)
				{
					sourceColumn = new MIRAttribute();
					sourceColumn.setName(name);
					source.addFeature(sourceColumn);
					sourceColumn.setPosition((short) source.getFeatureCount());
				}
			}
			Util.connectColumns(sourceColumn, column);
		}
	}

	/**
	 * Completes the Power Query lineage of a table. When the steps are summarized (see
	 * PowerQueryOptions), the table and its columns are read from the sources of its steps
	 * directly, and the step data sets are deleted.
	 */
	public void postprocessPowerQueryLineage(MIRClassifier table) throws MIRException
	{
		MIRNamespace steps = getStepsNamespace(table, false);
		if (steps == null || !PowerQueryOptions.getInstance().isSummarizeAllSteps())
		{
			return;
		}
		for (MIRFeature column : table.getFeatures())
		{
			MIRFeatureMap map = column.getDestinationOfFeatureMap();
			if (map == null)
			{
				continue;
			}
			Set<MIRFeature> sources = new LinkedHashSet<>();
			collectSources(map, steps, sources, Collections.newSetFromMap(new IdentityHashMap<>()));
			for (MIRFeature source : new ArrayList<>(map.getSourceFeatures()))
			{
				map.removeSourceFeature(source);
			}
			for (MIRFeature source : sources)
			{
				MIRBridgeLib.addSourceFeature(map, source);
			}
		}
		MIRClassifierMap map = table.getDestinationOfClassifierMap();
		if (map != null)
		{
			Set<MIRClassifier> sources = new LinkedHashSet<>();
			for (MIRClassifier source : new ArrayList<>(map.getSourceClassifiers()))
			{
				collectSources(source, steps, sources, Collections.newSetFromMap(new IdentityHashMap<>()));
				map.removeSourceClassifier(source);
			}
			for (MIRClassifier source : sources)
			{
				MIRBridgeLib.addSourceClassifier(map, source);
			}
		}
		for (MIRNamespaceElement element : new ArrayList<>(steps.getNamespaceElements()))
		{
			if (element instanceof MIRDataSet)
			{
				deleteStep((MIRDataSet) element);
			}
		}
	}

	private static boolean isStep(MIRClassifier classifier, MIRNamespace steps)
	{
		return classifier != null && classifier.getNamespace() == steps;
	}

	private static void collectSources(MIRFeatureMap map, MIRNamespace steps, Set<MIRFeature> sources, Set<Object> visited)
	{
		if (!visited.add(map))
		{
			return;
		}
		for (MIRFeature source : map.getSourceFeatures())
		{
			if (!isStep(source.getClassifier(), steps))
			{
				sources.add(source);
			}
			else if (source.getDestinationOfFeatureMap() != null)
			{
				collectSources(source.getDestinationOfFeatureMap(), steps, sources, visited);
			}
		}
	}

	private static void collectSources(MIRClassifier classifier, MIRNamespace steps, Set<MIRClassifier> sources, Set<Object> visited)
	{
		if (!isStep(classifier, steps))
		{
			sources.add(classifier);
		}
		else if (visited.add(classifier) && classifier.getDestinationOfClassifierMap() != null)
		{
			for (MIRClassifier source : classifier.getDestinationOfClassifierMap().getSourceClassifiers())
			{
				collectSources(source, steps, sources, visited);
			}
		}
	}

	/**
	 * Deletes a step data set with its lineage and columns.
	 */
	private static void deleteStep(MIRDataSet step)
	{
		MIRClassifierMap map = step.getClassifierMap();
		if (map != null)
		{
			for (MIRFeatureMap featureMap : new ArrayList<>(map.getFeatureMaps()))
			{
				featureMap.delete();
			}
			map.delete();
		}
		for (MIRFeature column : new ArrayList<>(step.getFeatures()))
		{
			Util.deleteColumn(column);
		}
		step.delete();
	}

	/**
	 * @return the joins of the relationships of the model.
	 */
	public Collection<MIRJoin> getRelationships()
	{
		return Collections.unmodifiableList(relationships);
	}
}
