/*
 * Connects to a report server's SOAP endpoint and walks the items named by a semicolon-separated
 * filter. It downloads the definitions of reports, datasets and data sources into a cache or
 * temporary folder. It gathers them, with their references to one another, into one connection
 * definition that is saved to a file and returned. init must run first, because it sets the
 * service, the destination folder and the set of processed paths that load, loadFolderContents and
 * the load* helpers use. That set lets a folder, report, dataset or data source reached along
 * several routes be handled only once. The static PropertiesManager keeps item properties by path,
 * filled from folder listings or fetched on demand.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCatalogItem;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfProperty;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CatalogItem;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DataSource;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ItemReferenceData;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.Property;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ReportingService2010;
import MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ReportingService2010Soap;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSet;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSource;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerDataSources;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReference;
import MITI.bridges.MicrosoftSqlServerRs.Common.ReportServerReport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MicrosoftSqlServerRepositoryAsRs.MBC_SSRASRS;
import MITI.util.file.FileUtil;
import MITI.util.ssl.SSLUtil;

import java.io.File;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.net.ssl.SSLContext;

public class Repository {

    /**
     * Collects every report, dataset and data source found during load; it is saved to disk at the
     * end of load and then returned.
     */
    private ReportServerDataSources connectionDefinition = new ReportServerDataSources();
    private ReportingService2010Soap service;
    private String destinationFolder;
    /**
     * Holds the paths of folders and items already handled, so repeated or shared references are
     * not loaded twice; it is created in init, so init must be called before any load.
     */
    private Set<String> processedConnections;

    /**
     * These three substrings are searched for in the text of an init failure, to turn a WSDL load
     * error into a message about a bad URL or bad credentials.
     */
    private final String WSDL_EXCEPTION_TRIGGER = "com.sun.xml.ws.wsdl.parser.InaccessibleWSDLException: 2 counts of InaccessibleWSDLException.";
    private final String BAD_URL_TRIGGER = "java.io.FileNotFoundException";
    private final String BAD_LOGIN_OR_PASSWORD_TRIGGER = "java.net.ProtocolException: Server redirected too many  times";

    /**
     * RS object type
     */
    public class RsObject {

        private String name;
        private String id;
        private String path;

        protected RsObject() {
        }

        protected RsObject(String name, String id, String path) {
            this.name = name;
            this.id = id;
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }

    public class RsFolder extends RsObject {

        protected RsFolder(String name, String id, String path) {
            super(name, id, path);
        }
    }

    /**
     * Username and password holder, used to specify credentials used in 
     * NTLM authentication
     */
    public class WindowsAuthentication extends Authenticator {

        private String username;
        private String password;

        public WindowsAuthentication(String username, String password) {
            this.username = username;
            this.password = password;
        }

        /**
         * init installs this as the JVM-wide default authenticator, so every HTTP authentication
         * challenge in the process is answered with these credentials.
         */
        @Override
        public PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(username, password.toCharArray());
        }
    }

    /**
     * Retrieves file content from the server and writes it to the "cached files"
     * folder
     *
     * @param records the properties of the Report, DataSet or DataSource
     * @return the loaded file
     */
    private File loadContent(Map<String, String> records) {
        // Keys are those filled by PropertiesManager; a key the server did not return gives null
        // here.
        String id = records.get("id");
        String name = records.get("name");
        String path = records.get("path");
        String type = records.get("type");
        String remoteModifiedDate = records.get("modifiedDate");
        File file = null;
        // Any type other than Report, LinkedReport, DataSource or DataSet gives an empty
        // extension, so nothing is downloaded and null is returned.
        String extension = getExtension(type);
        if (!extension.isEmpty()) {
            try {
                MIMBCacheResourceFile cacheRecord = null;
                // With the cache in use, the entry is looked up by id, path, remote modified date
                // and the extension without its dot, so ".rdl" is passed as "rdl".
                if (!Environment.getInstance().isCacheClear()) {
                    
                    cacheRecord = Environment.getInstance().getCache()
                                             .getNativeFile(id, path, remoteModifiedDate, extension.substring(1));
                    
                    file = cacheRecord.getFile();
                } else {
                    // With the cache cleared, each download goes to a new temporary file under the
                    // destination folder.
                    file = MIRBridgeLib.makeTempFile(new File(destinationFolder), name, extension);
                }
                // Now verify if Cache already contains the file
                // if no then file is written from the server otherwise from
                // the cache
                if (!Environment.getInstance().isCacheClear() && cacheRecord.isWritten()) {
                    
                    MBC_SSRASRS.DEBUG_MSG.log("Found cached" 
                                                  + type + " by path: " 
                                                  + file);
                    
                } else {
                    MBC_SSRASRS.DEBUG_MSG.log("Load " 
                                                  + type + " by path: " 
                                                  + path);
                    // Fetches the raw definition bytes for the item's path from the server.
                    byte[] data = service.getItemDefinition(path);
                    MBC_SSRASRS.DEBUG_MSG.log("Write " 
                                                  + type + " to file: " 
                                                  + file);
                    // DataSource definitions are UTF-16LE and may lack an XML declaration
                    if (".rds".equals(extension)) {
                        // Example: decoded content "<DataSource ..." has no declaration, so "<?xml
                        // version=\"1.0\" encoding=\"utf-8\"?><DataSource ..." is written in
                        // UTF-8; content that already starts with a declaration keeps its original
                        // UTF-16LE bytes.
                        String content = new String(data, StandardCharsets.UTF_16LE);
                        if (!content.startsWith("<?xml ")) {
                            FileUtil.writeContent(file, "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + content, StandardCharsets.UTF_8);
                        } else {
                            FileUtil.writeContent(file, data);
                        }
                    } else {
                        FileUtil.writeContent(file, data);
                    }
                    
                    if (!Environment.getInstance().isCacheClear()) {
                        // Marks the cache entry as written and takes the file it returns as the
                        // result.
                        file = cacheRecord.setWritten();
                    }
                }
            } catch (Exception e) {
                
                // Any failure is logged and gives null, so the caller records an empty file name
                // instead of stopping the whole load.
                MBC_SSRASRS
                    .ERROR_LOAD_WRITE
                    .log(type, path, e);
                file = null;
                
            }
        }
        // The result is null also when the file is not present on disk.
        return (file == null) ? null : file.exists() ? file : null;
    }

    /**
     * Processes the given reference checks the type and process according to
     * it's type
     *
     * @param path the reference to process
     * @param type the item type
     */
    private void loadReportServerResource(String path, String type) {
        // Every other type, DataSource included, is ignored here, so a data source is loaded only
        // when a report or dataset references it.
        if (type.equals("Report") || type.equals("LinkedReport")) {
            loadReportServerReport(path);
        } else if (type.equals("DataSet")) {
            loadReportServerDataSet(path);
        }

    }

    /**
     * Process the given report and save to disk for save raw connection
     * information for further processing
     *
     * @param path the path of the report to process
     */
    private void loadReportServerReport(String path) {
        // The path is added to the processed set only at the end, after its data sources and
        // datasets have been handled.
        if (!processedConnections.contains(path)) {
            MBC_SSRASRS.DEBUG_MSG.log("Process Report by path: " + path);
            List<ReportServerReference> references = new ArrayList<>();
            List<DataSource> dataSources = service.getItemDataSources(path).getDataSource();
            for (DataSource dataSource : dataSources) {
                // A shared data source is loaded and referenced by its server path; an embedded
                // one gets a reference with only its local name and the type "Custom DataSource",
                // and no file.
                if (dataSource.getDataSourceReference() != null) {
                    loadReportServerDataSource(dataSource.getDataSourceReference().getReference());
                    ReportServerReference reportServerReference = getReportServerReference(dataSource.getDataSourceReference().getReference(), dataSource.getName());
                    references.add(reportServerReference);
                } else {
                    ReportServerReference serverReference = new ReportServerReference();
                    serverReference.setName(dataSource.getName());
                    serverReference.setType("Custom DataSource");
                    references.add(serverReference);
                }
            }

            // include also datasets referenced by this report
            List<ItemReferenceData> datasets = service.getItemReferences(path, "DataSet").getItemReferenceData();
            for (ItemReferenceData dataset : datasets) {
                if (dataset.getReferenceType().equals("DataSet")) {
                    loadReportServerDataSet(dataset.getReference());
                    ReportServerReference reportServerReference = getReportServerReference(dataset.getReference(), dataset.getName());
                    references.add(reportServerReference);
                }
            }
            // Properties come from the folder listing when the item was listed, or else from one
            // server request.
            Map<String, String> records = Repository.PropertiesManager.getProperties(path, service);
            File file = loadContent(records);
            if (file == null) {
                MBC_SSRASRS.DEBUG_MSG.log("File not exist or null for connection definition of Report with reference " + path);
            }
            ReportServerReport report = new ReportServerReport();
            report.setId(records.get("id"));
            report.setName(records.get("name"));
            report.setPath(path);
            // An empty string stands for a definition that could not be loaded.
            report.setFile(file == null ? "" : file.toString());
            references.forEach(reference -> {
                report.addReference(reference);
            });
            connectionDefinition.addReport(report);
            processedConnections.add(path);
        } else {
            MBC_SSRASRS.DEBUG_MSG.log("Find Processed Report by path: " + path);
        }
        
    }

    /**
     * Process the given dataset and collect information into a
     * ReportServerDataSet object
     *
     * @param path the path of the dataset to process
     */
    private void loadReportServerDataSet(String path) {
        // Same steps as for a report, except that datasets are not looked up.
        if (!processedConnections.contains(path)) {
            MBC_SSRASRS.DEBUG_MSG.log("Process DataSet by path: " + path);
            List<ReportServerReference> references = new ArrayList<>();
            // get datasources used in this dataset
            List<DataSource> dataSources = service.getItemDataSources(path).getDataSource();
            for (DataSource dataSource : dataSources) {
                // Embedded data sources of a dataset are skipped; only shared ones are loaded and
                // referenced.
                if (dataSource.getDataSourceReference() != null) {
                    loadReportServerDataSource(dataSource.getDataSourceReference().getReference());
                    ReportServerReference reportServerReference = getReportServerReference(dataSource.getDataSourceReference().getReference(), dataSource.getName());
                    references.add(reportServerReference);
                }
            }

            Map<String, String> records = Repository.PropertiesManager.getProperties(path, service);
            File file = loadContent(records);
            if (file == null) {
                MBC_SSRASRS.DEBUG_MSG.log("File not exist or null for connection definition of DataSet with reference " + path);
            }

            ReportServerDataSet dataSet = new ReportServerDataSet();
            dataSet.setId(records.get("id"));
            dataSet.setName(records.get("name"));
            dataSet.setPath(path);
            dataSet.setFile(file == null ? "" : file.toString());
            references.forEach(reference -> {
                dataSet.addReference(reference);
            });
            connectionDefinition.addDataSet(dataSet);
            processedConnections.add(path);
        } else {
            MBC_SSRASRS.DEBUG_MSG.log("Find Processed DataSet by path: " + path);
        }
    }

    /**
     * Processes the given data source and save a raw ReportServerDataSource
     *
     * @param path the path of the data source to process
     */
    private void loadReportServerDataSource(String path) {
        // Data sources have no dependencies, so only their own properties and definition are
        // loaded.
        if (!processedConnections.contains(path)) {
            MBC_SSRASRS.DEBUG_MSG.log("Process DataSource by path: " + path);
            Map<String, String> records = Repository.PropertiesManager.getProperties(path, service);
            File file = loadContent(records);
            if (file == null) {
                MBC_SSRASRS.DEBUG_MSG.log("File not exist or null for connection definition of DataSource with reference " + path);
            }

            ReportServerDataSource datasource = new ReportServerDataSource();
            datasource.setId(records.get("id"));
            datasource.setName(records.get("name"));
            datasource.setPath(path);
            datasource.setFile(file == null ? "" : file.toString());
            connectionDefinition.addDataSource(datasource);
            processedConnections.add(path);
        } else {
            MBC_SSRASRS.DEBUG_MSG.log("Find Processed DataSource by path: " + path);
        }
    }

    /**
     * Builds a reference to the item at the given path from its properties
     *
     * @param reference the path of the referenced item
     * @param name the name of the reference
     * @return a reportserver reference object
     */
    private ReportServerReference getReportServerReference(String reference, String name) {
        ReportServerReference ref = new ReportServerReference();
        // May send a properties request for the referenced item; id and type come from that item,
        // while the name is the one the referencing item uses.
        Map<String, String> records = Repository.PropertiesManager.getProperties(reference, service);
        MBC_SSRASRS.DEBUG_MSG.log("Process report server reference of " 
                                      + records.get(PropertiesManager.TYPE) + " " 
                                      + reference);
        ref.setPath(reference);
        ref.setId(records.get(PropertiesManager.ID));
        ref.setName(name);
        ref.setType(records.get(PropertiesManager.TYPE));
        return ref;
    }

    /**
     * Maps a catalog type to the file extension of its definition; an unknown type gives "".
     */
    private String getExtension(String type) {
        String extension = "";
        switch (type) {
            case "Report":
            case "LinkedReport":
                extension = ".rdl";
                break;
            case "DataSource":
                extension = ".rds";
                break;
            case "DataSet":
                extension = ".rsd";
                break;
            default:
                break;
        }
        return extension;
    }

    public ReportServerDataSources load(String path) throws MIRException {
        MBC_SSRASRS.DEBUG_MSG.log("Start load content with filter: " + path);
        String[] filterPath = Arrays.stream(path.split(";"))
                .map(p -> {
                    if (p.equals("/*")) {
                        p = "/";
                    } else if (p.endsWith("/*")) {
                        p = p.substring(0, p.length() -2);
                    }
                    return p;
                })
                .toArray(String[]::new);
        
        // Sort by depth, then by path, so parents come before children
        Arrays.sort(
            filterPath
               , (path1, path2) -> Util.comparePaths(path1, path2)
        );
        
        // After the sort, "/" comes first, then "/Sales", then "/HR/Report1", so a folder is
        // handled before any deeper filter path under it.
        for (String p : filterPath) {
            String type;
            try {
                // An item that cannot be read is logged as a warning and skipped, and the other
                // filter paths still load.
                type = service.getItemType(p);
            } catch (Exception ex) {
                MBC_SSRASRS.DEBUG_MSG.log(ex);
                MBC_SSRASRS.WARNING_ITEM_ACCESS_FAILD.log(p, ex.getMessage());
                continue;
            }
            if (type.equals("Folder")) {
                this.loadFolderContents(p, type);
            } else {
                this.loadReportServerResource(p, type);
            }
        }
        // The result is written to "connections_definition" in the environment directory.
        File file = Util.getConnectionsPath();
        
        MBC_SSRASRS.DEBUG_MSG.log("Save connection definition to file: " + file);
        connectionDefinition.saveToFile(file);
        
        return connectionDefinition;
    }

    /**
     * Processes the reference for a folder and it's sub items.
     *
     * @param p reference path
     * @param type object type
     */
    public void loadFolderContents(String p, String type) {
        // Does nothing for a folder already handled or when the type is not Folder.
        if (type.equals("Folder") && !processedConnections.contains(p)) {
            MBC_SSRASRS.DEBUG_MSG.log("Process " 
                                          + type + " by path: " + p);
            processedConnections.add(p);
            // The listing is recursive and already returns all descendants, so nested folders are
            // only marked as processed here, which later stops a deeper filter path from listing
            // them again.
            ArrayOfCatalogItem items = service.listChildren(p, true);
            // Sorted by depth, then by path, so items are loaded in the same order as load uses.
            items.getCatalogItem().sort(
                (i1, i2) -> Util.comparePaths(i1.getPath(), i2.getPath())
            );
            for (CatalogItem catalogItem : items.getCatalogItem()) {
                if (catalogItem.getTypeName().equals("Folder")) {
                    if (!processedConnections.contains(catalogItem.getPath())) {
                        processedConnections.add(catalogItem.getPath());
                        MBC_SSRASRS.DEBUG_MSG.log("Process " 
                                                      + catalogItem.getTypeName() + " by path: " + catalogItem.getPath());
                    }
                } else {
                    // Stores the listing's properties so that the later property lookup for this
                    // item needs no server request.
                    PropertiesManager.setProperties(catalogItem);
                    this.loadReportServerResource(catalogItem.getPath(), catalogItem.getTypeName());
                }
            }
        }
    }

    /**
     * @return a set of available CatalogItem from the root of the tree.
     */
    public Set<CatalogItem> browse() {
        // The set orders items by depth and then path; two items with the same path count as one.
        Set<CatalogItem> result = new TreeSet<> (
            (i1, i2) -> Util.comparePaths(i1.getPath(), i2.getPath())
        );
        ArrayOfCatalogItem items = service.listChildren("/", true);
        result.addAll(items.getCatalogItem());
        return result;
    }

    /**
     * Must be called before load or browse; it sets the service, the destination folder and a new
     * empty processed set.
     */
    void init(
            String serviceUri
                , String userName
                    , String password
                        , String destination
    ) throws MIRException {
        MBC_SSRASRS.DEBUG_MSG.log("Init Repository");
        MBC_SSRASRS.DEBUG_MSG.log("Try Authentication by login: " + userName);
        // Sets the authenticator for the whole JVM, not just for this endpoint.
        Authenticator.setDefault(new WindowsAuthentication(userName, password));
        try {

            // The SOAP endpoint is the given server URI with "/ReportService2010.asmx" appended.
            URL endpoint = new URL(serviceUri + "/ReportService2010.asmx");
            MBC_SSRASRS.DEBUG_MSG.log("Try create service connection by url: " + endpoint);

            // When an SSL context is returned, it becomes the JVM-wide default, not just the one
            // used for this endpoint.
            // Only a local host may present a certificate that the system store does not trust.
            SSLContext ctx = SSLUtil.getSslContext(endpoint, true, !"localhost".equalsIgnoreCase(endpoint.getHost()));
            if (ctx != null) {
                SSLContext.setDefault(ctx);
            }

            ReportingService2010 reportingService2010 = new ReportingService2010(endpoint);
            // Creating the service object reads the WSDL from the endpoint, which is where
            // unreachable URLs and rejected credentials show up.
            service = reportingService2010.getReportingService2010Soap();
            destinationFolder = destination;
            processedConnections = new HashSet<>();
            
        } catch (Exception e) {
            
            // A specific message is used only when the text holds both the WSDL trigger and one of
            // the other two; every other failure is wrapped as it is.
            if (e.toString()
                     .contains(WSDL_EXCEPTION_TRIGGER) 
                    && (e.toString()
                         .contains(BAD_URL_TRIGGER) 
                            || e.toString()
                                .contains(BAD_LOGIN_OR_PASSWORD_TRIGGER))
            ) {
                
                MBC_SSRASRS.DEBUG_MSG.log(e);
                
                if (e.toString().contains(BAD_URL_TRIGGER)) {
                    throw new MIRException("Specified Report Server URL is not accessible or doesn't exist: '" + serviceUri + "'.");
                } else if (e.toString().contains(BAD_LOGIN_OR_PASSWORD_TRIGGER)) {
                    throw new MIRException("Entered Username or Password was incorrect.");
                }
            }
            throw new MIRException(e);
        }
    }

    /**
     * The property maps are static, so they are shared by every Repository in the JVM; the shown
     * code never removes an entry.
     */
    public static class PropertiesManager {

        // Static maps with all reports properties required
        private static Map<String, Map<String, String>> items = new HashMap<>();
        /**
         * Names only the properties to request from the server; no values are set.
         */
        private static final ArrayOfProperty BASE_PROP_NAMES = new ArrayOfProperty();
        private static final String ID = "id";
        private static final String NAME = "name";
        private static final String MODIFIEDDATE = "modifiedDate";
        private static final String TYPE = "type";
        private static final String PATH = "path";

        static {
            // Prepare default list of properties that is used in bridge
            List<Property> dstList = BASE_PROP_NAMES.getProperty();
            // "path" is not requested from the server; getProperties and setProperties add it
            // themselves.
            dstList.add(getRequestProperty(ID));
            dstList.add(getRequestProperty(NAME));
            dstList.add(getRequestProperty(MODIFIEDDATE));
            dstList.add(getRequestProperty(TYPE));
        }

        public static String getPropertyValueByPath(String path, String propertyName, ReportingService2010Soap service) {
            return getProperties(path, service).get(propertyName);
        }

        public static Map<String, String> getProperties(String path, ReportingService2010Soap service) {
            // The first call for a path asks the server and stores the result; later calls return
            // the same stored map.
            Map<String, String> resMap = items.get(path);
            if (resMap == null) {
                resMap = new HashMap<>();
                resMap.put(PATH, path);
                List<Property> srcPropsList = service.getProperties(path, BASE_PROP_NAMES).getProperty();
                for (Property prop : srcPropsList) {
                    resMap.put(prop.getName(), prop.getValue());
                }
                items.put(path, resMap);
            }
            return resMap;
        }

        public static void setProperties(CatalogItem catalogItem) {
            // An entry that already exists is kept, so a listing never overwrites properties
            // fetched earlier.
            if (!items.containsKey(catalogItem.getPath())) {
                Map<String, String> resMap = new HashMap<>();
                resMap.put(ID, catalogItem.getID());
                resMap.put(NAME, catalogItem.getName());
                resMap.put(MODIFIEDDATE, catalogItem.getModifiedDate().toString());
                resMap.put(TYPE, catalogItem.getTypeName());
                resMap.put(PATH, catalogItem.getPath());
                items.put(catalogItem.getPath(), resMap);
            }
        }

        /**
         * Builds a request property that carries only a name.
         */
        private static Property getRequestProperty(String name) {
            Property prop = new Property();
            prop.setName(name);
            return prop;
        }
    }
}
