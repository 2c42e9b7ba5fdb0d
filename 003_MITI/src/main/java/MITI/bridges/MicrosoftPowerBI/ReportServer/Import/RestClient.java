/*
 * Reads a report server's REST API into typed catalog objects and keeps every response as a file
 * in the backup storage. Each public method builds a service path, turns it into an endpoint with
 * prepareUrl, and asks fileStorage for a file keyed by that path and an id. The GET request runs
 * only when that file is absent or empty, so a stored response is reused instead of fetched again.
 * JSON listings are then parsed from that file: their "value" array is mapped to CatalogItem
 * subclasses, and an "error" object is turned into an MIRException. Content downloads return the
 * file itself, and only the Power BI report download is subject to the size limit.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.CatalogItem;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.DataSet;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.DataSource;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.Folder;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.PaginatedReport;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.PowerBIReport;
import MITI.bridges.MicrosoftPowerBI.ReportServer.Import.sdk.SystemInfo;
import MITI.bridges.bridgelib.BackupStorage;
import MITI.bridges.cache.MIMBCache;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The per-item methods take objects such as those built by getCatalogItems, and use each item's
 * getId both in the URL and in the name of the stored file.
 */
public class RestClient extends MITI.bridges.MicrosoftPowerBI.Common.RestClient {

    /**
     * Passed to JsonUtil.parseJson for each stored response it reads.
     */
    private MIRLogger logger;
    /**
     * Maps a service path plus an id and extension to the local file that a response is saved to
     * and read back from.
     */
    private BackupStorage fileStorage;
    /**
     * Compared against CatalogItem.getSize in the same unit; the warning divides the size by
     * 1024*1024 to show megabytes.
     */
    private long maximumDownloadSize;

    /**
     * Extensions are kept without the leading dot, and getCatalogItemContent adds the dot before
     * asking fileStorage for the file.
     */
    public static final String FILE_EXTENSION_DATASOURCE = "rds";
    public static final String FILE_EXTENSION_DATASET = "rsd";
    public static final String FILE_EXTENSION_PAGINATEDREPORT = "rdl";
    public static final String FILE_EXTENSION_POWERBIREPORT = "pbix";
    public static final String FILE_EXTENSION_JSON = "json";

    /**
     * Appended to an item id, so the stored listing of an item's data sources or data sets gets a
     * file name apart from the item's content file; an id of 42 gives 42_DataSources.
     */
    private static final String PREFIX_DATASOURCES = "_DataSources";
    private static final String PREFIX_DATASETS = "_DataSets";

    /**
     * fileStorage must be non-null, because every request method calls it before doing anything
     * else.
     */
    public RestClient(String baseUrl, MIRLogger logger, MIMBCache cache, BackupStorage fileStorage, long maximumDownloadSize) throws MIRException {
        super(baseUrl, null);
        this.logger = logger;
        this.fileStorage = fileStorage;
        this.maximumDownloadSize = maximumDownloadSize;
    }

    /**
     * A file counts as available only when it exists and holds at least one byte, so a zero-length
     * file is treated as missing and triggers a new request; a null file gives false.
     */
    public static boolean isAvailable(File f) {
        boolean b = (f != null && f.exists());
        long l = (f != null ? f.length() : 0);
        return b && (l > 0);
    }

    /**
     * Returns null when parseJson yields nothing for the stored response.
     */
    public SystemInfo getSystemInfo() throws MIRException {
        SystemInfo result = null;

        String service = "/api/v2.0/System";
        String endPoint = prepareUrl(service);
        // The stored file uses the fixed id System, so every call on the same storage reuses the
        // one response.
        File backupFile = fileStorage.getFile(service, "System", ".json");
        // The request is given the same file as its target, and the file is read back below
        // whether it was just requested or already stored.
        if (!isAvailable(backupFile))
            this.executeGetRequest(endPoint, backupFile);

        JSONObject json = JsonUtil.parseJson(backupFile, UTF8, logger);
        if (json != null)
            result = new SystemInfo(json);

        return result;
    }

    /**
     * Builds each element as the subclass named by its Type field: Folder, PowerBIReport, DataSet,
     * DataSource, or Report, which becomes a PaginatedReport. Elements of any other type, and
     * elements that are not JSON objects, are skipped; if parsing yields null, the result is an
     * empty list.
     */
    public List<CatalogItem> getCatalogItems() throws MIRException {
        List<CatalogItem> result = new ArrayList<CatalogItem>();

        String service = "/api/v2.0/CatalogItems";
        String endPoint = prepareUrl(service);
        File backupFile = fileStorage.getFile(service, "CatalogItems", ".json");
        if (!isAvailable(backupFile))
            this.executeGetRequest(endPoint, backupFile);

        JSONObject json = JsonUtil.parseJson(backupFile, UTF8, logger);

        if (json != null) {
            Object v = json.get("value");
            if (v != null && v instanceof JSONArray) {
                JSONArray array = (JSONArray) v;
                for (Object element : array) {
                    if (element instanceof JSONObject) {
                        CatalogItem item = null;
                        String type = (String) ((JSONObject) element).get("Type");

                        if (type.equals("Folder"))
                            item = new Folder((JSONObject) element);
                        else if (type.equals("PowerBIReport"))
                            item = new PowerBIReport((JSONObject) element);
                        else if (type.equals("DataSet"))
                            item = new DataSet((JSONObject) element);
                        else if (type.equals("DataSource"))
                            item = new DataSource((JSONObject) element);
                        else if (type.equals("Report"))
                            item = new PaginatedReport((JSONObject) element);

                        if (item != null)
                            result.add(item);
                    }
                }
            }

            // The error check runs after the value array is read, so items already collected are
            // dropped when the response carries an error object; the message joins code and
            // message, so a missing code shows as "null: message".
            Object error = json.get("error");
            if (error != null) {
                String code = (String) ((JSONObject) error).get("code");
                String message = (String) ((JSONObject) error).get("message");
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(endPoint, code + ": " + message));
            }
        }

        return result;
    }

    /**
     * Same flow as getCatalogItems over the data-source listing, but only elements whose Type is
     * DataSource are kept.
     */
    public List<DataSource> getDataSources() throws MIRException {
        List<DataSource> result = new ArrayList<DataSource>();

        String service = "/api/v2.0/DataSources";
        String endPoint = prepareUrl(service);
        File backupFile = fileStorage.getFile(service, "DataSources", ".json");
        if (!isAvailable(backupFile))
            this.executeGetRequest(endPoint, backupFile);

        JSONObject json = JsonUtil.parseJson(backupFile, UTF8, logger);

        if (json != null) {
            Object v = json.get("value");
            if (v != null && v instanceof JSONArray) {
                JSONArray array = (JSONArray) v;
                for (Object element : array) {
                    if (element instanceof JSONObject) {
                        DataSource item = null;
                        String type = (String) ((JSONObject) element).get("Type");

                        if (type.equals("DataSource"))
                            item = new DataSource((JSONObject) element);

                        if (item != null)
                            result.add(item);
                    }
                }
            }

            Object error = json.get("error");
            if (error != null) {
                String code = (String) ((JSONObject) error).get("code");
                String message = (String) ((JSONObject) error).get("message");
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(endPoint, code + ": " + message));
            }
        }

        return result;
    }

    /**
     * Unlike the two full listings, every JSON object in value becomes a DataSource without any
     * check of its Type.
     */
    public List<DataSource> getPowerBIReportDataSources(PowerBIReport pbiReport) throws MIRException {
        List<DataSource> result = new ArrayList<DataSource>();

        String service = String.format("/api/v2.0/PowerBIReports(%s)/DataSources", pbiReport.getId());
        String endPoint = prepareUrl(service);
        // The suffix keeps this listing apart from the report's .pbix content, which is stored
        // under the bare id.
        String customId = pbiReport.getId() + PREFIX_DATASOURCES;
        File backupFile = fileStorage.getFile(service, customId, ".json");
        if (!isAvailable(backupFile))
            this.executeGetRequest(endPoint, backupFile);

        JSONObject json = JsonUtil.parseJson(backupFile, UTF8, logger);

        if (json != null) {
            Object v = json.get("value");
            if (v != null && v instanceof JSONArray) {
                JSONArray array = (JSONArray) v;
                for (Object element : array) {
                    if (element instanceof JSONObject) {
                        JSONObject ds = (JSONObject) element;
                        DataSource dataSource = new DataSource(ds);
                        result.add(dataSource);
                    }
                }
            }

            Object error = json.get("error");
            if (error != null) {
                String code = (String) ((JSONObject) error).get("code");
                String message = (String) ((JSONObject) error).get("message");
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(endPoint, code + ": " + message));
            }
        }

        return result;
    }

    /**
     * The only content download that has the size check turned on, so a report larger than
     * maximumDownloadSize is logged and not fetched.
     */
    public File getPowerBIReportContent(PowerBIReport powerBIReport) throws MIRException {
        String service = String.format("/api/v2.0/PowerBIReports(%s)/Content/$value", powerBIReport.getId());
        String endpoint = prepareUrl(service);
        String customId = powerBIReport.getId();
        String extension = FILE_EXTENSION_POWERBIREPORT;
        boolean checkLargeModel = true;
        return getCatalogItemContent(powerBIReport, service, endpoint, customId, extension, checkLargeModel);
    }

    /**
     * Integer division rounds down to whole megabytes: 5,767,168 bytes gives 5.
     */
    private void complainLargeModelDownload(String path, String id, long size) {
        Long sizeInMB = size / (1024 * 1024);
        MBI_PWBI.WARN_SKIP_LARGE_MODEL_DOWNLOAD.log(path, id, sizeInMB.toString());
    }

    /**
     * Goes through getCatalogItemContent with the check off, so the listing is stored as
     * <id>_DataSources.json and requested only when that file is missing or empty. It is then
     * parsed like getPowerBIReportDataSources, with every object in value taken as a DataSource.
     */
    public List<DataSource> getPaginatedReportDataSources(PaginatedReport paginatedReport) throws MIRException {
        String service = String.format("/api/v2.0/Reports(%s)/DataSources", paginatedReport.getId());
        String endPoint = prepareUrl(service);
        String customId = paginatedReport.getId() + PREFIX_DATASOURCES;
        File backupFile = getCatalogItemContent(paginatedReport, service, endPoint, customId, FILE_EXTENSION_JSON, false);

        List<DataSource> result = new ArrayList<DataSource>();
        JSONObject json = JsonUtil.parseJson(backupFile, UTF8, logger);

        if (json != null) {
            Object v = json.get("value");
            if (v != null && v instanceof JSONArray) {
                JSONArray array = (JSONArray) v;
                for (Object element : array) {
                    if (element instanceof JSONObject) {
                        JSONObject ds = (JSONObject) element;
                        DataSource dataSource = new DataSource(ds);
                        result.add(dataSource);
                    }
                }
            }

            Object error = json.get("error");
            if (error != null) {
                String code = (String) ((JSONObject) error).get("code");
                String message = (String) ((JSONObject) error).get("message");
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(endPoint, code + ": " + message));
            }
        }

        return result;
    }

    /**
     * Same flow as getPaginatedReportDataSources, but for shared data sets: the listing is stored
     * under the _DataSets suffix and each element is built as a DataSet.
     */
    public List<DataSet> getPaginatedReportSharedDataSets(PaginatedReport paginatedReport) throws MIRException {
        String service = String.format("/api/v2.0/Reports(%s)/SharedDataSets", paginatedReport.getId());
        String endPoint = prepareUrl(service);
        String customId = paginatedReport.getId() + PREFIX_DATASETS;
        File backupFile = getCatalogItemContent(paginatedReport, service, endPoint, customId, FILE_EXTENSION_JSON, false);

        List<DataSet> result = new ArrayList<DataSet>();
        JSONObject json = JsonUtil.parseJson(backupFile, UTF8, logger);

        if (json != null) {
            Object v = json.get("value");
            if (v != null && v instanceof JSONArray) {
                JSONArray array = (JSONArray) v;
                for (Object element : array) {
                    if (element instanceof JSONObject) {
                        JSONObject ds = (JSONObject) element;
                        DataSet dataSet = new DataSet(ds);
                        result.add(dataSet);
                    }
                }
            }

            Object error = json.get("error");
            if (error != null) {
                String code = (String) ((JSONObject) error).get("code");
                String message = (String) ((JSONObject) error).get("message");
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(endPoint, code + ": " + message));
            }
        }

        return result;
    }

    /**
     * Stores the report definition as <id>.rdl, with no size check.
     */
    public File getPaginatedReportContent(PaginatedReport paginatedReport) throws MIRException {
        String service = String.format("/api/v2.0/Reports(%s)/Content/$value", paginatedReport.getId());
        String endpoint = prepareUrl(service);
        String customId = paginatedReport.getId();
        String extension = FILE_EXTENSION_PAGINATEDREPORT;
        boolean checkLargeModel = false;
        return getCatalogItemContent(paginatedReport, service, endpoint, customId, extension, checkLargeModel);
    }

    /**
     * Same stored-listing flow as getPaginatedReportDataSources, keyed by this data set's service
     * path and <id>_DataSources.
     */
    public List<DataSource> getDataSetDataSources(DataSet dataSet) throws MIRException {
        String service = String.format("/api/v2.0/DataSets(%s)/DataSources", dataSet.getId());
        String endPoint = prepareUrl(service);
        String customId = dataSet.getId() + PREFIX_DATASOURCES;
        File backupFile = getCatalogItemContent(dataSet, service, endPoint, customId, FILE_EXTENSION_JSON, false);

        List<DataSource> result = new ArrayList<DataSource>();
        JSONObject json = JsonUtil.parseJson(backupFile, UTF8, logger);

        if (json != null) {
            Object v = json.get("value");
            if (v != null && v instanceof JSONArray) {
                JSONArray array = (JSONArray) v;
                for (Object element : array) {
                    if (element instanceof JSONObject) {
                        JSONObject ds = (JSONObject) element;
                        DataSource dataSource = new DataSource(ds);
                        result.add(dataSource);
                    }
                }
            }

            Object error = json.get("error");
            if (error != null) {
                String code = (String) ((JSONObject) error).get("code");
                String message = (String) ((JSONObject) error).get("message");
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(endPoint, code + ": " + message));
            }
        }

        return result;
    }

    /**
     * Stores the shared data set definition as <id>.rsd, with no size check.
     */
    public File getDataSetContent(DataSet dataSet) throws MIRException {
        String service = String.format("/api/v2.0/DataSets(%s)/Content/$value", dataSet.getId());
        String endpoint = prepareUrl(service);
        String customId = dataSet.getId();
        String extension = FILE_EXTENSION_DATASET;
        boolean checkLargeModel = false;
        return getCatalogItemContent(dataSet, service, endpoint, customId, extension, checkLargeModel);
    }

    /**
     * Stores the data source definition as <id>.rds, with no size check.
     */
    public File getDataSourceContent(DataSource dataSource) throws MIRException {
        String service = String.format("/api/v2.0/DataSources(%s)/Content/$value", dataSource.getId());
        String endpoint = prepareUrl(service);
        String customId = dataSource.getId();
        String extension = FILE_EXTENSION_DATASOURCE;
        boolean checkLargeModel = false;
        return getCatalogItemContent(dataSource, service, endpoint, customId, extension, checkLargeModel);
    }

    /*
     * A generic method to export various CatalogItems.
     */
    private File getCatalogItemContent(CatalogItem catalogItem, String service, String endpoint, String customId, String extension, boolean checkLargeModel) throws MIRException {
        // The file is returned whether or not it was fetched, so after a skipped download it may
        // be missing or empty, and callers can test it with isAvailable.
        File backupFile = fileStorage.getFile(service, customId, "." + extension);
        // The limit is exclusive: with maximumDownloadSize 104,857,600, an item of exactly that
        // size downloads, while one of 104,857,601 is skipped. When an item is skipped, the stored
        // file is neither checked nor requested.
        if (checkLargeModel && catalogItem.getSize() > maximumDownloadSize)
            complainLargeModelDownload(catalogItem.getPath(), catalogItem.getId(), catalogItem.getSize());
        else if (!isAvailable(backupFile))
            this.executeGetRequest(endpoint, backupFile);
        // For listings, the caller parses this same file right away; for content, the caller gets
        // it as is.
        return backupFile;
    }

}
