/*
 * Imports a report server catalog into a directory structure model, reaching the server through a
 * RestClient built from the URL, login and miscellaneous options. run decodes the options and
 * walks the catalog items once to build folders and store contents, indexed by native id and, for
 * folders and data sources, by path. It then downloads each data source, dataset and report into
 * the native cache and saves an XML index of them with their references; dataset and paginated
 * report conversions read that index, so it must be written first. Per-content models are then
 * built or copied, linked to data sources through MIRConnection objects, and pruned of failed and
 * unused contents before the summarizer runs.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.CatalogItem;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.DataSet;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.DataSource;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.Folder;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.PaginatedReport;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.PowerBIReport;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.SystemInfo;
import MITI.bridges.MicrosoftSqlServerRs.Common.DataSourceDefinition;
import MITI.bridges.MicrosoftSqlServerRs.Common.DataSourceType;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSet;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSource;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSources;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReference;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReport;
import MITI.bridges.bridgelib.BackupStorage;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.MiscParams;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.net.Authenticator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

public class MIRMicrosoftPowerBIReportServerImport extends JavaBridge implements MultiModelImport, ModelTest
{
	/**
	 * Set by run and used to save, copy and load each content's model, so the import methods only
	 * work after run has assigned it.
	 */
	private MIRMixManager xmiManager = null;

	/**
	 * Root returned by run; the catalog's "/" folder copies its attributes onto this object
	 * instead of becoming a MIRFolder.
	 */
	private MIRDirectoryStructureModel directoryStructure = null;
	private MIRLogger logger = MIRLogger.getLogger();
	/**
	 * Created in run and used only by parseDataType; test never creates it.
	 */
	private MIRDataTypeConverter dotNetDataTypeConverter;
	/**
	 * Created only in run, keyed by the server URL; during test it is still null when handed to
	 * RestClient.
	 */
	private MIMBCache cache = null;

	/**
	 * Filled by decodeOptions, which both run and test call before anything reads these fields.
	 */
	private String bo_server;
	private String bo_username;
	private String bo_password;
	private boolean bo_clearCache = false;
	private String bo_misc;

	/**
	 * True when the miscellaneous options contain the matching flag; it selects the profile id
	 * given to data source store models.
	 */
	private boolean isInformatica;
	/**
	 * Never null once decodeOptions returns: an existing restore folder wins, then a backup
	 * folder, then a storage with no directory.
	 */
	private BackupStorage backupStorage;
	private RestClient restClient;
	/**
	 * Always set to MAX_DOWNLOAD_SIZE by decodeOptions and passed on to RestClient.
	 */
	private long maximumDownloadSize;

	/**
	 * Only folders and data sources are entered, keyed by their full catalog path with exact,
	 * case-sensitive matching. It finds a parent folder when an item has no parent id, and
	 * resolves a store connection's path to a data source content.
	 */
	private Map<String, MIRFolderContent> folderContentsByPath = new TreeMap<String, MIRFolderContent>();
	/**
	 * Every folder, report, dataset and data source, keyed by native id; the later phases of run
	 * fetch each item's content here.
	 */
	private Map<String, MIRFolderContent> folderContentsByID = new TreeMap<String, MIRFolderContent>();

	/**
	 * These four lists are filled by importCatalogItem in catalog order and walked twice by run:
	 * once to download and index, once to build models.
	 */
	private List<PowerBIReport> powerbiReports = new ArrayList<PowerBIReport>();
	private List<PaginatedReport> paginatedReports = new ArrayList<PaginatedReport>();
	private List<DataSource> dataSources = new ArrayList<DataSource>();
	private List<DataSet> datasets = new ArrayList<DataSet>();

	/**
	 * Datasets and paginated reports whose download or conversion failed; run deletes them after
	 * all imports finish.
	 */
	private List<MIRStoreContent> failedContents = new ArrayList<MIRStoreContent>();

	/**
	 * Holds each downloaded data source, dataset and report with its cached file path and
	 * references; saved to XML and handed to the conversion tasks through -connections.
	 */
	private ReportServerDataSources dataSourceIndex = new ReportServerDataSources();
	private File dataSourceIndexFile = null;

	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes, the download size limit given to RestClient.
	 */
	private static final long MAX_DOWNLOAD_SIZE = 5 * 1024L * 1024L;

	/**
	 * Reads the options into fields and picks the backup storage. Presence flags use contains,
	 * while folder paths use getValue and may be null or empty.
	 */
	private void decodeOptions(BridgeOptions _options) throws MIRException
	{
		// Decode relevant options
		bo_server = _options.getValue(MBI_PWBI.BP_SERVER_URL);
		bo_username = _options.getValue(MBI_PWBI.BP_LOGIN_USER);
		bo_password = _options.getValue(MBI_PWBI.BP_LOGIN_PASSWORD);
		bo_misc = _options.getValue(MBI_PWBI.BP_MISCELLANEOUS);

		MiscParams params = MiscParams.parse(bo_misc);
		isInformatica = params.contains("-Informatica");

		bo_clearCache = params.contains("-cache.clear");
		
		String backupFolderPath = params.getValue("-backup");
		String restoreFolderPath = params.getValue("-restore");

		// Restore takes precedence: with an existing restore directory the backup path is ignored
		// entirely. A restore path that does not exist or is a file falls through to the backup
		// check.
		if ((restoreFolderPath != null) && !restoreFolderPath.isEmpty())
		{
			File dir = new File(restoreFolderPath);

			if (dir.exists() && dir.isDirectory())
			{
				backupStorage = new BackupStorage(dir, true, logger);
			}
		}

		if (backupStorage == null)
		{
			if ((backupFolderPath != null) && !backupFolderPath.isEmpty())
			{
				File dir = new File(backupFolderPath);

				// A missing backup folder is created; if mkdirs fails or the path names a file,
				// isDirectory is false and the null-directory fallback below applies.
				if (!dir.exists())
				{
					dir.mkdirs();
				}

				if (dir.isDirectory())
				{
					backupStorage = new BackupStorage(dir, false, logger);
				}
			}
		}

		// The fallback keeps backupStorage non-null so that run can call getFile and writeIndex on
		// it without checks.
		if (backupStorage == null)
		{
			backupStorage = new BackupStorage(null, false, logger);
		}

		// Receives the raw miscellaneous string, not the parsed params.
		MIRConnectionManager.init(bo_misc);
		
		maximumDownloadSize = MAX_DOWNLOAD_SIZE;
	}

	/**
	 * Runs the whole import. The options must be decoded and xmiManager set before any catalog
	 * work, and the steps must keep this order: catalog walk, downloads and index file, model
	 * imports, pruning, summary.
	 */
	public MIRDirectoryStructureModel run(BridgeOptions _options, MIRMixManager _xmiManager) throws MIRException
	{
		decodeOptions(_options);

		xmiManager = _xmiManager;

		// Get the MS .NET datatype converter
		MIRDataStoreVersion dotNetDataStoreVersion = new MIRDataStoreVersion("MS DOT NET", 1, 0, 0);
		// Maps .NET type names to generic ones; parseDataType relies on it.
		dotNetDataTypeConverter = new MIRDataTypeConverter(dotNetDataStoreVersion, "MIRGENERIC");

		// These static cache reset flags are set before the cache is constructed below.
		if (bo_clearCache)
		{
			MIMBCache.setResetXmiCache(true);
			MIMBCache.setResetNativeCache(true);
		}
		
		String modelKey = bo_server;

		cache = new MIMBCache("MicrosoftPowerBIReportServer", modelKey, 1, 1);

		// Authenticator.setDefault is JVM-wide, so these credentials answer HTTP authentication
		// requests from any code in the process, not only from RestClient.
		Authenticator.setDefault(new WindowsAuthentication(bo_username, bo_password));
		
		// Data sources, datasets and reports are all fetched through this one client, which shares
		// the cache, backup storage and size limit.
		restClient = new RestClient(bo_server, logger, cache, backupStorage, maximumDownloadSize);

		try
		{
			directoryStructure = new MIRDirectoryStructureModel();
			directoryStructure.setName(bo_server);
			directoryStructure.setType((byte) 1);
			setMetadataOrigin(directoryStructure, ProfileIds.MICROSOFT_SQL_SERVER_ASRS__REPOSITORY);

			// Only logs the server product and version; a null answer is skipped.
			querySystemInfo();

			// importCatalogItem looks up the parent at the moment each item is seen, so a folder
			// must appear before its children; a child seen earlier is placed at the root.
			List<CatalogItem> items = restClient.getCatalogItems();

			for (CatalogItem item : items)
			{
				importCatalogItem(item);
			}

			// Load the data sources
			if (!dataSources.isEmpty())
			{
				for (DataSource dataSource : dataSources)
				{
					File file = restClient.getDataSourceContent(dataSource);

					if (RestClient.isAvailable(file))
					{
						MIRDate modified = Util.convertDate(dataSource.getModifiedDate());
						MIMBCacheResourceFile cacheFile = cache.getNativeFile(dataSource.getId(), modified, "rds");

						// The copy is skipped when a cached file for the same id and date is
						// already marked written; setWritten marks it so importDataSource can
						// reuse it.
						if (!cacheFile.isWritten())
						{
							MITI.util.file.FileUtil.copy(file, cacheFile.getFile());

							try
							{
								cacheFile.setWritten();
							}
							catch (IOException e)
							{
								throw new MIRException(e.getMessage(), e);
							}
						}

						ReportServerDataSource ds = new ReportServerDataSource();

						ds.setName(dataSource.getName());
						ds.setPath(dataSource.getPath());
						ds.setId(dataSource.getId());
						ds.setFile(cacheFile.getFile().getPath());

						dataSourceIndex.addDataSource(ds);
					}
				}
			}

			// Load the datasets
			if (!datasets.isEmpty())
			{
				for (DataSet dataSet : datasets)
				{
					File file = restClient.getDataSetContent(dataSet);

					if (RestClient.isAvailable(file))
					{
						MIRDate modified = Util.convertDate(dataSet.getModifiedDate());
						MIMBCacheResourceFile nativeFile = cache.getNativeFile(dataSet.getId(), modified, "rsd");

						if (!nativeFile.isWritten())
						{
							MITI.util.file.FileUtil.copy(file, nativeFile.getFile());

							try
							{
								nativeFile.setWritten();
							}
							catch (IOException e)
							{
								throw new MIRException(e.getMessage(), e);
							}
						}

						ReportServerDataSet dsd = new ReportServerDataSet();

						dsd.setName(dataSet.getName());
						dsd.setPath(dataSet.getPath());
						dsd.setId(dataSet.getId());
						dsd.setFile(nativeFile.getFile().getPath());

						dataSourceIndex.addDataSet(dsd);

						List<DataSource> sources = restClient.getDataSetDataSources(dataSet);

						if (sources != null)
						{
							for (DataSource dataSource : sources)
							{
								dsd.addReference(createReference(dataSource));
							}
						}
					}
				}
			}

			// Load the powerbi reports
			if (!powerbiReports.isEmpty())
			{
				for (PowerBIReport report : powerbiReports)
				{
					// Download and cache PowerBI report
					MIMBCacheResourceFile cacheFile = null;
					File file = restClient.getPowerBIReportContent(report);

					if (RestClient.isAvailable(file))
					{
						MIRDate modified = Util.convertDate(report.getModifiedDate());
						cacheFile = cache.getNativeFile(report.getId(), modified, "pbix");

						if (!cacheFile.isWritten())
						{
							MITI.util.file.FileUtil.copy(file, cacheFile.getFile());

							try
							{
								cacheFile.setWritten();
							}
							catch (IOException e)
							{
								throw new MIRException(e.getMessage(), e);
							}
						}
					}

					ReportServerReport reportContent = new ReportServerReport();

					reportContent.setName(report.getName());
					reportContent.setPath(report.getPath());
					reportContent.setId(report.getId());

					// cacheFile stays null when the download is unavailable, which leads to the
					// empty path.
					if ((cacheFile != null) && cacheFile.isWritten())
					{
						reportContent.setFile(cacheFile.getFile().getPath());
					}
					else
					{
						reportContent.setFile("");
					}

					dataSourceIndex.addReport(reportContent);

					// Query the data sources
					List<DataSource> sources = restClient.getPowerBIReportDataSources(report);

					if (sources != null)
					{
						for (DataSource dataSource : sources)
						{
							reportContent.addReference(createReference(dataSource));
						}
					}
				}
			}

			// Load the paginated reports
			if (!paginatedReports.isEmpty())
			{
				for (PaginatedReport report : paginatedReports)
				{
					// Download and cache RDL report
					MIMBCacheResourceFile cacheFile = null;
					File file = restClient.getPaginatedReportContent(report);

					if (RestClient.isAvailable(file))
					{
						MIRDate modified = Util.convertDate(report.getModifiedDate());
						cacheFile = cache.getNativeFile(report.getId(), modified, "rdl");

						if (!cacheFile.isWritten())
						{
							MITI.util.file.FileUtil.copy(file, cacheFile.getFile());

							try
							{
								cacheFile.setWritten();
							}
							catch (IOException e)
							{
								throw new MIRException(e.getMessage(), e);
							}
						}
					}

					ReportServerReport reportContent = new ReportServerReport();

					reportContent.setName(report.getName());
					reportContent.setPath(report.getPath());
					reportContent.setId(report.getId());

					if ((cacheFile != null) && cacheFile.isWritten())
					{
						reportContent.setFile(cacheFile.getFile().getPath());
					}
					else
					{
						reportContent.setFile("");
					}

					dataSourceIndex.addReport(reportContent);

					// Query the data sources
					List<DataSource> dataSources = restClient.getPaginatedReportDataSources(report);

					if (dataSources != null)
					{
						for (DataSource dataSource : dataSources)
						{
							reportContent.addReference(createReference(dataSource));
						}
					}

					// Query the datasets
					List<DataSet> sets = restClient.getPaginatedReportSharedDataSets(report);

					if (sets != null)
					{
						for (DataSet dataSet : sets)
						{
							reportContent.addReference(createReference(dataSet));
						}
					}
				}
			}

			// Save the indexed data sources
			dataSourceIndexFile = backupStorage.getFile("ReportServerDataSources", "ReportServerDataSources_", ".xml");
			dataSourceIndex.saveToFile(dataSourceIndexFile);

			// Second phase builds each content's model in the order data sources, PowerBIReport
			// items, datasets, paginated reports; each content is found by the item's native id.
			if (!dataSources.isEmpty())
			{
				for (DataSource dataSource : dataSources)
				{
					importDataSource((MIRStoreContent) folderContentsByID.get(dataSource.getId()), dataSource);
				}
			}

			if (!powerbiReports.isEmpty())
			{
				MBI_PWBI.IMPORTING_REPORTS.log(logger);

				for (PowerBIReport report : powerbiReports)
				{
					importPowerBiReport((MIRStoreContent) folderContentsByID.get(report.getId()), report);
				}
			}

			if (!datasets.isEmpty())
			{
				MBI_PWBI.IMPORTING_DATASETS.log(logger);
				for (DataSet dataSet : datasets)
				{
					importDataSet((MIRStoreContent) folderContentsByID.get(dataSet.getId()), dataSet);
				}
			}

			if (!paginatedReports.isEmpty())
			{
				MBI_PWBI.IMPORTING_PAGINATED_REPORTS.log(logger);

				for (PaginatedReport report : paginatedReports)
				{
					importPaginatedReport((MIRStoreContent) folderContentsByID.get(report.getId()), report);
				}
			}

			// Remove the models from the contents
			ObjectCollector collector = new ObjectCollector(new short[] { 159 });

			directoryStructure.depthTraversal(collector);

			for (Object object : collector.getObjects())
			{
				MIRContent content = (MIRContent) object;

				content.removeModel();
			}

			// Collects data source contents that no MIRConnection names as supplier, meaning no
			// imported dataset or report was linked to them.
			List<MIRStoreContent> contents = new ArrayList<MIRStoreContent>();

			for (MIRStoreContent content : (SortedSet<MIRStoreContent>) (SortedSet) directoryStructure.getConnectionStoreContents())
			{
				if (content.getSupplierOfConnectionCount() == 0)
				{
					contents.add(content);
				}
			}

			// Delete failed contents
			for (MIRStoreContent content : failedContents)
			{
				content.delete();
			}

			for (MIRStoreContent content : contents)
			{
				BLIB.DBG_DEBUG.log(logger, "Removing unused connection: " + content.getName());
				directoryStructure.removeConnectionStoreContent(content);
				content.delete();
			}

			// Run BI Summarizer
			MIRBiSummarizer summarizer = new MIRBiSummarizer();
			summarizer.run(directoryStructure, xmiManager);
		}
		catch (Throwable e)
		{
			MIRSDK.EXCEPTION.log(e, e.toString());

			throw new MIRException(MBI_PWBI.EXCEPTION.getMessage(e.toString()));
		}
		finally
		{
			// The backup index is written whether the import succeeded or failed.
			if (backupStorage != null)
			{
				backupStorage.writeIndex();
			}
		}

		return directoryStructure;
	}

	/**
	 * Logs the server's product type and version when the server returns them; a null answer is
	 * ignored without error.
	 */
	private void querySystemInfo() throws MIRException
	{
		SystemInfo systemInfo = restClient.getSystemInfo();

		if (systemInfo != null)
		{
			MBI_PWBI.CONNECTED_SERVER_VERSION.log(logger, systemInfo.getProductType(), systemInfo.getProductVersion());
		}
	}

	/**
	 * A new PowerBIReportImport builds the model for each report. The whole model is then saved
	 * with saveModel, while data sources use savePartialModel.
	 */
	private void importPowerBiReport(MIRStoreContent content, PowerBIReport report) throws MIRException
	{
		PowerBIReportImport reportImport = new PowerBIReportImport(logger, restClient, this.cache);
		
		MIRModel model = reportImport.importPowerBiReport(content, report);
		
		setMetadataOrigin(model, ProfileIds.MICROSOFT_SQL_SERVER_ASRS__POWERBI_REPORT);
		
		xmiManager.saveModel(content);
	}

	/**
	 * The converted model is cached by id and modification date, so an unchanged report skips
	 * download and conversion and only copies the cached file. Otherwise the .rdl is downloaded,
	 * cached and converted by PaginatedReportTask. On a failed download or conversion the content
	 * goes to failedContents and gets no model or connections.
	 */
	private void importPaginatedReport(MIRStoreContent content, PaginatedReport report) throws MIRException
	{
		MIRDate modified = Util.convertDate(report.getModifiedDate());
		MIMBCacheResourceFile cacheFile = cache.getXmiFile(report.getId(), modified);

		if (!cacheFile.isWritten())
		{
			File file = restClient.getPaginatedReportContent(report);

			if (!RestClient.isAvailable(file))
			{
				failedContents.add(content);

				return;
			}

			MIMBCacheResourceFile nativeFile = cache.getNativeFile(report.getId(), modified, "rdl");

			if (!nativeFile.isWritten())
			{
				MITI.util.file.FileUtil.copy(file, nativeFile.getFile());

				try
				{
					nativeFile.setWritten();
				}
				catch (IOException e)
				{
					throw new MIRException(e.getMessage(), e);
				}
			}

			// For a report named Sales this gives -model.name "Sales" -connections "<index file
			// path>".
			String arguments = "-model.name \"" + report.getName() + "\"";

			arguments += " -connections \"" + dataSourceIndexFile.getPath() + "\"";

			PaginatedReportTask paginatedReportTask = new PaginatedReportTask(report, nativeFile.getFile(), cacheFile,
					arguments);

			// The task receives cacheFile, whose file is copied to the content below once the task
			// returns true.
			boolean success = paginatedReportTask.call();

			if (!success)
			{
				failedContents.add(content);

				return;
			}
		}

		// Copy the resulting resource file to the content output file
		xmiManager.copyModel(content, cacheFile.getFile());

		// Link the datastores with any connections to reports that are not in directory structure
		MIRModel model = xmiManager.loadModel(content);

		if (model != null)
		{
			for (MIRStoreConnection connection : (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections())
			{
				// Each connection is resolved in two steps. Its path is looked up first, and only
				// data sources are registered by path. Failing that, its physical name is matched
				// without regard to case against the root's connection store contents, and the
				// first match in sorted order wins. For example, an empty path with the name
				// "sales ds" matches a data source named "Sales DS".
				MIRStoreContent target = null;
				String name = MIRBridgeLib.getPhysicalName(connection);
				String path = connection.getConnection();

				if (!path.isEmpty())
				{
					target = (MIRStoreContent) folderContentsByPath.get(path);
				}

				if (target == null)
				{
					for (MIRStoreContent serverContent : (SortedSet<MIRStoreContent>) (SortedSet) directoryStructure.getConnectionStoreContents())
					{
						if (serverContent.getName().equalsIgnoreCase(name))
						{
							target = serverContent;

							break;
						}
					}
				}

				if (target != null)
				{
					MIRConnection reportConnection = createConnection(target, content, name);

					reportConnection.setUsage((byte) 0);
				}
			}
		}
	}

	/**
	 * Builds a store model for a data source content from scratch, copying authorship and times
	 * from the content. The store type starts as ODBC and is overridden when the cached .rds
	 * definition loads. The model is saved with savePartialModel.
	 */
	private void importDataSource(MIRStoreContent content, DataSource dataSource) throws MIRException
	{
		// Load the data connection
		MIRStoreModel storeModel = new MIRStoreModel();

		// Add target content
		storeModel.setFrom(content);
		storeModel.setAuthor(content.getAuthor());
		storeModel.setCreationTime(content.getCreationTime());
		storeModel.setModifier(content.getModifier());
		storeModel.setModificationTime(content.getLastModificationTime());
		storeModel.setStoreType((byte) 0);
		content.addModel(storeModel);

		// Default to ODBC
		MIRDataStoreVersion odbcDataStoreVersion = new MIRDataStoreVersion("ODBC", 3, 0, 0);

		// This default remains when the download is unavailable or the definition fails to load.
		MIRDataTypeLib.setDataStore(storeModel, odbcDataStoreVersion);

		File file = restClient.getDataSourceContent(dataSource);

		if (RestClient.isAvailable(file))
		{
			MIRDate modified = Util.convertDate(dataSource.getModifiedDate());
			MIMBCacheResourceFile cacheFile = cache.getNativeFile(dataSource.getId(), modified, "rds");

			if (!cacheFile.isWritten())
			{
				MITI.util.file.FileUtil.copy(file, cacheFile.getFile());

				try
				{
					cacheFile.setWritten();
				}
				catch (IOException e)
				{
					throw new MIRException(e.getMessage(), e);
				}
			}

			// Load the data source
			DataSourceDefinition dsDefinition = DataSourceDefinition.loadFile(cacheFile.getFile());

			if (dsDefinition != null)
			{
				String extension = dsDefinition.getExtension();
				String connectString = dsDefinition.getConnectString();

				// Identify the data source
				DataSourceType dataSourceType = DataSourceType.get(extension, connectString);

				MIRDataTypeLib.setDataStore(storeModel, dataSourceType);

				storeModel.setComment(connectString);
			}
		}

		// Add metadata origin
		int profileId;

		// The flag read from the miscellaneous options chooses between the two profiles.
		if (isInformatica)
		{
			profileId = ProfileIds.MICROSOFT_SQL_SERVER_ASRS__DATA_SOURCE;
		}
		else
		{
			profileId = ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE;
		}

		setMetadataOrigin(storeModel, profileId);

		xmiManager.savePartialModel(content);
	}

	/**
	 * Works like importPaginatedReport but links connections only by exact path, with no fallback
	 * on the physical name, so an unresolved path creates no connection.
	 */
	private void importDataSet(MIRStoreContent content, DataSet dataSet) throws MIRException
	{
		MIRDate modified = Util.convertDate(dataSet.getModifiedDate());
		MIMBCacheResourceFile cacheFile = cache.getXmiFile(dataSet.getId(), modified);

		if (!cacheFile.isWritten())
		{
			File file = restClient.getDataSetContent(dataSet);

			if (!RestClient.isAvailable(file))
			{
				failedContents.add(content);

				return;
			}

			MIMBCacheResourceFile nativeFile = cache.getNativeFile(dataSet.getId(), modified, "rsd");

			if (!nativeFile.isWritten())
			{
				MITI.util.file.FileUtil.copy(file, nativeFile.getFile());

				try
				{
					nativeFile.setWritten();
				}
				catch (IOException e)
				{
					throw new MIRException(e.getMessage(), e);
				}
			}

			String arguments = "-model.name \"" + dataSet.getName() + "\"";

			arguments += " -connections \"" + dataSourceIndexFile.getPath() + "\"";

			DataSetTask dataSetTask = new DataSetTask(dataSet, nativeFile.getFile(), cacheFile, arguments);

			boolean success = dataSetTask.call();

			if (!success)
			{
				failedContents.add(content);

				return;
			}
		}

		// Copy the resulting resource file to the content output file
		xmiManager.copyModel(content, cacheFile.getFile());

		// Link the datastores with any connections within the content
		MIRModel model = xmiManager.loadModel(content);

		if (model != null)
		{
			for (MIRStoreConnection connection : (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections())
			{
				MIRStoreContent target = null;
				String name = MIRBridgeLib.getPhysicalName(connection);
				String path = connection.getConnection();

				if (!path.isEmpty())
				{
					target = (MIRStoreContent) folderContentsByPath.get(path);
				}

				if (target != null)
				{
					MIRConnection reportConnection = createConnection(target, content, name);

					reportConnection.setUsage((byte) 0);
				}
			}
		}
	}

	/**
	 * The supplier link set here is what run counts when it removes unused data source contents.
	 */
	private MIRConnection createConnection(MIRStoreContent dataSource, MIRStoreContent report, String name)
	{
		MIRConnection reportConnection = new MIRConnection();

		reportConnection.setName(name);
		reportConnection.addSupplierStoreContent(dataSource);
		reportConnection.addClientContent(report);

		return reportConnection;
	}

	/**
	 * Returns the class named dbTable in the dbSchema package, creating the package and class as
	 * needed. An element of that name that is not a class does not prevent a new table from being
	 * added.
	 */
	public MIRClass createTable(MIRStoreConnection connection, String dbSchema, String dbTable)
	{
		MIRConnectionPackage connectionPackage = getSchema(connection, dbSchema);

		MIRNamespaceElement namespaceElement = connectionPackage.getNamespaceElement(dbTable);

		if (namespaceElement != null)
		{
			// 13 is the MIRClass element type
			if (namespaceElement.getElementType() == 13)
			{
				return (MIRClass) namespaceElement;
			}
		}

		MIRClass table = new MIRClass();

		table.setName(dbTable);
		table.setCppPersistent(true);
		table.setCppClassType((byte) 0);

		// Add the table to the connectionpackage
		connectionPackage.addNamespaceElementUniqueName(table);

		return table;
	}

	/**
	 * Reuses the feature named dbColumn when present. Otherwise a new optional column typed
	 * "undefined" gets the current feature count as its position: 0 for the first column, 1 for
	 * the next, and so on.
	 */
	public MIRAttribute createColumn(MIRStoreModel model, MIRClass table, String dbColumn)
	{
		// Check if feature exists already
		MIRAttribute attribute = (MIRAttribute) table.getFeature(dbColumn);

		if (attribute == null)
		{
			short position = (short) table.getFeatureCount();

			attribute = new MIRAttribute();
			attribute.setName(dbColumn);
			attribute.setPosition(position);
			attribute.setOptional(true);
			attribute.addType(getBaseType("undefined", model));

			// Add the column to the table
			table.addFeature(attribute);
		}

		return attribute;
	}

	/**
	 * Scans for a connection whose name matches exactly and case-sensitively, and returns the
	 * first one found; only when none matches is a new connection added.
	 */
	public static MIRStoreConnection getStoreConnection(MIRStoreModel dataStore, String name)
	{
		MIRStoreConnection storeConnection = null;

		// Check if connection already exist to ensure uniqueness
		for (MIRStoreConnection connection : (SortedSet<MIRStoreConnection>) (SortedSet) dataStore.getStoreConnections())
		{
			if (connection.getName().equals(name))
			{
				storeConnection = connection;

				break;
			}
		}

		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(name);
			dataStore.addStoreConnectionUniqueName(storeConnection);
		}

		return storeConnection;
	}

	/**
	 * Returns the package named dbSchema on the connection, creating and attaching one when it is
	 * absent.
	 */
	private MIRConnectionPackage getSchema(MIRStoreConnection connection, String dbSchema)
	{
		MIRConnectionPackage connectionPackage = connection.getConnectionPackage(dbSchema);

		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(dbSchema);
			connection.addConnectionPackage(connectionPackage);
		}

		return connectionPackage;
	}

	/**
	 * Turns one catalog item into a folder or store content and records it in the lookup maps and
	 * item lists. The parent comes from parentFolderId when present, else from the path.
	 */
	private void importCatalogItem(CatalogItem item)
	{
		String id = item.getId();
		String name = item.getName();
		String description = item.getDescription();
		String createdBy = item.getCreatedBy();
		String createdDate = item.getCreatedDate();
		String modifiedBy = item.getModifiedBy();
		String modifiedDate = item.getModifiedDate();
		String path = item.getPath();
		String type = item.getType();
		String parentFolderId = item.getParentFolderId();

		String hidden = null;

		MIRFolder folder = null;

		if ((parentFolderId != null) && (!parentFolderId.isEmpty()))
		{
			folder = (MIRFolder) folderContentsByID.get(parentFolderId);
		}
		else
		{
			// For "/Finance/Sales" the parent path is "/Finance". For "/Report" it is the empty
			// string, which is never a key, so the item goes to the root.
			String parentPath = path.substring(0, path.lastIndexOf('/'));

			folder = (MIRFolder) folderContentsByPath.get(parentPath);
		}

		MIRDate creationTime = Util.convertDate(createdDate);
		MIRDate modificationTime = Util.convertDate(modifiedDate);

		if (item instanceof Folder)
		{
			// The catalog root updates the directory structure itself and is not registered in
			// either map.
			if (path.equals("/"))
			{
				directoryStructure.setDescription(description);
				directoryStructure.setNativeId(id);
				directoryStructure.setAuthor(createdBy);
				directoryStructure.setCreationTime(creationTime);
				directoryStructure.setModifier(modifiedBy);
				directoryStructure.setModificationTime(modificationTime);
			}
			else
			{
				MIRFolder subfolder = new MIRFolder();

				subfolder.setName(name);
				subfolder.setDescription(description);
				subfolder.setNativeId(id);
				subfolder.setAuthor(createdBy);
				subfolder.setCreationTime(creationTime);
				subfolder.setModifier(modifiedBy);
				subfolder.setLastModificationTime(modificationTime);

				folderContentsByPath.put(path, subfolder);
				folderContentsByID.put(id, subfolder);

				if (folder != null)
				{
					folder.addFolderContentUniqueName(subfolder);
				}
				else
				{
					directoryStructure.addFolderContentUniqueName(subfolder);
				}
			}
		}
		else if (item instanceof PaginatedReport)
		{
			// The modification date string becomes the model key for each content of this kind.
			MIRStoreContent reportContent = new MIRStoreContent();

			reportContent.setName(name);
			reportContent.setDescription(description);
			reportContent.setNativeId(id);
			reportContent.setNativeType(type);
			reportContent.setAuthor(createdBy);
			reportContent.setCreationTime(creationTime);
			reportContent.setModifier(modifiedBy);
			reportContent.setLastModificationTime(modificationTime);
			reportContent.setModelKey(modifiedDate);

			paginatedReports.add((PaginatedReport) item);

			folderContentsByID.put(id, reportContent);

			if (folder != null)
			{
				folder.addFolderContentUniqueName(reportContent);
			}
			else
			{
				directoryStructure.addFolderContentUniqueName(reportContent);
			}
		}
		else if (item instanceof PowerBIReport)
		{
			MIRStoreContent reportContent = new MIRStoreContent();

			reportContent.setName(name);
			reportContent.setDescription(description);
			reportContent.setNativeId(id);
			reportContent.setNativeType(type);
			reportContent.setAuthor(createdBy);
			reportContent.setCreationTime(creationTime);
			reportContent.setModifier(modifiedBy);
			reportContent.setLastModificationTime(modificationTime);
			reportContent.setModelKey(modifiedDate);

			powerbiReports.add((PowerBIReport) item);

			folderContentsByID.put(id, reportContent);

			if (folder != null)
			{
				folder.addFolderContentUniqueName(reportContent);
			}
			else
			{
				directoryStructure.addFolderContentUniqueName(reportContent);
			}
		}
		else if (item instanceof DataSet)
		{
			MIRStoreContent reportContent = new MIRStoreContent();

			reportContent.setName(name);
			reportContent.setDescription(description);
			reportContent.setNativeId(id);
			reportContent.setNativeType(type);
			reportContent.setAuthor(createdBy);
			reportContent.setCreationTime(creationTime);
			reportContent.setModifier(modifiedBy);
			reportContent.setLastModificationTime(modificationTime);
			reportContent.setModelKey(modifiedDate);

			datasets.add((DataSet) item);

			folderContentsByID.put(id, reportContent);

			if (folder != null)
			{
				folder.addFolderContentUniqueName(reportContent);
			}
			else
			{
				directoryStructure.addFolderContentUniqueName(reportContent);
			}
		}
		else if (item instanceof DataSource)
		{
			MIRStoreContent reportContent = new MIRStoreContent();

			reportContent.setName(name);
			reportContent.setDescription(description);
			reportContent.setNativeId(id);
			reportContent.setNativeType(type);
			reportContent.setAuthor(createdBy);
			reportContent.setCreationTime(creationTime);
			reportContent.setModifier(modifiedBy);
			reportContent.setLastModificationTime(modificationTime);
			reportContent.setModelKey(modifiedDate);

			dataSources.add((DataSource) item);

			folderContentsByID.put(id, reportContent);
			folderContentsByPath.put(path, reportContent);

			// Data sources differ: they are also indexed by path, and a parent folder only
			// references them. Ownership goes to the root's connection store contents, which is
			// where run later prunes unused ones.
			if (folder != null)
			{
				folder.addReferencedFolderContent(reportContent);
			}

			directoryStructure.addConnectionStoreContentUniqueName(reportContent);
		}
	}

	/**
	 * Splits on ';' and each segment at its first '=', without trimming. A segment without '='
	 * maps to itself, and a repeated key keeps its last value. Example: "Data
	 * Source=srv;Password=a=b;Trusted" gives {Data Source=srv, Password=a=b, Trusted=Trusted}.
	 * String.split drops trailing empty segments, but "a=1;;b=2" maps "" to "".
	 */
	public static Map<String, String> parseConnectionString(String connectionString)
	{
		Map<String, String> map = new TreeMap<String, String>();

		String[] segments = connectionString.split(";");

		if (segments != null)
		{
			for (String segment : segments)
			{
				int index = segment.indexOf("=");

				if (index >= 0)
				{
					String key = segment.substring(0, index);
					String value = segment.substring(index + 1);

					map.put(key, value);
				}
				else
				{
					map.put(segment, segment);
				}
			}
		}

		return map;
	}

	// Parse and resolve .NET data type
	public MIRType parseDataType(String dataType, MIRStoreModel model)
	{
		// A null or empty type name falls through to the shared "undefined" base type.
		if ((dataType != null) && !dataType.isEmpty())
		{
			// Get the concrete datatype
			MIRDerivedType type = dotNetDataTypeConverter.getImportType(dataType, 0, 0, dataType);

			// An unrecognised name still yields a type, reported as "undefined", and is only
			// logged at debug level.
			if (type.getDataType().equals("undefined"))
			{
				BLIB.DBG_DEBUG.log(logger, "Unknown datatype: " + dataType);
			}

			// Get the basetype
			MIRBaseType baseType = getBaseType(MIRBaseTypeList.getLogicalName(type.getDataType()), model);

			// Update the model and append the relation
			model.addType(type);
			type.addDerivedFromConcreteType(baseType);

			return type;
		}

		return getBaseType("undefined", model);
	}

	/**
	 * Looks the type up in the model by name and creates and adds a base type only when it is
	 * missing, so repeated calls with the same name share one base type.
	 */
	private MIRBaseType getBaseType(String dataType, MIRStoreModel model)
	{
		MIRType type = MIRTypeLib.getType(model, dataType, (short) 4);

		if (type == null)
		{
			type = MIRTypeLib.createBaseType(dataType);

			model.addType(type);
		}

		return (MIRBaseType) type;
	}

	/**
	 * Both createReference overloads copy id, name and path; only the type string, "DataSource" or
	 * "DataSet", tells them apart in the saved index.
	 */
	private ReportServerReference createReference(DataSource dataSource)
	{
		ReportServerReference reference = new ReportServerReference();

		reference.setId(dataSource.getId());
		reference.setName(dataSource.getName());
		reference.setPath(dataSource.getPath());
		reference.setType("DataSource");

		return reference;
	}

	private ReportServerReference createReference(DataSet dataSet)
	{
		ReportServerReference reference = new ReportServerReference();

		reference.setId(dataSet.getId());
		reference.setName(dataSet.getName());
		reference.setPath(dataSet.getPath());
		reference.setType("DataSet");

		return reference;
	}

	/**
	 * Each origin records the server URL as source, UTF-8 encoding and the given profile id.
	 */
	private void setMetadataOrigin(MIRModel model, int profileId)
	{
		MIRMetadataOrigin origin = generateMetadataOrigin();

		model.addMetadataOrigin(origin);

		origin.setSource(bo_server);
		origin.setEncoding("UTF-8");
		origin.setProfileId(profileId);
	}

	/**
	 * Checks connectivity by decoding the options, setting the credentials and asking for system
	 * info. It returns true whenever no exception is thrown, even if the server returns no system
	 * info.
	 */
	public boolean test(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);

		Authenticator.setDefault(new WindowsAuthentication(bo_username, bo_password));

		restClient = new RestClient(bo_server, logger, cache, backupStorage, maximumDownloadSize);

		querySystemInfo();

		return true;
	}
}
