/*
 * Builds a MIRDimension for a consolidation element, with one MIRDimensionAttribute for each child
 * ConsolidationElement and a feature map holding the expression parsed from that element's
 * Expression. The base class calls createObject as a hook, and createObject sets up the dimension
 * before handing it to importConsolidation. importConsolidation works in two passes. The first
 * creates every attribute. The second analyses the expressions, so an expression may refer to any
 * attribute of the same consolidation, including one that appears later in the document. Each
 * attribute is also registered by native id in internalFeatures, a map inherited from the base
 * class.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModelObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Imports Consolidations.
 * The Consolidation is also the Dimension object.
 */
public class ConsolidationImport extends BaseStandaloneSchemaObject
{
    public ConsolidationImport(MIRMicroStrategyImport bridge)
    {
        super(bridge);
    }

    @Override
    protected void setProfileId(String nativeType)
    {
        // The nativeType argument is not consulted, so every consolidation gets the same profile.
        bridge.setMetadataOrigin(theModel, ProfileIds.MICROSTRATEGY__CONSOLIDATION);
    }
    
    @Override
    protected MIRModelObject createObject(MIRDOMElement dElement, MIRClassifier container)
    {
        MIRDimension dimension = new MIRDimension();
        dimension.setDesignLevel((byte)1);
        dimension.setNativeType(dElement.getAttribute("NativeType"));
        // Shared object information is copied onto the dimension before any attribute is created
        // under it.
        importObjectInfo(dElement, theModel, dimension);
        importConsolidation(dElement, dimension);
        return dimension;
    }

    private void importConsolidation(MIRDOMElement dElement, MIRDimension dimension)
    {
        // Make sure the dimension has a classifier map
        MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
        // The LinkedHashMap keeps insertion order, so the second pass analyses expressions in the
        // same document order the attributes were created in.
        Map<MIRDimensionAttribute, MIRDOMElement> mapAttrElem = new LinkedHashMap<MIRDimensionAttribute, MIRDOMElement>();
        List<MIRDOMElement> elemElements = dElement.getElements("Element");
        for (MIRDOMElement dElement2 : elemElements)
        {
            MIRDOMElement consolidationElement = dElement2.getFirstElement("ConsolidationElement");
            if (consolidationElement == null)
            {
                // This is a <Element> in the Consolidation, however there is no sub-element Consolidation Element object,
                // and therefore nothing to import
                continue;
            }
            // Expression may be absent. The attribute is still created and mapped to null, so it
            // later receives an empty feature map.
            MIRDOMElement expression = consolidationElement.getFirstElement("Expression");
            MIRDimensionAttribute dAttribute = new MIRDimensionAttribute();
            dAttribute.setNativeType(consolidationElement.getAttribute("NativeType"));
            importObjectInfo(consolidationElement, theModel, dAttribute);
            // The attribute is added before its position is set, so the position equals the new
            // feature count: the third attribute added gets position 3.
            dimension.addFeatureUniqueName(dAttribute, '/');
            dAttribute.setPosition((short)dimension.getFeatureCount());
            dAttribute.addType(MIRTypeLib.getBaseType(theModel, "undefined"));
            // Registering by native id lets code that shares internalFeatures resolve references
            // to this attribute.
            internalFeatures.put(dAttribute.getNativeId(), dAttribute);
            mapAttrElem.put(dAttribute, expression);    // Defer the expression analysis until all attributes are created
        }
        for (Map.Entry<MIRDimensionAttribute, MIRDOMElement> entry : mapAttrElem.entrySet())
        {
            // A destination feature map is created for every attribute, even one whose expression
            // is null.
            MIRFeatureMap fMap = MIRBridgeLib.getDestinationOfFeatureMap(entry.getKey(), true);
            MIRDOMElement expression = entry.getValue();
            if (expression != null)
            {
                // A false result only logs an informational message naming dimension.attribute by
                // physical names. Node analysis below still runs on the same expression.
                if (!importFeatureMapExpressionText(expression, fMap))
                {
                    String physicalName = MIRBridgeLib.getPhysicalName(dimension) + "." + MIRBridgeLib.getPhysicalName(entry.getKey());
                    MBI_MSTR.MSTR_I_DEEPLY_NESTED_EXPRESSION.log(bridge.log, new Object[]{"Consolidation Element", physicalName});
                }
                importFeatureMapExpressionNode(expression, fMap, null, 1, "");
            }
        }
    }
}
