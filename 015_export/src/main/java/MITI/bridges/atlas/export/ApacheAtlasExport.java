/*
 * Exports an imported model into an Atlas-style catalog through AtlasExportApi, or only into a
 * backup directory. The bootstrap method parses the miscellaneous options and sets up the backup
 * directory and the API. It then builds a profiler over the model and picks a root profile from
 * the source bridge name. In CSV mode it first dumps the model to CSV files and swaps in a
 * CSV-backed profiler. Finally it creates the type definitions and feeds every profile link to an
 * entities manager. Most state lives in fields that bootstrap fills in a fixed order, so later
 * steps depend on earlier ones having run.
 */
package MITI.bridges.atlas.export;

import MITI.MIRException;
import MITI.bridges.atlas.common.GenericUtils;
import MITI.bridges.atlas.common.HttpClient;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.managers.EntitiesManager;
import MITI.bridges.atlas.export.entities.managers.EntitiesManagerFactory;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.managers.TypesManagerFactory;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.bridges.profilingxml.common.csv.CsvProcessor;
import MITI.messages.MIRApacheAtlas.MBE_ATLAS;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfileLinkProcessor;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ProfilerFactory;
import MITI.sdk.profiles.ProfilerOptions;
import MITI.sdk.profiles.impl.csv.CsvProfilerImpl;
import MITI.sdk.profiles.impl.csv.CsvProfilerOptions;
import MITI.sdk.profiles.impl.memory.MIRContentLoopDetector;
import MITI.sdk.profiles.impl.memory.simple.ProfilerSimpleImpl;
import MITI.util.MiscParams;
import MITI.util.file.FileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as both a single-model and a multi-model exporter; both run entry points share the same
 * bootstrap sequence.
 */
public class ApacheAtlasExport extends JavaBridge implements MultiModelExport, ModelExport
{
	/**
	 * Built in createApi and handed to both the types manager and the entities manager, so both
	 * send their output through the same client and split settings.
	 */
	protected AtlasExportApi api;

	/**
	 * Starts as a profiler over the in-memory model; in CSV mode preExportCsv replaces it with a
	 * CsvProfilerImpl, and the managers built afterwards see only that replacement.
	 */
	protected Profiler currentProfiler = null;

	protected boolean backupOnly;
	protected File backupDir = null;
	protected MiscParams miscParams;

	/**
	 * Uses literal 'T' and 'Z' characters and millisecond precision; createProfiler passes it as
	 * the profiler's date format.
	 */
	public static final String ISO_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

	/**
	 * Prefix for the temporary CSV directory, used only when no explicit save directory is given.
	 */
	private static final String PURVIEW_CSV_DIR = "purview_csv";

	boolean newProfilerImpl;
	int newProfilerCacheSize;

	/**
	 * "-backup" takes priority: backupOnly becomes true only when "-backup" is absent and
	 * "-backup.only" has a value. If neither is given, backupDir stays null.
	 */
	protected void processBackupDir()
	{
		backupOnly = false;
		String dir = miscParams.getValue("-backup");
		if (dir == null)
		{
			dir = miscParams.getValue("-backup.only");
			backupOnly = dir != null;
		}
		if (dir != null)
		{
			// Strips embedded double quotes so a quoted path such as "\"out dir\"" becomes the
			// directory out dir.
			dir = dir.replace("\"", "").trim();

			backupDir = new File(dir);
		}
	}
	
	/**
	 * In backup-only mode no HTTP client is built, and the API receives null in its place; this
	 * relies on processBackupDir having already set backupOnly.
	 */
	protected HttpClient createHttpClient(BridgeOptions options) throws MIRException
	{
		return backupOnly ? null : GenericUtils.createHttpClient(options);
	}

	/**
	 * Any parse failure keeps the defaults of 100 entities and 1000 relationships per split. A
	 * missing option makes parseInt receive null and throw, and so does a value such as "abc". A
	 * value of "50" gives 50.
	 */
	protected void createApi(BridgeOptions options) throws MIRException
	{
		int entitiesSplitSize = 100;
		int relationshipsSplitSize = 1000;
		try
		{
			entitiesSplitSize = Integer.parseInt(miscParams.getValue("-entities.split.size"));
		}
		catch (Exception e)
		{
		}
		try
		{
			relationshipsSplitSize = Integer.parseInt(miscParams.getValue("-relationships.split.size"));
		}
		catch (Exception e)
		{
		}
		boolean skipLineage = miscParams.contains("-skip.lineage");

		// Enabled only when the option's value equals "true", ignoring case; a bare
		// "-encode.qualifiedname" with no value leaves it off.
		String encodeQualifiedNameOp = miscParams.getValue("-encode.qualifiedname");
		boolean encodeQualifiedName = (encodeQualifiedNameOp != null && encodeQualifiedNameOp.equalsIgnoreCase("true"));

		api = new AtlasExportApi(createHttpClient(options), backupDir, backupOnly, entitiesSplitSize, relationshipsSplitSize, skipLineage, encodeQualifiedName);
	}

	/**
	 * Both overloads hand the model straight to bootstrap; the model type only matters later, when
	 * the profiler is chosen.
	 */
	@Override
	public void run(MIRDirectoryStructureModel model, BridgeOptions options, MIRMixManager mix) throws MIRException
	{
		bootstrap(model, options, mix);
	}

	@Override
	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager mix) throws MIRException
	{
		bootstrap(model, options, mix);
	}

	/**
	 * Reads importedModel and xmiCache, so it must run after bootstrap has set them; the cache
	 * size comes from initialiseMiscOptions and defaults to 10.
	 */
	private void createProfiler() throws MIRException
	{
		currentProfiler = getProfilerImpl(importedModel, xmiCache);
		ProfilerOptions po = new ProfilerOptions();
		po.setDateFormat(ApacheAtlasExport.ISO_UTC);
		// The profiler is told to merge external connections.
		po.setMergeExternalConnections(true);
		po.setCacheSize(newProfilerCacheSize);
		currentProfiler.setOptions(po);
	}

	/**
	 * Only a directory structure model whose type code is 4 goes through the database-specific
	 * choice; every other model gets the default factory profiler.
	 */
	protected Profiler getProfilerImpl(MIRModel model, MIRMixCache cache) throws MIRException
	{
		if (isMultiModelDatabase(model))
			return getDatabaseProfilerImpl(model, cache, newProfilerImpl);
		else
			return ProfilerFactory.create(model, cache);
	}

	// Falls back to the extended profiler when the model content contains loops
	protected Profiler getDatabaseProfilerImpl(MIRModel model, MIRMixCache cache, boolean newImpl) throws MIRException
	{
		// With "-profiler.new" the extended profiler is always used and loop detection is skipped.
		// The cast below relies on the caller having checked the model type, as getProfilerImpl
		// does.
		if (newImpl)
			return ProfilerFactory.createExtended(model, cache);
		else
		{
			if (new MIRContentLoopDetector().detectLoops((MIRDirectoryStructureModel) model, true))
				return ProfilerFactory.createExtended(model, cache);
			else
				return ProfilerFactory.create(model, cache);
		}
	}

	protected boolean isMultiModelDatabase(MIRModel model)
	{
		return model instanceof MIRDirectoryStructureModel && ((MIRDirectoryStructureModel) model).getType() == 4;
	}

	/**
	 * Defaults here are overwritten by initialiseMiscOptions on every bootstrap, so they matter
	 * only before the options are read.
	 */
	boolean csvProfilerImpl = true;
	boolean isExportStreamingEnabled = true;
	boolean isJsonSchemaEnabled;
	String collectionSource;
	String collectionId;
	String collectionPath;
	File exportedCsvFilesDir;
	String csvProfilerInput;
	String csvProfilerSave;
	/**
	 * After a CSV pre-export this model is removed from the cache and recursively deleted, so it
	 * must not be read again in that run.
	 */
	MIRModel importedModel;
	MIRMixCache xmiCache;
	MIRProfile rootProfile;

	/**
	 * Step order matters. The options are parsed before anything reads them, and the backup
	 * setting is known before the API picks an HTTP client. The profiler exists before
	 * getRootProfile reads its default root, and the root profile is known before the CSV profiler
	 * and the processor are built.
	 */
	private void bootstrap(MIRModel model, BridgeOptions options, MIRMixManager mix) throws MIRException
	{
		// Every later step reads miscParams, so this must come first.
		miscParams = MiscParams.parse(options.getValue(MBE_ATLAS.BP_MISCELLANEOUS, false));

		initialiseMiscOptions();

		importedModel = model;
		xmiCache = new MIRMixCache(mix);

		MBE_ATLAS.ST_EXPORTING.log();

		processBackupDir();

		createApi(options);

		MIRMetadataOrigin mo = model.getMetadataOrigin();

		createProfiler();

		// The metadata origin's bridge name and element type select the root profile; with no
		// match the profiler's own root profile is kept.
		rootProfile = getRootProfile(mo.getBridgeName(), mo.getModel().getElementType());

		// Aligns the model profiler with the chosen root profile before the CSV pre-export
		// iterates it.
		checkProfilerRootProfile();

		BLIB.DBG_DEBUG.log("Bootstrap. Starting export");

		// The CSV step runs before initPurviewProcessor, so the managers are built with the
		// CSV-backed profiler rather than the model one.
		if (csvProfilerImpl)
		{
			preExportCsv();
		}

		ProfileLinkProcessor plp = initPurviewProcessor(mo, rootProfile);

		MBE_ATLAS.ST_ENTITIES_CREATING.log();

		// The finally block closes the processor even when processing throws, which also triggers
		// cleanup of the temporary CSV directory.
		try
		{
			processModel(plp);
		}
		finally
		{
			closeProcessor(plp);
		}

		BLIB.DBG_DEBUG.log("Created entities with relations");

	}

	/**
	 * Compares profile ids and switches only on a mismatch. It is called twice: once for the model
	 * profiler and again after the CSV profiler replaces it.
	 */
	protected void checkProfilerRootProfile() throws MIRException
	{
		if (currentProfiler.getRootProfile().getProfileId() != rootProfile.getProfileId())
			currentProfiler.setRootProfile(rootProfile.getProfileId());
	}

	protected void closeProcessor(ProfileLinkProcessor plp) throws MIRException
	{
		// Only processors that implement Closeable are closed; an IOException is rethrown wrapped
		// in MIRException, and the cleanup below is then skipped.
		if (plp instanceof Closeable)
		{
			try
			{
				((Closeable) plp).close();
				BLIB.DBG_DEBUG.log("Closed processor " + plp.getClass().getSimpleName());
			}
			catch (IOException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
		}
		boolean enableCsvExportDirCleanup = true;
		// The CSV directory is deleted only when neither a save nor an input directory was given.
		// The processor being closed must not be the CsvProcessor itself, so closing the
		// pre-export writer keeps the files the CSV profiler is about to read.
		if (csvProfilerSave == null && csvProfilerInput == null && !(plp instanceof CsvProcessor) && exportedCsvFilesDir != null && exportedCsvFilesDir.exists() && enableCsvExportDirCleanup)
			{
				if (!FileUtil.delete(exportedCsvFilesDir))
				{
				}
			}
	}

	
	/**
	 * With an input directory, walking the model is skipped and the existing CSV files are reused.
	 * Otherwise the model is written out first, and the written files then become the only data
	 * source.
	 */
	private void preExportCsv() throws MIRException
	{
		if (csvProfilerInput == null)
		{
			setExportedCsvDir();

			BLIB.DBG_DEBUG.log("Pre exporting csv files to " + exportedCsvFilesDir);

			// Writes the model's profile links as CSV files into exportedCsvFilesDir while
			// processModel walks the current model profiler.
			CsvProcessor listprocessor = new CsvProcessor(currentProfiler, exportedCsvFilesDir);

			boolean preExported = false;
			try
			{
				processModel(listprocessor);
				preExported = true;
			}
			finally
			{
				closeProcessor(listprocessor);
				// On a failed pre-export the partial files are deleted unless the caller asked to
				// keep them with "-profiler.csv.save".
				if (!preExported && csvProfilerSave == null)
					FileUtil.delete(exportedCsvFilesDir);
			}

			// The model is dropped from the cache and deleted once its content is on disk.
			// System.gc is only a hint to reclaim that memory.
			xmiCache.removeModel(importedModel);
			importedModel.recursiveDelete();
			System.gc();
		}
		else
		{
			exportedCsvFilesDir = new File(csvProfilerInput);
		}

		BLIB.DBG_DEBUG.log("Using csv files from " + exportedCsvFilesDir);

		CsvProfilerOptions options = new CsvProfilerOptions();
		// Entity references of the listed types are postponed; the list is empty except for the
		// SAP ERP root profile.
		options.setPostponedEntityReferences(getPostponedEntityReferences(rootProfile));

		currentProfiler = new CsvProfilerImpl(exportedCsvFilesDir, options);
		checkProfilerRootProfile();
	}

	/**
	 * "-profiler.csv.save" gives a fixed directory that later cleanup leaves in place; otherwise a
	 * temporary directory with the CSV prefix is created.
	 */
	protected void setExportedCsvDir() throws MIRException
	{
		if (csvProfilerSave != null)
			exportedCsvFilesDir = new File(csvProfilerSave);
		else
			exportedCsvFilesDir = MIRBridgeLib.makeTempDir(PURVIEW_CSV_DIR);
	}

	/**
	 * Wires the types manager, the current profiler, the API and the root profile into an entities
	 * manager. That manager is returned as the link processor that processModel feeds.
	 */
	protected ProfileLinkProcessor initPurviewProcessor(MIRMetadataOrigin mo, MIRProfile rootProfile) throws MIRException
	{
		TypesManager typesManager = getTypesManager(mo);

		EntitiesManagerFactory emf = new EntitiesManagerFactory(typesManager, currentProfiler, api, rootProfile);
		EntitiesManager entitiesManager = emf.getEntitiesManager();
		entitiesManager.setIsJsonSchemaEnabled(isJsonSchemaEnabled);
		entitiesManager.setIsExportStreamingEnabled(isExportStreamingEnabled);
		// Hive workspace handling is switched on when the bridge name contains "databricks",
		// ignoring case.
		entitiesManager.setHiveWorkspaceEnabled(mo.getBridgeName().toLowerCase().contains("databricks"));
		// Collection values are passed as read from the options and may be null when those options
		// are absent.
		AtlasEntity.setCollectionInfo(collectionSource, collectionId, collectionPath);
		ProfileLinkProcessor plp = entitiesManager;

		BLIB.DBG_DEBUG.log("Creating type definitions");
		// Type definitions are created here, before any entity is processed, so entities are sent
		// only after their types have been defined.
		typesManager.createTypeDefs();
		BLIB.DBG_DEBUG.log("Created type definitions");

		return plp;
	}

	private TypesManager getTypesManager(MIRMetadataOrigin mo)
	{
		TypesManagerFactory tmf = new TypesManagerFactory(currentProfiler, api, mo);
		TypesManager typesManager = tmf.getTypesManager();
		// The service type is overridden only when "-service.type" is present; otherwise the
		// factory's choice stands.
		if (miscParams.contains("-service.type"))
			typesManager.setCurrentServiceType(miscParams.getValue("-service.type"));
		return typesManager;
	}

	protected void initialiseMiscOptions()
	{
		collectionSource = miscParams.getValue("-collection.source");
		collectionId = miscParams.getValue("-collection.id");
		collectionPath = miscParams.getValue("-collection.path");
		newProfilerImpl = miscParams.contains("-profiler.new");
		// The cache size defaults to 10; an empty or non-numeric "-profiler.cache.size" keeps that
		// default.
		newProfilerCacheSize = 10;
		String cacheSize = miscParams.getValue("-profiler.cache.size");
		if (cacheSize != null && !cacheSize.isEmpty())
			try
			{
				newProfilerCacheSize = Integer.parseInt(cacheSize);
			}
			catch (NumberFormatException nfe)
			{
			}

		// CSV profiling and export streaming are on unless their "-disable" options are present.
		csvProfilerImpl = !miscParams.contains("-disable.profiler.csv");
		csvProfilerInput = miscParams.getValue("-profiler.csv.input");
		csvProfilerSave = miscParams.getValue("-profiler.csv.save");

		isJsonSchemaEnabled = parseIsJsonSchemaEnabled(miscParams);
		isExportStreamingEnabled = !miscParams.contains("-disable.export.streaming");
	}

	private static final List<MIRProfileEntity> getPostponedEntityReferences(MIRProfile rootProfile) throws MIRException
	{
		List<MIRProfileEntity> posponedEntityReferences = new ArrayList<>();
		// Only the SAP ERP instance profile postpones references, here to six entity types; every
		// other profile returns an empty list.
		if (rootProfile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPERP__INSTANCE)
		{
			posponedEntityReferences.add(rootProfile.getProfileEntity("Class"));
			posponedEntityReferences.add(rootProfile.getProfileEntity("Data Element"));
			posponedEntityReferences.add(rootProfile.getProfileEntity("Function Group"));
			posponedEntityReferences.add(rootProfile.getProfileEntity("Package"));
			posponedEntityReferences.add(rootProfile.getProfileEntity("Program"));
			posponedEntityReferences.add(rootProfile.getProfileEntity("Transaction"));
		}
		return posponedEntityReferences;
	}

	private void processModel(ProfileLinkProcessor plp) throws MIRException
	{
		// The simple and CSV profilers push links into the processor through their own iterate.
		// Any other profiler is pulled through an iterator, with each link passed to process in
		// order.
		if (currentProfiler instanceof ProfilerSimpleImpl)
		{
			currentProfiler.iterate(currentProfiler.getRootObject(), plp);
		}
		else if (currentProfiler instanceof CsvProfilerImpl)
		{
			ProfiledObject root = currentProfiler.getRootObject();
			currentProfiler.iterate(root, plp);
		}
		else
		{
			Iterator<ProfileLink> iter = currentProfiler.createIterator(currentProfiler.getRootObject());

			while (iter.hasNext())
			{
				plp.process(iter.next());
			}
		}

	}

	/**
	 * Defaults to true when the option is absent, and is also true when it is given with no value
	 * or with "true" in any case. An explicit "false" or any other value gives false.
	 */
	private boolean parseIsJsonSchemaEnabled(MiscParams miscParams)
	{
		String key = "-enable.json.schema";
		if (!miscParams.contains(key))
			return true;

		return Boolean.valueOf(miscParams.getValue(key)) || (miscParams.contains(key) && miscParams.getValue(key) == null);
	}


	private static MIRProfile getProfile(int profileId) throws MIRException
	{
		return ProfilerFactory.getProfile(profileId);
	}

	// Element type 286 selects the server-level profile, any other type the database-level one
	private MIRProfile getRootProfile(String bridgeName, short helper) throws MIRException
	{
		// Starts from the profiler's own root profile, so createProfiler must already have run.
		// Each test reassigns p, so when a name matches several bridge ids the last matching test
		// wins.
		MIRProfile p = currentProfiler.getRootProfile();

		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCTERADATA_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__TERADATA_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__TERADATA_DATABASE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__ORACLE_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__ORACLE_SCHEMA);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT.getBridge_Id()) || bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT.getBridge_Id())
				|| bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_DATABASE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_APACHEHIVE_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_DATABASE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_PROJECT);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_DATASET);
		}
		// Each SQL or DDL script bridge id in this list maps to the same pair of profiles:
		// repository for element type 286, SQL Server database otherwise.
		List<String> sqlScriptBridges = new ArrayList<>();
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPT_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAENTERPRISE.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_CLOUDERAIMPALA.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_DATABRICKS.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_HORTONWORKS.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQLIMPORT_MAPR.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTSNOWFLAKE_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT.getBridge_Id());
		sqlScriptBridges.add(MBLST.BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT.getBridge_Id());
		for (String bridge : sqlScriptBridges)
		{
			if (bridgeName.contains(bridge))
			{
				if (helper == 286)
					p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DI__REPOSITORY);
				else
					p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_DATABASE);
			}
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_CAERWIN9XML_IMPORT.getBridge_Id()))
			p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_ERWIN__ERWIN_MODEL);
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_CAERWIN9MART_IMPORT.getBridge_Id()))
			p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_ERWIN__ERWIN_MART);
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_SALESFORCEOBJECTS_IMPORT.getBridge_Id()))
			p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__SALESFORCE);
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT.getBridge_Id()))
			p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_POWERBI__POWERBI_SERVICE);
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT.getBridge_Id()) || bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCPOSTGRESQLIMPORT_AMAZONAURORAPOSTGRESQL.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__POSTGRESQL_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__POSTGRESQL_DATABASE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCREDSHIFT_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SCHEMA);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT.getBridge_Id()) || bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER.getBridge_Id())
				|| bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCIMPORT_IBMDB2AS400.getBridge_Id()) || bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCIMPORT_IBMDB2MAINFRAME.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SCHEMA);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCMYSQL_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MYSQL_SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MYSQL_DATABASE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_MONGODB_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_MONGODB__SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_MONGODB__COLLECTION);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_SNOWFLAKE__SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_SNOWFLAKE__DATABASE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_JDBCSAPHANA_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_SAPHANA__SERVER);
			else
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_SAPHANA__DATABASE);
		}
		// For the SAP BW, Tableau, Qlik Sense and Looker bridges only element type 286 changes the
		// profile; any other type keeps whatever p held before.
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_SAPBW_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INSTANCE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_TABLEAUSERVER_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_TABLEAU__SERVER);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_QLIKSENSESERVER_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_QLIKSENSE__SERVER);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_LOOKER_IMPORT.getBridge_Id()))
		{
			if (helper == 286)
				p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_LOOKER__SERVER);
		}
		// SAP R3 and Cassandra ignore the element type and always set one profile. The SAP ERP
		// instance profile chosen here is what enables postponed references in CSV mode.
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_SAPR3_IMPORT.getBridge_Id()))
		{
			p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_SAPERP__INSTANCE);
		}
		if (bridgeName.contains(MBLST.BRIDGE_SPEC_APACHECASSANDRA_IMPORT.getBridge_Id()) || bridgeName.contains(MBLST.BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA.getBridge_Id()))
		{
			p = getProfile(BabylonProfileIds.MICROSOFT_BABYLON_CASSANDRA__DATABASE);
		}

		return p;
	}

}
