package MITI.bridges.atlas.export.entities.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.entities.AtlasEntity;
import MITI.bridges.atlas.export.entities.AtlasEntityId;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PowerBIEntitiesManager extends RelationalEntitiesManager {

    /**
     * Set by setDataSetQualifiedName and read by setTableQualifiedName, so each table is named
     * under the data set processed most recently.
     */
    String currentModelQualifiedName;
    /**
     * Root model name set by setRootModelQualifiedName; it is the prefix for data-set and
     * native-id names.
     */
    String currentDirectoryStructureModelQualifiedName;

    /**
     * Host suffixes for isTableEndWithAzureSQLDomain, which appends "/" to each before matching.
     */
    String[] Azure_SQL_domains = new String[]{"database.windows.net",
            "database.chinacloudapi.cn",
            "database.cloudapi.de",
            "database.usgovcloudapi.net",
    };

    public PowerBIEntitiesManager(TypesManager typesManager, Profiler profiler, AtlasExportApi atlasExportApi) {
        super(typesManager, profiler, atlasExportApi);
    }

    @Override
    public boolean hideEntity(AtlasEntity entity) {
        if (super.hideEntity(entity)) {
            return true;
        }

        // only table processes are shown
        return !entity.getTypeName().equals(TypesManager.TABLE_PROCESS);
    }

    @Override
    public boolean hideExternalEntity(AtlasEntity entity) {
        // Hide external target
        // Doesn't have support for external entities and has separate logic when
        // converting entities to external ones
        return true;
    }


    /**
     * Does not call the relational base, so server and database naming is replaced here. The first
     * matching type code wins, in the order 286, 157, 2, 87. Example for code 87: name "My Table"
     * becomes "My%20Table", and with currentModelQualifiedName "M" the qualified name is
     * "M#My%20Table".
     */
    @Override
    protected void postProcessEntity(AtlasEntity atlasEntity, AtlasEntityId parentEntityId, ProfiledObject mirObject) throws MIRException {
        String newQualifiedName = null;
        short entityType = mirObject.getObjectDefinition().getObjectType();
        if (MIR_Object.isInstanceOf(entityType, (short) 2)) {
        }

        // Runs before the branch below, so the table qualified name is built from the encoded
        // name.
        if (MIR_Object.isInstanceOf(entityType, (short) 87)) {
            atlasEntity.setName(encodeName_URLEncoder_pbi(atlasEntity.getName()));
        }

        if (MIR_Object.isInstanceOf(entityType, (short) 286)) {
            newQualifiedName = setRootModelQualifiedName(atlasEntity);
        } else if (MIR_Object.isInstanceOf(entityType, (short) 157)) {
            newQualifiedName = setQualifiedNameByNativeId(mirObject);
        } else if (MIR_Object.isInstanceOf(entityType, (short) 2)) {
            newQualifiedName = setDataSetQualifiedName(mirObject);
        } else if (MIR_Object.isInstanceOf(entityType, (short) 87)) {
            newQualifiedName = setTableQualifiedName(atlasEntity);
        } else {
            // An entity with no parent and no matching code keeps the qualified name it already
            // had, because newQualifiedName stays null.
            if (parentEntityId != null) {
                newQualifiedName = setInternalElementQualifiedName(parentEntityId, atlasEntity);
            }
        }
        if (newQualifiedName != null) {
            atlasEntity.setQualifiedName(newQualifiedName);
        }
    }

    @Override
    protected void processExternalEntity(AtlasEntity entity, ProfiledObject object) throws MIRException {
        super.processExternalEntity(entity, object);
        if (entity.getTypeName().equals("azure_sql_table")) {
            String[] qualifiedNameParts = entity.getQualifiedName().split("/");
            if (qualifiedNameParts.length < 5) {
                return; // wrong name, but for this connector, we have several levels of structure, such db.database.schema.table
            } else {
                StringBuilder newQualifiedName = new StringBuilder();
                for (int i = 2; i < qualifiedNameParts.length - 1; i++) { // skip the first 2 parts of the name
                    // Blank middle parts become "****", so the path keeps its depth.
                    newQualifiedName.append(mockEmptyName(qualifiedNameParts[i])).append("/");
                }
                newQualifiedName.insert(0, "mssql://");
                // The final segment is the entity name, not the last split part. It is encoded by
                // NameUtils or by the local encoder, depending on the API flag.
                if (api.isEncodeQualifiedName()) {
                    entity.setQualifiedName(newQualifiedName + mockEmptyName(NameUtils.encodeName(entity.getName(), entity.getTypeName())));
                } else {
                    entity.setQualifiedName(newQualifiedName + mockEmptyName(encodeName_URLEncoder_other(entity.getName())));
                }
            }
        }
    }

    @Override
    protected void createLineageRelationsForProcess(AtlasEntityId entityId, AtlasEntityId parentEntityId, AtlasEntity relEntity, String linkName, String additionalLinkName, LineageProfileLink link) throws MIRException {
        // parentEntityId must be non-null, because its type name is read unconditionally.
        if (!entityId.getTypeName().equals("azure_blob_path") &&
                !entityId.getTypeName().equals("azure_datalake_gen1_path") &&
                !entityId.getTypeName().equals("azure_datalake_gen2_path") &&
                // we don't want to have links to Process entity
                !entityId.getTypeName().equals("Process") &&
                !parentEntityId.getTypeName().equals("Process")
        ) {
            // An SQL table is forwarded only when its qualified name starts with "mssql" and
            // contains a listed domain followed by "/".
            if (entityId.getTypeName().equals("azure_sql_table")) {
                if (!isTableEndWithAzureSQLDomain(entityId.getQualifiedName()))  // entityId.getQualifiedName() like this in case of table: mssql://azure-sql-db/dbName/dbo/table1
                    return; // we can export Azure Tables
            }
            super.createLineageRelationsForProcess(entityId, parentEntityId, relEntity, linkName, additionalLinkName, link);
        }
    }

    @Override
    protected boolean isSelfLinksAllowed() {
        return true;
    }

    /**
     * Does not call the relational base. The same path and domain filters as
     * createLineageRelationsForProcess apply here to the native parent.
     */
    @Override
    protected void postProcessLineage(AtlasEntity entity, AtlasEntityId nativeParentEntityId, AtlasEntityId referredEntityId, LineageProfileLink link) {
        if (nativeParentEntityId.getTypeName().equals("azure_blob_path") ||
                nativeParentEntityId.getTypeName().equals("azure_datalake_gen1_path") ||
                nativeParentEntityId.getTypeName().equals("azure_datalake_gen2_path")
        ) {
            return;
        }
        if (nativeParentEntityId.getTypeName().equals("azure_sql_table")) {
            if (!isTableEndWithAzureSQLDomain(nativeParentEntityId.getQualifiedName())) {  // entityId.getQualifiedName() like this in case of table: mssql://azure-sql-db/dbName/dbo/table1
                return; // we can export Azure Tables
            }
        }

        entity.setTypeName(TypesManager.TABLE_PROCESS);
        // The GUID is negated, so a GUID of -7 gives the name "process_7".
        String newName = "process_" + -entity.getGuid().intValue();
        entity.setName(newName);
        removeQueryAttribute(entity);

        // The entity is already retyped and renamed when this returns. It just gets no qualified
        // name, no root-payload entry and no aggregation link.
        if (referredEntityId == null) { // no referred entity
            return;
        }
        // The process gets a qualified name under the referred entity. It is stored as a root
        // payload entity and linked from the referred entity by an aggregation relationship.
        entity.setQualifiedName(setProcessQualifiedName(referredEntityId));
        entitiesStore.addRootPayloadEntity(entity);
        addLinkToRelationshipAttributes(referredEntityId.getEntity(), entity, new AggregationProfileLink(null, null, null, null));
    }


    private boolean isTableEndWithAzureSQLDomain(String entityId) {
        for (String azureUrl : Azure_SQL_domains) {
            if (entityId.startsWith("mssql")) { // only Azure SQL
                if (entityId.contains(azureUrl.concat("/"))) // check url, match one of conditions
                    return true;
            }
        }
        return false;
    }

    /**
     * Encodes as UTF-8 with spaces written as %20 rather than "+". UTF-8 is a charset Java always
     * supports, so the fallback that returns the raw name should not run.
     */
    private String encodeName_URLEncoder_pbi(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }

    /**
     * Like the encoder above, but it also encodes "*" as %2A and restores ":" and ";". For
     * example, "a b:c*" becomes "a%20b:c%2A".
     */
    private String encodeName_URLEncoder_other(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("\\*", "%2A")
                    .replaceAll("%3A", ":")
                    .replaceAll("%3B", ";");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }

    // returns qualified name for internal elements under the parent
    private String setInternalElementQualifiedName(AtlasEntityId parentEntityId, AtlasEntity atlasEntity) {
        return NameUtils.endWithSlash(parentEntityId.getQualifiedName()) + atlasEntity.getName();
    }

    // returns qualified name for Table
    private String setTableQualifiedName(AtlasEntity atlasEntity) {
        return currentModelQualifiedName + "#" + atlasEntity.getName();
    }

    // returns qualified name for Data set
    private String setDataSetQualifiedName(ProfiledObject mirObject) throws MIRException {
        // Also updates currentModelQualifiedName, which later table names are built from.
        currentModelQualifiedName = NameUtils.endWithSlash(currentDirectoryStructureModelQualifiedName) + currentProfiler.getNativeId(mirObject);
        return currentModelQualifiedName;
    }

    // returns qualified name by getting the native ID from profiler
    private String setQualifiedNameByNativeId(ProfiledObject mirObject) throws MIRException {
        // Same form as a data-set name, but it leaves the shared model name unchanged.
        return NameUtils.endWithSlash(currentDirectoryStructureModelQualifiedName) + currentProfiler.getNativeId(mirObject);
    }

    // returns qualified name for Model entity
    private String setRootModelQualifiedName(AtlasEntity atlasEntity) {
        // Stores the root model name as the prefix for the native-id and data-set names that
        // follow.
        currentDirectoryStructureModelQualifiedName = atlasEntity.getName();
        return currentDirectoryStructureModelQualifiedName;
    }

    /**
     * Keeps the text before the first "#" of the referred entity's qualified name. "M#Orders"
     * named "Orders" joins "M" with "tableprocesses/Orders" through NameUtils.endWithSlash.
     */
    private String setProcessQualifiedName(AtlasEntityId referredEntityId) {
        String[] splitQN = referredEntityId.getQualifiedName().split("#");
        // Only a name made of "#" characters alone, such as "##", splits into an empty array; that
        // gives an empty qualified name.
        if (splitQN.length == 0) {
            return "";
        } else {
            String id = splitQN[0];
            return NameUtils.endWithSlash(id) + "tableprocesses/" + referredEntityId.getName();
        }
    }


    // replaces null or blank name parts with a placeholder
    private String mockEmptyName(String name) {
        // Null or whitespace-only parts become "****".
        if (name == null || name.trim().isEmpty()) {
            return "****";
        }
        return name;
    }

}
