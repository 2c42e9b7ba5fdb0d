/*
 * Imports a Reporting Services repository into a directory structure model: its reports, shared
 * datasets and data sources, and optionally the Analysis Services databases that OLAP catalog
 * connections point to. run(options, manager) loads options into the shared Environment. It then
 * either downloads the catalog through Repository into a temp directory or reloads a backup
 * directory, rewriting that directory's connections_definition to local file paths. It sorts the
 * objects by path and backs them up. Each dataset and report file then goes through
 * MicrosoftSqlServerRsImport, and the result is saved through the mix manager before the temp
 * directories are deleted. The single-model run wraps the multi-model run, and browse builds only
 * a folder tree from catalog items.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CatalogItem;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSet;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSource;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSources;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerObject;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReference;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReport;
import MITI.bridges.MicrosoftSqlServerRs.Import.MicrosoftSqlServerRsImport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionSummarizer;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.DualModelImport;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MicrosoftSqlServerRepositoryAsRs.MBC_SSRASRS;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;

/**
 * Serves as a multi-model import, a single-model import, a connection test and a catalog browser;
 * the mode is tracked in isRsImport and set before the shared work starts.
 */
public class MicrosoftSqlServerRepositoryAsRsImport extends JavaBridge implements DualModelImport, ModelTest, Browse {

    /**
     * A new instance is created on each multi-model run; it converts one .rdl or .rsd file at a
     * time into a store model and holds shared object managers seeded with duplicate data source
     * names.
     */
    private MicrosoftSqlServerRsImport rsImport;
    /**
     * Rebuilt by processDirectoryStucuture or browse; getRsDefaultParent and getAsDefaultParent
     * resolve folders inside it, so they must only be called after it has been assigned.
     */
    private MIRDirectoryStructureModel directoryStructure;
    private Environment environment;
    /**
     * Analysis database paths whose import produced no model; a later connection to the same path
     * logs the error again instead of retrying the import.
     */
    private List<String> failedAsDataBases = new ArrayList<>();
    private Repository repository = new Repository();
    /**
     * These three sorted sets are filled in run and ordered by Util.comparePaths; objects whose
     * paths compare equal collapse into one entry, because a TreeSet keeps the first element its
     * comparator calls equal.
     */
    private Set<ReportServerDataSet> serverDataSets;
    private Set<ReportServerReport> serverReports;
    private Set<ReportServerDataSource> serverDataSources;
    /**
     * Dataset store contents keyed by "nativeId:path", filled while datasets are processed so that
     * reports processed later can connect to them.
     */
    private Map<String, MIRStoreContent> dataSetContents = new HashMap<>();
    /**
     * When true, external processing of shared dataset models is turned off, datasets are skipped
     * whenever reports exist, and OLAP catalog connections are not followed.
     */
    private boolean isRsImport; // for browse and model import

    @Override
    public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException {
        MIRObjectCollections.__setSdkCaseSensitive(true);
        decodeBridgeOptions(options);
        rsImport = new MicrosoftSqlServerRsImport();
        if(environment.isCacheClear()){
            MIMBCache.setResetNativeCache(true);
            MIMBCache.setResetXmiCache(true);
            environment.getCache();
        }
        // True only when a restore directory is configured and a rewritten connections_definition
        // was written; otherwise the catalog is downloaded from the server below.
        boolean isLoadedFromBackUp = tryRestore();
        ReportServerDataSources serverSources;
        if(!isLoadedFromBackUp) {
        	// A fresh download goes into its own temp directory; the connections file recorded
        	// here is the one tryBackup later copies into the backup.
        	environment.setDirectory( MIRBridgeLib.makeTempDir("MicrosoftSSASRS")); // init rs directory
            environment.setConnection(Util.getConnectionsPath());
            repository.init(environment.getRsHost(), environment.getUser(), environment.getSecret(), environment.getDirectory().toString());
            serverSources = repository.load(environment.getProjects());
        } else {
        	// Restored runs read the rewritten connections file, whose file entries already point
        	// into the restore directory.
        	serverSources = new  ReportServerDataSources();
        	serverSources.loadFromFile(environment.getConnection());
        }

        // sort for data set process orders
        serverDataSets = new TreeSet<>((r1, r2) -> Util.comparePaths(r1.getPath(), r2.getPath()));
        serverDataSets.addAll(serverSources.getDataSets());
        serverReports = new TreeSet<>((r1, r2) -> Util.comparePaths(r1.getPath(), r2.getPath()));
        serverReports.addAll(serverSources.getReports());
        serverDataSources = new TreeSet<>((r1, r2) -> Util.comparePaths(r1.getPath(), r2.getPath()));
        serverDataSources.addAll(serverSources.getDataSources());

        // Only downloaded inputs are backed up, so a restored run never copies its own inputs over
        // the backup.
        if(!isLoadedFromBackUp) {
        	tryBackup();
        }
        // Duplicate data source names must be known before any model is processed, because the
        // shared object managers are created from them.
        rsImport.initSharedObjectsManagers( getDataSourceDublicateNames());
        processDirectoryStucuture( manager);
        deleteTempFiles();
        return directoryStructure;
    }

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		// Set before the shared run so that decodeBridgeOptions, processStoreContents and
		// processStoreContent all see single-model mode.
		this.isRsImport = true;
		// Create temp directory xmi
		File directory = MIRBridgeLib.makeTempDir("MicrosoftSqlServerRepositoryRs");
		MIRMixManager manager = new MIRMixManager(directory);
		// run directory structure must store
		MIRDirectoryStructureModel directoryStructure = run(options, manager);
		//get first store model
		ObjectCollector collector = new ObjectCollector(new short[]{295});
		collector.collect(directoryStructure);
		MIRStoreModel storeModel = null; 
		// Takes the first content in the collector's iteration order whose native type is Report
		// or Shared DataSet; storeModel stays null when there is none.
		for(MIRStoreContent content : (Set<MIRStoreContent>)(Set)collector.getObjects()) {
			if(content.getNativeType().equals("Report") || content.getNativeType().equals("Shared DataSet")) {
				storeModel = (MIRStoreModel)manager.loadModel(content);
				break;
			}
		}
		deleteTempFiles(directory);
		return storeModel;
	}
    
    @Override
    public boolean isMultiModel(BridgeOptions options) throws MIRException {
        MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
        // Multi-model mode holds only when the generated bridge name equals this exact string;
        // browse applies the same comparison, inverted, to set isRsImport.
        return metadataOrigin.getBridgeName().equals("MicrosoftSqlServerRepositoryAsRsImport; JAR MicrosoftSqlServerRepositoryAsRs");
    }

    /**
     * Returns each name that occurs more than once, once per name. Example: shared data sources
     * named A, B, A give {A}. With embedded misc connections, report references of type "Custom
     * DataSource" join the same count, so a report reference named B would also put B in the
     * result.
     */
    private Set<String> getDataSourceDublicateNames(){
    	Set<String> names = new HashSet<>();
    	Set<String> dublicates = new HashSet<>();
    	for(ReportServerDataSource source : serverDataSources) {
    		if(names.contains(source.getName())) {
    			dublicates.add(source.getName());
    		} else {
    			names.add(source.getName());
    		}
    	}
    	if(environment.isMiscConnectionEmbedded()) {
    		for(ReportServerReport report : serverReports) {
    			for(ReportServerReference ref : report.getReferences()) {
    				if(ref.getType().equals("Custom DataSource")) {
    					if(names.contains(ref.getName())) {
    		    			dublicates.add(ref.getName());
    		    		} else {
    		    			names.add(ref.getName());
    		    		}
    				}
    			}
    		}
    	}
    	return dublicates;
    }
    
    /**
     * Restore mode. A configured but missing or non-directory restore path throws, and so does a
     * missing connections_definition. If rewriting the definition fails, the original file is set
     * as the connection and false is returned, so run then downloads from the server and replaces
     * the directory and connection set here.
     */
    private boolean tryRestore() throws MIRException {
    	File dir = environment.getRestoreDirectory();
    	if(dir != null) {
    		if(!dir.exists() || !dir.isDirectory()) {
    			throw new MIRException("Try restore but restore directory is not exist or is not directory: " + dir.getPath());
    		}
    		MBC_SSRASRS.DEBUG_MSG.log("Start restore from " + dir );
    		environment.setDirectory(dir);
            File connectionsDefinition = Util.getConnectionsPath(); // backup save file connections_definiton in source directory
            if(!connectionsDefinition.exists() || !connectionsDefinition.isFile()) {
            	throw new MIRException("Missing connections_definition. Should accessed by path: " + Util.getConnectionsPath());
            }
            MBC_SSRASRS.DEBUG_MSG.log("Find connections_definition: " + connectionsDefinition.getPath());
            // The rewritten copy gets its own temp directory, which deleteTempFiles removes in
            // restore mode while leaving the restore directory itself in place.
            File restoreConnection = MIRBridgeLib.makeTempFile(MIRBridgeLib.makeTempDir("connections_definition"), "connections_definition", "");
            try {
            	restoreConnections(connectionsDefinition, restoreConnection);
            	environment.setConnection(restoreConnection);
            	return true;
            } catch (Exception e) {
            	BLIB.DBG_DEBUG.log("Try create restore connections_definition but cause: " + e);
            	environment.setConnection(connectionsDefinition);
            }
    	}
    	return false;
    }
    
    /**
     * Points each object's file at <directory>/<path>.<ext>, the same layout copy() uses when
     * backing up. Example: directory /bk and report path /Sales/Q1 give /bk/Sales/Q1.rdl, while
     * datasets take .rsd and data sources .rds.
     */
    private void restoreConnections(File source, File connection) throws IOException, MIRException {
    	ReportServerDataSources serverSources = new  ReportServerDataSources();
    	serverSources.loadFromFile(source);
    	for(ReportServerReport rep : serverSources.getReports()) {
    		rep.setFile(Paths.get(environment.getDirectory().toString(), rep.getPath() + ".rdl").toString());
    	}
    	for(ReportServerDataSet ds : serverSources.getDataSets()) {
    		ds.setFile(Paths.get(environment.getDirectory().toString(), ds.getPath() + ".rsd").toString());
    	}
    	for(ReportServerDataSource ds : serverSources.getDataSources()) {
    		ds.setFile(Paths.get(environment.getDirectory().toString(), ds.getPath() + ".rds").toString());
    	}
    	serverSources.saveToFile(connection);
    }

    @Override
    public boolean test(BridgeOptions options) throws MIRException {
        decodeBridgeOptions(options);
        return true;
    }

    // private methods

    private void decodeBridgeOptions(BridgeOptions options) throws MIRException {
        Environment.init(options);
        environment = Environment.getInstance();
        environment.setExternalProcessOfSharedDataSetModel(!isRsImport);
    }

    /**
     * The connection models are saved by the summarizer first, then every connection store content
     * is relabelled "Connection", and only after that is the structure saved, so the saved
     * structure carries the new label.
     */
    private void processDirectoryStucuture( MIRMixManager manager) throws MIRException {
        directoryStructure = new MIRDirectoryStructureModel();
        directoryStructure.setName(environment.getDirectoryStructureName());
        directoryStructure.addMetadataOrigin(getDirectoryStructureMetaDataOrigin());
        processStoreContents( manager);
        MIRConnectionSummarizer.saveConnectionModels(directoryStructure, manager);
        directoryStructure.getConnectionStoreContents().stream().forEach(storeContent -> storeContent.setNativeType("Connection"));
        manager.saveDirectoryStructure(directoryStructure);
    }

    private void processStoreContents( MIRMixManager manager) throws MIRException {
        // Datasets go first so that dataSetContents is filled before any report looks up a shared
        // dataset; in single-model mode they are processed only when there are no reports.
        if( !isRsImport || serverReports.size() == 0) {
        	for(ReportServerDataSet serverDataSet : serverDataSets) {
                processStoreContent(serverDataSet,  manager);
            }
        }
        for(ReportServerReport serverReport : serverReports) {
            processStoreContent(serverReport,  manager);
        }
    }

	/**
	 * Converts one downloaded object into a store content under the RS parent folder that matches
	 * its catalog path, links its connections, saves it and then drops the in-memory model.
	 */
	private void processStoreContent(ReportServerObject serverStoreContent, MIRMixManager manager) throws MIRException {
        boolean isDataSet = serverStoreContent instanceof ReportServerDataSet;
        // A null file becomes an empty path, which does not exist, so the object is logged as
        // missing and skipped.
        File file = new File(serverStoreContent.getFile() != null ? serverStoreContent.getFile() : "");

        if (!file.exists() || file.isDirectory())  {
        	MBC_SSRASRS.MISSING_FILE.log(isDataSet ? "DataSet" : "Report", serverStoreContent.getId(), serverStoreContent.getPath(), serverStoreContent.getFile());
            return;
        }

        // The environment's model file, name and dataset flag are set before rsImport.processModel
        // is called for this file.
        environment.setModelFile(file);
        environment.setModelName(serverStoreContent.getName());
        environment.setSharedDataSetProcessing(isDataSet);

        MIRElement folder = Util.getFolderByContentPath(getRsDefaultParent(), serverStoreContent.getPath());
        MIRStoreModel storeModel = rsImport.processModel(file);
        MIRStoreContent storeContent = Util.getStoreContent(folder, storeModel.getName(), storeModel.getNativeType());
        storeContent.setNativeId(serverStoreContent.getId());
        storeContent.addModel(storeModel);
        // Collapses the model's connections into shared connection models, using
        // summarizeRSConnections to decide which connections qualify.
        MIRConnectionSummarizer.summarizeConnections(storeModel,connection -> summarizeRSConnections(connection), true);

        // Registered right after creation so that any report processed later can resolve its
        // shared dataset connection to this content.
        if(isDataSet) {
        	addDataSetContent( serverStoreContent.getId(), serverStoreContent.getPath(), storeContent);
        }    
        for(MIRStoreConnection  storeConnection: storeModel.getStoreConnections()) {
        	// Catalog connections are post-processed unless they are custom, embedded ones and
        	// misc connections are not embedded. OLAP catalogs are followed only in multi-model
        	// mode. Shared dataset connections carry the dataset's native id, with its catalog
        	// path in the comment.
        	if (storeConnection.getNativeType().equals("Catalog") && (environment.isMiscConnectionEmbedded() || !storeConnection.getDescription().contains("Custom"))) {
                postProcessRSConnectionStoreContent(storeConnection);
        	} else if (storeConnection.getNativeType().equals("OLAP Catalog") && !isRsImport) {
        		processAsContent(storeConnection, manager, storeContent);
        	} else if(storeConnection.getNativeType().equals("Shared DataSet")){
        		String nativeId = storeConnection.getNativeId();
        		String path = storeConnection.getComment();
        		MIRStoreContent sdc = getDataSetContent( nativeId, path);
        		if(sdc != null) {
        			Util.getConnection(storeConnection.getName(), storeContent, sdc);
        		} else {
        			MBC_SSRASRS.DEBUG_MSG.log("Missing connection with shared dataSet model by id: " + nativeId + " and path: " + path
        					+ " from report with id: " + serverStoreContent.getId()+ "and path: " + serverStoreContent.getPath());
        		}
        	}
        }
        // The cached model resources are cleared before saving; the model is deleted only after
        // its content has been saved.
        rsImport.clearChashedModelResources();
        manager.saveModel(storeContent);
        storeModel.delete();
    }
	
	/**
	 * The key joins id and path with a colon. Example: id "a1" and path "/Sales/DS" give
	 * "a1:/Sales/DS".
	 */
	private void addDataSetContent(String key1, String key2, MIRStoreContent storeContent) {
		dataSetContents.put(key1 + ":" + key2, storeContent);
	}
	
	/**
	 * Tries the exact "id:path" key first. Otherwise it returns the first content, in hash map
	 * order, whose native id matches or whose path, with the RS parent's path removed, equals the
	 * given path. It returns null when nothing matches.
	 */
	private MIRStoreContent getDataSetContent(String key1, String key2) {
		MIRStoreContent content = dataSetContents.get(key1 + ":" + key2);
		if(content == null) {
			for(MIRStoreContent v : dataSetContents.values()) {
				if(v.getNativeId().equals(key1) 
						|| v.getPath(false).replace(getRsDefaultParent().getPath(false), "").equals(key2)) {
					content = v;
					break;
				}
			}
		}
		return content;
	}

    /**
     * Links a report's OLAP catalog connection to an Analysis database content, building that
     * content only when no content for the database path exists yet.
     */
    private void processAsContent(MIRStoreConnection storeConnection, MIRMixManager manager, MIRStoreContent parentModel) throws MIRException {
        String connectionStr = storeConnection.getConnection();
        String dataBasePath = "/" + Util.trimSeparators(parceConnectionString(connectionStr, "Initial Catalog"));
        MBC_SSRASRS.MSG_FOUND_AS_CONNECTION.log(storeConnection.getComment(), dataBasePath);
        MIRStoreContent storeContent = Util.findStoreContentByPath(getAsDefaultParent(), dataBasePath);
        if(storeContent != null) {
            Util.getConnection(storeConnection.getName(), parentModel, storeContent);
            return;
        }
        // A path is recorded as failed only when an AS host is set or a restore is running;
        // without either nothing is recorded, and processAsModel logs its own message on each
        // call.
        if(!failedAsDataBases.contains(dataBasePath)) {
            MIRStoreModel storeModel = null;
            if( environment.getRestoreDirectory() != null) {
            	 storeModel = restoreAsModel(storeConnection);
            } else {
            	storeModel = processAsModel(storeConnection, manager);
            }
            if(storeModel != null) {
                // The new database content is placed under the AS parent folder; its connections
                // are summarized, it is linked to the report content, saved, and then the
                // in-memory model is deleted.
                storeContent = Util.getStoreContent(getAsDefaultParent(), storeModel.getName(), "AnalysisDatabase");
                storeContent.addModel(storeModel);
                MIRConnectionSummarizer.summarizeConnections(storeModel, connection -> summarizeASConnections(connection), true);
                Util.getConnection(storeConnection.getName(), parentModel, storeContent);
                manager.saveModel(storeContent);
                storeModel.delete();
            } else if(!environment.getAsHost().isEmpty() || environment.getRestoreDirectory() != null ){
                failedAsDataBases.add(dataBasePath);
                MBC_SSRASRS.ERROR_AS_DATABASE_PROCESSING_FAILD.log(storeConnection.getComment(), dataBasePath);
            }
        } else {
            MBC_SSRASRS.ERROR_AS_DATABASE_PROCESSING_FAILD.log(storeConnection.getComment(), dataBasePath);
        }
    }

    /**
     * Imports an Analysis database live from the configured AS host and returns null whenever the
     * host, the Data Source or the Initial Catalog is missing.
     */
    private MIRStoreModel processAsModel(MIRStoreConnection storeConnection, MIRMixManager manager) {
        String connectionStr = storeConnection.getConnection();
        String dataBasePath = "/" + Util.trimSeparators(parceConnectionString(connectionStr, "Initial Catalog"));
        MIRStoreModel storeModel = null;
        if(!environment.getAsHost().isEmpty()) {
            String dataSource = parceConnectionString(connectionStr, "Data Source");
            if(!dataSource.isEmpty() && !dataBasePath.isEmpty() && !dataBasePath.equals("/")) {
                // A Data Source that differs, ignoring case, from the configured host only
                // triggers a warning; the import still runs against the configured host.
                if(!environment.getAsHost().toLowerCase().equals(dataSource.toLowerCase())) {
                    MBC_SSRASRS.WARNING_AS_HOST_DIFFERENT_FROM_DATA_SOURCE.log(storeConnection.getComment(), dataSource, environment.getAsHost());
                }
                String path = "/" + Util.trimSeparators(dataBasePath);
                MBC_SSRASRS.MSG_START_IMPORTING_DATABASE.log(path);
                storeModel = processAsModel(manager, path);
            } else {
            	if(dataSource.isEmpty()) {
            		MBC_SSRASRS.WARNING_WRONG_CONNECTION_STRING.log("Data Source", connectionStr, storeConnection.getComment());
            	}
            	if(dataBasePath.isEmpty() || dataBasePath.equals("/")) {
            		MBC_SSRASRS.WARNING_WRONG_CONNECTION_STRING.log("Initial Catalog", connectionStr, storeConnection.getComment());
            	}
            }
        } else {
            MBC_SSRASRS.MSG_AS_HOST_NOT_SET_BUT_AS_SORCE_EXIST.log(storeConnection.getComment(), dataBasePath);
        }
        return storeModel;
    }
    
    /**
     * Rebuilds an Analysis database model from the input file saved under
     * __$$MicrosoftSSAS_Initial in the restore directory, which is the same subdirectory that
     * processAsModel's -backup parameter points to. Read and load failures are logged, and null is
     * returned.
     */
    private MIRStoreModel restoreAsModel(MIRStoreConnection storeConnection) {
    	MBC_SSRASRS.DEBUG_MSG.log("Try restore As model");
    	String connectionStr = storeConnection.getConnection();
        String dataBasePath = "/" + Util.trimSeparators(parceConnectionString(connectionStr, "Initial Catalog"));
        MIRStoreModel storeModel = null;
        File inFile = findAsDataBase(Paths.get(environment.getDirectory().getPath(), "__$$MicrosoftSSAS_Initial").toFile(), dataBasePath);
        if (inFile != null && inFile.exists() && inFile.isFile()) {
        	// The first non-empty line decides the format: a line starting with "{" selects the
        	// MicrosoftSqlServerAs conversion, and anything else, including an empty file, selects
        	// MicrosoftSqlServerXMLA.
        	Boolean isJson = false;
			try {
				Scanner scanner = new Scanner(inFile);
				try {
					while(scanner.hasNextLine()) {
						String line = scanner.nextLine();
						if(!line.isEmpty()) {
							isJson = line.startsWith("{");
							break;
						}
					}
					
					// dataBasePath starts with "/", and Paths.get joins it as a child of the temp
					// directory. Example: "/Sales" becomes <tmp>/Sales.xml.
					File xmiFile = Paths.get(environment.makeAsTempDirXmi().toString(), dataBasePath + ".xml").toFile();
					if(xmiFile.exists()) {
						MBC_SSRASRS.DEBUG_MSG.log("As model file by path " + xmiFile + "already exist. Rewrite file.");
						xmiFile.delete();
					}
					xmiFile.createNewFile();
					MicrosoftSqlServerASMIMBTask task = new MicrosoftSqlServerASMIMBTask( (isJson ? "MicrosoftSqlServerAs" : "MicrosoftSqlServerXMLA"), inFile.getPath(), xmiFile.getPath());
					if(task.call()) {
						storeModel = (MIRStoreModel) MIRMIXImport.load(xmiFile);
					}
				} catch (Throwable t) {
				    try {
				        scanner.close();
				    } catch (Throwable t2) {
				        t.addSuppressed(t2);
				    }
				    throw t;
				}
				scanner.close();
			} catch (IOException e) {
				MBC_SSRASRS.DEBUG_MSG.log("Try create or read file but cause " + e);
			} catch (MIRException e) {
				MBC_SSRASRS.DEBUG_MSG.log("Try load xmi file but cause " + e);
			}    		
        }
        return storeModel;
        
    }
    
    /**
     * Returns the first regular file, in listing order, whose name starts with the trimmed
     * database path, ignoring case; it returns null when the directory cannot be listed or nothing
     * matches.
     */
    private File findAsDataBase(File file, String dataBasePath) {
    	String path = Util.trimSeparators(dataBasePath);
    	File[] files = file.listFiles();
    	if(files == null) {
    		return null;
    	}
    	for(File f : files) {
    		if(f.getName().toUpperCase().startsWith(path.toUpperCase()) && f.isFile()) {
    			return f;
    		}
    	}
    	return null;
    }

    /**
     * Predicate for the RS summarizer. It accepts a Catalog connection that is not a custom
     * embedded one (unless misc connections are embedded) when either no client connection exists
     * yet or the client's supplier content is already connected to the directory structure.
     */
    private boolean summarizeRSConnections(MIRStoreConnection connection) {
        MIRConnection client = connection
                .getRootModel()
                .getContent()
                .getClientOfConnection(MIRBridgeLib.getPhysicalName(connection));

        boolean isCatalog = connection.getNativeType().equals("Catalog");
        boolean IsDataSource = !(!environment.isMiscConnectionEmbedded() && connection.getDescription().contains("Custom"));
        boolean isClientNull = client == null;

        return isCatalog && IsDataSource && (isClientNull || 
               (!isClientNull && client.getSupplierStoreContent() != null && client.getSupplierStoreContent().getConnectionOfDirectoryStructureModel() != null));
    }

    /**
     * Same rule for Analysis models, applied to connections of native type DataSource, with no
     * embedded check.
     */
    private boolean summarizeASConnections(MIRStoreConnection connection) {
        MIRConnection client = connection
                .getRootModel()
                .getContent()
                .getClientOfConnection(MIRBridgeLib.getPhysicalName(connection));

        boolean isDataSource = connection.getNativeType().equals("DataSource");
        boolean isClientNull = client == null;

        return isDataSource && (isClientNull ||
               (!isClientNull && client.getSupplierStoreContent() != null && client.getSupplierStoreContent().getConnectionOfDirectoryStructureModel() != null));
    }

    /**
     * Imports an Analysis database live into a fresh XMI file under the AS temp directory and
     * returns null if the task fails or the file cannot be created or loaded.
     */
    private MIRStoreModel processAsModel(MIRMixManager manager, String dataBasePath) {
        MIRStoreModel storeModel = null;
        String params = "";
        // With a backup configured, the task is asked to save its input files under
        // <backup>/__$$MicrosoftSSAS_Initial, where restoreAsModel looks for them later; if that
        // directory cannot be made, the parameter is simply left out.
        if(environment.getBackup() != null) {
        	String path = Paths.get(environment.getBackup(), "__$$MicrosoftSSAS_Initial").toString();
        	try {
        		 makeDirs(path);
				params += "-backup \"" + path + "\"";
			} catch (IOException e) {
				BLIB.DBG_DEBUG.log("Try backup As Input files but cause: " + e);
			}
        }
        try {
            File xmiFile = Paths.get(environment.makeAsTempDirXmi().toString(), dataBasePath + ".xml").toFile();
        	if(xmiFile.exists()) {
        		MBC_SSRASRS.DEBUG_MSG.log("As model file by path " + xmiFile + "already exist. Overwrite file.");
				xmiFile.delete();
			}
			xmiFile.createNewFile();
        	MicrosoftSqlServerRepositoryAsMIMBTask task
        		= new MicrosoftSqlServerRepositoryAsMIMBTask(environment.getAsHost(), dataBasePath,  "", "", params, xmiFile.getPath());
        	
        	if(task.call()) {
        		storeModel = (MIRStoreModel) MIRMIXImport.load(xmiFile);
        		// The XMI directory is backed up after every successful load, so the backup grows
        		// with each imported database.
        		tryAsXmiBackup();
        	}
        	
        } catch (IOException e) {
        	MBC_SSRASRS.DEBUG_MSG.log("Try create xmi file but cause " + e);
        } catch (MIRException e) {
        	MBC_SSRASRS.DEBUG_MSG.log("Try load xmi file but cause " + e);
        }
        return storeModel;
    }

    /**
     * Turns newlines, carriage returns and tabs into spaces, collapses repeated spaces, splits on
     * ";", and takes the text after the first "=" of each part whose lower-cased text contains the
     * name. The last matching part wins, and "" means not found. Example: "Data
     * Source=srv;\nInitial Catalog = Sales" with "Initial Catalog" gives "Sales".
     */
    private String parceConnectionString(String connectionString, String paramName) {
        String value = "";
        connectionString = connectionString.replaceAll("\n", " ");
        connectionString = connectionString.replaceAll("\r", " ");
        connectionString = connectionString.replaceAll("\t", " ");

        while(connectionString.contains("  ")) {
            connectionString = connectionString.replaceAll("  ", " ");
        }

        String[] params = connectionString.split(";");
        for(String param : params) {
            if(param.toLowerCase().contains(paramName.toLowerCase())) {
                int index = param.indexOf("=");
                if(index > -1) {
                    value = param.substring(index + 1).trim();
                }
            }
        }
        return value;
    }

    /**
     * Does nothing unless the summarizer produced a connection content with this physical name.
     * Non-custom connections with a location are also referenced from the folder that the location
     * names, and a non-empty native id replaces the content's own.
     */
    private void postProcessRSConnectionStoreContent(MIRStoreConnection connection) {
        MIRStoreContent storeContent = directoryStructure.getConnectionStoreContent(MIRBridgeLib.getPhysicalName(connection));
        if(storeContent != null) {
            addUDPConnectionStoreContent(storeContent, connection );

            if(!connection.getDescription().contains("Custom") && !connection.getComment().isEmpty()) {
                setConnectionStoreContentFolderReference(connection.getComment(), connection.getName());
            }

            if(!connection.getNativeId().isEmpty()) {
                storeContent.setNativeId(connection.getNativeId());
            }
        }
    }

    private void addUDPConnectionStoreContent(MIRStoreContent storeContent, MIRStoreConnection connection) {
        // Stored as the text "true" or "false", depending on whether the description contains
        // "Custom".
        Util.addUDP(storeContent, "Is Embedded", "" + connection.getDescription().contains("Custom"));
        if(!connection.getComment().isEmpty()) {
            Util.addUDP(storeContent, "Location", connection.getComment());
        }
    }

    /**
     * The reference is added only when the resolved element has the checked type code and does not
     * reference this content yet, so reports sharing one data source add it once.
     */
    private void setConnectionStoreContentFolderReference(String parentContentPath, String connectionName) {
        MIRStoreContent storeContent = directoryStructure.getConnectionStoreContent(connectionName);
        if(storeContent != null) {
            MIRElement folder = Util.getFolderByContentPath(getRsDefaultParent(), parentContentPath);
            if(folder.isInstanceOf((short) 157) && !((MIRFolder)folder).containsReferencedFolderContent(storeContent)) {
                ((MIRFolder)folder).addReferencedFolderContent(storeContent);
            }
        }
    }

    /**
     * RS content goes under a "Reporting Services:<host>" folder, or directly under the structure
     * when no RS host is set; getAsDefaultParent follows the same rule for Analysis Services.
     */
    private MIRElement getRsDefaultParent() {
        String rsHost = environment.getRsHost();
        return  !rsHost.isEmpty()
                ?  Util.getDirectoryFolder(directoryStructure, "Reporting Services:" + rsHost, "Folder")
                : directoryStructure;
    }

    private MIRElement getAsDefaultParent() {
        String asHost = environment.getAsHost();
        return !asHost.isEmpty()
                ?  Util.getDirectoryFolder(directoryStructure, "Analysis Services:" + asHost, "Folder")
                : directoryStructure;
    }

    /**
     * Builds a browse tree from catalog items. Folders and data sources are skipped, since folders
     * come from the item paths. For an item at /Sales/Q1, each accumulated path that differs from
     * the item path becomes a folder, and the one that equals it becomes the store content.
     */
    @Override
    public MIRDirectoryStructureModel browse(String s, BridgeOptions options) throws MIRException {
        environment = Environment.getInstance();
        Environment.init(options);
        isRsImport = !generateMetadataOrigin().getBridgeName().equals("MicrosoftSqlServerRepositoryAsRsImport; JAR MicrosoftSqlServerRepositoryAsRs");
        repository.init(environment.getRsHost(), environment.getUser(), environment.getSecret(), "");
        Set<CatalogItem> items = repository.browse();

        directoryStructure = new MIRDirectoryStructureModel();
        directoryStructure.setName("Reporting Services:" + environment.getRsHost());
        directoryStructure.addMetadataOrigin(getDirectoryStructureMetaDataOrigin());
        directoryStructure.setNativeId( isRsImport ? "" : "/*");
        for (CatalogItem item : items) {
            if(item.getTypeName().equals("Folder") || item.getTypeName().equals("DataSource")) {
                continue;
            }
            String path = "";
            MIRElement parent = directoryStructure;
            for(String segment : Util.trimSeparators(item.getPath()).split("/")) {
                path += "/" +segment;
                if(!item.getPath().equals(path)) {
                    parent = Util.getDirectoryFolder(parent,segment, "Folder");
                    if (!isRsImport) {
                        parent.setNativeId(path + "/*");
                    }
                } else {
                    parent = Util.getStoreContent(parent,segment, getMIRNativeTypeByServerType(item.getTypeName()));
                    parent.setNativeId(path);
                }
            }
        }
        return directoryStructure;
    }

    /**
     * LinkedReport is shown as Report; any other type gets an empty native type.
     */
    private String getMIRNativeTypeByServerType(String typeName) {
        switch (typeName) {
            case "Report": return "Report";
            case "LinkedReport": return "Report";
            case "DataSet": return "Shared DataSet";
            default: return "";
        }
    }

    private MIRMetadataOrigin getDirectoryStructureMetaDataOrigin() {
        MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
        metadataOrigin.setBridgeName("MicrosoftSqlServerRepositoryAsRsImport");
        metadataOrigin.setFormatName("XML");
        metadataOrigin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
        // The source is the download or restore directory, or empty when none has been set, as in
        // browse.
        metadataOrigin.setSource(environment.getDirectory() != null ? environment.getDirectory().getPath() : "");
        metadataOrigin.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_ASRS__REPOSITORY);

        return metadataOrigin;
    }
    
    /**
     * Returns null for a null path, which tryBackup takes to mean that no backup is configured.
     */
    private File makeDirs(String file) throws IOException {
		if(file == null) {
			return null;
		}
		Path path = Paths.get(file);
		if (!Files.exists(path)) {
			Files.createDirectories(path);
		}
		return path.toFile();
	}
    
    /**
     * Copies each report, dataset and data source to <backup>/<path>.<ext> and then the
     * connections_definition file; one try surrounds it all, so the first failure skips the
     * remaining copies and is only logged.
     */
    private void tryBackup() {
    	try {
    		File backup = makeDirs(environment.getBackup());
        	if(backup != null) {
        		for(ReportServerReport report : serverReports) {
        			copy(report.getFile(), report.getPath(), ".rdl");
        		}
        		
        		for(ReportServerDataSet report : serverDataSets) {
        			copy(report.getFile(), report.getPath(), ".rsd");
        		}
        		
        		for(ReportServerDataSource report : serverDataSources) {
        			copy(report.getFile(), report.getPath(), ".rds");
        		}
        		copy(environment.getConnection().toString(), "connections_definition", "");
        	}
    	} catch(Exception e) {
    		BLIB.DBG_DEBUG.log("Try backup but cause: " + e );
    	}
    }
    
    /**
     * Files already in the backup are left as they are; parent directories are created for nested
     * catalog paths.
     */
    private void copy(String source, String targetFile, String extension) throws IOException {
    	Path target = Paths.get(environment.getBackup(), targetFile + extension);
    	Files.createDirectories(target.getParent());
		if(!target.toFile().exists()) {
			Files.copy(Paths.get(source), target,StandardCopyOption.REPLACE_EXISTING);
		}
    }
    
    /**
     * Mirrors the AS XMI temp directory into <backup>/__$$MicrosoftSSAS_Xmi; failures are logged
     * and do not stop the import.
     */
    private void tryAsXmiBackup() {
    	try {
	    	if(environment.getBackup() != null && environment.getAsTempDirXmi() != null) {
	    		File target = makeDirs(Paths.get(environment.getBackup(), "__$$MicrosoftSSAS_Xmi").toString());
	    		if(target != null) {
	        		copyDir(environment.getAsTempDirXmi(), target);
	        	}
	    	}
    	} catch(Exception e) {
    		BLIB.DBG_DEBUG.log("Try backup AsModel Xmi but cause: " + e );
    	}
    }
    
    /**
     * Copies an entry only when its upper-cased extension is empty, .RDS, .RSD or .RDL, or when
     * its absolute path contains one of the two backup subdirectory names. Directories are copied
     * as entries and then recursed into, and each entry's failure is logged without stopping the
     * loop.
     */
    private void copyDir(File source, File target) {
    	for(File f : source.listFiles()) {
    		try {
    			String ext = MITI.bridges.MicrosoftSqlServerRs.Import.Util.getExtension(f.getName()).toUpperCase();
				boolean isXmiExtension = ext.equals("") 
						|| ext.equals(".RDS") 
				        || ext.equals(".RSD") 
				        || ext.equals(".RDL");
				boolean insiInitial = f.getAbsolutePath().contains(File.separator + "__$$MicrosoftSSAS_Initial");
				boolean insiTarget = f.getAbsolutePath().contains(File.separator + "__$$MicrosoftSSAS_Xmi");
	    		if( insiInitial || insiTarget  || isXmiExtension) {
	    			Path targetPath = target.toPath().resolve(f.getName());
		    		Files.copy(f.toPath(), targetPath, StandardCopyOption.REPLACE_EXISTING);
		    		if(f.isDirectory()) {
		    			copyDir(f, targetPath.toFile());
		    		}
	    		}
			} catch (Exception e) {
				BLIB.DBG_DEBUG.log("Try backup but cause: " + e );
			}
    	}
    }

    /**
     * A downloaded run deletes its download directory and the AS temp directory. A restored run
     * keeps the restore directory and deletes the AS temp directory and the directory holding the
     * rewritten connections file.
     */
    private void deleteTempFiles() {
    	if(environment.getRestoreDirectory() == null) {
    		deleteTempFiles(environment.getDirectory());
    		if(environment.getAsTempDirXmi() != null) {
    			deleteTempFiles(environment.getAsTempDirXmi());
    		}
    		
    	} else {
    		if(environment.getAsTempDirXmi() != null) {
    			deleteTempFiles(environment.getAsTempDirXmi());
    		}
    		if(environment.getConnection() != null) {
    			deleteTempFiles(environment.getConnection().getParentFile());
    		}
    	}
    }
    
    /**
     * Deletes every entry under the directory, the directory included, in the reverse of
     * Util.comparePaths order; a walk failure is logged rather than thrown.
     */
    private void deleteTempFiles(File directory) {
        MBC_SSRASRS.DEBUG_MSG.log("Deleting temporary directory " + directory);
        try {
            Files.walk(directory.toPath())
                    .sorted((r1, r2) -> Util.comparePaths(r2.toString(), r1.toString()))
                    .forEach(path ->  deleteTempFile(path));
        } catch (IOException e) {
            MBC_SSRASRS.WARNING_TEMP_FILE_DELETE_FAILED.log(directory, e.getMessage());
        }
    }

    /**
     * Removes one path and logs any failure, such as a directory that still has entries; null and
     * already-missing paths are ignored.
     */
    public void deleteTempFile(Path path) {
        if(path == null) { return; }
        try {
            Files.deleteIfExists(path);
        } catch (Exception e) {
            MBC_SSRASRS.WARNING_TEMP_FILE_DELETE_FAILED.log(path, e.getMessage());
        }
    }
 
}
