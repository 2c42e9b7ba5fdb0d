/*
 * Supplies the prompt import hooks of BaseStandaloneSchemaObject, turning each prompt element into
 * a MIRPromptAnswer. With a parent classifier the answer is added there and tracked in
 * nestedFeatures; without one a new MIRPrompt is built to hold it. Either way the answer is
 * appended as the last feature and nested objects are created under the same holder.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRPromptAnswer;

public class PromptImport extends BaseStandaloneSchemaObject
{
  public PromptImport(MIRMicroStrategyImport bridge)
  {
    super(bridge);
  }
  
  @Override
  protected void setProfileId(String nativeType)
  {
    // Every prompt gets the same profile, whatever its native type.
    bridge.setMetadataOrigin(theModel, ProfileIds.MICROSTRATEGY__PROMPT);
  }
  
  @Override
  protected MIRModelObject createObject(MIRDOMElement sourceElement, MIRClassifier parent)
  {    
    MIRPromptAnswer answer = new MIRPromptAnswer();
    importObjectInfo(sourceElement, theModel, answer);

    answer.setNativeType(sourceElement.getAttribute("NativeType")); 
    MIRModelObject object = null;
    if (parent != null)
    {
      object = parent;
      // Nested answers are registered in nestedFeatures under their own native id.
      nestedFeatures.put(answer.getNativeId(), answer);
    }
    else
    {
      MIRPrompt prompt = new MIRPrompt();
      prompt.setDesignLevel((byte)1);      
      object = prompt;
      prompt.setName(answer.getName());
      prompt.setNativeId(answer.getNativeId() + "."); // make it different than the answer's native id
      
      setCommonProperties(sourceElement, theModel, prompt);
      prompt.setNativeType(sourceElement.getAttribute("NativeType")); 
    }
    
    ((MIRClassifier)object).addFeatureUniqueName(answer, '/');
    answer.setPosition((short)((MIRClassifier)object).getFeatureCount()); // put at end of list
    
    // Nested children go to the same holder as the answer, the parent or the new prompt.
    createNestedObjects(sourceElement, (MIRClassifier)object);
    
    return answer;
  }  
}
