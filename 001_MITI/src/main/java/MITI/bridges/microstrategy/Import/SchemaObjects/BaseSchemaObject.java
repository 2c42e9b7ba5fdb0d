package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.util.SortedSet;

/**
 * This base class is for importers that write into the shared schema model and resolve physical
 * catalogs and schemas.
 */
public abstract class BaseSchemaObject extends BaseObject
{
    public BaseSchemaObject(MIRMicroStrategyImport bridge)
    {
        super(bridge);
        // These are the bridge's own maps, not copies. Every schema importer registers into, and
        // reads from, the same collections.
        this.objects = bridge.objects;
        this.unknownObjects = bridge.unknownObjects;
        this.unsupportedObjects = bridge.unsupportedObjects;
    }

    /**
     * Get a database and schema description as physical objects that are specified
     * down to the namespace component
     * @param targetModel Model that owns the database
     * @param dbTableBase DOM node of the database table
     * @param dbRole DOM node of the database role, or null for the default warehouse role
     * @return Schema in the database
     */
    MIRConnectionPackage getSchemaForDBTable(MIRStoreModel targetModel, MIRDOMElement dbTableBase, MIRDOMElement dbRole)
    {
        String namespace = dbTableBase.getAttribute("NameSpace");
        MIRDOMElement ds = dbTableBase.getFirstElement("TableSource");
        String tablePrefix = "";
        if (ds != null)
            tablePrefix = ds.getAttribute("Prefix");
        // A non-empty table source prefix replaces the namespace and is upper-cased. For example,
        // prefix "sales." becomes "SALES".
        if (!tablePrefix.isEmpty())
            namespace = tablePrefix.toUpperCase();
        // Only one trailing dot is removed: "dbo." becomes "dbo".
        if (namespace.endsWith("."))
            namespace = namespace.substring(0, namespace.length() - 1);
        String catalog = "";
        // A missing role falls back to the warehouse role. The warehouse role id is the catalog
        // name only when that fallback role is also null. Otherwise the role's Name is used.
        if (dbRole == null)
        {
            dbRole = this.bridge.dssWHDBRole;
            catalog = this.bridge.dssWHDBRoleID;
        } // end of if
        if (dbRole != null)
            catalog = dbRole.getAttribute("Name");

        // Create catalog and use it to construct a schema
        MIRStoreConnection db = this.bridge.getOrCreateCatalog(targetModel, catalog, dbRole);
        return this.getOrCreateSchema(db, namespace);
    } // end of method

    /**
     * Get a database and schema description as physical objects
     * @param targetModel Model that owns the database
     * @param dbRole DOM node of the database role, or null for the default warehouse role
     * @return Schema with an empty name in the database
     */
    MIRConnectionPackage getSchemaForDBTable(MIRStoreModel targetModel, MIRDOMElement dbRole)
    {
        String catalog = "";
        if (dbRole == null)
        {
            dbRole = this.bridge.dssWHDBRole;
            catalog = this.bridge.dssWHDBRoleID;
        } // end of if
        if (dbRole != null)
            catalog = dbRole.getAttribute("Name");

        // Create catalog and use it to construct a schema
        MIRStoreConnection db = this.bridge.getOrCreateCatalog(targetModel, catalog, dbRole);
        return this.getOrCreateSchema(db, "");
    } // end of method

    /**
     * Get existing or create a new schema with the specified name in the specified db
     * @param db DB that contains the schema
     * @param schemaName Schema name
     * @return Schema of the specified name in the specified database
     */
    MIRConnectionPackage getOrCreateSchema(MIRStoreConnection db, String schemaName)
    {
        // Lookup is by exact name, so repeated calls with the same name return the same schema.
        MIRConnectionPackage schema = db.getConnectionPackage(schemaName);
        if (schema == null)
        {
            schema = new MIRConnectionPackage();
            schema.setName(schemaName);
            db.addConnectionPackage(schema);
        } // end of if
        return schema;
    } // end of method

    /**
     * Import dependencies from a qualification to a FeatureMap
     * @param map Feature map to add sources to
     * @param parent Source classifier that owns the features
     * @param sc Shortcut node that identifies attribute used in qualification
     * @param rel Attribute relationship node to target, when applicable
     * @param projectId ID of the project that the map is contained within
     */
    @Override
    protected void importFeatureMapDependency(MIRFeatureMap map, MIRClassifier parent, MIRDOMElement sc, MIRDOMElement rel, String projectId)
    {
        MIRClassifierMap classifierMap = map.getClassifierMap();
        String scType = sc.getAttribute("Type");

        // Get the ID for cross referencing
        String scId = this.bridge.getMSTRElementId(sc);
        sc.getAttribute("Name");

        // Link a referenced logical table as source classifier
        if (scType.equals("Table"))
        {
            // Logical tables are keyed by project-unique id. A table that is not registered adds
            // no source.
            scId = this.bridge.getProjectUniqueId(scId);
            MIRDimension mirTable = (MIRDimension)this.bridge.logicalTables.get(scId);
            if (mirTable != null)
                MIRBridgeLib.addSourceClassifier(classifierMap, mirTable);
        } // end of if

        // Link a referenced column as source feature
        if (scType.equals("Column"))
        {
            String column = sc.getAttribute("ColumnName");
            // Under a freeform SQL table the column is not linked directly. The table feature with
            // the matching native id is found, and its own source features are copied. If several
            // features match, the last one is used.
            if (parent.getNativeType().equals("SQLTable"))
            {
                // Find the matching feature and use its feature mappings
                MIRFeature baseTable = null;
                for (MIRFeature feature : (SortedSet<MIRFeature>)(SortedSet)parent.getFeatures())
                {
                    if (feature.getNativeId().equals(this.bridge.getProjectUniqueId(scId)))
                        baseTable = feature;
                } // end of for

                if (baseTable != null)
                {
                    MIRFeatureMap baseTableMap = baseTable.getDestinationOfFeatureMap();
                    if (baseTableMap != null)
                    {
                        for (MIRFeature columnFeature : (SortedSet<MIRFeature>)(SortedSet)baseTableMap.getSourceFeatures())
                        {
                            MIRBridgeLib.addSourceFeature(map, columnFeature);
                        }
                    } // end of if
                } // end of if
            } // end of if
            else
                MIRBridgeLib.addSourceFeature(map, (MIRAttribute)parent.getFeature(column));
        } // end of if
    } // end of method
} // end of class
