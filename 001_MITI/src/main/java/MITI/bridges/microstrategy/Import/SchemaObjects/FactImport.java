/*
 * Links a fact's measure to the measures of the logical tables that fill it. The dimension passed
 * in must already hold a measure with the dimension's own name. Each LogicalTable child found in
 * bridge.logicalTables becomes a source of the dimension's classifier map, and that table's
 * same-named measure becomes a source of the measure's feature map. The measure's datatype comes
 * from the first Column child. A feature map with more than one source is marked with an Aggregate
 * property set to Yes.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRPropertyType;

import java.util.List;

public class FactImport extends BaseSchemaObject
{
    public FactImport(MIRMicroStrategyImport bridge)
    {
        super(bridge);
    }

    public void importElement(MIRDOMElement dElement, MIRDimension dimension) throws MIRException
    {
        MIRFeatureMap fMap;
        MIRClassifierMap cMap;
        MIRMeasure measureAttribute = null;

        // Precondition: the measure is looked up by the dimension's own name, so it must have been
        // created under that name beforehand.
        measureAttribute = (MIRMeasure)dimension.getFeature(dimension.getName());
        fMap = (MIRFeatureMap)MIRBridgeLib.getDestinationOfFeatureMap(measureAttribute, true);
        cMap = (MIRClassifierMap)MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
        MIRDOMElement columnElement = dElement.getFirstElement("Column");
        measureAttribute.addType(importColumnDatatype(bridge.theSchemaModel, columnElement));
        MIRMeasure sourceMeasure;
        // <Fill Type="13"><LogicalTable id="{29D7}"><Column id="65FA9020"/>...</LogicalTable>..</Fill>
        List<MIRDOMElement> fElements = dElement.getElements("LogicalTable");
        for (MIRDOMElement dElement2 : fElements)
        {
            // The element id is turned into a project-unique id before lookup. Logical tables not
            // yet registered are skipped without a message.
            String projectUniqueId = bridge.getMSTRElementId(dElement2);
            MIRDimension sourceTable = (MIRDimension)bridge.logicalTables.get(bridge.getProjectUniqueId(projectUniqueId));
            if (sourceTable != null)
            {
                // Store all the tables as ClassifierMap sources
                MIRBridgeLib.addSourceClassifier(cMap, sourceTable);
                // The column is simply a feature of the table
                sourceMeasure = (MIRMeasure)sourceTable.getFeature(measureAttribute.getName());

                MIRBridgeLib.addSourceFeature(fMap, sourceMeasure);
            }
        }

        // Example: a fact filled from two logical tables gets two source features and is flagged.
        // A fact from one table gets no property.
        if (fMap.getSourceFeatureCount() > 1)
        {
            MIRPropertyType type = MIRUdpLib.fetchPropertyType(bridge.theSchemaModel,
                        (short)78,
                        "Aggregate",
                        (byte)0,
                        "ALL",
                        "",
                        "SQL_VARCHAR",
                        true);
            MIRUdpLib.setPropertyValue(type, "Yes", fMap);
        }
    }
}
