/*
 * Reads database metadata that was saved as CSV files in a directory tree and serves it through
 * the StreamingLoader interface. The constructor records the names of the directory's child
 * folders, and subLoader maps a catalog or schema name onto one of them to create a child loader.
 * loadProperties caches the first row of props.csv, and the version and server getters read fixed
 * columns of that row, so it must run before any of them. All getNext methods share one open CSV
 * reader, which is only released once it returns null, so each object type has to be read to its
 * end before another type is requested.
 */
package MITI.bridges.jdbc4.Import.backup;

import MITI.MIRException;
import MITI.bridges.FileHelper;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.backup.csv.CsvBackupReader;
import MITI.bridges.jdbc4.Import.backup.csv.CsvType;
import MITI.bridges.jdbc4.Import.database.metadata.StreamingLoader;
import MITI.bridges.jdbc4.Import.database.mimb.ImportOptions;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Catalog;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.sql.SchemaChecksumData;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.sdk.MIRDate;
import MITI.util.MiscParams;
import MITI.util.csv.SimpleCsvOptions;
import MITI.util.csv.SimpleCsvReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Stream based SQL database metadata provider.
 * Reads database metadata objects in the CSV format
 */
public class BackupStreamReader implements StreamingLoader {
    /**
     * Backup directory that this loader reads; every CSV file name is resolved against it.
     */
    protected File dir;
    /**
     * Names of the immediate child directories, taken once at construction; subLoader only uses a
     * plain name when it appears here.
     */
    private List<String> directories;
    protected ImportOptions options;
    /**
     * Open stream for the object type currently being read, or null between types; getNext opens
     * and closes it.
     */
    private CsvBackupReader reader;
    /**
     * Options loaded from options.csv, cached by loadOptions; subLoader passes it down to children
     * in the name-based branch.
     */
    private BridgeOptions optionInfos;

    /**
     * First row of props.csv, filled by loadProperties; the getters below index into it.
     */
    List<String> line = null;

    public BackupStreamReader(ImportOptions options, File dir) {
        this.dir = dir;
        // When dir is missing or unreadable, list returns null and the loader falls back to an
        // empty list, so every child name then resolves to its hash folder.
        String[] names = dir.list((parent, child) -> new File(parent, child).isDirectory());
        if (names != null && names.length > 0) {
            directories = Arrays.asList(names);
        } else {
            directories = new ArrayList<>();
        }
        this.options = options;
    }

    @Override
    public StreamingLoader subLoader(String name, String fallbackName) throws MIRException {
        BackupStreamReader bsr = null;
        // sub directory is named after the entry, or after its hash code when the name is not usable
        if (fallbackName.isEmpty() || options.isCatalogBasedFlag()) {
            File subDir;
            // A name is used as the folder only when it is a valid file name here and such a
            // subdirectory exists; otherwise the folder is the decimal hash code, e.g. "a" has
            // hash code 97 and maps to folder "97", and negative hashes keep their minus sign.
            if (FileHelper.isValidFileName(dir, name) && directories.contains(name)) {
                subDir = new File(dir, name);
            } else {
                subDir = new File(dir, Integer.toString(name.hashCode()));
            }
            bsr = getBackupStreamReader(subDir);
            bsr.optionInfos = optionInfos;
            bsr.loadProperties();
        } else {
            File subDir;
            if (FileHelper.isValidFileName(dir, fallbackName) && directories.contains(fallbackName)) {
                subDir = new File(dir, fallbackName);
            } else {
                subDir = new File(dir, Integer.toString(fallbackName.hashCode()));
            }
            bsr = getBackupStreamReader(subDir);
            // This child keeps optionInfos null, so its loadOptions reads the options.csv of its
            // own folder.
            bsr.loadProperties();
        }


        return bsr;
    }

    /**
     * Factory hook so that subclasses can make subLoader return their own reader type for child
     * folders.
     */
    protected BackupStreamReader getBackupStreamReader(File subDir) {
        return new BackupStreamReader(this.options, subDir);
    }


    @Override
    public StreamingLoader getRootLoader() {
        return this;
    }

    public List<String> loadCatalogNames() throws MIRException {
        List<String> result = null;
        File file = new File(dir, "catalogNames.csv");
        // The file is read in multi-model mode whether it exists or not; otherwise it is read only
        // when present, and null is returned when it is absent.
        if (options.isMultiModel() || !options.isMultiModel() && file.exists()) {
            try (SimpleCsvReader reader = new SimpleCsvReader(file, SimpleCsvOptions.EXCEL_US)) {
                // Only the first CSV row is read; each cell is one catalog name.
                result = reader.getNextLine();
            } catch (IOException e) {
                throw new MIRException(e.getMessage(), e);
            }
        }
        return result;
    }

    public List<String> loadSchemaNames() throws MIRException {
        File file = new File(dir, "schemaNames.csv");
        // Unlike loadCatalogNames, there is no existence check, so a missing schemaNames.csv
        // surfaces through SimpleCsvReader.
        try (SimpleCsvReader reader = new SimpleCsvReader(file, SimpleCsvOptions.EXCEL_US)) {
            return reader.getNextLine();
        } catch (IOException e) {
            throw new MIRException(e.getMessage(), e);
        }
    }

    /**
     * Loads options.csv once and then returns the cached object on later calls.
     */
    public BridgeOptions loadOptions() throws MIRException {
        if (optionInfos == null) {
            optionInfos = new BridgeOptions();
            optionInfos.load(new File(dir, "options.csv"));
            //fix MISCELLANEOUS option to remove -backup and add -restore
            MiscParams misc = MiscParams.parse(optionInfos.getValue(MBI_JDBC4.BP_MISCELLANEOUS, false));
            // The miscellaneous option is rewritten so that -backup is dropped and -restore points
            // at this directory's path, then stored back under the same key.
            misc.removeValue("-backup");
            misc.addValue("-restore", dir.getPath());
            optionInfos.addOption(MBI_JDBC4.BP_MISCELLANEOUS, misc.toString());

        }
        return optionInfos;
    }

    public void loadProperties() throws MIRException {
        // The row is read only once; later calls do nothing.
        if (line == null) {
            try (SimpleCsvReader reader = new SimpleCsvReader(new File(dir, "props.csv"), SimpleCsvOptions.EXCEL_US)) {
                line = reader.getNextLine();
            } catch (IOException e) {
                throw new MIRException(e.getMessage(), e);
            }
        }
    }

    @Override
    public String getDbType() {
        // Column 0 holds the database type; every getter here throws NullPointerException if
        // loadProperties has not run.
        return line.get(0);
    }

    @Override
    public String getDatatypeMappingCode() {
        return line.get(1);
    }

    @Override
    public int getMajorVersion() {
        try {
            // Non-numeric text in columns 2 to 4, such as "12c", yields 0 rather than an error.
            return Integer.parseInt(line.get(2));
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    @Override
    public int getMinorVersion() {
        try {
            return Integer.parseInt(line.get(3));
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    @Override
    public int getReleaseVersion() {
        try {
            return Integer.parseInt(line.get(4));
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    @Override
    public String getStrVersion() {
        return line.get(5);
    }

    @Override
    public String getDomainName() {
        return line.get(6);
    }

    @Override
    public String getHostName() {
        return line.get(7);
    }

    @Override
    public String getDbName() {
        return line.get(8);
    }

    @Override
    public String getDescription() {
        // Column 9 is stored escaped and is unescaped by CsvBackupReader before being returned.
        return CsvBackupReader.unescapeText(line.get(9));
    }

    @Override
    public byte getServerCase() {
        try {
            // Column 10 must parse as a byte (-128 to 127); text or out-of-range values give 0.
            return Byte.parseByte(line.get(10));
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    @Override
    public boolean isCatalogSupported() {
        // Any value other than a case-insensitive "true" counts as false.
        return Boolean.parseBoolean(line.get(11));
    }

    /**
     * Read the next catalog from the backup
     *
     * @return Next catalog
     * @throws MIRException
     */
    @Override
    public Catalog getNextCatalog() throws MIRException {
        return getNext(CsvType.CATALOG);
    }

    /**
     * Read the next schema from the backup
     *
     * @return Next schema
     * @throws MIRException
     */
    @Override
    public Schema getNextSchema() throws MIRException {
        return getNext(CsvType.SCHEMA);
    }

    /**
     * Read the next classifier from the backup
     *
     * @return Next classifier
     * @throws MIRException
     */
    @Override
    public Classifier getNextClassifier() throws MIRException {
        return getNext(CsvType.CLASSIFIER);
    }

    /**
     * Read the next field from the backup
     *
     * @return Next field
     * @throws MIRException
     */
    @Override
    public Feature getNextFeature() throws MIRException {
        return getNext(CsvType.FEATURE);
    }

    /**
     * Read the next PK/UK column from the backup
     *
     * @return Next PK/UK column
     * @throws MIRException
     */
    @Override
    public KeyColumn getNextCkColumn() throws MIRException {
        return getNext(CsvType.CK_COLUMN);
    }

    /**
     * Read the next FK column from the backup
     *
     * @return Next FK column
     * @throws MIRException
     */
    @Override
    public Association getNextFkColumn() throws MIRException {
        return getNext(CsvType.FK_COLUMN);
    }

    @Override
    public IndexMember getNextIdxMember() throws MIRException {
        return getNext(CsvType.IDX_MEMBER);
    }

    /**
     * Read the next procedure from the backup
     *
     * @return Next procedure
     * @throws MIRException
     */
    @Override
    public Procedure getNextProcedure() throws MIRException {
        return getNext(CsvType.PROCEDURE);
    }

    /**
     * Read the next argument from the backup
     *
     * @return Next argument
     * @throws MIRException
     */
    @Override
    public Argument getNextArgument() throws MIRException {
        return getNext(CsvType.ARGUMENT);
    }

    /**
     * Read the next private synonym from the backup
     *
     * @return Next private synonym
     * @throws MIRException
     */
    @Override
    public Synonym getNextPrivSynonym() throws MIRException {
        return getNext(CsvType.PRIVATE_SYNONYM);
    }

    /**
     * Read the next public synonym from the backup
     *
     * @return Next public synonym
     * @throws MIRException
     */
    @Override
    public Synonym getNextPubSynonym() throws MIRException {
        return getNext(CsvType.PUBLIC_SYNONYM);
    }

    /**
     * Read the next SQL text from the backup
     *
     * @return Next SQL text
     * @throws MIRException
     */
    @Override
    public SqlText getNextSqlText() throws MIRException {
        return getNext(CsvType.SQL_TEXT);
    }

    @Override
    public Trigger getNextTrigger() throws MIRException {
        return getNext(CsvType.TRIGGER);
    }

    @Override
    public Sequence getNextSequence() throws MIRException {
        return getNext(CsvType.SEQUENCE);
    }

    @Override
    public Constraint getNextConstraint() throws MIRException {
        return getNext(CsvType.CONSTRAINT);
    }

    /**
     * Hook so that subclasses can supply a different CsvBackupReader for a given object type.
     */
    protected CsvBackupReader getCsvBackupReader(CsvType csvType) throws IOException {
        return new CsvBackupReader(dir, csvType);
    }

    protected <T extends DbObject> T getNext(CsvType csvType) throws MIRException {
        try {
            // A new reader is opened only when none is active, so an unfinished stream of another
            // type keeps being read even when a different csvType is requested.
            if (reader == null) {
                // A missing file for the type means there are no objects of that kind, and null is
                // returned without raising an error.
                if (new File(dir, csvType.getFileName()).isFile()) {
                    reader = getCsvBackupReader(csvType);
                }
                if (reader == null) {
                    return null;
                }
            }
            DbObject object = reader.readObject();
            // Reaching the end closes the file and clears the field, so the next call may open the
            // file for another type.
            if (object == null) {
                reader.close();
                reader = null;
            }
            // Unchecked cast; the caller's expected type must match what the reader builds for
            // this csvType.
            return (T) object;
        } catch (IOException e) {
            // On a read failure the stream is closed quietly and cleared before the error is
            // wrapped, so a later call starts from a fresh state.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
            reader = null;
            throw new MIRException(e.getMessage(), e);
        }
    }

    @Override
    public SchemaChecksumData loadChecksumData() throws MIRException {
        // Starts from default values (current date, a random int, unsupported), which are then
        // overwritten from checksum_data.csv.
        SchemaChecksumData schemaChecksumData = new SchemaChecksumData(new MIRDate(new Date()), new Random().nextInt(Integer.MAX_VALUE), false);
        try (SimpleCsvReader reader = new SimpleCsvReader(new File(dir, "checksum_data.csv"), SimpleCsvOptions.EXCEL_US)) {
            List<String> nextLine = reader.getNextLine();
            // Column 0 is the last modification date as text, parsed by MIRDate.
            String lastModificationDateString = nextLine.get(0);
            schemaChecksumData.setLastModificationDate(new MIRDate(lastModificationDateString));
            try {
                // When column 1 is not a whole number, setObjectsCount is skipped and the value
                // from construction remains.
                schemaChecksumData.setObjectsCount(Long.parseLong(nextLine.get(1)));
            } catch (NumberFormatException ignored) {
            }
            // Column 2 is a "true"/"false" flag; anything else counts as false.
            schemaChecksumData.setChecksumDataSupported(Boolean.parseBoolean(nextLine.get(2)));
        } catch (IOException e) {
            throw new MIRException(e.getMessage(), e);
        }
        return schemaChecksumData;
    }

    @Override
    public void setIsLoadFromCache(boolean loadFromCache) {

    }
}
