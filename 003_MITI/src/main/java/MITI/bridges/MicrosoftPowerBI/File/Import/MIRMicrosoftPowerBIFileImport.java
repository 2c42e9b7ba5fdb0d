/*
 * Imports a Power BI .pbix file into a MIR store model by opening the archive with a temporary
 * directory and filling the model from its parts in a fixed order. Data model content comes either
 * from the DataModelSchema, handed to the tabular model importer, or, when that schema is absent,
 * from DataMashup query metadata whose table formulas are parsed afterwards for lineage. Live and
 * dataset connections, diagram layouts and the report layout follow. Report pages, visuals, axes
 * and fields are built from the layout; each field is resolved first against the shared tabular
 * object cache and then against the live connection package. Report measures found along the way
 * are collected, and their DAX expressions are parsed after every page is done.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.MicrosoftPowerBI.File.Archive.Connections;
import MITI.bridges.MicrosoftPowerBI.File.Archive.DiagramState;
import MITI.bridges.MicrosoftPowerBI.File.Archive.DiagramStateMigration;
import MITI.bridges.MicrosoftPowerBI.File.Archive.Metadata;
import MITI.bridges.MicrosoftPowerBI.File.Archive.PBIXArchive;
import MITI.bridges.MicrosoftPowerBI.File.Archive.Version;
import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression.ColumnReferenceNode;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression.ExpressionNode;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression.HierarchyLevelReferenceNode;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Expression.MeasureReferenceNode;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Extension;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ExtensionEntity;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ExtensionMeasure;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.FromTable;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.OrderByClause;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.PrototypeQuery;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ReportLayout;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ReportLayoutConfig;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ReportSection;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ResourceItem;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ResourcePackage;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.SelectColumn;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.SemanticQueryDataShapeCommand;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.VisualContainer;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.VisualContainerConfig;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.VisualDefinition;
import MITI.bridges.MicrosoftSqlServerAs.Import.ConnectionStringParser;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelDataTypeMapper;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelImport;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelObjectCache;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelUtil;
import MITI.bridges.MicrosoftSqlServerAs.Import.UndefinedBaseTypeSetter;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.opc.IOUtil;
import MITI.opc.PackagePart;
import MITI.powerquery.PowerQueryOptions;
import MITI.qdeff.QueryDefinitionFileFormat;
import MITI.qdeff.metadata.ColumnIdentifier;
import MITI.qdeff.metadata.LocalPackageMetadata;
import MITI.qdeff.metadata.MetadataItem;
import MITI.qdeff.metadata.RelationshipInfoContainer;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.util.MiscParams;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Serves as both the import (run) and the connectivity check (test); both begin with
 * decodeOptions, which sets the file and model name that every later step reads.
 */
public class MIRMicrosoftPowerBIFileImport extends JavaBridge implements ModelImport, ModelTest
{
   /**
    * Set by decodeOptions from the file option; test checks it and run opens it as the archive.
    */
   private File file;
   /**
    * Created fresh in run; every import step adds objects to this model, and run returns it.
    */
   private MIRStoreModel model;
   private MIRLogger logger = MIRLogger.getLogger();
   /**
    * Created in run before any data step; the importer and this class share the cache below, so
    * tables and measures the importer creates are the ones this class later looks up by name.
    */
   private TabularModelImport tabularModelImport;
   private TabularModelObjectCache tabularModelCache;
   /**
    * Model and report name, taken from -model.name or, failing that, derived from the file name.
    */
   private String modelName;
   /**
    * Set by -reportLayoutOnly; it skips the data model, DataMashup metadata, diagram and Power
    * Query lineage steps and enables the import of dataset connections.
    */
   private boolean reportLayoutOnly = false;
   
   // list of model tables detected from DataMashup formulas
   private List<MIRClassifier> tables = new ArrayList<MIRClassifier>();
   
   // list of model elements detected from DataMashup Metadata
   // Key consists of folder name and query name.
   private Map<String, MIRNamespaceElement> metadataItemsMap =
      new HashMap<String, MIRNamespaceElement>();
   
   /**
    * Connection package of the most recently imported live or dataset connection; when it is not
    * null, report fields the model cannot resolve are created inside it, and the DAX parser
    * receives it.
    */
   private MIRConnectionPackage liveCubeConnection = null;

   // report measures and the extension measures they were created from
   private Map<MIRReportAttribute, ExtensionMeasure> reportMeasures =
         new HashMap<MIRReportAttribute, ExtensionMeasure>();
   
   // errors and status
   private Set<String> unknownVisualTypes = new HashSet<String>();
   /**
    * Both sets hold names already logged, so each unknown visual type or report column is reported
    * once per import.
    */
   private Set<String> unknownColumns = new HashSet<String>();

   // map of custom visual resource package names to their real names
   private Map<String, String> customVisualsNames = new HashMap<String, String>();

   //------------------------------------------------------------------
   
   private void decodeOptions(BridgeOptions options) throws MIRException
   {
      // Reads every option into fields; test and run call this first, so each field is set before
      // the archive is touched.
      String fileName = options.getValue(MBI_PWBI.BP_FILE, true);
      this.file = new File(fileName);

      // The misc flags below change this shared settings object only when they are present; an
      // absent flag leaves the current setting as it is.
      PowerQueryOptions pqOptions = PowerQueryOptions.getInstance();
      String miscString = options.getValue(MBI_PWBI.BP_MISCELLANEOUS);

      // initialize connection manager from the miscellaneous options
      MIRConnectionManager.init(miscString);
      
      // Misc options are parsed only for a non-empty string; otherwise the model name falls back
      // to the file name below.
      if (miscString != null && !miscString.isEmpty())
      {
         MiscParams miscParams = MiscParams.parse(miscString);
         
         if (miscParams.contains("-columns.notpropagated"))
         {
            pqOptions.setPropagateColumnsToLeft(false);
         }
         if (miscParams.contains("-summarizePowerQuerySteps"))
         {
             pqOptions.setSummarizeAllSteps(true);
         }
         // -model.name carries a value that overrides the file-derived name, while
         // -reportLayoutOnly is a plain flag.
         this.modelName = miscParams.getValue("-model.name");
         this.reportLayoutOnly = miscParams.contains("-reportLayoutOnly");
      }
      // The fallback drops the last five characters, so 'Sales.pbix' yields 'Sales'; an empty
      // -model.name value also takes this path.
      if (this.modelName == null || this.modelName.isEmpty())
      {
         String fileName2 = file.getName();
         this.modelName = fileName2.substring(0, fileName2.length() - 5); // remove ".pbix"
      }
   }
   
   @Override
   public boolean test(BridgeOptions options) throws MIRException
   {
      // Checks only the file: it must exist, be a regular file rather than a directory, and be
      // readable; the archive itself is not opened, but decodeOptions still runs in full,
      // including the connection manager init.
      this.decodeOptions(options);
      // check if file exists and is readable
      if(file.exists() && file.isFile() && file.canRead())
      {
         return true;
      }
      else
      {
         return false;
      }
   }
   
   @Override
   public MIRStoreModel run(BridgeOptions options) throws MIRException
   {
      // The steps below run in a fixed order: model setup, DataMashup script, data model (schema
      // or mashup metadata), connections, diagram, Power Query lineage, report layout, then type
      // cleanup; later steps look up objects that earlier steps created.
      this.decodeOptions(options);
      TabularModelDataTypeMapper dataTypeMapper = TabularModelDataTypeMapper.get();
 
      // The archive is opened with this temporary directory, which processModel also receives; the
      // directory is deleted in the finally block and also registered for deletion at exit.
      File tempDir = MIRBridgeLib.makeTempDir(file.getName());
      tempDir.deleteOnExit();
      PBIXArchive archive = null;
      
      try
      {
         // Any failure after this point still reaches the finally block, which closes the archive
         // and deletes the temporary directory.
         archive = PBIXArchive.open(file, tempDir, this.logger);
   
         this.model = new MIRStoreModel();
         // The data store comes from the tabular type mapper, so data types created during import
         // match the tabular model's target store.
         MIRDataTypeLib.setDataStore(model, dataTypeMapper.getTargetDataStore());
         model.setName(this.modelName);
         
         // prepare metadata origin
         MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
         // The origin records source path and profile; its tool version is first set from the
         // archive version and may be overwritten below by the PBIDesktopVersion annotation of the
         // DataModelSchema.
         metadataOrigin.setSource(file.getPath());
         metadataOrigin.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_ASRS__POWERBI_REPORT);
         model.addMetadataOrigin(metadataOrigin);
         
         Version version = archive.getVersion();
         if (version != null)
         {
            String versionText = version.getText();
            MBI_PWBI.DETECTED_FILE_VERSION.log(versionText);
            metadataOrigin.setToolVersion(versionText);
         }
         
         Metadata metadata = archive.getMetadata();
         if (metadata != null)
         {
            // Only the file description is taken from the archive metadata.
            model.setDescription(metadata.getFileDescription());
         }
         
         // read DataModelSchema (optional)
         DataModelSchema dataModelSchema = archive.getDataModelSchema();
         // read DataMashup (optional)
         QueryDefinitionFileFormat dataMashup = archive.getDataMashup();

         // create object cache and tabular model importer
         this.tabularModelCache = new TabularModelObjectCache(model);
         // Cache and importer are created before the data steps because the mashup metadata,
         // diagram and report steps all look up tables and measures through this cache.
         this.tabularModelImport = new TabularModelImport(
               model, tabularModelCache, this.logger);

         // The full Power Query script is stored even in report-layout-only mode; only the schema,
         // mashup metadata and lineage steps depend on that flag.
         if (dataMashup != null)
         {
            // import DataMashup script
            importDataMashupScript(dataMashup);
         }

         // When available, import DataModelSchema.
         if (!this.reportLayoutOnly)
         {
            // The DataModelSchema takes precedence; when it is present the mashup metadata is not
            // imported, so this.tables stays empty and the lineage loops further down have nothing
            // to do.
            if (dataModelSchema != null)
            {
               // retrieve model design tool version
               DataModelSchema.Model dataModelSchemaModel = dataModelSchema.getModel();
               if (dataModelSchemaModel != null)
               {
                  // A PBIDesktopVersion annotation replaces the archive version set earlier as the
                  // origin's tool version.
                  DataModelSchema.Annotation toolVersionAnnotation = DataModelSchema.getAnnotation(
                        dataModelSchemaModel.getAnnotations(), "PBIDesktopVersion");
                  
                  if (toolVersionAnnotation != null)
                  {
                     String toolVersionText = toolVersionAnnotation.getValue();
                     MBI_PWBI.DETECTED_TOOL_VERSION.log(toolVersionText);
                     metadataOrigin.setToolVersion(toolVersionText);
                  }
               }
         
               // import full model including tables with lineage
               this.tabularModelImport.processModel(dataModelSchema, tempDir, false, this.modelName);
            }
            else if (dataMashup != null)
            {
               // import DataMashup metadata instead of DataModelSchema
               importDataMashupMetadata(dataMashup);
            }
         }

         // read connections
         Connections connections = archive.getConnections();
         // Every connection entry goes through importLiveConnection in either mode; remote dataset
         // artifacts are read only in report-layout-only mode.
         if (connections != null)
         {
            // import connections to multidimensional databases
            List<Connections.Connection> connectionsList = connections.getConnections();
            for (Connections.Connection connection : connectionsList)
            {
               // Each recognised connection replaces liveCubeConnection, so with several live
               // connections the last recognised one is the fallback used by the report steps.
               importLiveConnection(connection);
            }

            // import connections to PBI Service Datasets
            if (reportLayoutOnly)
            {
               // Each remote artifact with a non-empty dataset id becomes a connection and, as
               // above, replaces liveCubeConnection.
               List<Connections.RemoteArtifact> remoteArtifacts = connections.getRemoteArtifacts();
               for (Connections.RemoteArtifact remoteArtifact : remoteArtifacts)
               {
                  importDatasetConnection(remoteArtifact);
               }
            } // if(reportLayoutOnly)
         } // if(connections != null)

         // Diagram import looks tables up in the cache, so it has to come after the data model
         // steps.
         if (!this.reportLayoutOnly)
         {
            // read diagram
            DiagramLayout diagramLayout = archive.getDiagramLayout();
            
            // read diagram state as fallback, in case diagram layout is missing
            DiagramState diagramState = archive.getDiagramState();
            
            // The older diagram state is migrated only when no diagram layout exists; if both
            // exist, the layout wins.
            if (diagramLayout == null && diagramState != null)
            {
               // migrate diagram state to diagram layout 
               diagramLayout = DiagramStateMigration.migrate(diagramState);
            }
   
            if (diagramLayout != null)
            {
               importDiagramLayout(diagramLayout);
            }
         }

         model.setStoreType((byte) 4);

         // Lineage runs in two full passes over this.tables: every table's root formula is parsed
         // first, and only then is each table post-processed, so post-processing of any table
         // starts after all tables have been parsed.
         if (!reportLayoutOnly && dataMashup != null)
         {
            // parse Power Query table definitions to complete full lineage
            for (MIRClassifier table : this.tables)
            {
               MBC_SSASDX.MSG_PROCESSING_TABLE.log(table.getName());
               // The classifier map operation holds the RootFormulaText stored by
               // importQueryItems; a table whose operation is empty is skipped.
               MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
               String operation = classifierMap.getOperation();
               
               if ( ! operation.isEmpty())
               {
                  this.tabularModelImport.parsePowerQueryExpression(operation, table);
               }
            }
            for (MIRClassifier table : this.tables)
            {
               // Uses the same emptiness test as the first pass, so exactly the tables parsed
               // above are post-processed.
               MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
               String operation = classifierMap.getOperation();
               
               if ( ! operation.isEmpty())
               {
                  this.tabularModelImport.postprocessPowerQueryLineage(table);
               }
            }
         }
         
         //-------------------------------------------------------------
         // read report layout (optional)
         //
         ReportLayout reportLayout = archive.getReportLayout();

         if (reportLayout != null)
         {
            // The 'Report' design package is reused if present, otherwise created as not
            // user-defined; one report named after the model is added to it.
            MIRDesignPackage reportDesignPackage = model.getDesignPackage("Report");
            if (reportDesignPackage == null)
            {
               reportDesignPackage = new MIRDesignPackage();
               reportDesignPackage.setName("Report");
               
               reportDesignPackage.setUserDefined(false);
               model.addDesignPackage(reportDesignPackage);
            }

            MIRReport report = new MIRReport();
            report.setName(this.modelName);
            reportDesignPackage.addNamespaceElement(report);
            
            // Custom visual names are collected before importReportLayout because
            // importReportVisualContainer reads customVisualsNames to set each visual's native
            // type.
            List<ResourcePackage> reportSourcePackages = reportLayout.getResourcePackages();
            for (ResourcePackage reportSourcePackage : reportSourcePackages)
            { 
               String packageName = reportSourcePackage.getName();
               // Only resource packages and items carrying these type codes are read; any other
               // package or item contributes no name.
               if (reportSourcePackage.getType() == 0L)
               { 
                  List<ResourceItem> resourceItems = reportSourcePackage.getItems();
                  for (ResourceItem resourceItem : resourceItems)
                  {
                     long type = resourceItem.getType();
                     String path = resourceItem.getPath();
                     if (type == 5L )
                     {
                        // custom visual: read its real name from package.json

                        String resourcePath = "Report/CustomVisuals/" + packageName + "/package.json";
                        // For package 'myVisual' this reads
                        // Report/CustomVisuals/myVisual/package.json; a missing part leaves the
                        // package without an entry, so its visuals keep the raw visual type as
                        // native type.
                        PackagePart packagePart = archive.getPackagePart(resourcePath);
                        if (packagePart != null)
                        {
                           InputStream is = null;
                           
                           try
                           {
                              is = packagePart.getInputStream();
    
                              // Only a 'visual' member that is a JSON object is used, and its
                              // 'name' becomes the mapped name; a stream that fails to read is
                              // ignored just like a missing part.
                              JSONObject jsonObject =
                                    JsonUtil.parseJson(is, StandardCharsets.UTF_8, this.logger);
                              
                              if (jsonObject != null)
                              {
                                  Object visual = jsonObject.get("visual");
                                  if (visual instanceof JSONObject)
                                  {
                                      String visualName = (String) ((JSONObject)visual).get("name");
                                      customVisualsNames.put(packageName, visualName);
                                  }
                              }
                           }
                           catch (IOException e)
                           {
                              // ignore 
                           }
                           finally
                           {
                              // The stream is closed whether or not parsing succeeded.
                              IOUtil.closeSilently(is);
                           }
                        } // if (packagePart != null)
                     } // if (type == 5L)
                     
                  } // for (ResourceItem resourceItem : resourceItems)
               } // if (reportSourcePackage.getType() == 0L)
               
            } // for (ResourcePackage reportSourcePackage : reportSourcePackages)

            // Imports measures, pages and visuals into the report; customVisualsNames is complete
            // at this point.
            importReportLayout(report, reportLayout);
         }
         //-------------------------------------------------------------

         UndefinedBaseTypeSetter typeConverter = new UndefinedBaseTypeSetter(this.model);
         // Post-processing order: undefined base types are handled across the whole model first,
         // then types are factorized, and design packages left empty, such as a 'Diagrams' package
         // without diagrams, are deleted last.
         this.model.depthTraversal(typeConverter);
         MIRTypeLib.factorizeTypes(model);
         
         MIRBridgeLib.deleteEmptyDesignPackages(this.model);
      }
      finally
      {
         if (archive != null)
         {
            // Closing happens even when the import failed, before the temporary directory is
            // deleted.
            archive.close();
         }
         
         // cleanup the temporary directory
         tempDir.delete();
      }
      
      return model;
   }

   private void importLiveConnection(Connections.Connection connection)
   {
      // Four live connection types are recognised by exact, case-sensitive type string; each
      // builds a store connection from Data Source and Initial Catalog and sets
      // liveCubeConnection, while any other type is only logged.
      String connectionType = connection.getConnectionType();
      String connectionString = connection.getConnectionString();
      
      //-----------------------------------
      // Microsoft Analysis Services
      //-----------------------------------
      if (connectionType.equals("analysisServicesDatabaseLive"))
      {
         // For Analysis Services the Cube entry names the connection package; without one the
         // package is named 'Model', the name the service types below use.
         ConnectionStringParser parser = new ConnectionStringParser(connectionString);
         String server   = parser.get("Data Source");
         String database = parser.get("Initial Catalog");
         String cube     = parser.get("Cube");

         // The store connection is obtained by a name built from server and database, and its
         // connection string, store type and system type are then set from this entry.
         String name = Util.getConnectionName(server, database);
         MIRStoreConnection mirConnection = Util.getConnection(model, name);
         mirConnection.setConnection(connectionString);
         mirConnection.setStoreType((byte) 1);
         mirConnection.setSystemType("MICROSOFT SSAS API");

         if (cube == null || cube.isEmpty()) cube = "Model";
         this.liveCubeConnection = Util.createConnectionPackage(mirConnection, cube, false, CollationMode.CaseInsensitive);
         
      } // if (connectionType.equals("analysisServicesDatabaseLive"))
      else if (connectionType.equals("pbiServiceLive"))
      {
         // Service, on-premises and XMLA-style live connections differ only in their type string;
         // each uses the package name 'Model'.
         ConnectionStringParser parser = new ConnectionStringParser(connectionString);
         String server   = parser.get("Data Source");
         String database = parser.get("Initial Catalog");

         String name = Util.getConnectionName(server, database);
         MIRStoreConnection mirConnection = Util.getConnection(model, name);
         mirConnection.setConnection(connectionString);
         mirConnection.setStoreType((byte) 1);
         mirConnection.setSystemType("MICROSOFT SSAS API");

         this.liveCubeConnection = Util.createConnectionPackage(mirConnection,
               "Model", false, CollationMode.CaseInsensitive);
         
      } // if (connectionType.equals("pbiServiceLive"))
      else if (connectionType.equals("pbiserviceOnPremLive"))
      {
         ConnectionStringParser parser = new ConnectionStringParser(connectionString);
         String server   = parser.get("Data Source");
         String database = parser.get("Initial Catalog");

         String name = Util.getConnectionName(server, database);
         MIRStoreConnection mirConnection = Util.getConnection(model, name);
         mirConnection.setConnection(connectionString);
         mirConnection.setStoreType((byte) 1);
         mirConnection.setSystemType("MICROSOFT SSAS API");

         this.liveCubeConnection = Util.createConnectionPackage(mirConnection,
               "Model", false, CollationMode.CaseInsensitive);
         
      } // if (connectionType.equals("pbiserviceOnPremLive"))
      else if (connectionType.equals("pbiServiceXmlaStyleLive"))
      {
         ConnectionStringParser parser = new ConnectionStringParser(connectionString);
         String server   = parser.get("Data Source");
         String database = parser.get("Initial Catalog");

         String name = Util.getConnectionName(server, database);
         MIRStoreConnection mirConnection = Util.getConnection(model, name);
         mirConnection.setConnection(connectionString);
         mirConnection.setStoreType((byte) 1);
         mirConnection.setSystemType("MICROSOFT SSAS API");

         this.liveCubeConnection = Util.createConnectionPackage(mirConnection,
               "Model", false, CollationMode.CaseInsensitive);
         
      } // if (connectionType.equals("pbiServiceXmlaStyleLive"))
      else
      {
         // Unrecognised types are logged and leave liveCubeConnection unchanged.
         MBI_PWBI.UNKNOWN_DATASOURCE_TYPE.log(connectionType);
      }
   }
   
   private void importDatasetConnection(Connections.RemoteArtifact remoteArtifact)
   {
      // Artifacts without a dataset id are ignored; otherwise the dataset id serves as the
      // database name, with no server part, to name the connection.
      String datasetId = remoteArtifact.getDatasetId();
      
      if (datasetId != null && !datasetId.isEmpty())
      {
         String databaseName = datasetId;
         
         String name = Util.getConnectionName(databaseName, null);
         MIRStoreConnection mirConnection = Util.getConnection(model, name);
         // The dataset id is kept as native id with native type 'DataSet'; the connection string
         // is set empty because the artifact supplies none.
         mirConnection.setNativeId(datasetId);
         mirConnection.setNativeType("DataSet");
         
         mirConnection.setStoreType((byte) 1);
         mirConnection.setConnection("");
         mirConnection.setSystemType("MICROSOFT SSAS API");

         this.liveCubeConnection = Util.createConnectionPackage(mirConnection, "Model",
               false, CollationMode.CaseInsensitive);
      }
   }
   
   /**
    * Imports complete Power Query script from DataMashup.
    */
   @SuppressWarnings("unchecked")
   private void importDataMashupScript(
         QueryDefinitionFileFormat dataMashup) throws MIRException
   {
      // Sections are joined in list order, each followed by a newline, so sections 'A' and 'B'
      // give 'A\nB\n'; the result is kept as the model's stereotype.
      StringBuilder scriptBuilder = new StringBuilder();
      
      List<String> packageFormulaSections =
            (List<String>) (List) dataMashup.getPackageParts().getPackageFormulaSections();
      
      for (String section : packageFormulaSections)
      {
         scriptBuilder.append(section).append("\n");
      }
      
      this.model.setStereotype(scriptBuilder.toString());
   }

   /**
    * Imports Power Query script metadata from DataMashup metadata.
    */
   private void importDataMashupMetadata(
         QueryDefinitionFileFormat dataMashup) throws MIRException
   {
      // Each level of the metadata may be null, and the import stops quietly at the first missing
      // one.
      MITI.qdeff.metadata.Metadata metadata = dataMashup.getMetadata();
      if (metadata != null)
      {
         LocalPackageMetadata metadataXml = metadata.getMetadataXml();
         if (metadataXml != null)
         {
            importLocalPackageMetadata(metadataXml);
         }
      }
   }
   
   private void importLocalPackageMetadata(LocalPackageMetadata metadataXml)
      throws MIRException
   {
      // Items are imported in document order; for a repeated folder/table path the first item
      // wins, as importLocalPackageMetadataFormulaItem shows.
      List<MetadataItem> metadataItems = metadataXml.getItems();
      for (MetadataItem metadataItem : metadataItems)
      {
         importLocalPackageMetadataItem(metadataItem);
      }
   }
   
   private void importLocalPackageMetadataItem(MetadataItem metadataItem)
      throws MIRException
   {
      // Only 'AllFormulas' and 'Formula' items are examined; any other item type passes through
      // without effect.
      String itemType = metadataItem.getType();
      String itemPath = metadataItem.getPath();
      
      //-----------------------------------
      if (itemType.equals("AllFormulas"))
      {
         String relationships = metadataItem.getStringEntry("Relationships");
         if (relationships != null && !relationships.isEmpty())
         {
            relationships = new String(Base64.getMimeDecoder().decode(relationships));
         }
         
         String queryGroups = metadataItem.getStringEntry("QueryGroups");
         if (queryGroups != null && !queryGroups.isEmpty())
         {
            queryGroups = new String(Base64.getMimeDecoder().decode(queryGroups));
         }
      }
      //-----------------------------------
      else if (itemType.equals("Formula"))
      {
         // A Formula path names folder, table and optionally a hierarchy: 'Section1/My%20Table'
         // gives folder 'Section1' and table 'My Table', while 'Section1/Sales/Region' also gives
         // hierarchy 'Region'; the folder part is used as it stands.
         if (itemPath != null && !itemPath.isEmpty())
         {
            String[] path = itemPath.split("/");
            if (path != null)
            {
               String folderName = null;
               String tableName  = null;
               String hierarchy  = null;

               // all names inside the path are URL-encoded
               if (path.length >= 2)
               {
                  folderName = path[0];
                  tableName  = replaceSpecialCharacters(path[1]);
               }
               if (path.length >= 3)
               {
                  hierarchy = replaceSpecialCharacters(path[2]);
               }

               // A path with a single segment leaves folderName null and is skipped.
               if (folderName != null && !folderName.isEmpty() &&
                   tableName  != null && !tableName.isEmpty())
               {
                  importLocalPackageMetadataFormulaItem(
                        metadataItem, folderName, tableName, hierarchy);
               }
            }
         }
      }
   } // importLocalPackageMetadataItem
   
   private void importLocalPackageMetadataFormulaItem(MetadataItem metadataItem,
         String folderName, String tableName, String hierarchy) throws MIRException
   {
      // The key omits the hierarchy segment, so all items for one folder/table share one entry,
      // and only the first of them is imported.
      String tablePath = folderName + "/" + tableName;
      
      MIRNamespaceElement table = this.metadataItemsMap.get(tablePath);
      if (table != null)
      {
         // this entry has been already read from a previous metadata item
         return;
      }
      
      String fillObjectType = metadataItem.getStringEntry("FillObjectType");
      metadataItem.getBooleanEntry("IsPrivate");
      metadataItem.getBooleanEntry("LoadToReportDisabled");
      metadataItem.getBooleanEntry("LoadedToAnalysisServices");
      String queryGroupID = metadataItem.getStringEntry("QueryGroupID");
      // ResultType and FillObjectType decide what the query becomes: a 'Function' result becomes a
      // stored procedure, a 'ConnectionOnly' fill becomes a prompt parameter, and everything else
      // becomes a tabular model table; the function test is checked first.
      String resultType = metadataItem.getStringEntry("ResultType");
      
      if (folderName != null && !folderName.isEmpty() &&
          tableName  != null && !tableName.isEmpty())
      {
         if ("Function".equals(resultType))
         {
            // Each branch fetches the object from the cache by name with create enabled and
            // records it under the folder/table key.
            MIRStoredProcedure function = this.tabularModelCache.getFunction(tableName, true);
            ((Map) metadataItemsMap).put(tablePath, function);
         }
         else if ("ConnectionOnly".equals(fillObjectType))
         {
            MIRPrompt parameter = this.tabularModelCache.getPromptParameter(tableName, true);
            ((Map) metadataItemsMap).put(tablePath, parameter);
         }
         else
         {
            MIRDimension mirTable = this.tabularModelCache.getTabularModelTable(tableName, true);
            this.metadataItemsMap.put(tablePath, mirTable);
            
            // The contains check keeps each table once in this.tables, so run parses and
            // post-processes it once.
            if (!this.tables.contains(mirTable))
            {
               // collect Power Query tables
               this.tables.add(mirTable);
            }
            // Columns, formula and relationships are read only from items without a hierarchy
            // segment.
            if (hierarchy == null || hierarchy.isEmpty())
            {
               importQueryItems(mirTable, metadataItem);
            }
         }
      }
   }

   /**
    * Replaces special URL-encoded characters in the specified string.
    */
   private String replaceSpecialCharacters(String url)
   {
      // Returns the undecoded input if decoding throws; URLDecoder also turns '+' into a space, so
      // 'A+B' becomes 'A B'.
      String name = url;
      try
      {
         name = URLDecoder.decode(url, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
         // ignore
      }
      return name;
   }
   
   private void importQueryItems(MIRClassifier mirClassifier, MetadataItem metadataItem)
         throws MIRException
   {
      // The classifier map is fetched with its create flag set, so it exists before the formula
      // text is stored on it below.
      MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(mirClassifier, true);
      
      String navigationStepName = metadataItem.getStringEntry("NavigationStepName");
      String resultType = metadataItem.getStringEntry("ResultType"); 
      
      //-----------------------------------------------
      // fill columns
      //-----------------------------------------------
      String fillColumnNames = metadataItem.getStringEntry("FillColumnNames");
      // FillColumnNames is a JSON array string such as ["Id","Name"]; the bracket test avoids
      // parsing values that cannot be an array, each string element becomes a feature if missing,
      // and non-string elements are skipped.
      if (fillColumnNames != null && fillColumnNames.startsWith("[") && fillColumnNames.endsWith("]"))
      {
         @SuppressWarnings("unchecked")
         JSONArray fillColumnNamesJsonArray = JsonUtil.parseJsonArray(fillColumnNames, this.logger);
         if (fillColumnNamesJsonArray != null)
         {
            for(Object columnNameObject : fillColumnNamesJsonArray)
            {
               if (columnNameObject instanceof String)
               {
                  String columnName = (String) columnNameObject;
                  getFeature(mirClassifier, columnName);
               }
            }
         }
      }
      //-----------------------------------------------
      // Power Query source definitions
      //-----------------------------------------------
      String formulaText = metadataItem.getStringEntry("LastAnalysisServicesFormulaText");
      // LastAnalysisServicesFormulaText is a JSON object; only its RootFormulaText is kept, as the
      // classifier map operation that run later parses for lineage.
      if (formulaText != null && formulaText.startsWith("{") && formulaText.endsWith("}"))
      {
         JSONObject formulaTextJsonObject = JsonUtil.parseJson(formulaText, this.logger);
         if (formulaTextJsonObject != null)
         {
            formulaTextJsonObject.get("IncludesReferencedQueries");
            String rootFormulaText = (String)
                  formulaTextJsonObject.get("RootFormulaText");
            formulaTextJsonObject.get("ReferencedQueriesFormulaText");
            classifierMap.setOperation(rootFormulaText);
         }
      }
      //-----------------------------------------------
      // Relationships
      //-----------------------------------------------
      String relationshipInfoContainer = metadataItem.getStringEntry("RelationshipInfoContainer");
      // Each non-empty column identity in the relationship container is split and examined by
      // importQueryColumnIdentity.
      if (relationshipInfoContainer != null && relationshipInfoContainer.startsWith("{") && relationshipInfoContainer.endsWith("}"))
      {
         JSONObject relationshipInfoContainerJson = JsonUtil.parseJson(relationshipInfoContainer, this.logger);
         if (relationshipInfoContainerJson != null)
         {
            RelationshipInfoContainer parsedRelationshipInfoContainer = new RelationshipInfoContainer(relationshipInfoContainerJson);
            List<String> columnIdentities = parsedRelationshipInfoContainer.getColumnIdentities();
            for (String columnIdentity : columnIdentities)
            {
               if (columnIdentity != null && !columnIdentity.isEmpty())
               {
                  importQueryColumnIdentity(mirClassifier, columnIdentity);
               }
            }
         }
      }
   } // importQueryItems
   
   /**
    * Splits a column identity at unescaped slashes and unescapes the parts.
    */
   private List<String> parseColumnIdentity(String columnIdentity)
   {
      // Trace for the input a/b\/c/d: the slash after 'a' splits, the slash after the backslash is
      // skipped, the slash after 'c' splits, and the end gives the rest, so the parts are 'a',
      // 'b/c' and 'd'.
      List<String> columnIdentityParts = new ArrayList<String>();
      int fromIndex = 0;
      int index = 0;
      // prevIndex marks the last separator that split, so each part starts right after it;
      // fromIndex moves past every slash seen, escaped or not.
      int prevIndex = -1;
      do
      {
         index = columnIdentity.indexOf("/", fromIndex);
         // No further separator: the text after the last splitting separator is the final part,
         // and the loop ends because index is negative.
         if (index < 0)
         {
            columnIdentityParts.add(columnIdentity.substring(prevIndex + 1));
         }
         else
         {
            // A slash at position 0 always splits, yielding an empty first part.
            if (index == 0 || (index >= 1 && columnIdentity.charAt(index - 1) != '\\'))
            {
               columnIdentityParts.add(
                     columnIdentity.substring(prevIndex + 1, index)
                     .replace("\\\\", "\\").replace("\\/", "/"));
               prevIndex = index;
               fromIndex = index + 1;
            }
            else
            {
               // An escaped slash keeps searching after it without closing the current part.
               fromIndex = index + 1;
            }
         }
      } while (index >= 0);
      return columnIdentityParts;
   }
   private void importQueryColumnIdentity(MIRClassifier mirClassifier, String columnIdentity)
   {
      // Only identities that split into exactly three or five parts are examined; in the
      // three-part form the last part is parsed as a ColumnIdentifier.
      List<String> columnIdentityParts = parseColumnIdentity(columnIdentity);
      
      int numberOfParts = columnIdentityParts.size();
      if (numberOfParts == 3)
      {
         String tableId = columnIdentityParts.get(0);
         String columnId = columnIdentityParts.get(1);

         ColumnIdentifier columnIdentifier = new ColumnIdentifier(columnIdentityParts.get(2));
         columnIdentifier.parse();

         String classifierId = columnIdentifier.getClassifierName();
         String featureId = columnIdentifier.getFeatureName();
         columnIdentifier.getPosition();
      }
      else if (numberOfParts == 5)
      {
         String tableId = columnIdentityParts.get(0);
         String columnId = columnIdentityParts.get(1);
         String columnPosition = columnIdentityParts.get(2);
         String localColumnId = columnIdentityParts.get(3);
      }
   }
   
   /**
    * Gets the specified feature. If the feature doesn't exists, creates an
    * "undefined" one.
    */
   private MIRFeature getFeature(MIRClassifier mirClassifier, String featureName)
   {
      // Existing features are returned as they are; a missing one is created with a class matching
      // the classifier (data set, class or dimension), positioned at the feature count after
      // adding, and given the model's undefined base type.
      MIRFeature mirFeature = mirClassifier.getFeature(featureName);
      if (mirFeature == null)
      {
         // create undefined attribute
         if (mirClassifier instanceof MIRDataSet)
         {
            mirFeature = new MIRDataAttribute();
         }
         else if (mirClassifier instanceof MIRClass)
         {
            mirFeature = new MIRAttribute();
         }
         else if (mirClassifier instanceof MIRDimension)
         {
            mirFeature = new MIRDimensionAttribute();
         }
         
         mirFeature.setName(featureName);
         mirClassifier.addFeatureUniqueName(mirFeature);
         mirFeature.setPosition((short) mirClassifier.getFeatureCount());
         mirFeature.addType(MIRTypeLib.getUndefinedBaseType(this.model));
      }
      return mirFeature;
   }
   
   
   //------------------------------------------------------------------------
   // Report layout
   //------------------------------------------------------------------------
   

   private void importReportLayout(MIRReport report, ReportLayout reportLayout)
         throws MIRException
   {
      // Model extensions from the layout config are imported first, then pages and their visuals,
      // and finally the DAX of every recorded report measure, which includes measures registered
      // by visuals' semantic queries during the page loop.
      List<ReportSection> reportSections = reportLayout.getSections();
      
      // import calculations / custom measures from PBI Objects extension node
      ReportLayoutConfig reportLayoutConfig = reportLayout.getConfig();
      if (reportLayoutConfig != null)
      {
         List<Extension> modelExtensions = reportLayoutConfig.getModelExtensions();
         if ( ! modelExtensions.isEmpty())
         {
            // The progress message is logged only when at least one model extension exists.
            MBI_PWBI.IMPORTING_REPORT_CALCULATIONS.log(this.logger);
            
            for (Extension modelExtension : modelExtensions)
            {
               List<ExtensionEntity> entities = modelExtension.getEntities();
               for (ExtensionEntity entity : entities)
               {
                  importExtension(report, entity);
               }
            }
         }
         
      } // if (reportLayoutConfig != null)

      List<MIRReportPage> reportSectionsList = new ArrayList<MIRReportPage>();
      for (ReportSection section : reportSections)
      {
         String displayName = section.getDisplayName();
         String sectionId   = section.getName();
         
         MBI_PWBI.IMPORTING_PAGE.log(displayName);
         
         // Each page takes the display name as name, the section name as native id (also the
         // prefix of its visuals' native ids) and the section ordinal as position.
         MIRReportPage reportSection = new MIRReportPage();
         reportSection.setName(displayName);
         reportSection.setNativeId(sectionId);
         reportSection.setPosition((short) (int) section.getOrdinal());
         
         report.addReportItem(reportSection);

         reportSectionsList.add(reportSection);

         List<VisualContainer> visualContainers = section.getVisualContainers();
         // Visual containers are sorted in place by their own ordering, so visuals are added to
         // the page in that order.
         Collections.sort(visualContainers);
         for (VisualContainer visualContainer : visualContainers)
         {
            importReportVisualContainer(report, reportSection, visualContainer, reportLayout);
         }
         
      } // for (ReportSection section : reportSections)
      
      // parse expressions of report measures
      Collection<MIRClassifier> reportDataSets = report.getClassifiers();
      SortedSet<MIRFeature> reportExpressions = null;
      // Only report data sets are scanned, and among their features only attributes recorded in
      // reportMeasures are parsed, so entries made by getReportExpression and reused measure
      // features are not.
      for (MIRClassifier classifier : reportDataSets)
      {
         if (classifier instanceof MIRReportDataSet)
         {
            MIRReportDataSet reportDataSet = (MIRReportDataSet) classifier;
            reportExpressions = reportDataSet.getFeatures();
            for (MIRFeature reportExpression : reportExpressions)
            {
               if (reportExpression instanceof MIRReportAttribute
                     && this.reportMeasures.containsKey(reportExpression))
               {
                  MIRReportAttribute reportAttribute = (MIRReportAttribute) reportExpression;
                  MBI_PWBI.IMPORTING_REPORT_MEASURE.log(this.logger,
                        reportDataSet.getName(), reportExpression.getName());
 
                  ExtensionMeasure extensionMeasure = this.reportMeasures.get(reportExpression);
                  // A parser is built per measure with its data set, the source extension measure,
                  // the shared cache and the live connection package, which may be null.
                  DAXExpressionParser daxExpressionParser = new DAXExpressionParser(this.logger,
                        reportDataSet, extensionMeasure, this.tabularModelCache, this.liveCubeConnection);
                  
                  MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(reportAttribute, true);
                  String operation = featureMap.getOperation();
                  // Measures whose stored expression is empty are not parsed.
                  if ( ! operation.isEmpty())
                  {
                     daxExpressionParser.parse(featureMap);
                  }
               }
            }
         } // if (classifier instanceof MIRReportDataSet)
      }
      
   } // importReportLayout

   /**
    * Maps built-in visual type names to the MIR object type codes passed to
    * MIRAllClasses.createMIRObject; a type not listed falls back to the code most entries share.
    */
   private static Map<String, Short> visualTypes = new HashMap<String, Short>();
   static
   {
      visualTypes.put("actionButton", (short) 131);
      visualTypes.put("areaChart", (short) 121);
      visualTypes.put("barChart", (short) 121);
      visualTypes.put("basicShape", (short) 121);
      visualTypes.put("card", (short) 121);
      visualTypes.put("clusteredBarChart", (short) 121);
      visualTypes.put("clusteredColumnChart", (short) 121);
      visualTypes.put("columnChart", (short) 121);
      visualTypes.put("decompositionTreeVisual", (short) 121);
      visualTypes.put("donutChart", (short) 121);
      visualTypes.put("esriVisual", (short) 121);
      visualTypes.put("filledMap", (short) 121);
      visualTypes.put("funnel", (short) 121);
      visualTypes.put("gauge", (short) 121);
      visualTypes.put("hundredPercentStackedBarChart", (short) 121);
      visualTypes.put("hundredPercentStackedColumnChart", (short) 121);
      visualTypes.put("image", (short) 133);
      visualTypes.put("keyDriversVisual", (short) 121);
      visualTypes.put("kpi", (short) 121);
      visualTypes.put("lineChart", (short) 121);
      visualTypes.put("lineClusteredColumnComboChart", (short) 121);
      visualTypes.put("lineStackedColumnComboChart", (short) 121);
      visualTypes.put("map", (short) 121);
      visualTypes.put("matrix", (short) 126);
      visualTypes.put("multiRowCard", (short) 121);
      visualTypes.put("pieChart", (short) 121);
      visualTypes.put("pivotTable", (short) 126);
      visualTypes.put("qnaVisual", (short) 121);
      visualTypes.put("ribbonChart", (short) 121);
      visualTypes.put("scriptVisual", (short) 121);
      visualTypes.put("scatterChart", (short) 121);
      visualTypes.put("shapeMap", (short) 121);
      visualTypes.put("slicer", (short) 121);
      visualTypes.put("stackedAreaChart", (short) 121);
      visualTypes.put("table", (short) 132);
      visualTypes.put("tableEx", (short) 132);
      visualTypes.put("textbox", (short) 133);
      visualTypes.put("treemap", (short) 121);
      visualTypes.put("waterfallChart", (short) 121);
   }
   
   private MIRReportItem createVisual(String visualType, ResourcePackage resourcePackage)
   {
      // For example 'matrix' gets its mapped code, while a null type or one missing from the map
      // falls back to 121; only such a fallback without a resource package is logged.
      Short mirType = null;
      if (visualType != null)
      {
         mirType = visualTypes.get(visualType);
      }
      if (mirType == null)
      {
         if (resourcePackage == null)
         {
            complainUnknownVisualType(visualType);
         }
         mirType = (short) 121;
      }
      // create new report visual element
      return (MIRReportItem) MIRAllClasses.createMIRObject(mirType);
   }
   
   private void complainUnknownVisualType(String visualType)
   {
      // Logs each distinct unknown type once per import; a null type is also logged once.
      if (!this.unknownVisualTypes.contains(visualType))
      {
         this.unknownVisualTypes.add(visualType);
         BLIB.DBG_DEBUG.log("Unknown visual type: " + visualType);
      }
   }
   
   private void importExtension(MIRReport report, ExtensionEntity extension)
   {
      // The extension entity name selects the report data set, created if missing, and every
      // measure of the entity is added to it.
      MIRReportDataSet dataSet = PowerBIUtil.getReportDataSet(
            report, extension.getName(), true);
      
      List<ExtensionMeasure> extensionMeasures = extension.getMeasures();
      for (ExtensionMeasure extensionMeasure : extensionMeasures)
      {
         importExtensionMeasure(dataSet, extensionMeasure);
      }
   }
   
   private void importExtensionMeasure(MIRClassifier dataSet, ExtensionMeasure extensionMeasure)
   {
      // A measure whose expression equals the operation of a feature already in the data set
      // reuses that feature and is not recorded again, so two visuals declaring the same
      // expression yield one attribute; otherwise a new attribute stores the expression as
      // operation and is recorded in reportMeasures.
      String measureName = extensionMeasure.getName();
      String expression = extensionMeasure.getExpression();
      extensionMeasure.getDatatype();
      
      MIRFeature feature = null;
      // Matching is exact string equality of expressions; measure names are not compared.
      SortedSet<MIRFeature> features = dataSet.getFeatures();
      for (MIRFeature feature_ : features)
      {
         MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature_, true);
         String operation = featureMap.getOperation();
         if (operation.equals(expression))
         {
            feature = feature_;
            break;
         }
      }

      if (feature == null)
      {
         feature = new MIRReportAttribute();
         feature.setName(measureName);
         dataSet.addFeature(feature);
         this.reportMeasures.put((MIRReportAttribute) feature, extensionMeasure);
         MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
         featureMap.setOperation(expression);
      }
   }
   
   private void importReportVisualContainer(MIRReport report, MIRReportPage reportSection,
         VisualContainer visualContainer, ReportLayout reportLayout) 
   {
      // Extension measures of the semantic query are imported before any check below, so they are
      // kept even for visuals that are then skipped.
      VisualContainerConfig config = visualContainer.getConfig();
      visualContainer.getQuery();
      visualContainer.getFilters();
      visualContainer.getDataTransforms();
      SemanticQueryDataShapeCommand visualSemanticQuery = visualContainer.getSemanticQuery();

      if (visualSemanticQuery != null)
      {
         // process new measures hidden in the ExtensionEntity object
         Extension extension = visualSemanticQuery.getExtension();
         if (extension != null)
         {
            List<ExtensionEntity> entities = extension.getEntities();
            for (ExtensionEntity entity : entities)
            {
               importExtension(report, entity);
            }
         }
      }

      String id = config.getName();

      VisualDefinition visualDefinition = config.getVisualDefinition();
      // Visuals without a definition, 'basicShape' visuals and hidden visuals produce no report
      // item.
      if (visualDefinition == null) return;

      String visualType = visualDefinition.getVisualType();
      
      // do not process "basicShape" visuals
      if ("basicShape".equals(visualType)) return;

      // do not process hidden visuals
      if (visualDefinition.isHidden()) return;
      
      BLIB.DBG_DEBUG.log("Importing visual '" + id + "' (" + visualType + ")");

      // A resource package found under the visual type lets createVisual accept a type missing
      // from visualTypes without logging it as unknown.
      ResourcePackage resourcePackage = reportLayout.getResourcePackage(visualType);

      String imageFileName = visualDefinition.getImageFileName();
      String textValue = null;
      List<String> textValues = visualDefinition.getTextValues(); 
      String paramTitle = visualDefinition.getTitle();
      String tooltip = visualDefinition.getTooltip();
      String showText = visualDefinition.getShowText();

      // The visual text is its text box lines joined by newlines, so 'Total' and 'Sales' give
      // 'Total\nSales', or else its image file name; text lines win when both exist.
      if (textValues != null && !textValues.isEmpty())
      {
         // TextBox visual
         textValue = String.join("\n", textValues);
      }
      else if (imageFileName != null)
      {
         // image visual
         textValue = imageFileName;
      }

      MIRReportItem reportVisual = createVisual(visualType, resourcePackage);

      // set visual name (title)
      if (paramTitle == null || paramTitle.isEmpty())
      {
          // Without a title, the name comes from the first non-empty of text, show-text and
          // tooltip, with the container id as the last choice.
          if (textValue != null && !textValue.isEmpty())
          {
              paramTitle = textValue;
          }
          else if (showText != null && !showText.isEmpty())
          {
              paramTitle = showText;
          }
          else if (tooltip != null && !tooltip.isEmpty())
          {
              paramTitle = tooltip;
          }
          else
          {
              paramTitle = id;
          }
      }
      reportVisual.setName(paramTitle);
      
      // The native type is the visual type, replaced by the package.json name collected in run
      // when the resource package has type code 0 and a name was found for it.
      String nativeType = visualType;
      if (resourcePackage != null && resourcePackage.getType() == 0L)
      {
          String packageName = resourcePackage.getName();
          String customVisualName = customVisualsNames.get(packageName);
          if (customVisualName != null && !customVisualName.isEmpty())
          {
              nativeType = customVisualName;
          }
      }
      reportVisual.setNativeType(nativeType);
      
      // The native id joins page native id and container name, e.g. 'ReportSection1/abc' for
      // container 'abc' on section 'ReportSection1'.
      String reportVisualNativeId = reportSection.getNativeId() + "/" + id;
      reportVisual.setNativeId(reportVisualNativeId);
      
      // Only text report items receive the text value; other item kinds keep only the name.
      if (reportVisual instanceof MIRReportText)
      {
         ((MIRReportText) reportVisual).setValue(textValue);
      }

      // add new visual to the parent report section
      MIRReportingLib.addChildReportItem(reportSection, reportVisual);
      
      // query and projections of the visual
      PrototypeQuery prototypeQuery = visualDefinition.getPrototypeQuery();
      Map<String, List<String>> projections = visualDefinition.getProjections();

      // Fields are built only when both prototype query and projections exist; each projection
      // name becomes one axis under the visual.
      if (prototypeQuery != null && projections != null)
      {
         Set<String> projectionNames = projections.keySet();
         for (String projectionName : projectionNames)
         {
            MIRReportAxis reportVisualAxis = new MIRReportAxis();
            reportVisualAxis.setName(projectionName);
            MIRReportingLib.addChildReportItem(reportVisual, reportVisualAxis);

            // Each token names a select column of the prototype query; its display name comes from
            // the column properties when present.
            List<String> tokenList = projections.get(projectionName);
            for (String token : tokenList)
            {
               // get name or display name from VisualDefinition (PrototypeQuery doesn't
               // have display names available)
               String mappedName = (String) visualDefinition.getColumnProperties().get(token);

               // get column details from PrototypeQuery
               SelectColumn selectColumn = prototypeQuery.getSelectColumn(token);

               MIRFeature reportField = null;
               
               // A token without a matching select column, or whose column cannot be resolved,
               // produces no field and is logged once as an unknown column.
               if (selectColumn != null)
               {
                  reportField = importReportVisualQueryColumn(report, prototypeQuery, selectColumn);
               }

               if (reportField != null)
               {
                  // The field is named by the display name or, failing that, the select name, and
                  // points at the resolved model, live-connection or expression feature.
                  MIRReportField assignedField = new MIRReportField();
                  assignedField.setName((mappedName != null)? mappedName :
                        selectColumn.getName());
                  
                  MIRReportingLib.addChildReportItem(reportVisualAxis, assignedField);
                  assignedField.addFeature(reportField);
               }
               else
               {
                  complainUnknownReportColumn(token);
               }
            } // for (String token : tokenList)
            
         } // for (String projectionName : projectionNames)
         
         // Order-by expressions are resolved only for their side effect: referenced columns are
         // looked up and, through the live connection, may be created, but no field or axis is
         // attached.
         List<OrderByClause> orderByClauses = prototypeQuery.getOrderByClauses();
         for (OrderByClause orderByClause : orderByClauses)
         {
            ExpressionNode orderByExpressionNode = orderByClause.getExpression();
            if (orderByExpressionNode != null)
            {
               // Compound expressions are broken into their data nodes; a simple node is resolved
               // directly.
               if (!orderByExpressionNode.isSimpleDataNode())
               {
                  List<ExpressionNode> dataNodes = new ArrayList<ExpressionNode>();
                  orderByExpressionNode.getDataNodes(dataNodes);

                  for (ExpressionNode dataNode : dataNodes)
                  {
                     importReportVisualQueryExpressionNode(report, prototypeQuery, dataNode);
                  }
               }
               else
               {
                  importReportVisualQueryExpressionNode(report, prototypeQuery, orderByExpressionNode);
               }
            }
         } // for orderByClauses
      }
   }
   
   private MIRFeature importReportVisualQueryColumn(MIRReport report, PrototypeQuery prototypeQuery,
         SelectColumn selectColumn)
   {
      // A compound expression becomes an attribute in the 'Expressions' data set named by the
      // select name, with each data node's resolved feature added as a source of its feature map;
      // a simple data node resolves straight to a model or live-connection feature.
      ExpressionNode expressionNode = selectColumn.getExpression();
      String expressionName = selectColumn.getName();
      
      boolean simpleExpression = expressionNode.isSimpleDataNode();
      
      if (!simpleExpression)
      {
         // The attribute is found by name, so the same select name in several visuals maps to one
         // expression attribute.
         MIRReportAttribute reportExpression = getReportExpression(report, expressionName);
         MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(reportExpression, true);

         List<ExpressionNode> dataNodesList = new ArrayList<ExpressionNode>();
         expressionNode.getDataNodes(dataNodesList);
         for (ExpressionNode dataNode : dataNodesList)
         {
            MIRFeature sourceFeature = importReportVisualQueryExpressionNode(
                  report, prototypeQuery, dataNode);
            MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
         }
         
         return reportExpression;
      }
      else if (simpleExpression)
      {
         return importReportVisualQueryExpressionNode(
               report, prototypeQuery, expressionNode);
      }
      
      return null;
   }
   private MIRFeature importReportVisualQueryExpressionNode(MIRReport report,
         PrototypeQuery prototypeQuery, ExpressionNode expressionNode)
   {
      // The node's table is an alias from the prototype query's From list: a column node with
      // table 's', where From maps 's' to entity 'Sales', resolves against table 'Sales'; nodes of
      // other kinds leave both null and are logged as an unknown table.
      String tableName = null;
      
      FromTable fromTable = null;
      
      if (expressionNode instanceof HierarchyLevelReferenceNode)
      {
         tableName = ((HierarchyLevelReferenceNode)expressionNode).getTable();
         fromTable = prototypeQuery.getFromTable(tableName);
      }
      else if (expressionNode instanceof ColumnReferenceNode)
      {
         tableName = ((ColumnReferenceNode)expressionNode).getTable();
         fromTable = prototypeQuery.getFromTable(tableName);
      }
      else if (expressionNode instanceof MeasureReferenceNode)
      {
         tableName = ((MeasureReferenceNode)expressionNode).getTable();
         fromTable = prototypeQuery.getFromTable(tableName);
      }
      
      MIRFeature reportOrMeasure = null;
      if (fromTable != null)
      {
         // The imported model is tried first; the live connection package is used only when the
         // model yields nothing and a live connection exists.
         reportOrMeasure = importReportField(expressionNode, fromTable);

         // if column/expression is not found in the model, it might come from the live connection
         if (reportOrMeasure == null && this.liveCubeConnection != null)
         {
            reportOrMeasure = importLiveConnectionColumn(report, fromTable, expressionNode);
         }
      }
      else
      {
         MBI_PWBI.UNKNOWN_TABLE.log(tableName);
      }
      
      return reportOrMeasure;
   }

   private MIRFeature importLiveConnectionColumn(MIRReport report, FromTable fromTable,
         ExpressionNode expressionNode)
   {
      // The dimension named by the From entity is obtained from the live connection package before
      // the column is resolved.
      String tableName = fromTable.getEntity();
      MIRReportDataSet dataSet = null;

      MIRDimension dimension = TabularModelUtil.createConnectionDimension(
            this.liveCubeConnection, tableName);

      MIRFeature feature = null;
      
      // A From entry with a non-empty schema is looked up as an existing report data set of the
      // entity name, without creating one, and its columns are preferred over the dimension.
      if (fromTable.getSchema() != null && !fromTable.getSchema().isEmpty())
      {
         // it is a query rather than standard data source
         dataSet = PowerBIUtil.getReportDataSet(report, tableName, false);
      }
      
      String columnName = null;
      String hierarchy = null;
      String level = null;
      boolean isMeasure = false;
      
      if (expressionNode instanceof HierarchyLevelReferenceNode)
      {
         columnName = ((HierarchyLevelReferenceNode)expressionNode).getColumn();
         hierarchy = ((HierarchyLevelReferenceNode)expressionNode).getHierarchy();
         level     = ((HierarchyLevelReferenceNode)expressionNode).getLevel();
      }
      else if (expressionNode instanceof ColumnReferenceNode)
      {
         columnName = ((ColumnReferenceNode)expressionNode).getColumn();
      }
      else if (expressionNode instanceof MeasureReferenceNode)
      {
         columnName = ((MeasureReferenceNode)expressionNode).getMeasure();
         isMeasure = true;
      }
      
      // Columns and measures found in no report data set become attributes of the dimension,
      // flagged as measures for measure nodes.
      if (columnName != null)
      {
         // real report dataset column?
         if (dataSet != null)
         {
            feature = dataSet.getFeature(columnName);
         }
         
         // create artificial column or measure in the connection package
         if (feature == null)
         {
            feature = TabularModelUtil.createDimensionAttribute(dimension, columnName, isMeasure);
         }
      }
      else if (hierarchy != null)
      {
         // For a hierarchy reference without a column, hierarchy and level are built in the
         // dimension, and the level attribute is linked to a dimension attribute named after the
         // level unless it already has one; that attribute is returned, while a hierarchy without
         // a level yields null.
         MIRHierarchy dimensionHierarchy = TabularModelUtil.createDimensionHierarchy(dimension, hierarchy);

         if (level != null)
         {
            MIRLevel dimensionHierarchyLevel = TabularModelUtil.createDimensionHierarchyLevel(dimension, dimensionHierarchy, level);
            MIRLevelAttribute levelAttribute = TabularModelUtil.createDimensionHierarchyLevelAttribute(dimensionHierarchyLevel, level);
            MIRFeature dimensionAttribute = TabularModelUtil.createDimensionAttribute(dimension, level, false);

            if (levelAttribute.getDimensionAttribute() == null &&
                  dimensionAttribute instanceof MIRDimensionAttribute)
            {
               levelAttribute.addDimensionAttribute((MIRDimensionAttribute) dimensionAttribute);
            }
            feature = dimensionAttribute;
         }
      }

      return feature;
   }
   
   private MIRFeature importReportField(ExpressionNode expressionNode,
         FromTable fromTable)
   {
      String columnName = null;
      String hierarchy = null;
      String level = null;
      
      if (expressionNode instanceof HierarchyLevelReferenceNode)
      {
         columnName = ((HierarchyLevelReferenceNode)expressionNode).getColumn();
         hierarchy = ((HierarchyLevelReferenceNode)expressionNode).getHierarchy();
         level     = ((HierarchyLevelReferenceNode)expressionNode).getLevel();
      }
      else if (expressionNode instanceof ColumnReferenceNode)
      {
         columnName = ((ColumnReferenceNode)expressionNode).getColumn();
      }
      else if (expressionNode instanceof MeasureReferenceNode)
      {
         columnName = ((MeasureReferenceNode)expressionNode).getMeasure();
      }
      
      // Resolves against the imported model only: the table is looked up in the cache without
      // creating it, so an unknown entity yields null and the caller may try the live connection.
      MIRDimension tableInfo = this.tabularModelCache.getTabularModelTable(
            fromTable.getEntity(), false);

      MIRFeature feature = null;

      if (tableInfo != null)
      {
         if (columnName != null)
         {
            feature = tableInfo.getFeature(columnName);
             // A name that is not a column of the table is looked up as a model measure, whatever
             // the table.
             if (feature == null)
             {
                 // fallback to a standard measure of the model
                 feature = this.tabularModelCache.getTabularModelMeasure(columnName);
             }
         }
         else if (hierarchy != null)
         {
            MIRHierarchy hierarchyInfo = tableInfo.getHierarchy(hierarchy);
            
            if (hierarchyInfo == null)
            {
               MBI_PWBI.UNKNOWN_HIERARCHY.log(fromTable.getEntity() + "." + hierarchy);
            }
            else if (level != null)
            {
               // A level resolves to the dimension attribute of its default level attribute;
               // missing hierarchies and levels are logged and give null.
               MIRLevel levelInfo = getLevel(hierarchyInfo, level);
               if (levelInfo == null)
               {
                  MBI_PWBI.UNKNOWN_LEVEL.log(fromTable.getEntity() + "." + hierarchy + "." + level);
               }
               else
               {
                  MIRLevelAttribute levelAttribute = levelInfo.getDefaultLevelAttribute();
                  if (levelAttribute != null)
                  {
                     feature = levelAttribute.getDimensionAttribute();
                  }
               }
            }
         }
      }
      return feature;
   }
   
   private MIRReportAttribute getReportExpression(MIRReport report, String expressionName)
   {
      // All compound select expressions share one 'Expressions' data set created on first use; a
      // new attribute stores its expression name as operation.
      String dataSetName = "Expressions";
      MIRReportDataSet dataSet = PowerBIUtil.getReportDataSet(
            report, dataSetName, true);
      
      MIRReportAttribute feature = (MIRReportAttribute) dataSet.getFeature(expressionName);
      if (feature == null)
      {
         feature = new MIRReportAttribute();
         feature.setName(expressionName);
         dataSet.addFeature(feature);
         // store original expression string in the new feature
         MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
         featureMap.setOperation(expressionName);
      }
      
      return feature;
   }
   
   private void complainUnknownReportColumn(String columnName)
   {
      // Each unknown token is logged once per import.
      if (!this.unknownColumns.contains(columnName))
      {
         this.unknownColumns.add(columnName);
         MBI_PWBI.UNKNOWN_COLUMN.log(columnName);
      }
   }
   
   private MIRLevel getLevel(MIRHierarchy hierarchy, String levelName)
   {
      // Linear search by exact, case-sensitive level name; the first match is returned, or null
      // when none matches.
      SortedSet<MIRHierarchyLevelAssociation> hierarchyLevelAssociations =
            hierarchy.getHierarchyLevelAssociations();
      
      for (MIRHierarchyLevelAssociation hierarchyLevelAssociation : hierarchyLevelAssociations)
      {
         MIRLevel level = hierarchyLevelAssociation.getLevel();
         if (level.getName().equals(levelName))
         {
            return level;
         }
      }
      
      return null;
   }
   
   /**
    * Imports the diagram layout to the model. Tries to reconnect already
    * imported tables and relationships to reproduce original model as closely
    * as possible.
    *
    * @param diagramLayout diagram layout to import
    */
   private void importDiagramLayout(DiagramLayout diagramLayout)
   {
      // Diagrams go into a 'Diagrams' design package that is reused or created as not
      // user-defined; if it ends up empty, run deletes it through deleteEmptyDesignPackages.
      MIRDesignPackage diagramDesignPackage = this.model.getDesignPackage("Diagrams");
      if (diagramDesignPackage == null)
      {
         diagramDesignPackage = new MIRDesignPackage();
         diagramDesignPackage.setName("Diagrams");
         
         diagramDesignPackage.setUserDefined(false);
         this.model.addDesignPackage(diagramDesignPackage);
      }
      
      // iterate all diagrams
      List<DiagramLayout.Diagram> diagrams = diagramLayout.getDiagrams();
      for (DiagramLayout.Diagram diagram : diagrams)
      {
         // Each layout diagram becomes one class diagram, and the default diagram is also
         // registered as the package's default.
         MIRClassDiagram mirClassDiagram = new MIRClassDiagram();
         mirClassDiagram.setName(diagram.getName());
         mirClassDiagram.setNotation((byte) 1);
         diagramDesignPackage.addDiagram(mirClassDiagram);
         
         if (diagram.isDefault())
         {
            diagramDesignPackage.addDefaultDiagram(mirClassDiagram);
         }

         // create model elements and set basic location
         List<String> modelElements = diagram.getTables();
         // Listed tables get a projection first, so tables without a layout node still appear;
         // names unknown to the cache are skipped.
         for (String modelElement : modelElements)
         {
            MIRDimension mirTable = this.tabularModelCache.getTabularModelTable(
                  modelElement, false);
            if (mirTable != null)
            {
               // create diagram projection with basic location
               getDiagramProjection(mirClassDiagram, mirTable);
            }
         }
         
         // assign exact location to the positioned tables
         DiagramLayout.Layout layout = diagram.getLayout();
         if (layout != null)
         {
            List<DiagramLayout.Node> nodes = layout.getNodes();
            for (DiagramLayout.Node node : nodes)
            {
               String id = node.getNodeIndex();
               MIRDimension mirTable = null;
               
               // Node ids starting with 'Tables\' are looked up by the cache id after that prefix,
               // other ids by table name.
               if (id.startsWith("Tables\\"))
               {
                  String innerId = id.substring("Tables\\".length());
                  mirTable = this.tabularModelCache.getTabularModelTableById(innerId);
               }
               else
               {
                  mirTable = this.tabularModelCache.getTabularModelTable(id, false);
               }
               
               if (mirTable != null)
               {
                  // getDiagramProjection returns the projection created above, so this only sets
                  // geometry: x is the truncated left edge and y the top plus half the height, so
                  // left 120.7, top 40.2 and height 101.0 give x 120 and y 40 + 50 = 90.
                  MIRProjection mirProjection = getDiagramProjection(mirClassDiagram, mirTable);
                  int x = new Double(node.getLeft()).intValue();
                  int y = new Double(node.getTop()).intValue() + (int) node.getHeight()/2;
                  mirProjection.setX(x);
                  mirProjection.setY(y);
                  mirProjection.setWidth((int) node.getWidth());
                  mirProjection.setHeight((int) node.getHeight());
               }
            }
         }
         
         // add relationships only if there is more than one element
         if (mirClassDiagram.getModelElements().size() >= 2)
         {
            // create all known relationships
            Collection<MIRJoin> relationships = tabularModelImport.getRelationships();
            for (MIRJoin join : relationships)
            {
               getDiagramProjection(mirClassDiagram, join);
            }
         }
         
         // Verification runs once per diagram, after its tables and relationships are placed.
         MIRGraphicsLib.verifyDiagram(mirClassDiagram);
         
      } // for (DiagramLayout.Diagram diagram : diagrams)
   } // importDiagramLayout
   
   private static MIRProjection getDiagramProjection(
         MIRClassDiagram classDiagram, MIRClassifier classifier)
   {
      // The classifier is added to the diagram once and its existing projection is reused, so
      // repeated calls for one table yield one projection; a new projection takes the classifier
      // name and a fixed display option mask.
      if (!classDiagram.containsModelElement(classifier))
      {
         classDiagram.addModelElement(classifier);
      }
      
      MIRProjection mirProjection = (MIRProjection) MIRBridgeLib.getPresentationElement(
            classifier, classDiagram);
      
      if (mirProjection == null)
      {
         mirProjection = new MIRProjection();
         mirProjection.setName(classifier.getName());
         classDiagram.addPresentationElement(mirProjection);
            
         mirProjection.addSubjectModelObject(classifier);
         
         int displayOptions = 0 | 4 | 8 | 0x10 | 0x20;
         
         mirProjection.setDisplayOptions(displayOptions);
      }
      
      return mirProjection;
   }
   private static MIRRelationshipProjection getDiagramProjection(
         MIRClassDiagram classDiagram, MIRJoin join)
   {
      // Besides the join's own projection, which is reused when present, each join role receives a
      // relationship projection carrying the same display options.
      if (!classDiagram.containsModelElement(join))
      {
         classDiagram.addModelElement(join);
      }

      int displayOptions = 0 | 0x20 | 0x40;
      
      MIRRelationshipProjection mirProjection =
            (MIRRelationshipProjection) MIRBridgeLib.getPresentationElement(join, classDiagram);
      
      if (mirProjection == null)
      {
         mirProjection = createDiagramRelationshipProjection(classDiagram, join);
         
         mirProjection.setName(join.getName());
         mirProjection.setDisplayOptions(displayOptions);
      }
      
      SortedSet<MIRJoinRole> joinRoles = join.getJoinRoles();
      for (MIRJoinRole joinRole : joinRoles)
      {
         MIRRelationshipProjection roleProjection = createDiagramRelationshipProjection(classDiagram, joinRole);
         roleProjection.setDisplayOptions(displayOptions);
      }
      
      return mirProjection;
   }
   
   private static MIRRelationshipProjection createDiagramRelationshipProjection(
         MIRClassDiagram classDiagram, MIRModelObject subjectModelObject)
   {
      // Registers the projection on the diagram before linking its subject; callers set the name
      // and display options.
      MIRRelationshipProjection mirProjection = new MIRRelationshipProjection();
      classDiagram.addPresentationElement(mirProjection);
      
      mirProjection.addSubjectModelObject(subjectModelObject);
      
      return mirProjection;
   }
}
