/*
 * Maps a MicroStrategy native type name to a new importer instance, so each call returns a fresh
 * object that shares only the bridge it is given.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.MIRException;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;

public class SchemaStandaloneObjectFactory
{
  // called to get a mstr object given its native type
  //
  public static BaseStandaloneSchemaObject getStandaloneSchemaObjectImport(String nativeType, MIRMicroStrategyImport bridge) throws MIRException
  {
    // Matching is exact and case-sensitive; a type not listed throws MIRException, and a null
    // nativeType throws NullPointerException from the first equals call.
    if (nativeType.equals("Metric") || nativeType.equals("SubTotal") || nativeType.equals("Aggregation Metric"))
      return new MetricImport(bridge);      
    else if (nativeType.equals("Filter") || nativeType.equals("SecurityFilter") || nativeType.equals("CustomGroup"))
      return new FilterImport(bridge);
    else if (nativeType.equals("Prompt"))
      return new PromptImport(bridge);
    else if (nativeType.equals("Consolidation"))
      return new ConsolidationImport(bridge);
    else 
    {
      throw new MIRException("Object with nativeType " + nativeType + " is not supported.");
    }
  }

}
