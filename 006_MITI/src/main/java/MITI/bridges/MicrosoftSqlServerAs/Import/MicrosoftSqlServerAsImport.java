/*
 * Imports a tabular model definition file into a new MIRStoreModel. decodeOptions runs first in
 * both test and run: it picks the input file (a "-restore" path in the miscellaneous options
 * overrides the File option), records an optional "-backup" folder, sets shared Power Query flags
 * and initializes connections. run then backs up the input, parses it as UTF-8, hands it to
 * TabularModelImport and post-processes the model's types and packages. The fields file and backup
 * carry state from decodeOptions to run and tryBackupInput.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.powerquery.PowerQueryOptions;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRStoreModel;
import MITI.util.MiscParams;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Microsoft SQL Server As - Tabular Model Import
 */
public class MicrosoftSqlServerAsImport extends JavaBridge implements ModelImport, ModelTest
{

    private MIRLogger logger = MIRLogger.getLogger();
    /**
     * Input file chosen by decodeOptions; run and tryBackupInput read it afterwards.
     */
    private File file;
    /**
     * Backup folder from "-backup"; assigned only when no restore path is given.
     */
    private String backup;


    // -----------------------------------------------------------------------------------------------------------------
    //  PRIVATE METHODS
    // -----------------------------------------------------------------------------------------------------------------
    // Decode options
    private void decodeOptions(BridgeOptions options) throws MIRException
    {
        if (!options.hasValue(MBC_SSASDX.BP_FILE_I))
        {
            throw new MIRException(MBC_SSASDX.TOOL_INVALID_MANDATORY_OPTION.getMessage(new Object[] { "'File'" }));
        }

        String inputFileName = options.getValue(MBC_SSASDX.BP_FILE_I);
        String modelMisc = options.getValue(MBC_SSASDX.BP_MISCELLANEOUS);
        // The miscellaneous string is parsed before the restore check because it can replace the
        // input file.
        MiscParams missingArgs = MiscParams.parse(modelMisc);
        String restoreDir = missingArgs.getValue("-restore");
        if (restoreDir != null && !restoreDir.isEmpty())
        {
            file = new File(restoreDir);
        }
        else
        {
            file = new File(inputFileName);
            backup = missingArgs.getValue("-backup");
        }
        // Missing input fails here, before any option or connection state below is changed.
        if (!file.exists())
        {
            throw new MIRException(new FileNotFoundException(file.getPath()));
        }

        // Extract other options
        PowerQueryOptions ppo = PowerQueryOptions.getInstance();
        if (options.hasOption(MBC_SSASDX.BP_MISCELLANEOUS))
        {
            if (missingArgs.contains("-columns.notpropagated"))
            {
                ppo.setPropagateColumnsToLeft(false);
            }
            if (missingArgs.contains("-summarizePowerQuerySteps"))
            {
                ppo.setSummarizeAllSteps(true);
            }
        }
        MIRConnectionManager.init(modelMisc);
    }


    // -----------------------------------------------------------------------------------------------------------------
    //  ModelTest IMPLEMENTATION
    // -----------------------------------------------------------------------------------------------------------------
    @Override
    public boolean test(BridgeOptions opt) throws MIRException
    {
        // Testing only validates and applies options; nothing is parsed or imported.
        decodeOptions(opt);
        return true;
    }

    // -----------------------------------------------------------------------------------------------------------------
    //  ModelImport IMPLEMENTATION
    // -----------------------------------------------------------------------------------------------------------------
    /**
     *
     * <b><i>Parameters</i></b><br>
     * <ul>
     * <li><code>options</code> - Options.</li>
     * </ul>
     */
    
    @Override
    public MIRStoreModel run(BridgeOptions options) throws MIRException
    {
        // This call makes sure that the attributes of MIRObject are case insensitive.
        MIRObjectCollections.__setSdkCaseSensitive(false);

        // Options must be decoded before the log line below, because file is set there.
        decodeOptions(options);
        MBC_SSASDX.MSG_PARSING_FILE.log(new Object[] { file.getPath() });

        // Initialize the sdk model and associated options

        MIRStoreModel sdkModel = new MIRStoreModel();
        sdkModel.setSystemCase((byte) 2);
        
        File tempDirUnarchive = null;
        File schemaFile = null;
        // An empty or missing input yields an empty model with no metadata origin and no backup.
        if ((file.exists()) && (file.length() > 0))
        {
            tryBackupInput(file); // Copy the file to the backup directory

            try
            {
                tempDirUnarchive = MIRBridgeLib.makeTempDir(file.getName());
                schemaFile = file;
                DataModelSchema model = DataModelSchema.parse(schemaFile, StandardCharsets.UTF_8, logger);
                TabularModelObjectCache cache = new TabularModelObjectCache(sdkModel);
                TabularModelImport importer = new TabularModelImport(sdkModel, cache, logger);
                // The temporary directory is passed to the importer and removed in the finally
                // block, whether the import succeeds or throws.
                importer.processModel(model, tempDirUnarchive, true, null);
                
                // Post-processing order: base types are set on undefined types before types are
                // factorized, then empty design packages are removed.
                sdkModel.depthTraversal(new UndefinedBaseTypeSetter(sdkModel));
                MIRTypeLib.factorizeTypes(sdkModel);
                MIRBridgeLib.deleteEmptyDesignPackages(sdkModel);

                sdkModel.setModificationTime(new MIRDate(file.lastModified()));
                // An origin is added only if the importer did not already set one, describing the
                // input as UTF-8 XML with the tabular model profile.
                if (sdkModel.getMetadataOrigin() == null)
                {
                    MIRMetadataOrigin mor = generateMetadataOrigin();
                    sdkModel.addMetadataOrigin(mor);
                    mor.setFormatName("XML");
                    mor.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
                    mor.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_ASRS__TABULAR_MODEL);
                }
            }
            finally
            {
                if ((tempDirUnarchive != null) && (tempDirUnarchive.exists()))
                {
                    tempDirUnarchive.delete();
                }
            }
        }

        return sdkModel;
    }

    /**
     * Method which will make a backup of the input file if user configured output directory to place it.
     */
    private void tryBackupInput(File file)
    {
        // Put file in specified folder
        if (this.backup == null)
        {
            return;
        }
        try
        {
            // The backup folder is created when absent, and an existing copy of the same file name
            // is replaced.
            Path out = Paths.get(this.backup);
            if (!Files.exists(out))
            {
                Files.createDirectories(out);
            }
            if (file.isFile())
            {
                Files.copy(file.toPath(), out.resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        catch (Exception e)
        {
            BLIB.DBG_DEBUG.log(new Object[] { "Try backup but cause: " + e });
        }
    }

}
