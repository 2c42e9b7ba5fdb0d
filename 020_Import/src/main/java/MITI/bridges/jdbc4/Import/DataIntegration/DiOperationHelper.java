package MITI.bridges.jdbc4.Import.DataIntegration;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.bridgelib.MIRConnectionSummarizer;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.DiOperationParser;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.jdbc4.Import.cache.ModelCacheManager;
import MITI.bridges.jdbc4.Import.database.mir.ModelProcessor;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sql.SchemaChecksumData;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.summary.EtlSummarizer;
import MITI.util.StringDigest;
import MITI.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.stream.Collectors;

/**
 * Builds one DI operation model per stored procedure of a store model, from the SQL parser or an
 * alternate parser, and a runtime model with summary links when the body is not empty.
 */
public class DiOperationHelper {
    private final JavaBridge bridge;
    private final boolean isCatalogSupported;
    private NonSqlAlternateParser alternateParser = null;
    
    public static final String PROPERTY_TYPE__LANGUAGE = "Language";
    
    public DiOperationHelper(JavaBridge bridge, boolean isCatalogSupported) {
            this.bridge = bridge;
            this.isCatalogSupported = isCatalogSupported;
    }
    
    /**
     * Setting a parser also stops the Script property from overriding procedure semantics.
     */
    public void setAlternateParser(NonSqlAlternateParser alternateParser) {
        this.alternateParser = alternateParser;
    }
    
    /**
     * Runs without a cache, so no checksum data is needed.
     */
    public void processOperations(MIRMixManager mixMgr, MIRStoreModel rootContainer) throws MIRException {
        processOperations(mixMgr, null, rootContainer, null, null);
    }
    
    /**
     * Creates an operation model for each stored procedure of the store model and saves it, together with
     * a runtime model used for the summary links, in the folder structure of the store model.
     *  
     * @param mixMgr model manager used to load and save the operation models
     * @param cmgrCache model cache, or null when caching is not used
     * @param rootContainer store model holding the stored procedures
     * @param codeVersionSignature prefix of the cache key, or null
     * @param checksumData provides the last modification date checked against the cache
     * @throws MIRException
     */
    public void processOperations(MIRMixManager mixMgr, MIMBCache cmgrCache, 
            MIRStoreModel rootContainer, String codeVersionSignature, SchemaChecksumData checksumData) throws MIRException {
        MIRFolderContent currentContainer = rootContainer.getContent();
        MIRFolderContentModel parentContainer = null;
        // Walks up from the store model's own content until one reports a folder content model.
        // The first check is on the store model itself, so a store model placed directly in the
        // folder structure stops after one pass. Precondition: some folder on the chain has a
        // folder content model; otherwise the walk reaches a null folder and fails.
        do {
            parentContainer = currentContainer.getFolderContentModel();
            currentContainer = currentContainer.getFolder();
        } while (parentContainer == null);

        // 67: stored procedures
        ObjectCollector oc = new ObjectCollector(new short[] {67});
        rootContainer.depthTraversal(oc);

        // If there are procedures, collect the elements of the store model handed to the SQL parser
        Set scopeObjects = null;
        // scopeObjects stays null when there are no procedures. The loop below then does not run.
        if (oc.getObjects().size() > 0) {
            BLIB.STS_PARSING_PROCEDURES.log();
            ObjectCollector ocp = new ObjectCollector(new short[] {13});
            rootContainer.depthTraversal(ocp);
            scopeObjects = ocp.getObjects();
        }
        
        for (MIRStoredProcedure procedure : (Set<MIRStoredProcedure>) (Set) oc.getObjects()) {
            
            // Procedures already inside a connection package are skipped.
            if (procedure.getNamespace() instanceof MIRConnectionPackage) {
                // this is not DI operation, skip it
                continue;
            }

            // CREATE DESIGN TIME MODEL

            // The design content is attached to the folder of the store model, to a sub-folder named
            // after the procedure's schema when it differs from that folder, and to a package folder
            // when the procedure belongs to a class.
                
            String schemaName = ""; // default
            String packageName = null;
            if (procedure.getNamespace() != null) {
                schemaName = procedure.getNamespace().getName();
            } else if (procedure.getAssociatedClass() != null) {
                // if there is no namespace, accept the associated class namespace
                MIRClassifier classifierOf = procedure.getAssociatedClass();
                schemaName = classifierOf.getNamespace().getName();
                packageName = classifierOf.getName();
            }

            MIRFolder destinationFolder = rootContainer.getContent().getFolder();
                
            // An existing sub-folder with the schema name is reused, so procedures of one schema
            // share a folder.
            if (destinationFolder != null && !schemaName.equals(destinationFolder.getName())) {
                // the schema differs from the folder, use a sub-folder named after the schema
                MIRFolder nsFolder = (MIRFolder) destinationFolder.getFolderContent(schemaName);
                if (nsFolder == null) {
                    nsFolder = new MIRFolder();
                    nsFolder.setName(schemaName);
                    nsFolder.setNativeType("CATALOG SCHEMA");
                    destinationFolder.addFolderContent(nsFolder);
                }
                destinationFolder = nsFolder;
            }
            
            // The package folder is created under the schema folder. If it stays empty, it is
            // removed after all procedures are processed.
            if (packageName != null) {
                MIRFolder pFolder = (MIRFolder) destinationFolder.getFolderContent(packageName);
                if (pFolder == null) {
                    pFolder = new MIRFolder();
                    pFolder.setName(packageName);
                    pFolder.setNativeType("PACKAGE");
                    destinationFolder.addFolderContent(pFolder);
                }
                destinationFolder = pFolder;
            }

            MIRDiDesignContent designTimeContent = new MIRDiDesignContent();
            designTimeContent.setName(procedure.getName());
            designTimeContent.setNativeType("PROCEDURE");
            designTimeContent.setLastModificationTime(rootContainer.getContent().getLastModificationTime());
            designTimeContent.setExecutable(true);
            
            // No separator is inserted. Example: signature v2 and procedure GET_ORDERS give
            // v2GET_ORDERS. A null signature gives a null mark.
            String cacheMark = codeVersionSignature != null ? codeVersionSignature + designTimeContent.getName() : null;                
            
            // A null resource is allowed in try-with-resources, and close is then skipped. An
            // exception thrown by close reaches the catch below, like a parsing error.
            try (ModelCacheManager modelCache = cmgrCache != null ?
                    new ModelCacheManager(mixMgr, cmgrCache, "di", cacheMark) : null) {
                MIRDiModel designTimeModel = null;
                // checksumData is read only when a cache is present, so callers passing a cache
                // must also pass checksum data. The no-cache overload passes null for both.
                if (modelCache == null || !modelCache.isObjectInCache(checksumData.getLastModificationDate())) {
                    // No cache or there is not cache hit, then parse the model
                    designTimeModel = new MIRDiModel();
                    // Empty parts are left out of the name. Example: schema SALES, package PKG,
                    // procedure P1 gives SALES.PKG.P1, and an empty schema without a package gives
                    // P1.
                    List <String> namesList = new LinkedList<>();
                    if (schemaName != null && !schemaName.isEmpty()) {
                        namesList.add(schemaName);
                    }
                    if (packageName != null && !packageName.isEmpty()) {
                        namesList.add(packageName);
                    }
                    namesList.add(procedure.getName());
                    designTimeModel.setName(StringUtil.join(namesList, "."));
                    designTimeModel.addMetadataOrigin(this.bridge.generateMetadataOrigin());
                    designTimeModel.getMetadataOrigin().setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__OPERATION);
                    designTimeModel.setSystemType(rootContainer.getSystemType());
                    designTimeModel.setSystemTypeOld(rootContainer.getSystemTypeOld());

                    // CREATE STORE CONNECTIONS
                    
                    // There is a single connection 'passive' connection to the database that this store model is based on.
                    MIRStoreConnection connection = new MIRStoreConnection();
                    String catalogName = null;
                    // A catalog name applies only to databases that are not schema-based. It falls
                    // back to the store model name when no database name is recorded.
                    if (!MIRExpressionAnalyzer.isSchemaBasedDatabase(MIRExpressionAnalyzer.getExpressionDatabaseType(rootContainer.getSystemType()))) {
                        catalogName = MIRConnectionManager.getDatabaseName(rootContainer);
                        if (catalogName == null || catalogName.isEmpty()) {
                            catalogName = rootContainer.getName();
                        }
                    }
                    
                    int systemTypeId = MIRExpressionAnalyzer.getExpressionDatabaseType(designTimeModel.getSystemType());
                    CollationMode collation = MIRParserOptions.getCollationMode(systemTypeId, 0);
                    // Identifiers are treated as quoted for case-insensitive and
                    // quoted-case-sensitive collations when the connection name is formatted.
                    boolean isQuotedIdentifiers = collation == CollationMode.CaseInsensitive || collation == CollationMode.QuotedCaseSensitive;
                    connection.setName(MIRConnectionManager.getInstance().getFormattedConnectionName(catalogName, schemaName, null, isQuotedIdentifiers));
                    connection.setStoreType((byte) 0);
                    connection.setSystemType(rootContainer.getSystemType());
                    connection.setMatchingRule((short) 1);
                    // The one connection is registered as both source and destination. cleanup
                    // later detaches a side that no classifier uses.
                    designTimeModel.addStoreConnection(connection);
                    designTimeModel.addSourceStoreConnection(connection);
                    designTimeModel.addDestinationStoreConnection(connection);
                    
                    MIRConnectionPackage mircp = new MIRConnectionPackage();
                    mircp.setName(schemaName);
                    connection.addConnectionPackage(mircp);
                    
                    // Carry the server name of the store model over to the operation model.
                    String serverName = MIRConnectionManager.getServerName(rootContainer);
                    MIRConnectionManager.getInstance().setServerName(designTimeModel, serverName);
                    
                    MIRConnectionManager.setCatalogName(connection, catalogName);
                    MIRConnectionManager.setSchemaName(connection, schemaName);
                    
                    MIRStoredProcedure newProcedure = new MIRStoredProcedure();
                    newProcedure.setName(procedure.getName());
                    // With neither a namespace nor an associated class, newProcedure is added to
                    // no namespace, but it still holds target and sourceParams.
                    if (procedure.getNamespace() != null) {
                        // Used NS procedures, add found procedure to the connection package NS as
                        // stored procedure element
                        mircp.addNamespaceElement(newProcedure);
                    } else if (procedure.getAssociatedClass() != null) {
                        // Used class procedures, add the procedure element to the 
                        // connection package NS as a stored procedure in a class
                        MIRClass mirc = new MIRClass();
                        mirc.setCppClassType((byte) 0);
                        mirc.setCppPersistent(false);
                        mirc.setName(packageName);
                        mirc.addOperation(newProcedure);
                        mircp.addNamespaceElement(mirc);
                    }

                    // CREATE INTER-MODEL MAPPINGS
                    
                    // Inter-model mappings store the usage of classifiers from store area (connections)
                    // in model area (operation models). The mappings hold information about "source" and
                    // "destination" instances for input fields and the resultset.
                    
                    // Create the target DRV element, a MIRDataSet and attach into the newly created procedure
                    MIRDataSet target = new MIRDataSet();
                    target.setName(procedure.getName());
                    newProcedure.addResultDataSet(target);
                    
                    MIRDataSet sourceParams = new MIRDataSet();
                    sourceParams.setName(procedure.getName() + "_params");
                    newProcedure.addParametersDataSet(sourceParams);
                    
                    //------------------------------------------------------------
                    
                    // Add a new classifier map to the MIRDiModel
                    MIRClassifierMap classifierMap = new MIRClassifierMap();
                    // The map takes the procedure's semantics, and is updated below when the
                    // Script property replaces them. The DI model's Script property
                    // gets the value after any replacement.
                    classifierMap.setOperation(procedure.getSemantics());
                    designTimeModel.addClassifierMap(classifierMap);
                    classifierMap.addDestinationClassifier(target); // Insert the DRV element into the mapping as a destination classifier
                    
                    // STORE SOURCE ON PROPERTY
                    
                    MIRPropertyType scriptPT = MIRUdpLib.fetchPropertyType(
                            rootContainer, (short) 67,
                            "Script",
                            (byte) 0,
                            "",
                            "",
                            "SQL_VARCHAR",
                            false);
                    
                    String propertySourceValue = MIRUdpLib.getPropertyValueValue(scriptPT, procedure);
                    // With an alternate parser set, the semantics stay as imported. The Script
                    // value still reaches that parser as the body.
                    if (!propertySourceValue.isEmpty() && alternateParser == null) {
                        // Use the extracted property value when it exists and there is no alternate parsing engine
                        procedure.setSemantics(propertySourceValue);
                        classifierMap.setOperation(procedure.getSemantics());
                    }
                    
                    MIRPropertyType di_scriptPT = MIRUdpLib.fetchPropertyType(
                            designTimeModel, designTimeModel.getElementType(),
                            "Script",
                            (byte) 0,
                            "",
                            "",
                            "SQL_VARCHAR",
                            true);

                    
                    MIRUdpLib.setPropertyValue(di_scriptPT, procedure.getSemantics(), designTimeModel);
                    
                    // PARSE THE OPERATION AND PROCESS THE MAPPINGS BETWEEN THE NEWLY CREATED DRV ELEMENT AND THE REST OF DATA STORE CLASSIFIERS
                    
                    // If the language is specified and the specified language is not SQL then use the alternate parser, if any.
                    MIRPropertyType langPT = MIRUdpLib.fetchPropertyType(rootContainer, (short) 67,
                            DiOperationHelper.PROPERTY_TYPE__LANGUAGE,
                            (byte) 0,
                            "",
                            "",
                            "SQL_VARCHAR", true);
                    String langValue = MIRUdpLib.getPropertyValueValue(langPT, procedure);
                    // A missing, empty or SQL language (in any case) selects the SQL parser. Any
                    // other language with no alternate parser set leaves the operation unparsed,
                    // so target gets no features from a parser.
                    if (langValue == null || langValue.isEmpty() || "SQL".equalsIgnoreCase(langValue)) {
                        // The default parser is the SQL parser used by the default DiOperationParser instance.
                        DiOperationParser parser =
                                new DiOperationParser(designTimeModel, mircp, 0, systemTypeId, sourceParams, scopeObjects);
                        parser.setIsCatalogSupported(isCatalogSupported);
                        parser.parse(classifierMap);
                    } else if (alternateParser != null) {
                        // pass the call to alternate parser, exposing the procedure arguments
                        // as attributes of the parameters data set
                        for (MIRArgument arg : (List<MIRArgument>) procedure.getArgumentByPosition()) {
                            MIRDataAttribute da = new MIRDataAttribute();
                            da.setName(arg.getName());
                            MIRType type = arg.getType();
                            String dataType = type.getName();
                            int dataLength = type.getLength();
                            int dataScale = type.getScale();
                            String systemType = rootContainer.getSystemType();
                            int majorVersion = rootContainer.getSystemMajorVersion();
                            int minorVersion = rootContainer.getSystemMinorVersion();
                            int releaseVersion = rootContainer.getSystemReleaseVersion();

                            MIRDataStoreVersion storeVersion = new MIRDataStoreVersion(systemType, majorVersion, minorVersion, releaseVersion);
                            MIRDataTypeConverter typeConverter = new MIRDataTypeConverter(storeVersion, "MIRGENERIC");
                            MIRDerivedType mirDerivedType = typeConverter.getImportType(dataType, dataLength, dataScale, dataType);

                            // An existing model type with the same name and element type is
                            // reused, so arguments of the same converted type share one type
                            // object.
                            MIRDerivedType derivedType = (MIRDerivedType)
                                    MIRTypeLib.getType(designTimeModel, mirDerivedType.getName(), mirDerivedType.getElementType());

                            // Only a type not yet in the model is derived from its logical base
                            // type and added.
                            if (derivedType == null) {
                                mirDerivedType.addDerivedFromConcreteType(
                                        MIRTypeLib.getBaseType(designTimeModel, 
                                                MIRBaseTypeList.getLogicalName(mirDerivedType.getDataType())));
                                designTimeModel.addType(mirDerivedType);
                                derivedType = mirDerivedType;
                            }

                            da.addType(derivedType);
                            sourceParams.addFeature(da);
                        }
                        alternateParser.parseOperation(designTimeModel, mircp, sourceParams, propertySourceValue, langValue);
                    }
                
                    //------------------------------------------------------------
                    
                    // ENSURE THAT THE PROCEDURE HAS A RESULT DATA SET

                    MIRDataSet resultDataSet = procedure.getResultDataSet();
                    // These steps change the store model's procedure, not newProcedure. A missing
                    // result data set is created. Only when it is empty is it filled with copies
                    // of the data attributes the parser put on target, each typed as undefined.
                    if (resultDataSet == null) {
                        resultDataSet = new MIRDataSet();
                        resultDataSet.setName(procedure.getName());
                        procedure.addResultDataSet(resultDataSet);
                    }

                    if (resultDataSet.getFeatureCount() == 0) {
                        for (MIRFeature f : (List<MIRFeature>) target.getFeatureByPosition()) {
                            if (f instanceof MIRDataAttribute) {
                                MIRDataAttribute da = new MIRDataAttribute((MIRDataAttribute) f);
                                da.setNativeType("Result");
                                da.addType(MIRTypeLib.getUndefinedBaseType(rootContainer));
                                resultDataSet.addFeature(da);
                            }
                        }
                    }
                    
                    // The parser may have placed a classifier under the procedure's name in the
                    // connection package. When the first name part of its first element node is
                    // quoted, both data sets get lineage option 4096.
                    MIRClassifier destinationClassifier = mircp.getClassifier(newProcedure.getName());
                    if (destinationClassifier != null && destinationClassifier.getElementNodeCount() != 0) {
                        MIRElementNode enode = (MIRElementNode) destinationClassifier.getElementNodes().first();
                        MIRElementNamePart nameref = (MIRElementNamePart) enode.getElementNameParts().first();
                        if (nameref.getQuoted()) {
                            target.setLineageOption(4096);
                            sourceParams.setLineageOption(4096);
                        }
                    }
                    
                    //------------------------------------------------------------
                    
                    // ENSURE THAT ALL TRANS/TRANS CONDITION ARE ATTACHED TO THE STATEMENT TRANSFORMATION

                    if (destinationClassifier instanceof MIRTransformationDataSet) {
                        MIRTransformationDataSet trans = (MIRTransformationDataSet) destinationClassifier;

                        classifierMap.removeDestinationClassifier();
                        classifierMap.addDestinationClassifier(trans);
                        for (MIRFeatureMap featureMap : (SortedSet<MIRFeatureMap>) classifierMap.getFeatureMaps()) {
                            MIRFeature destination = featureMap.getDestinationFeature();
                            if (destination != null && "SQL CONDITION".equals(destination.getName())) {
                                destination.removeClassifier();
                                trans.addFeature(destination);
                                continue;
                            }
                            // When the destination is not the transformation condition, create a similarly
                            // named undefined feature within the transformation and map to it instead.
                            MIRFeature f = new MIRQueryColumn();
                            f.addType(MIRTypeLib.getUndefinedBaseType(designTimeModel));
                            f.setName(destination.getName());
                            trans.addFeature(f);
                            featureMap.removeDestinationFeature();
                            featureMap.addDestinationFeature(f);
                        }
                    }
                    
                    //------------------------------------------------------------

                    sourceParams = procedure.getParametersDataSet();
                    if (sourceParams == null) {
                        sourceParams = new MIRDataSet();
                        sourceParams.setName(procedure.getName() + "_params");
                        procedure.addParametersDataSet(sourceParams);
                    }
                    
                    if (sourceParams.getFeatureCount() == 0) {
                        for (MIRArgument attribute : (SortedSet<MIRArgument>) procedure.getArguments()) {
                            MIRDataAttribute da = new MIRDataAttribute();
                            da.setName(attribute.getName());
                            da.addType(attribute.getType());
                            da.setPosition(attribute.getPosition());
                            sourceParams.addFeature(da);
                        }
                    }

                    //------------------------------------------------------------
                    
                    // REMOVE UNNECESSARY ELEMENTS, DELETE UNNEEDED SOURCE CONNECTIONS

                    // Classifier maps without any source or control classifier are removed,
                    // and connections are detached from the unused mapping model sides.
                    cleanup(designTimeModel);
                    designTimeContent.addModel(designTimeModel);
                    destinationFolder.addFolderContentUniqueName(designTimeContent);
                    BLIB.DBG_DEBUG.log("Cleanup external connections");
                    // Runs on the store model after every parsed procedure, not once at the end.
                    ModelProcessor.emptyConnectionsCleanup(rootContainer);
                } else {
                    BLIB.DBG_DEBUG.log("Restore operation model " + designTimeContent.getPath(false));

                    // the design time model is available in the cache; the content is added
                    // to the target folder before it is restored.

                    destinationFolder.addFolderContentUniqueName(designTimeContent);
                    modelCache.restoreFromCache(designTimeContent);
                    designTimeModel = (MIRDiModel) mixMgr.loadModel(designTimeContent); 
                }

                // Parsed and restored models both go through connection processing before they are
                // saved.
                processConnections(parentContainer, designTimeContent);

                // ========================================================
                if (modelCache != null) {
                    modelCache.saveModelToCache(designTimeContent, null);
                } else {
                    mixMgr.saveModel(designTimeContent);
                }
                
                // CREATE IF NEEDED RUNTIME MODEL FOR THE SUMMARIZER
                
                if (!procedure.getSemantics().isEmpty()) {

                    // We have a procedure body available for a translated model then make a new
                    // and persistent source model that will be used as the base for creating summary
                    // links (back to store repository).

                    //------------------------------------------------------------

                    MIRDiRuntimeContent runtimeContent = new MIRDiRuntimeContent();
                    runtimeContent.setName(designTimeContent.getName());
                    runtimeContent.setNativeType(designTimeContent.getNativeType());
                    runtimeContent.setLastModificationTime(designTimeContent.getLastModificationTime());
                    designTimeContent.addDiRuntimeContent(runtimeContent);
                    designTimeContent.addExecutedDiRuntimeContent(runtimeContent);
                    // Runs before the copy, so the runtime content has its native id and the store
                    // procedure has its Operation Id property from here on.
                    setOperationId(runtimeContent, procedure);

                    // Swap to the persisted source model
                    mixMgr.copyModel(runtimeContent, mixMgr.getFile(designTimeContent));
                    MIRModel runtimeModel = mixMgr.loadModel(runtimeContent);

                    //------------------------------------------------------------
                    EtlSummarizer etlSummarizer = new EtlSummarizer(new MIRMixCache(mixMgr), true);
                    etlSummarizer.buildSummaryLinks((MIRDiModel) runtimeModel);

                    processConnections(parentContainer, runtimeContent);

                    mixMgr.saveModel(runtimeContent);
                } else {
                    // when there is no body available to create a summary
                    // then delete the existing design time model
                    designTimeContent.delete();
                }

                // ========================================================
            } catch(Exception e) {
                designTimeContent.delete();
                // parsing errors do not prevent to continue code lineage execution
                BLIB.DBG_DEBUG.log(e, "Failed importing operation model '" + designTimeContent.getName() + "': " + e.getMessage());                    
            } finally {
                // Runs on success and failure alike, so the in-memory models of the design content
                // and its runtime contents are deleted before the next procedure. The contents
                // stay in the folder structure unless deleted above.
                if (designTimeContent.getModel() != null) {
                    designTimeContent.getModel().delete();
                }

                if (designTimeContent.getDiRuntimeContentCount() > 0) {
                    for (MIRDiRuntimeContent runtimeContent : (SortedSet<MIRDiRuntimeContent>) designTimeContent.getDiRuntimeContents()) {
                        if (runtimeContent.getModel() != null) {
                            runtimeContent.getModel().delete();
                        }
                    }
                }
            }
        }

        cleanupDirStructModel(parentContainer);
    }

    /**
     * Deletes the empty package folders created as part of the procedure import.
     * @param directoryModel
     */
    private void cleanupDirStructModel(MIRFolderContentModel directoryModel) {
        // Only folders directly inside the top-level folders are checked. A PACKAGE folder becomes
        // empty, for example, when its only design content was deleted. Deletion happens after the
        // scan.
        List <MIRFolder> emptyFolder = new LinkedList<>();
        for (MIRFolderContent mfc : directoryModel.getFolderContents()) {
            if (mfc instanceof MIRFolder) {
                for (MIRFolderContent c : ((MIRFolder) mfc).getFolderContents()) {
                    if (c instanceof MIRFolder) {
                        MIRFolder f = (MIRFolder) c;
                        if ("PACKAGE".equals(f.getNativeType()) && f.getFolderContentCount() == 0) {
                            emptyFolder.add(f);
                        }
                    }
                }
            }
        }

        while (!emptyFolder.isEmpty()) {
            MIRFolder f = emptyFolder.remove(0);
            f.delete();
        }
    }

    private void cleanup(MIRDiModel designTimeModel) {
        // Maps are collected first and deleted after the loops, so no collection is changed while
        // it is being iterated.
        List<MIRObject> deletableClassifierMaps = new ArrayList<>();
        
        for (MIRTransformation transformation : designTimeModel.getTransformations()) {
            for (MIRClassifierMap classifierMap : transformation.getClassifierMaps()) {
                // Maps with neither a source nor a control classifier are removed.
                if (classifierMap.getSourceClassifierCount() == 0 && classifierMap.getControlClassifierCount() == 0) {
                    // classifier map does not have any input, remove it as it is corrupted
                    deletableClassifierMaps.add(classifierMap);
                }
            }
        }
        
        for (MIRObject obj : deletableClassifierMaps) {
            obj.delete();
        }
        
        
        // Only one of the two branches below runs, so at most one mapping model side is detached
        // per connection.
        for (MIRStoreConnection connection : designTimeModel.getStoreConnections()) {
            // There is only one single connection package
            boolean anyInput = false, anyOutput = false;
            
            for (MIRConnectionPackage ncp : connection.getConnectionPackages()) {
                // Aggregate the classifiers of the package and the classifiers among its namespace elements
                Collection<MIRClassifier> allClassifiers = new LinkedList<>(ncp.getClassifiers());
                for (MIRNamespaceElement ne : ncp.getNamespaceElements()) {
                    if (ne instanceof MIRClassifier) {
                        allClassifiers.add((MIRClassifier) ne);
                    }
                }

                for (MIRClassifier c : allClassifiers) {
                    if (c.getSourceOfClassifierMapCount() > 0) {
                        // A classifier from the namespace is the source of classifier map then
                        // source connection should be left alone
                        anyInput = true;
                    }
                    if (c.getDestinationOfClassifierMapCount() > 0) {
                        // A classifier from the namespace is the destination of classifier map then
                        // destination connection should be left alone
                        anyOutput = true;
                    }
                }
            }
            
            // If there is no destination for this connection but the connection is still
            // referred in the mapping model then remove it:
            if (anyOutput == false && connection.getSourceOfMappingModel() != null) {
                // No destination, then disconnect the connection from the model destination
                connection.removeDestinationOfMappingModel();
            } else if (anyInput == false && connection.getDestinationOfMappingModel() != null) {
                // No source, then disconnect the connection from the model source
                connection.removeSourceOfMappingModel();    
            }
        }
    }
    
    private void processConnections(MIRFolderContentModel parentContainer, MIRContent content) throws MIRException {
        MIRConnectionManager.getInstance().processConnections(content.getModel());
        MIRConnectionSummarizer.summarizeConnections(content.getModel(), null, true);
    }

    /**
     * Gives the runtime content a native id of the form folder path / procedure name / id, and
     * writes that same value to the store procedure's Operation Id property.
     */
    private void setOperationId(MIRDiRuntimeContent operationRuntimeContent, MIRStoredProcedure sp) {
        final String NATIVE_ID_PATH_SEPARATOR = "/";
                
        String id = sp.getNativeId();
        // Without a native id, the id is the MD5 digest of the body followed by each argument's
        // name and type concatenated, so the same body and signature always give the same id.
        if (id.isEmpty() && !sp.getSemantics().isEmpty()) {
            String signature = sp.getArguments().stream().map((s) -> s.getName() + s.getType()).collect(Collectors.joining());
            id = StringDigest.getMd5().update(sp.getSemantics() + signature).toString();
        }
        
        if (id.isEmpty()) {
            // no ID was given to the script and body is empty, no need for operation ID
            return;
        }
        
        // Folder names are prepended, so the outermost folder comes first. Example: folders DB,
        // SALES, PKG, procedure P1 and id abc give DB/SALES/PKG/P1/abc.
        List<String> parentNames = new LinkedList<>();
        MIRFolderContent currentContainer = operationRuntimeContent.getDiDesignContent();
        while(currentContainer.getFolder() != null) {
            currentContainer = currentContainer.getFolder();
            parentNames.add(0, currentContainer.getName());
        }
            
        String parents = "";
        if (!parentNames.isEmpty()) {
            parents = StringUtil.join(parentNames, NATIVE_ID_PATH_SEPARATOR) + NATIVE_ID_PATH_SEPARATOR;
        }
            
        operationRuntimeContent.setNativeId(parents + sp.getName() + NATIVE_ID_PATH_SEPARATOR + id);
        MIRPropertyType pt = MIRUdpLib.fetchPropertyType(
                    sp.getRootModel(), sp.getElementType(),
                    "Operation Id",
                    (byte) 0,
                    "ALL",
                    "",
                    "SQL_VARCHAR",
                    true);
            
        MIRUdpLib.setPropertyValue(pt, operationRuntimeContent.getNativeId(), sp);
    }
    
    /**
     * Called only when the procedure's Language property is set and is not SQL. The parameters
     * data set already holds one attribute per argument, and the body is the Script property
     * value.
     */
    public interface NonSqlAlternateParser {
        /**
         *
         * @param model
         * @param namespace
         * @param sourceParams
         * @param body -- operation script
         * @param language -- operation script language
         * @throws MIRException
         */
        public void parseOperation(MIRDiModel model, MIRConnectionPackage namespace,
                MIRClassifier sourceParams, String body, String language) throws MIRException;
    }    
}
