/*
 * Resolves names found in free-form custom SQL against the schema model. Table references become
 * existing or newly created tables in the current connection package, or in a named schema of its
 * store connection. Column references become features on candidate classes, and positional lookups
 * pick a classifier's feature by ordinal. setDBContext must be called before analysis, because it
 * supplies the design and connection packages that table creation depends on. Without a connection
 * package no table is resolved, and a complaint may be logged instead. Creation of schemas, tables
 * and features is delegated to the bridge's getOrCreate methods.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreConnection;

import java.util.Collection;
import java.util.List;

public class CustomSQLFreeFormParser extends MIRExpressionAnalyzer
{
    /**
     * The design package handed to getOrCreateTable for tables found in the SQL. It is set only by
     * setDBContext.
     */
    MIRDesignPackage designPackage;
    private MIRMicroStrategyImport bridge;

    /**
     * The default namespace for tables. While it is null, findOrCreateExternalTable returns null
     * for every reference.
     */
    MIRConnectionPackage connectionPackage;

    public CustomSQLFreeFormParser(MIRMicroStrategyImport bridge)
    {
        super(bridge.log, 0, 0);
        this.bridge = bridge;
    }

    public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> candidates, Collection<MIRElement> elements)
    {
        List<MIRElementNamePart> nameParts = node.getElementNamePartByPosition();
        MIRFeature feature = null;
        MIRClassifier table = null;
        // The last name part is the object's own name: for SALES.ORDERS.ID the name is ID. The
        // node is expected to have at least one name part.
        String name = nameParts.get(nameParts.size() - 1).getName();
        String nodeOriginalText = node.getOriginalText();
        switch(node.getDestinationElementType())
        {
            case 75:    // table reference
                table = findOrCreateExternalTable(nameParts, nodeOriginalText);
                if (table != null)
                {
                    elements.add(table);
                }
                else
                {
                    // The bridge decides per original SQL text whether the failure is logged, so
                    // the message is not always emitted.
                    if (bridge.canComplainAboutObject(nodeOriginalText))
                    {
                        MBI_MSTR.MSTR_CANNOT_CREATE_TABLE_FROM_SQL.log(new Object[]{name, nodeOriginalText});
                    }
                }
                break;
            case 77:    // column reference
                feature = null;
                MIRBaseType unspecifiedDataType = MIRTypeLib.getBaseType(bridge.theSchemaModel, "undefined");
                // A column name is resolved on every candidate that passes the element type check.
                // With two such candidates, one column reference adds two features to elements.
                for (MIRClassifier candidate : candidates)
                {
                    if (candidate.getElementType() != 13)
                    {
                        continue;
                    }
                    // A column missing from the class is created with the undefined base type,
                    // since the SQL text carries no datatype.
                    feature = bridge.getOrCreateFeature((MIRClass)candidate, name, unspecifiedDataType);
                    elements.add(feature);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses an existing feature called condition only if it passes the type check. Otherwise a
     * new MIRCondition is added, its name made unique with '_', so an unrelated feature already
     * called condition ends up beside a second, renamed one.
     */
    public MIRFeature getDstCondition(MIRClassifier dstClassifier)
    {
        MIRFeature feature;
        feature = dstClassifier.getFeature("condition");
        if ( feature == null || !feature.isInstanceOf((short)84) )
        {
            feature = new MIRCondition();
            feature.setName("condition");
            dstClassifier.addFeatureUniqueName(feature, '_');
            feature.setPosition((short)dstClassifier.getFeatureCount());
        }
        return feature;
    }

    public MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions options)
    {
        MIRFeature feature = null;
        int ordinalPosition = options.getPosition();
        // Ordinals are 1-based: position 3 needs at least 3 features and returns index 2. A
        // position beyond the feature count yields null.
        if (classifier.getFeatureCount() > (ordinalPosition - 1))
        {
            feature = (MIRFeature)classifier.getFeatureByPosition().get(ordinalPosition - 1);
        }
        return feature;
    }

    /**
     * One name part gives a table in the connection package. Two parts give a schema and a table.
     * Three or more parts use only the last part, in the connection package. Example:
     * ["sales","Orders"] looks up schema SALES on the store connection, creating it if missing,
     * then gets or creates table ORDERS there.
     */
    MIRClassifier findOrCreateExternalTable(List<MIRElementNamePart> nameList, String originalExpression)
    {
        int count = nameList.size();
        MIRClassifier newTable = null;
        MIRConnectionPackage nameSpaceToUse = null;
        String schemaName = null;
        String tableName = null;

        if (count == 0)
        {
            return newTable;
        }
        switch (count)
        {
            case 0:
                return newTable;
            case 1:
                tableName = nameList.get(0).getName();
                break;
            case 2:
                schemaName = nameList.get(0).getName().toUpperCase();
                tableName = nameList.get(1).getName();
                // Look up the schema, creating it if missing
                if (connectionPackage != null)
                {
                    MIRStoreConnection conn = connectionPackage.getStoreConnection();
                    nameSpaceToUse = conn.getConnectionPackage(schemaName);
                    if (nameSpaceToUse == null)
                    {
                        nameSpaceToUse = bridge.getOrCreateSchema(conn, schemaName);
                    }
                }
                break;
            default:
                tableName = nameList.get(nameList.size() - 1).getName();
        }
        // With one part, three or more parts, or no connection package, the namespace falls back
        // to the connection package itself.
        if (nameSpaceToUse == null)
        {
            nameSpaceToUse = connectionPackage;
        }
        if (nameSpaceToUse != null)
        {
            // Table names are upper-cased, like schema names, so differently cased references to
            // the same table resolve to one object.
            newTable = bridge.getOrCreateTable(nameSpaceToUse, tableName.toUpperCase(), designPackage, originalExpression);
        }
        return newTable;
    }

    void setDBContext(MIRDesignPackage designPackage, MIRConnectionPackage connectionPackage)
    {
        this.designPackage = designPackage;
        this.connectionPackage = connectionPackage;
        // Lets the bridge configure this analyzer for the database of the new connection package.
        // It must follow the field assignments, which the analysis then relies on.
        bridge.setDatabaseType(this, connectionPackage);
    }    

    /**
     * Only features whose native type is SQLColumn count as star candidates. checkRoot is not
     * consulted.
     */
    public boolean isStarCandidate(MIRFeature feature, boolean checkRoot)
    {
        if (feature.getNativeType().equals("SQLColumn"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
