package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRPropertyType;

import java.util.List;
import java.util.SortedSet;

/**
 * Imports one attribute into its dimension. Each attribute form becomes a level attribute on the
 * dimension's first level and a dimension attribute on the dimension. These share one type and are
 * mapped to matching fact table attributes. Browse and report display flags are set as properties,
 * and level associations are linked to child attributes.
 */
public class AttributeImport extends BaseSchemaObject
{
    public AttributeImport(MIRMicroStrategyImport bridge)
    {
        super(bridge);
    }

    /**
     * The dimension needs at least one level. The attribute element is read for AttributeForms,
     * BrowseAttributeForms and TemplateForms children with no null check, so all three must be
     * present.
     */
    public void importElement(MIRDOMElement attribute, MIRDimension model) throws MIRException
    {
        // Use the first level of the dimension
        MIRLevel level = (MIRLevel)model.getLevels().first();
        MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(model, true);

        for (MIRDOMElement form : (List<MIRDOMElement>)(List)attribute.getFirstElement("AttributeForms").getElements("AttributeForm"))
        {
            String name = form.getAttribute("UseName");
            String description = form.getAttribute("UseDescription");
            MIRDOMElement baseForm = form.getFirstElement("BaseAttributeForm");
            // A form without a BaseAttributeForm gets neither a level attribute nor a dimension
            // attribute, and it cannot receive the browse or report display flags below.
            if (baseForm == null)
                continue;

            // Create a level attribute for this form
            MIRLevelAttribute levelAttribute = new MIRLevelAttribute();
            levelAttribute.setName(name);
            levelAttribute.setDescription(description);
            level.addFeatureUniqueName(levelAttribute, '/');
            // The position is set after the feature is added, so it is the 1-based count: the
            // third form added gets position 3.
            levelAttribute.setPosition((short)level.getFeatureCount());
            this.setCommonProperties(form, this.bridge.theSchemaModel, levelAttribute);

            // Key used to find the matching attribute on fact tables
            String levelAttributeKey = level.getName() + " - " + name;

            // Create a dimension attribute that represents the same form
            MIRDimensionAttribute dimensionAttribute = new MIRDimensionAttribute();
            dimensionAttribute.setName(name);
            // For example, dimension native id "D1" and form id "F7" give "D1.F7".
            dimensionAttribute.setNativeId(model.getNativeId() + "." + this.bridge.getMSTRElementId(form));
            dimensionAttribute.setNativeType("Attribute Form");
            dimensionAttribute.addLevelAttribute(levelAttribute);
            model.addFeatureUniqueName(dimensionAttribute, '/');
            dimensionAttribute.setPosition((short)model.getFeatureCount());
            this.setCommonProperties(form, this.bridge.theSchemaModel, dimensionAttribute);

            // Create type for import onto the level attribute, based on the BaseAttributeForm
            String baseFormTypeStr = baseForm.getAttribute("BaseFormType");
            // The form type string is passed both as the lookup key and as the native type name,
            // with precision and scale 0. Each form gets its own derived type, which both new
            // attributes share.
            MIRDerivedType importedType = this.bridge.baseAttributeFormDataTypeConverter.getImportType(baseFormTypeStr, 0, 0, baseFormTypeStr);
            MIRBaseType baseType = MIRTypeLib.getBaseType(this.bridge.theSchemaModel, MIRBaseTypeList.getLogicalName(importedType.getDataType()));
            importedType.setUserDefined(false);
            importedType.addDerivedFromConcreteType(baseType);
            this.bridge.theSchemaModel.addType(importedType);
            levelAttribute.addType(importedType);
            dimensionAttribute.addType(importedType);

            MIRDOMElement logicalTable = baseForm.getFirstElement("LogicalTable");
            String projectId;

            // Create an attribute map linking the dimension attribute to the matching fact table attribute

            // First, look for a matching fact table from the base form
            MIRDimension mirFactTable = null;
            if (logicalTable != null)
            {
                projectId = this.bridge.getProjectUniqueId(logicalTable);
                mirFactTable = (MIRDimension)this.bridge.logicalTables.get(projectId);
                if (mirFactTable != null)
                {
                    MIRDimensionAttribute fta = (MIRDimensionAttribute)mirFactTable.getFeature(levelAttributeKey);
                    if (fta != null)
                    {
                        MIRBridgeLib.addSourceClassifier(map, mirFactTable);
                        // The true argument creates the dimension attribute's feature map on first
                        // use, so later matches add to the same map.
                        MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(dimensionAttribute, true);
                        MIRBridgeLib.addSourceFeature(featureMap, fta);
                    }
                }
            }

            // Now look for any other fact tables registered as sources of the attribute
            projectId = this.bridge.getProjectUniqueId(attribute.getAttribute("Name"));
            List<MIRElement> allSources = (List<MIRElement>)(List)this.bridge.attributeAllSources.get(projectId);
            if (allSources != null)
            {
                for (MIRElement source : allSources)
                {
                    // This is an identity comparison, so only the table already mapped from the
                    // base form is skipped. Sources that are not dimensions are ignored.
                    if (source instanceof MIRDimension && source != mirFactTable)
                    {
                        MIRDimension sourceFactTable = (MIRDimension)source;
                        MIRDimensionAttribute fta = (MIRDimensionAttribute)sourceFactTable.getFeature(levelAttributeKey);
                        if (fta != null)
                        {
                            MIRBridgeLib.addSourceClassifier(map, sourceFactTable);
                            MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(dimensionAttribute, true);
                            MIRBridgeLib.addSourceFeature(featureMap, fta);
                        }
                    }
                }
            }
        }

        // Set IsBrowsable=Yes UDP on level attributes listed as browse forms
        MIRPropertyType udpB = MIRUdpLib.fetchPropertyType(this.bridge.theSchemaModel, (short)95, "IsBrowsable", 
            (byte)1, "BI", "", "SQL_VARCHAR", true);
        for (MIRDOMElement form : (List<MIRDOMElement>)(List)attribute.getFirstElement("BrowseAttributeForms").getElements("AttributeForm"))
        {
            // Forms are matched by UseName. A listed form with no level attribute of that name is
            // ignored.
            MIRLevelAttribute levelAttribute = (MIRLevelAttribute)level.getFeature(form.getAttribute("UseName"));
            if (levelAttribute != null)
            {
                // "No" is the default for level attributes that are not listed. The default is
                // only set when at least one listed form matches.
                udpB.setInitialValue("No");
                MIRUdpLib.setPropertyValue(udpB, "Yes", levelAttribute);
            } // end of if
        } // end for
        
        // Report Display UDP for level attributes
        MIRPropertyType udpR = MIRUdpLib.fetchPropertyType(this.bridge.theSchemaModel, (short)95, "Report display", 
            (byte)1, "BI", "", "SQL_VARCHAR", true);
        for (MIRDOMElement form : (List<MIRDOMElement>)(List)attribute.getFirstElement("TemplateForms").getElements("AttributeForm"))
        {
            MIRLevelAttribute levelAttribute = (MIRLevelAttribute)level.getFeature(form.getAttribute("UseName"));
            if (levelAttribute != null)
            {
                udpR.setInitialValue("No");
                MIRUdpLib.setPropertyValue(udpR, "Yes", levelAttribute);
            } // end of if
        } // end for    

        // Find or create the level associations that this level acts as parent to
        MIRDOMElement e = attribute.getFirstElement("Childrens");
        if (e != null)
        {
            for (MIRDOMElement child : (List<MIRDOMElement>)(List)e.getElements("Attribute"))
            {
                MIRLevel cmdLevel = this.findLevel(child);
                if (cmdLevel == null)
                    continue;

                this.findLevelAssociation(level, cmdLevel, true);
            } // end of for each
        } // end of if
    } // end of method

    /**
     * Find a level association between two levels, creating one if it does not exist
     * @param parentLevel Parent level in association
     * @param childLevel Child level in association
     * @param createIfMissing If no assocation exists, create and return a new one
     * @return MIRLevelAssociation
     */
    private MIRLevelAssociation findLevelAssociation(MIRLevel parentLevel, MIRLevel childLevel, boolean createIfMissing)
    {
        // Find associated level
        MIRLevelAssociation la = null;
        // The first association whose child is this exact level object wins.
        for (MIRLevelAssociation association : (SortedSet<MIRLevelAssociation>)(SortedSet)parentLevel.getParentOfLevelAssociations())
        {
            if (association.getChildLevel() == childLevel)
            {
                la = association;
                break;
            } // end of if
        } // end of for each

        // If no level associate was found, create a new one
        if (la == null && createIfMissing)
        {
            // It returns null only when no association exists and createIfMissing is false.
            la = new MIRLevelAssociation();
            la.addParentLevel(parentLevel);
            la.addChildLevel(childLevel);
        } // end of if
        return la;
    } // end of method

    /**
     * This returns the first level of the dimension registered under the child's project-unique
     * id, or null when none is registered. In that case the caller skips the child.
     */
    private MIRLevel findLevel(MIRDOMElement child)
    {
        String projectId = this.bridge.getProjectUniqueId(child);
        MIRDimension dimension = (MIRDimension)this.bridge.attributes.get(projectId);
        if (dimension != null)
            return (MIRLevel)dimension.getLevels().first();
        return null;
    } // end of method
} // end of class
