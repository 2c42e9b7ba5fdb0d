/*
 * Turns an imported ETL multi-model into lineage and control links handed to an integrator.
 * processModels runs doProcessModels, which opens the manifest through a cached MIRMixManager,
 * reads the tool name and handles only the first lineage summary content it finds. For that
 * content, each connection's store is stitched against the content, and the client/supplier pairs
 * go into one EtlSameObjects. processSummaryMaps then resolves each summary map's destination and
 * source or control features to stored features and BOMM objects, and builds class and feature
 * links. The cache, tool name, logged-path set and import flag are shared by these steps, and
 * destroy nulls them when processModels ends.
 */
package MITI.bridges.bo.mm.etl;

import MITI.MIRException;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.Stitching;
import MITI.stitching.StitchingLink;
import MITI.stitching.memory.MirStitchableObject;
import MITI.stitching.memory.StitchingUtil;

import com.bobj.mm.sdk.ConfigurationObject;
import com.sap.icc.logging.Logging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds the state for a single processing run. The name callbacks registered with the integrator
 * read toolName when they are called, so they see the value that the run sets later.
 */
public class EtlModelProcessor {
    private File                            xmiFolder;  // Indicates the folder where to find the ETL xmi file.
    /**
     * Set in doProcessModels and used for every model load, object lookup and stitching match. It
     * is null before a run and again after destroy.
     */
    private MIRMixCache                     mixManager = null;
    /**
     * Null when built from a folder alone. In that case logging goes to stdout, find-or-create
     * returns null and no feature object is looked up, so processSummaryMaps skips every link.
     */
    private EtlIntegrator               etlIntegrator;
    /**
     * Set to true once a summary content with at least one summary map has had its connections
     * stitched. If it is still false at the end, a warning is logged.
     */
    private boolean                         importedData = false;
    /**
     * Paths of runtime contents already announced, so the progress message for each task appears
     * once per run.
     */
    private Set<String>                     refSet = new HashSet<String>();
    /**
     * Stays empty unless the directory structure has a metadata origin. A contains test on it
     * decides whether names and mapping ids get a dotted parent-path prefix.
     */
    private String                          toolName = "";

//-----------------------------------------------------------------------------
static boolean isEmpty(String s) {
    // Null and zero-length strings both count as empty.
    return s == null || s.length() == 0;
}

//-----------------------------------------------------------------------------
public EtlModelProcessor(File mmpFolder) {
    // No integrator is set here, so log and logException print to stdout and no BOMM objects are
    // produced.
    xmiFolder = mmpFolder;
}

//-----------------------------------------------------------------------------
public EtlModelProcessor(EtlIntegrator integrator) {
    etlIntegrator = integrator;
    xmiFolder = integrator.getEtlModelDir();

    // The callbacks below read toolName at call time, so they see the value that doProcessModels
    // sets after construction.
    etlIntegrator.setBommConfigurator(new EtlIntegrator.IBommConfigurator() {
        @Override
        public String getTechnicalName(MIRElement mirObject) {
            String technicalName = IntegratorUtil.getTechnicalName(mirObject);
            // For element type 278 under a matching tool name, the dotted path of the parent is
            // prefixed. For example, parent path "Pkg.Flow" and name "Col" give "Pkg.Flow.Col".
            if(mirObject.getElementType() == 278 && toolName.contains("SSIS"))
            {
                String path = getPath(mirObject.getParent());
                technicalName = path + "." + technicalName;
            }
            return technicalName;
        }

        @Override
        public String getBusinessName(MIRElement mirObject) {
            String businessName = IntegratorUtil.getBusinessName(mirObject);
            // Applies the same element type and tool-name rule as getTechnicalName, but to the
            // business name.
            if(mirObject.getElementType() == 278 && toolName.contains("SSIS"))
            {
                String path = getPath(mirObject.getParent());
                businessName = path + "." + businessName;
            }
            return businessName;
        }
    });
}

//-----------------------------------------------------------------------------
//Return the MIR object full name path which includes directory name and object.
private String computeRefPath(MIRDiRuntimeContent dataFlowActivity) {
    // A null activity yields the empty string.
    String refName = "";

    if (dataFlowActivity != null) {
        String activityName = dataFlowActivity.getName();
        // Only the first design content that executes the activity is used, and its name serves as
        // the directory part. For example, "Load" run by "Pkg1" gives "Pkg1/Load".
        MIRContent contentReference = (MIRContent) dataFlowActivity.getExecutedByDiDesignContents()
                .first();
        String refDirectory = contentReference.getName();
        refName = refDirectory + "/" + activityName;
    }
    return refName;
}

//-----------------------------------------------------------------------------
//Logs the MIR object, with its details, if this is the first time we've hit this object.
//This will provide the user with one-time progress indications.
//Given Value -> dataFlowActivity [MIRDiRuntimeContent]
private void processingContentReference(MIRDiRuntimeContent dataFlowActivity){
    String refPath = computeRefPath(dataFlowActivity);

    // Set.add returns false for a path already present, so a repeated task is not logged again.
    if (refSet.add(refPath)) {
        log(Logging.Level.INFO, "Processing task '%s'...", refPath );
    }
}

//-----------------------------------------------------------------------------
private void log(Logging.Level level, String format, Object... formatArgs) {
    if (etlIntegrator != null) {
        etlIntegrator.log(level, format, formatArgs);
    } else {
        // printf adds no line break of its own, so println ends the line.
        System.out.printf(format, formatArgs);
        System.out.println(); // Add a newline at the end.
    }
}

//-----------------------------------------------------------------------------
private void logException(Throwable ex, String message) {
    if (etlIntegrator != null) {
        etlIntegrator.log(Logging.Level.ERROR, message, ex);
    } else {
        // A null exception prints only the message.
        if (ex != null) {
            ex.printStackTrace();
        }
        System.out.println(message);
    }
}

//-----------------------------------------------------------------------------
//   Method that formats the stats of an MIRObject for logging.
String formatObjectStats(MIRObject mirObject) {
    // For a non-null object, the result is the quoted adjusted technical name followed by the
    // element type name and two owner ids in brackets.
    if (mirObject == null) {
        return "<null object>";
    }
    String technicalName = IntegratorUtil.getAdjustedTechnicalName(mirObject);
    String elementName = MIRElementType.getName(mirObject.getElementType());

    ObjectDefinition ed = null;
    /* todo: get object defn. */
    int ownerSystemId = (ed == null) ? -1 : ed.getModelId();
    int ownerObjectId = (ed == null) ? 0 : ed.getObjectId();

    return String.format("'%s' [%s,%d,%d]", technicalName,elementName, ownerSystemId, ownerObjectId);
}

//-----------------------------------------------------------------------------
private void doProcessModels() throws Exception {
    // The manifest is located inside xmiFolder. If it is missing, an IOException is thrown before
    // any cache or tool name is set.
    File etlManifesFile = MIRMixManager.getMultiModelFile(xmiFolder);

    if (!etlManifesFile.exists()) {
        throw new IOException("Multi-model main file does not exist: " + etlManifesFile.getAbsolutePath());
    }
    //Create the manager of the manifest file and wrap it in a cache.
    MIRMixManager etlManager = new MIRMixManager(etlManifesFile);
    // All later loads and getMirObject lookups go through this cache.
    mixManager = new MIRMixCache(etlManager);

    MIRDirectoryStructureModel dirStructureModel = mixManager.loadDirectoryStructure();
    // Without a metadata origin, toolName stays empty and no path prefixes are added.
    if(null != dirStructureModel.getMetadataOrigin())
    {
        toolName = dirStructureModel.getMetadataOrigin().getToolName();
    }

    // Element type 343: lineage summary content.
    ObjectCollector collector = new ObjectCollector(new short[] { 343 });
    @SuppressWarnings("unchecked")
    Set<MIRObject> lineageSummaryContents = collector.collect(dirStructureModel);

    if (lineageSummaryContents.size() > 0) {
        // Only the first lineage summary content is processed.
        for (MIRObject mirObject : lineageSummaryContents) {
            // The break stops after the first element in the set's iteration order.
            processLineageSummaryContent((MIRLineageSummaryContent)mirObject);
            break;
        }
    }

    // Also reached when the only content had no summary maps, because importedData is set only
    // after stitching.
    if (!importedData)
    {
    	log(Logging.Level.WARNING, "No lineage was created for the imported ETL model: No runtime activities or mapping models were found");
    }

}

//-----------------------------------------------------------------------------
// Process a lineage summary content object.
private void processLineageSummaryContent(MIRLineageSummaryContent lineageSummaryContent)  throws Exception {
    log(Logging.Level.INFO, "ETL: processing runtime activity content '%s'...", lineageSummaryContent.getName());

    // Loads the data-integration model behind the summary content. The summary maps are collected
    // from that model, not from the content.
    MIRDiModel diModel = (MIRDiModel) mixManager.loadModel(lineageSummaryContent);

    // Element type 262: summary map.
    ObjectCollector collector = new ObjectCollector(new short[] { 262 });
    @SuppressWarnings("unchecked")
    Set<MIRSummaryMap> maps = collector.collect(diModel);
    // Returning here skips stitching, so importedData stays false and doProcessModels logs its
    // warning.
    if (maps.size()==0) {
        log(Logging.Level.WARNING, "No summary maps found for RT activity '%s'!", lineageSummaryContent.getName());
        return;
    }

    // -----------------------------------------------------
    // Iterate through each data source.
    Iterator iterDataSources = lineageSummaryContent.getClientOfConnectionIterator();
    // One instance is shared across all connections, so a summary map can resolve features that
    // are stitched to any of the stores.
    EtlSameObjects sameObjects = new EtlSameObjects();      // Keep track of who is stitched to whom.
    while(iterDataSources.hasNext()) {
        MIRConnection connection = (MIRConnection)iterDataSources.next();
        String connectionName = connection.getName();
        MIRStoreContent storeContent = connection.getSupplierStoreContent();
        // Loads the supplier store model through the cache before matching. The model object
        // itself is used here only for the trace message.
        MIRStoreModel storeModel = (MIRStoreModel)mixManager.loadModel(storeContent);
        log(Logging.Level.APP_TRACE, "Connection: '%s', supplier store model: '%s'...", connectionName, IntegratorUtil.getTechnicalName(storeModel));

        // -----------------------------------------------------
        // Stitching  (link classes. The features are in the summary maps!)
        // Store these objects into a set, so I can turn links into an explicit object relationships.

        Stitching stitching = matchModels(storeContent, lineageSummaryContent, connection);
        // Adds every link of this connection's stitching to the shared client/supplier index.
        collectSameObjects(sameObjects, stitching);
    }
    // Set even when the content has no connections, as long as maps were found.
    importedData = true;

    // -----------------------------------------------------
    // Process the summary maps.  Create an entry in BOMM for each control and lineage flow.

    processSummaryMaps(maps, sameObjects);

    // The index is cleared only after all maps have used it.
    sameObjects.clear();

}

//-----------------------------------------------------------------------------
private final Stitching matchModels(MIRStoreContent storeContent, MIRContent plugIn, MIRConnection connection)
        throws MIRException {
    // The lineage summary content serves as the plug-in side of the match against the connection's
    // store content.
    return StitchingUtil.matchModels(mixManager, plugIn, connection, storeContent);
}

//-----------------------------------------------------------------------------
private ConfigurationObject findOrCreateClassLevelObject(MIRDiRuntimeContent activity, MIRClassifier classifier) throws Exception
{
    // Determine the type of BOMM class/file it belongs to
    MIRDataPackage container = classifier.getDataPackage();
    // Despite the variable name, this is the classifier's element type, not the container's.
    short containerType = classifier.getElementType();

    // A schema container with classifier type 13 or 25 becomes a table, and a flat text file in a
    // directory becomes a file. Every other case returns null, which callers treat as a reason to
    // skip.
    if (container instanceof MIRDatabaseSchema && (containerType == 13 || containerType == 25)) {
        return findOrCreateBommTableObject(activity, (MIRDatabaseSchema)container, classifier);
    }
    else if (container instanceof MIRFileDirectory && classifier instanceof MIRFlatTextFile) {
        return findOrCreateBommFile(activity, (MIRFileDirectory)container, (MIRFlatTextFile)classifier);
    }

    // Other container types are not handled.
    return null;
}

//-----------------------------------------------------------------------------
// Given a Classifier, find/create a corresponding BOMM Class object.  A single Classifier refers to a single Class,
// so we can be fairly certain that the object we seek is a class, not an attribute.
private ConfigurationObject findOrCreateBommTableObject(MIRDiRuntimeContent activity, MIRDatabaseSchema container, MIRClassifier classifier) throws Exception
{
    // Returns null when there is no integrator.
    if (etlIntegrator != null) { return etlIntegrator.findOrCreateBommTableObject(activity, container, classifier); }
    return null;
}

//-----------------------------------------------------------------------------
private ConfigurationObject findOrCreateBommFile(MIRDiRuntimeContent activity, MIRFileDirectory container, MIRFlatTextFile classifier) throws Exception
{
    // Like the table case, this delegates to the integrator and returns null without one.
    if (etlIntegrator != null) { return etlIntegrator.findOrCreateBommFile(activity, container, classifier); }
    return null;
}

//-----------------------------------------------------------------------------
private MIRDiRuntimeContent getContentReference(int contentId)
{
    MIRDiRuntimeContent contentReference = null;
    // The id is looked up with 0 as the first identifier part. Anything that is not a runtime
    // content, including a missing object, gives null.
    ObjectIdentifier oid = new ObjectIdentifier(0, contentId);
    MIRObject mirObject = this.mixManager.getMirObject(oid);

    if(mirObject instanceof MIRDiRuntimeContent)
        contentReference=(MIRDiRuntimeContent)mirObject;

    return contentReference;
}

//-----------------------------------------------------------------------------
private String getMappingName(MIRSummaryMap map)
{
    String mappingId = "";

    // Integer.parseInt throws NumberFormatException if the external content id is not a decimal
    // integer. When no runtime content is found, the empty string is returned.
    MIRDiRuntimeContent contentReference = getContentReference(Integer.parseInt(map.getExternalContentId()));

    if (contentReference!= null)
    {
        mappingId = contentReference.getName();
        // The prefix is applied only when a design content exists and the tool name matches. For
        // example, design parent path "Pkg" and name "Flow1" give "Pkg.Flow1".
        if(null != contentReference.getDiDesignContent() && toolName.contains("SSIS"))
        {
            String path = getPath(contentReference.getDiDesignContent().getParent());
            mappingId = path + "." + mappingId;
        }
    }

    return mappingId;
}

//-----------------------------------------------------------------------------
// Builds a dot-separated name path from the object's ancestors; element type 286 ends the path.
private static String getPath(MIRObject mirObject)
{
    String path = mirObject.getName();
    MIRObject parent = mirObject.getParent();
    // Recursion stops at an object with no parent or at an object of type 286, which keeps its
    // bare name. For example, C under B under A, where A has type 286, gives "A.B.C".
    if (parent != null && mirObject.getElementType() != 286)
    {
        path = getPath(parent) + "." + path;
    }
    return path;
}

//-----------------------------------------------------------------------------
// Examine the stitching, index client and suppliers, so we can use map/summary map information
// to build lineage.
@SuppressWarnings("unchecked")
private void collectSameObjects(EtlSameObjects sameObjects, Stitching stitching) {
    // getLinks is cast through a raw Collection. Each link's client and supplier wrappers are
    // unwrapped to their MIR objects before being recorded.
    for(StitchingLink link : (Collection<StitchingLink>)(Collection)stitching.getLinks()) {
        MIRObject clientObject   = ((MirStitchableObject)link.getClientObject()).getObject();
        MIRObject supplierObject = ((MirStitchableObject)link.getSupplierObject()).getObject();

        sameObjects.addClientSupplier(clientObject, supplierObject);
    }
}

//-----------------------------------------------------------------------------
// Iterate through all summary maps and build the lineage and control links for every
// destination feature that is stitched to a stored feature.
private void processSummaryMaps(Set<MIRSummaryMap> summaryMaps, EtlSameObjects sameObjects) throws Exception {
    // A null input means there is nothing to do.
    if (summaryMaps == null || sameObjects == null) return;

    for (MIRSummaryMap sm: summaryMaps) {
        MIRFeature targetFeature = sm.getDestinationFeature();

        // Parsing the external content id can throw, as in getMappingName.
        MIRDiRuntimeContent contentReference = getContentReference(Integer.parseInt(sm.getExternalContentId()));
        if (contentReference == null) {
            continue;   // Safety valve.
        }

        // These are the stored objects that the destination feature was stitched to. A map whose
        // destination has none is skipped without a progress message.
        Set<MIRObject> targetStored = sameObjects.getSuppliers(targetFeature);
        if (targetStored == null || targetStored.isEmpty())  continue;

        // Announced only for maps that have a resolvable runtime content and a stitched
        // destination.
        processingContentReference(contentReference);

        for(MIRObject clientFeatureObject : targetStored) {
            // Non-feature stitched objects, such as classes, are ignored at this level.
            if (!(clientFeatureObject instanceof MIRFeature)) continue;

            MIRFeature clientFeature = (MIRFeature)clientFeatureObject;

            MIRClassifier clientClassifier = clientFeature.getClassifier();

            // ==========================   BOMM Class & Features Objects  ==========================
            // ------------------------------------
            ConfigurationObject clientBommClass = null;
            ConfigurationObject clientBommFeature = null;

            // Find or create the class level entry.
            clientBommClass = findOrCreateClassLevelObject(contentReference, clientClassifier);

            if (etlIntegrator!=null) {
                // The feature's BOMM object is only looked up, never created, so unknown features
                // lead to a skip below.
                clientBommFeature = etlIntegrator.getBommObject(clientFeature);
            }

            // ------------------------------------
            // There may be instances where we have a feature but no class linking to it.
            if (clientBommClass==null || clientBommFeature == null) continue;

            // ==========================   BUILD LINKS (CLASS AND FIELD LEVEL)  ==========================
            String mappingId = getMappingName(sm);


            // The mapping name is recomputed for each stored target. Both the lineage links and
            // the control links share the same class and feature targets.
            buildSummaryLineageLinks(sm, mappingId, sameObjects, clientBommClass, clientBommFeature);

            buildSummaryControlLinks(sm, mappingId, sameObjects, clientBommClass, clientBommFeature);



        }
    }
}

//-----------------------------------------------------------------------------
//Map Field Level Based
private void buildSummaryLineageLinks(MIRSummaryMap sm, String mappingId,
                               EtlSameObjects sameObjects,
                               ConfigurationObject clientBommClass,
                               ConfigurationObject clientBommFeature) throws Exception {
    // The map's single operation text becomes the mapping expression for every source feature's
    // link.
    String columnOperation = sm.getOperation();

    for (Iterator<MIRFeature> featureIter = sm.getSourceFeatureIterator(); featureIter.hasNext();) {
        MIRFeature supplierFeature = featureIter.next();

        // ==========================   BOMM Class & Features Objects  ==========================
        // ------------------------------------------------
        // Find the corresponding supplier feature
        Set<MIRObject> supplierStored = sameObjects.getSuppliers(supplierFeature);
        // A null result skips the source. An empty set simply adds no links.
        if (supplierStored == null) continue;

        for (MIRObject supplierFeatureObject : supplierStored) {
            if (!(supplierFeatureObject instanceof MIRFeature)) continue;
            MIRFeature supplierFeature2 = (MIRFeature) supplierFeatureObject;

            // For each matching source feature, log a lineage for its classifier to the target classifier
            MIRClassifier supplierClassifier = supplierFeature2.getClassifier();

            // ------------------------------------
            // Build the class lineage link:
            MIRDiRuntimeContent contentReference = getContentReference(Integer.parseInt(sm.getExternalContentId()));
            // The content reference is resolved again from the same map id used in
            // processSummaryMaps. A classifier that is neither a table nor a file is skipped.
            ConfigurationObject supplierBommClass = findOrCreateClassLevelObject(contentReference, supplierClassifier);
            if (supplierBommClass == null) continue;

            // Reached only with an integrator, because processSummaryMaps skips when
            // clientBommFeature is null, and it always is when there is none.
            etlIntegrator.createClassLineageLink(contentReference, mappingId, supplierBommClass, clientBommClass);

            // -----------------------------------
            // Build the feature link  
            String stringFeatureMap = columnOperation;
            etlIntegrator.createFeatureLineageLink(mappingId, supplierFeature2, clientBommFeature, stringFeatureMap);
        }
    }


}
//-----------------------------------------------------------------------------
//Map Field Level Based
private void buildSummaryControlLinks(MIRSummaryMap sm, String mappingId,
                               EtlSameObjects sameObjects,
                               ConfigurationObject clientBommClass,
                               ConfigurationObject clientBommFeature) throws Exception {
    String columnOperation = sm.getOperation();

    // Mirrors buildSummaryLineageLinks, but walks the map's control features and creates control
    // links instead of lineage links.
    for (Iterator<MIRFeature> featureIter = sm.getControlFeatureIterator(); featureIter.hasNext(); ) {
        MIRFeature supplierFeature = featureIter.next();

        // ==========================   BOMM Class & Features Objects  ==========================
        // ------------------------------------------------
        // Find the corresponding supplier feature  
        Set<MIRObject> supplierStored = sameObjects.getSuppliers(supplierFeature);
        if (supplierStored == null) continue;

        for (MIRObject supplierFeatureObject : supplierStored) {
            if (!(supplierFeatureObject instanceof MIRFeature)) continue;
            MIRFeature supplierFeature2 = (MIRFeature) supplierFeatureObject;

            // For each matching source feature, log a lineage for its classifier to the target classifier
            MIRClassifier supplierClassifier = supplierFeature2.getClassifier();

            MIRDiRuntimeContent contentReference = getContentReference(Integer.parseInt(sm.getExternalContentId()));

            ConfigurationObject supplierBommClass = findOrCreateClassLevelObject(contentReference, supplierClassifier);
            if (supplierBommClass == null) continue;

            // ------------------------------------
            // Build the class control link:
            etlIntegrator.createClassControlLink(mappingId, supplierBommClass, clientBommClass);

            // -----------------------------------
            // Build the feature link
            String stringFeatureMap = columnOperation;
            etlIntegrator.createFeatureControlLink(mappingId, supplierFeature2, clientBommFeature, stringFeatureMap);
        }
    }
}

//*****************************************************************************
// Fetching any lineage path.
class FeatureInfo {
    /**
     * Pairs an upstream feature with the merged expression of the maps leading from it. The
     * expression is null until the caller sets it.
     */
    FeatureInfo(MIRFeature feature) {
        this.feature = feature;
        this.operation = null;
    }

    MIRFeature feature;

    // Expression that lead to 'feature'.
    String operation;


}
/**
 * Walks feature maps upstream from a feature and stops at features whose classifier is a query
 * table, adding each as a FeatureInfo. Each step merges the map's operation with the downstream
 * expression, so an end point carries the combined expression of every map on its path. Once a
 * path passes through a control feature, isControl is true for the rest of it, so end points
 * reached that way go to controls.
 */
private void getSourceFeaturesThrough(MIRFeature feature, String downstreamExpr,
        ArrayList<FeatureInfo> sources, ArrayList<FeatureInfo> controls,
        boolean isControl) {

    MIRFeatureMap destOfFeatureMap = feature.getDestinationOfFeatureMap();
    // A feature without a feature map ends the walk and adds nothing, even when it is not a
    // query-table feature.
    if (destOfFeatureMap == null) { return; }

    String fullExpr = IntegratorUtil.getMergedExpression(destOfFeatureMap.getOperation(), downstreamExpr);

    for (Iterator<MIRFeature> featureIter = destOfFeatureMap.getSourceFeatureIterator() ; featureIter.hasNext();) {
        MIRFeature sourceFeature = featureIter.next();

        // Does the feature belong to a query table?
        if (sourceFeature.getClassifier() instanceof MIRQueryTable) {
            FeatureInfo fi = new FeatureInfo(sourceFeature);
            fi.operation = fullExpr;

            if (isControl) {
                // Source features reached on a control path are filed as controls.
                controls.add(fi);
            } else {
                sources.add(fi);
            }
        } else {
            // Otherwise recurse further upstream.
            getSourceFeaturesThrough(sourceFeature, fullExpr, sources, controls, isControl);
        }
    }

    // Controls have their own path.
    for (Iterator<MIRFeature> clientFeatureIter = destOfFeatureMap.getControlFeatureIterator(); clientFeatureIter.hasNext();) {
        MIRFeature clientFeature = clientFeatureIter.next();

        // Does the feature belong to a query table?
        if (clientFeature.getClassifier() instanceof MIRQueryTable) {
            FeatureInfo fi = new FeatureInfo(clientFeature);
            fi.operation = fullExpr;
            // Query-table control features are always filed as controls, whatever the value of
            // isControl.
            controls.add(fi);
        } else {
            // Otherwise recurse further upstream.
            getSourceFeaturesThrough(clientFeature, fullExpr, sources, controls, true);
        }
    }
}


//-----------------------------------------------------------------------------
void processModels() throws Exception {
    // Exceptions from the run propagate unchanged, and the finally block releases state on success
    // and on failure alike.
    try {
        doProcessModels();
    }
    catch (Exception e) {
        throw e;
    }
    finally {
        destroy();
    }
}

//-----------------------------------------------------------------------------
private void destroy() {
    // After this call the instance holds no cache, folder, integrator or logged-path set.
    mixManager = null;
    xmiFolder = null;
    etlIntegrator = null;
    refSet.clear(); refSet = null;
}
}
