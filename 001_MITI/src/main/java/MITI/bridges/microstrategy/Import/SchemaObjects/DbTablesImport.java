/*
 * Fills in a table the bridge has already created, working from the table's DOM element. It sets
 * the physical name, adds one optional attribute for each Column child, and places the table in
 * the schema found for its DBRole. A table whose XDAType is CustomSQLFreeForm is instead removed
 * from the bridge's dbTables map and deleted. For ORACLE connections, columns whose name differs
 * from its canonical form get a lineage option.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRFeature;

import java.util.List;
import java.util.SortedSet;

/**
 * Imports Tables.
 */
public class DbTablesImport extends BaseSchemaObject
{
    public DbTablesImport(MIRMicroStrategyImport bridge)
    {
        super(bridge);
    }

    public void importElement(MIRDOMElement dElement, MIRClass table)
    {
        // Decide whether to drop out early
        String xdaType = dElement.getAttribute("XDAType");
        if (xdaType.equals("CustomSQLFreeForm"))
        {
            // Removing the map entry before deleting means later lookups by native id no longer
            // find the deleted table.
            bridge.dbTables.remove(table.getNativeId());
            table.delete();
            return;
        }
        table.setPhysicalName(dElement.getAttribute("TableName"));
        // Columns are created before the table is put into its schema, so the whole table is
        // complete when it joins the namespace.
        importColumns(dElement, table);
        MIRDOMElement databaseRole = dElement.getFirstElement("DBRole");
        MIRConnectionPackage schema = getSchemaForDBTable(bridge.theSchemaModel, dElement, databaseRole);
        schema.addImportedNamespaceElementUniqueName(table);
        
        // Under Oracle, mark columns whose name differs from its canonical form as case insensitive for lineage
        if (schema.getStoreConnection().getSystemType().equals("ORACLE"))
        {
            for (MIRFeature feature : (SortedSet<MIRFeature>)table.getFeatures())
            {
                // If the bridge gives no canonical form, the flag stays false and the column is
                // left unmarked.
                String canonicalName = bridge.getNameCanonicalForm(feature.getName());
                boolean hasLowerCase = false;
                if(canonicalName != null)
                    hasLowerCase = !canonicalName.equals(feature.getName());
                if (hasLowerCase == true)
                {
                    feature.setLineageOption(4096);
                }
            }
        }
    }

    void importColumns(MIRDOMElement dOwner, MIRClass table)
    {
        // <Column type="13" id="69F127B0" ColumnName="GroupRec"/>
        List<MIRDOMElement> accounts = dOwner.getElements("Column");
        for (MIRDOMElement dElement : accounts)
        {
            String uniqueName = dElement.getAttribute("ColumnName");
            MIRAttribute attribute = new MIRAttribute();
            attribute.setOptional(true);
            // Shared object information is imported first, and the ColumnName attribute then
            // overrides whatever name it set.
            importObjectInfo(dElement, bridge.theSchemaModel, attribute);
            attribute.setName(uniqueName);
            // Prefixing the table's native id keeps column ids distinct across tables: table T1
            // and column 69F127B0 give T1.69F127B0.
            attribute.setNativeId(table.getNativeId() + "." + dElement.getAttribute("id"));

            try
            {
                table.addFeature(attribute);
            }
            catch (IllegalArgumentException e)
            {
                // If the feature already exists, delete the new attribute and skip it
                attribute.delete();
                continue;
            }
            // The position is set only after a successful add, so skipped duplicates leave no gap:
            // the third accepted column gets position 3.
            attribute.setPosition((short)table.getFeatureCount());
            attribute.addType(importColumnDatatype(bridge.theSchemaModel, dElement));
        }
    }
}
