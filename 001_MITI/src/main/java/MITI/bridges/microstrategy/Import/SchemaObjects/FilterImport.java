/*
 * Turns a filter, security filter or custom group element into a MIRCondition. A nested one is
 * added to its container classifier and recorded in nestedFeatures. A top-level one gets its own
 * MIRFilter, which then owns the condition. In both cases createNestedObjects then processes child
 * elements with that owner as their container, and the condition, not the filter, is returned.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRModelObject;

/**
 * Imports Filters, Security Filters and Custom Groups.
 * A top-level filter is exposed as a MIRFilter holding its condition.
 */
public class FilterImport extends BaseStandaloneSchemaObject
{
    public FilterImport(MIRMicroStrategyImport bridge)
    {
        super(bridge);
    }

    @Override
    protected void setProfileId(String nativeType)
    {
        // Any native type other than Filter or SecurityFilter gets the custom group profile.
        if (nativeType.equals("Filter"))
        {
            bridge.setMetadataOrigin(theModel, ProfileIds.MICROSTRATEGY__FILTER);
        }
        else if (nativeType.equals("SecurityFilter"))
        {
            bridge.setMetadataOrigin(theModel, ProfileIds.MICROSTRATEGY__SECURITY_FILTER);
        }
        else        // Assume CustomGroup
        {
            bridge.setMetadataOrigin(theModel, ProfileIds.MICROSTRATEGY__CUSTOM_GROUP);
        }
    }
    @Override
    protected MIRModelObject createObject(MIRDOMElement dElement, MIRClassifier container)
    {
        MIRCondition condition = new MIRCondition();
        // Object information is imported first because the MIRFilter below takes its name and
        // native id from the condition.
        importObjectInfo(dElement, theModel, condition);
        condition.setNativeType(dElement.getAttribute("NativeType"));
        MIRFilter filter = null;
        MIRElement owner;
        if (container != null)
        {
            owner = container;
            nestedFeatures.put(condition.getNativeId(), condition);
        }
        else
        {
            filter = new MIRFilter();
            filter.setName(condition.getName());
            owner = filter;
            setCommonProperties(dElement, theModel, filter);
            filter.setNativeType(dElement.getAttribute("NativeType"));
            // The trailing dot keeps the wrapper's native id distinct from its condition's:
            // condition ABC gives filter ABC.
            filter.setNativeId(condition.getNativeId() + ".");
        }
        ((MIRClassifier)owner).addFeatureUniqueName(condition, '/');
        // The position is set after the add, so it equals the owner's new feature count.
        condition.setPosition((short)((MIRClassifier)owner).getFeatureCount());
        // Children are created under the owner, so a top-level filter's nested objects hang off
        // the MIRFilter rather than the condition.
        createNestedObjects(dElement, (MIRClassifier)owner);
        return condition;
    }
}
