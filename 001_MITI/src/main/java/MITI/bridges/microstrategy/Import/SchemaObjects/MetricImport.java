/*
 * Supplies the metric import hooks of BaseStandaloneSchemaObject: setProfileId chooses the
 * metadata origin from the native type, and createObject turns the element into a MIRMeasure. A
 * metric with a parent classifier is added there and tracked in nestedFeatures; without one it
 * gets its own new dimension. Nested objects are then created under whichever classifier holds the
 * measure.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModelObject;

public class MetricImport extends BaseStandaloneSchemaObject
{
  public MetricImport(MIRMicroStrategyImport bridge)
  {
    super(bridge);
  }
  
  @Override
  protected void setProfileId(String nativeType)
  {
    // Only "SubTotal" gets the subtotal profile; every other type, including "Metric" and
    // "Aggregation Metric", gets the metric profile.
    if (nativeType.equals("SubTotal"))
      bridge.setMetadataOrigin(theModel, ProfileIds.MICROSTRATEGY__SUBTOTAL);
    else
      bridge.setMetadataOrigin(theModel, ProfileIds.MICROSTRATEGY__METRIC);
  }
  
  @Override
  protected MIRModelObject createObject(MIRDOMElement sourceElement, MIRClassifier parent)
  {    
    MIRMeasure measure = new MIRMeasure();
    importObjectInfo(sourceElement, theModel, measure);
    MIRClassifier object = null;
    
    measure.setNativeType(sourceElement.getAttribute("NativeType")); 
    // a metric without a parent gets its own dimension
    //    
    if (parent != null)
    {
      object = parent;
      // Nested measures are registered in nestedFeatures under their own native id.
      nestedFeatures.put(measure.getNativeId(), measure);
    }
    else
    {
      MIRDimension dimension = new MIRDimension();
      dimension.setDesignLevel((byte)1);        
      object = dimension;
      dimension.setName(measure.getName());
      dimension.setType((byte)0);       
      setCommonProperties(sourceElement, theModel, dimension);
      dimension.setNativeType(sourceElement.getAttribute("NativeType")); 
      dimension.setNativeId(measure.getNativeId() + "."); // make it different than the metric's native id
    }
    
    object.addFeatureUniqueName(measure, '/');
    measure.setPosition((short)object.getFeatureCount()); // put at end of list
    // Nested child elements are attached to the same classifier that received the measure, the
    // parent or the new dimension.
    createNestedObjects(sourceElement, object);
    
    return measure;
  }  
}
