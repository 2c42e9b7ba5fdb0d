package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.hive.Import.cache.CacheManager;
import MITI.bridges.hive.Import.database.metadata.HiveStreamingLoader;
import MITI.bridges.hive.Import.database.multimodel.IMultiModelBridge;
import MITI.bridges.hive.Import.database.multimodel.IMultiModelDatabaseImporter;
import MITI.bridges.hive.Import.database.multimodel.IMultiModelDirectoryImporter;
import MITI.bridges.hive.Import.database.multimodel.ModelItemImporter;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.hive.Import.objects.Type;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.sql.JdbcSqlFilterPrinter;
import MITI.bridges.sql.SqlFilterParser;
import MITI.bridges.sql.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.MiscParams;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The base of the Hive import bridges. A run imports each Hive database (schema) the schema filter
 * keeps into a store model of its own, in a folder of the database's name of the multi-model
 * (through ModelItemImporter, which takes the model of an unchanged database from the cache):
 * a schema (a database schema package) with a class per table or view, their columns (attributes)
 * typed by data types converted from Hive's, and the other facts of the tables (owner, location,
 * table parameters, partition keys, view text) as properties: those of the source, and "Partition
 * Keys" (the partition's columns in order), "View Statement" (a view's text), "Partition Key" (the
 * position of a column in the partition). Where the metadata is read from is
 * the subclass's database importer.
 * <p>
 * The Miscellaneous option takes -cache.clear (import every database again) and -data.sample N
 * (sample N rows of each table into the property "Sample Values" of its columns, read through the
 * Hive URL option when the bridge has one, else through the connection of the import).
 */
public abstract class ImportBridge extends JavaBridge implements IMultiModelBridge, IMultiModelDirectoryImporter, MultiModelImport, ModelTest, Browse
{
	/** The native type of the store contents, one per Hive database. */
	private static final String SCHEMA_TYPE = "schema"; //$NON-NLS-1$
	/** The kind of the multi-model: a multi-model database. */
	private static final byte MULTI_MODEL_DATABASE = 4;
	/** The version of the models the cache keeps; raised when they are built differently. */
	private static final int MODEL_VERSION = 1;

	/**
	 * The id of the bridge being run (its catalogue id, else its class name), which tells the
	 * variant of the source (Databricks).
	 */
	public static String bridgeName = ""; //$NON-NLS-1$

	protected HiveImportOptions options;

	/**
	 * @return the options of the run, from the bridge options.
	 */
	protected abstract HiveImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException;

	/**
	 * @return true for the parameter that holds the schema filter.
	 */
	protected abstract boolean isSchemaParameter(String parameterId);

	/**
	 * @return the reader of the source, made once per run from the options.
	 */
	public abstract DatabaseImporter getDatabaseImporter() throws MIRException;

	/**
	 * @return the system type of the models (the data store they describe).
	 */
	public abstract String getSystemType();

	/**
	 * @return the importer of the databases into the multi-model.
	 */
	protected abstract ModelItemImporter getHiveModelImporter();

	public HiveImportOptions getOptions()
	{
		return options;
	}

	/**
	 * Also records the bridge id as the bridge name of the run.
	 */
	@Override
	public void setJarName(String jarName)
	{
		super.setJarName(jarName);
		bridgeName = (jarName != null && !jarName.isEmpty()) ? jarName : getClass().getSimpleName();
	}

	/**
	 * Sets the options that are not those of the connection: the Miscellaneous switches
	 * (-cache.clear, -data.sample N), the folder of the driver and the URL the data is sampled
	 * through, for the bridges that have those options.
	 */
	protected void setMiscellaneous(BridgeOptions bridgeOptions, HiveImportOptions options) throws MIRException
	{
		MiscParams misc = MiscParams.parse(bridgeOptions.getValue(MBI_APCHHIVE.BP_MISCELLANEOUS, false));
		options.setCacheClear(misc.contains("-cache.clear")); //$NON-NLS-1$
		int rows = 0;
		if (misc.contains("-data.sample")) //$NON-NLS-1$
		{
			try
			{
				rows = Integer.parseInt(misc.getValue("-data.sample").trim()); //$NON-NLS-1$
			}
			catch (NullPointerException | NumberFormatException e)
			{
				throw new MIRException("-data.sample needs a number of rows: " + misc.getValue("-data.sample")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		String dataUrl = bridgeOptions.getValue(MBI_APCHHIVE.BP_HIVE_URL, true);
		options.setDataSample(rows, dataUrl == null || dataUrl.isEmpty() ? null : dataUrl);
		options.setDriverDirectory(bridgeOptions.getValue(MBI_APCHHIVE.BP_JAVA_DRIVER_DIR, true));
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager manager) throws MIRException
	{
		options = createOptions(bridgeOptions);
		CacheManager.setUseCachedResults(!options.isCacheClear());
		DatabaseImporter importer = getDatabaseImporter();
		try
		{
			MIRDirectoryStructureModel model = newDirectoryStructure(importer);
			MIMBCache cache = new MIMBCache(bridgeName, options.getJdbcUrl(), 1, MODEL_VERSION);
			ModelItemImporter itemImporter = getHiveModelImporter();
			SqlFilterPrinter tableFilter = options.getTablePrinter();
			for (String schemaName : importer.getSchemaNames())
			{
				// an incremental import of a database narrows the table filter to its changes
				options.setTablePrinter(tableFilter);
				itemImporter.createDirectoryStructureNode(manager, cache, model, schemaName, SCHEMA_TYPE, importer.getSchemaLoader(schemaName));
			}
			return model;
		}
		finally
		{
			importer.close();
		}
	}

	private MIRDirectoryStructureModel newDirectoryStructure(DatabaseImporter importer)
	{
		MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
		model.setName(importer.getDbName());
		model.setType(MULTI_MODEL_DATABASE);
		model.addMetadataOrigin(generateMetadataOrigin());
		return model;
	}

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException
	{
		options = createOptions(bridgeOptions);
		DatabaseImporter importer = getDatabaseImporter();
		try
		{
			return importer.test();
		}
		finally
		{
			importer.close();
		}
	}

	/**
	 * Lists the databases, as folders each holding an empty store content, whatever the schema
	 * filter (browsing is how the user picks the databases to import).
	 */
	@Override
	public MIRDirectoryStructureModel browse(String parentNode, BridgeOptions bridgeOptions) throws MIRException
	{
		options = createOptions(bridgeOptions);
		if (isSchemaParameter(MBI_APCHHIVE.BP_HIVE_SCHEMA.getParameterId()))
		{
			options.setSchemaPrinter(new JdbcSqlFilterPrinter(new SqlFilterParser(null), SqlFilterPrinter.TargetType.Schema));
		}
		DatabaseImporter importer = getDatabaseImporter();
		try
		{
			MIRDirectoryStructureModel model = newDirectoryStructure(importer);
			for (String schemaName : importer.getSchemaNames())
			{
				MIRFolder folder = new MIRFolder();
				folder.setName(schemaName);
				MIRStoreContent content = new MIRStoreContent();
				content.setName(schemaName);
				content.setNativeType(SCHEMA_TYPE.toUpperCase());
				folder.addFolderContent(content);
				model.addFolderContent(folder);
			}
			return model;
		}
		finally
		{
			importer.close();
		}
	}

	/**
	 * @return 0: the models are plain database models, of no profile.
	 */
	@Override
	public int getModelProfileId()
	{
		return 0;
	}

	/**
	 * @return the reader of one database, of all the databases for null.
	 */
	@Override
	public IMultiModelDatabaseImporter loadMetadata(String schemaName) throws MIRException
	{
		DatabaseImporter importer = getDatabaseImporter();
		return (schemaName == null) ? importer : importer.getSchemaLoader(schemaName);
	}

	@Override
	public MIRStoreModel loadMultiModel(HiveStreamingLoader loader, MIRStoreContent storeContent) throws MIRException
	{
		return createMultiModel((IMultiModelDatabaseImporter) loader, storeContent);
	}

	@Override
	public MIRStoreModel createMultiModel(IMultiModelDatabaseImporter loader, MIRStoreContent content) throws MIRException
	{
		MIRStoreModel model = new MIRStoreModel();
		model.setName(content.getName());
		model.setSystemType(getSystemType());
		model.setStoreType((byte) 0);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(getModelProfileId());
		model.addMetadataOrigin(origin);
		updateMultiModel(loader, content, model);
		return model;
	}

	/**
	 * Imports the tables of the content's database that the table filter keeps into its model,
	 * replacing those of the same name.
	 */
	public void updateMultiModel(IMultiModelDatabaseImporter importer, MIRStoreContent content, MIRStoreModel model) throws MIRException
	{
		DatabaseImporter.SchemaLoader loader = (importer instanceof DatabaseImporter.SchemaLoader
				&& ((DatabaseImporter.SchemaLoader) importer).getSchemaName().equals(content.getName())) ? (DatabaseImporter.SchemaLoader) importer
				: getDatabaseImporter().getSchemaLoader(content.getName());
		MIRDataPackage schema = model.getDataPackage(content.getName());
		if (schema == null)
		{
			schema = new MIRDatabaseSchema();
			schema.setName(content.getName());
			model.addDataPackage(schema);
		}
		model.setDescription(loader.getDescription());
		MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion(getSystemType(), 0, 0, 0), "MIRGENERIC"); //$NON-NLS-1$
		for (Classifier table : loader.getClassifiers())
		{
			MIRNamespaceElement old = schema.getNamespaceElement(table.getName());
			if (old != null)
			{
				old.delete();
			}
			MIRClass mirClass = new MIRClass();
			mirClass.setName(table.getName());
			mirClass.setNativeType(table.getType().name().replace('_', ' '));
			mirClass.setDescription(table.getComment());
			schema.addNamespaceElement(mirClass);
			setProperties(model, mirClass, table.getUDPs());
			List<String> partition = new ArrayList<>();
			loader.getIndexMembers(table.getName()).stream().sorted(Comparator.comparingInt(IndexMember::getPosition)).forEach(m -> partition.add(m.getName()));
			if (!partition.isEmpty())
			{
				setProperty(model, mirClass, "Partition Keys", String.join(", ", partition)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			SqlText view = loader.getSqlText(table.getName());
			if (view != null)
			{
				setProperty(model, mirClass, "View Statement", view.getSqlText()); //$NON-NLS-1$
			}
			for (Feature column : loader.getFeatures(table.getName()))
			{
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(column.getName());
				attribute.setPosition((short) column.getPosition());
				attribute.setDescription(column.getComment());
				attribute.setNativeType(column.getNativeType());
				attribute.setOptional(column.isNullable());
				attribute.addType(getType(model, converter, column.getType()));
				mirClass.addFeature(attribute);
				setProperties(model, attribute, column.getUDPs());
			}
		}
	}

	/**
	 * @return the data type of the model of that name (e.g. "decimal(10,2)"), added when missing.
	 */
	private static MIRDerivedType getType(MIRStoreModel model, MIRDataTypeConverter converter, Type type)
	{
		String name = type.getTypeDisplayName();
		MIRDerivedType mirType = converter.getImportType(type.getTypeName(), type.getSize(), type.getScale(), name);
		MIRDerivedType existing = (MIRDerivedType) MIRTypeLib.getType(model, mirType.getName(), mirType.getElementType());
		if (existing != null)
		{
			return existing;
		}
		mirType.setNativeType(name);
		mirType.setUserDefined(type.isUserDefinedType());
		mirType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(mirType.getDataType())));
		model.addType(mirType);
		return mirType;
	}

	/**
	 * Sets the properties, named by their keys without a final ':'.
	 */
	private static void setProperties(MIRStoreModel model, MIRElement element, Set<Map.Entry<String, String>> properties)
	{
		for (Map.Entry<String, String> property : properties)
		{
			String name = property.getKey().endsWith(":") ? property.getKey().substring(0, property.getKey().length() - 1) : property.getKey(); //$NON-NLS-1$
			setProperty(model, element, name, property.getValue());
		}
	}

	private static void setProperty(MIRStoreModel model, MIRElement element, String name, String value)
	{
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, element.getElementType(), name, (byte) 0, "ALL", "", "SQL_VARCHAR", true), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				value, element);
	}

	/**
	 * Samples the rows of each table of the model (-data.sample N): the distinct values of each
	 * column, at most N, become its property "Sample Values". A table that cannot be read is
	 * skipped.
	 */
	@Override
	public void importProfilingData(IMultiModelDatabaseImporter loader, MIRStoreModel model) throws MIRException
	{
		if (!options.isImportProfilingData())
		{
			return;
		}
		DatabaseImporter importer = (DatabaseImporter) ((HiveStreamingLoader) loader).getRootLoader();
		Connection connection = importer.getDataConnection();
		for (MIRDataPackage schema : model.getDataPackages())
		{
			for (MIRNamespaceElement element : schema.getNamespaceElements())
			{
				if (element instanceof MIRClass)
				{
					sample(importer, connection, schema.getName(), (MIRClass) element, model);
				}
			}
		}
	}

	private void sample(DatabaseImporter importer, Connection connection, String schemaName, MIRClass table, MIRStoreModel model) throws MIRException
	{
		List<MIRFeature> columns = table.getFeatureByPosition();
		if (columns.isEmpty())
		{
			return;
		}
		StringBuilder names = new StringBuilder();
		for (MIRFeature column : columns)
		{
			names.append(names.length() > 0 ? ", " : "").append('`').append(column.getName()).append('`'); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String sql = importer.buildQueryRandom(connection, schemaName, table.getName(), names.toString(), options.getSampleRows()).get(0);
		List<Set<String>> values = new ArrayList<>();
		columns.forEach(c -> values.add(new LinkedHashSet<>()));
		try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(sql))
		{
			while (rs.next())
			{
				for (int i = 0; i < columns.size(); i++)
				{
					String value = rs.getString(i + 1);
					if (value != null)
					{
						values.get(i).add(value);
					}
				}
			}
		}
		catch (SQLException e)
		{
			MBI_APCHHIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
			return;
		}
		for (int i = 0; i < columns.size(); i++)
		{
			setProperty(model, columns.get(i), "Sample Values", String.join(", ", values.get(i))); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
