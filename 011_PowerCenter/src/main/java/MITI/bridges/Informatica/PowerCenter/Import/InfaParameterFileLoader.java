/*
 * Reads parameter-file lines for the import through the hooks of MIRParameterFileLoader:
 * isContextLine spots bracketed section headers, getContext turns a header into a context in the
 * parameter model tree, and setParameterValue stores each value under the current context. Section
 * names split into folder, workflow, worklet and mapping levels; in cloud mode, set in the
 * Environment singleton, they split only at the workflow marker. CONNECTION.* names and the static
 * directory prefix update static fields on MIRInformaticaPowerCenterImport instead of the model.
 * Contexts are found or created by name through the getParameterContext helpers, so repeated
 * headers reuse the same node.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRParameterFileLoader;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRAnyParameterContext;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRParameterContext;

import java.util.Vector;

public class InfaParameterFileLoader extends MIRParameterFileLoader
{
  /**
   * When a parameter has exactly this name, its value becomes
   * MIRInformaticaPowerCenterImport.parameterFilePathPrefix.
   */
  public static final String STATIC_DIRECTORY_PREFIX = "$Static_Directory_Prefix@@";
  
  InfaParameterFileLoader(MIRDiModel parameterModelHolder, MIRFolderContent parameterFileHolder)
  {
    super(parameterModelHolder, parameterFileHolder);
  }
 
  @Override
  protected boolean isContextLine(String line) 
  {
    // Leading spaces and tabs are skipped; the line is a header when the first other character is
    // '['. Empty and blank lines give false.
    int index = 0;
    while (index < line.length() && (line.charAt(index) == ' ' || line.charAt(index) == '\t')) 
      index ++;

    if (index < line.length() && (line.charAt(index) == '['))
      return true;

    return false;
  }

  @Override
  protected MIRElement getContext(String line)
  {
    int index = 0;

    while (index < line.length() && (line.charAt(index) == ' ' || line.charAt(index) == '\t')) 
      index ++;

    // Holds only when the caller has already checked the line with isContextLine.
    assert(index < line.length() && (line.charAt(index) == '[') );

    // Scans to the closing ']'; without one, the name runs to the end of the line. For example, "
    // [F1.WF:wf1]" gives "F1.WF:wf1".
    int index2 = index + 1;
    while (index2 < line.length() && (line.charAt(index2) != ']'))
      index2 ++;
    String currentContextName = line.substring(index + 1, index2);

    // An empty or GLOBAL section (any case) maps to the model root.
    if (currentContextName.isEmpty() || (currentContextName.equalsIgnoreCase("GLOBAL")))
    {
      return getParameterModel();
    }

    MIRNamedParameterContext context = null;

    MIRNamedParameterContext serviceContext;
    Vector contextParts = new Vector();
    // In cloud mode the name is cut only at the "WF:" marker, so dots inside the workflow part
    // survive. For example, "Proj.Dir.WF:wf.a" gives "Proj.Dir" and "WF:wf.a", and index - 1 drops
    // the separating dot.
    if (Environment.getInstance().isCloud() && currentContextName.contains(".WF:")) {
      index = currentContextName.indexOf("WF:");
      if(index > 0) {
        contextParts.add(currentContextName.substring(0, index - 1));
        contextParts.add(currentContextName.substring(index, (currentContextName.length())));
      }
    }
    else {
      // Otherwise every dot splits a level. For example, "F1.WF:wf1.ST:s_m" gives "F1", "WF:wf1"
      // and "ST:s_m".
      index = currentContextName.indexOf(".");
      while (index >= 0) 
      {
        contextParts.add(currentContextName.substring(0, index));
        currentContextName = currentContextName.substring(index + 1);
        index = currentContextName.indexOf(".");
      }
    
      contextParts.add(new String(currentContextName));    
    }
    
    try 
    {
      // With several parts, the first part names a type 157 context directly under the model.
      if (contextParts.size() != 1) {
        int partIndex = 0;
        String contextPart = (String)contextParts.get(partIndex ++);
        serviceContext = 
            getParameterContext(getParameterModel(), contextPart, (short) 157, "");
        
        contextPart = (String)contextParts.get(partIndex ++);
        // A "WF:" prefix (any case) names a type 278 workflow context under a "Workflows" child of
        // the first context, with the three-character prefix removed.
        if (contextPart.toUpperCase().startsWith("WF:")) {
          context = 
              getParameterContext(getParameterContext(serviceContext, "Workflows", (short) 157),
                  contextPart.substring(3),
                  (short) 278);

          // The remaining parts descend from the workflow: "WT:" adds a worklet, and "ST:" adds a
          // mapping under an unnamed child context created on first use. Other prefixes leave the
          // context unchanged. A part shorter than three characters throws in substring, and the
          // catch below logs it.
          while (partIndex < contextParts.size())
          {
            contextPart = (String)contextParts.get(partIndex ++);
            String contextPartName = contextPart.substring(3);
            if (contextPart.toUpperCase().startsWith("WT:")){ //WORKLET
              context = getParameterContext(context, contextPartName, (short) 283, "WORKLET");
            }
            else if (contextPart.toUpperCase().startsWith("ST:")) { //Mapping
              MIRAnyParameterContext child = (MIRAnyParameterContext) context.getChildParameterContext("");
              if (child == null) {
                child = new MIRAnyParameterContext();
                context.addChildParameterContext(child);
              }
              context = getParameterContext(child, contextPartName, (short) 283, "MAPPING");
            }
          }
        }
        else {
          // Without "WF:", the second part becomes a mapping under the first context's unnamed
          // child, and any further parts are not read.
          MIRAnyParameterContext child = (MIRAnyParameterContext) serviceContext.getChildParameterContext("");
          if (child == null) {
            child = new MIRAnyParameterContext();
            serviceContext.addChildParameterContext(child);
          }
          context =  getParameterContext(child, contextPart, (short) 283, "MAPPING");
        }
      }
      else {
        // A single part without a colon becomes a mapping under the model-level unnamed context,
        // and "SERVICE:" maps to the root. Any other name with a colon leaves context null.
        String contextPartName = (String)contextParts.get(0);
        if (contextPartName.indexOf(":") < 0) {
          MIRAnyParameterContext child = (MIRAnyParameterContext) getParameterModel().getParameterContext("");
          if (child == null) {
            child = new MIRAnyParameterContext();
            getParameterModel().addParameterContext(child);
          }         
          context =  getParameterContext(child, contextPartName, (short) 283, "MAPPING");
        }
        else if (contextPartName.toUpperCase().startsWith("SERVICE:"))
          return getParameterModel();
      }
      
    } 
    catch (Exception e) {
      // Any failure, including a cast failure when an existing context has another class, is
      // logged with the header; the context built so far, possibly null, is still returned.
      MBI_IPC.DEBUG_ERROR.log("Not supported Parameter File Section", line);
    }
    
    return context;
  }  
  
  @Override
  protected void setParameterValue(MIRElement context, String parameterName, String parameterValue)
  {
    // The value is trimmed, "<null>" becomes empty, and one pair of enclosing double quotes is
    // removed. For example, "\"abc\"" becomes abc, while a lone quote character is kept.
    String parameterValueTmp = parameterValue.trim();
    if (parameterValueTmp.equals("<null>"))
      parameterValueTmp = "";
    else if (parameterValueTmp.length() > 1){
      char firstChar = parameterValueTmp.charAt(0);
      if (firstChar == '"' && parameterValueTmp.charAt(parameterValueTmp.length() - 1) == firstChar)
        parameterValueTmp = parameterValueTmp.substring(1, parameterValueTmp.length() - 1); 
    }
    
    try 
    {
      String parameterNameValue = parameterName.trim();
      
      // The CONNECTION. prefix matches in any case, but the suffixes must be uppercase. For
      // example, "Connection.Src.DBTYPE" gives the connection name "Src", and a name with any
      // other suffix is ignored.
      if (parameterNameValue.toUpperCase().startsWith("CONNECTION.")) {
        if (parameterNameValue.endsWith(".DBTYPE")) {
          String connectionName = parameterNameValue.substring("CONNECTION.".length(), parameterNameValue.length() - ".DBTYPE".length());
          // "*" sets the default database type for all connections; any other name registers a
          // connection model with that type.
          if (connectionName.equals("*"))
            MIRInformaticaPowerCenterImport.defaultDbType = parameterValueTmp;
          else
            Util.getConnectionModel(connectionName, parameterValueTmp, (byte) 0, parameterValueTmp);    
          
          // The type is checked only after it is stored, so an unsupported type stays in effect
          // and only a warning is thrown, which the catch below logs.
          MIRDataStoreVersion mirDbType = Util.getDataStoreVersion(parameterValueTmp, null);
          if (mirDbType == null || !mirDbType.isValid()) {
            throw (new MIRException(MBI_IPC.WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS.getMessage(parameterNameValue, parameterValue)));
          }
        } 
        else if (parameterNameValue.endsWith(".DEFAULTPATH")) {
          String connectionName = parameterNameValue.substring("CONNECTION.".length(), parameterNameValue.length() - ".DEFAULTPATH".length());
          MIRInformaticaPowerCenterImport.bridgeInstance.getConnectionProperties(connectionName).defaultPath = new String(parameterValueTmp);
        } 
        else if (parameterNameValue.endsWith(".ALIAS")) {
          String connectionName = parameterNameValue.substring("CONNECTION.".length(), parameterNameValue.length() - ".ALIAS".length());
          MIRInformaticaPowerCenterImport.bridgeInstance.getConnectionProperties(connectionName).alias = new String(parameterValueTmp);
        }
        else if (parameterNameValue.endsWith(".SCHEMA")) {
          String connectionName = parameterNameValue.substring("CONNECTION.".length(), parameterNameValue.length() - ".SCHEMA".length());
          MIRInformaticaPowerCenterImport.bridgeInstance.getConnectionProperties(connectionName).defaultSchema = new String(parameterValueTmp);
        }
      } 
      else if (parameterNameValue.equals(STATIC_DIRECTORY_PREFIX)) 
        MIRInformaticaPowerCenterImport.parameterFilePathPrefix = parameterValueTmp;
      else {
        // A name of the form "name.$param" names a mapplet parameter; for example, "mplt_A.$$X"
        // gives context "mplt_A" and parameter "$$X". A current context of kind 258 puts the
        // mapplet under the model-level unnamed context, kind 303 puts it under the current
        // context's unnamed child, and for any other kind the value is dropped.
        int index = parameterNameValue.indexOf(".$");
        MIRNamedParameterContext realContext = null;
        
        if(index > 0) {
          String contextName = parameterNameValue.substring(0, index);
          String parameterNameTmp = parameterNameValue.substring(index + 1);
          if (context.isInstanceOf((short) 258)){
            MIRAnyParameterContext child = (MIRAnyParameterContext) getParameterModel().getParameterContext("");
            if (child == null) {
              child = new MIRAnyParameterContext();
              getParameterModel().addParameterContext(child);
            }         
            realContext = getParameterContext(child, contextName, (short) 283, "MAPPLET");
          } 
          else if (context.isInstanceOf((short) 303)){
            MIRAnyParameterContext child = (MIRAnyParameterContext) ((MIRParameterContext)context).getChildParameterContext("");
            if (child == null) {
              child = new MIRAnyParameterContext();
              ((MIRParameterContext)context).addChildParameterContext(child);
            }         
            realContext = getParameterContext(child, contextName, (short) 283, "MAPPLET");
          }
          
          if (realContext != null)
            super.setParameterValue(realContext, parameterNameTmp, parameterValueTmp);
        } 
        else if (parameterNameValue.length() > 0){
          // Bare names get a "$$" prefix and are uppercased, so "Rate" becomes "$$RATE". Names
          // starting with '$', names wrapped in '~', and the three built-in time variables are
          // kept as given.
          if ((parameterNameValue.charAt(0) != '$') &&
              !(parameterNameValue.charAt(0) == '~' && parameterNameValue.charAt(parameterNameValue.length() - 1) == '~') &&
              !(parameterNameValue.equals("SESSSTARTTIME")) &&
              !(parameterNameValue.equals("SYSDATE")) &&
              !(parameterNameValue.equals("WORKFLOWSTARTTIME")))
              parameterNameValue = "$$" + parameterNameValue.toUpperCase();
          // An empty name after trimming stores nothing.
          super.setParameterValue(context, parameterNameValue, parameterValueTmp);
        }            
      }
    } 
    catch (MIRException e) {
      // Only MIRException is caught here; other exceptions reach the caller.
      MBI_IPC.DEBUG_ERROR.log(e.getMessage(), e.toString());
    }
  }
  
  /**
   * Find-or-create under the model root by name. An existing context is returned unchanged even
   * when its type or native type differ from the arguments.
   */
  MIRNamedParameterContext getParameterContext(MIRDiModel parent, String name, short type, String nativeType)
  {
    MIRNamedParameterContext retObj = (MIRNamedParameterContext)parent.getParameterContext(name);
    if (retObj == null)
    {
      retObj = new MIRNamedParameterContext();
      retObj.setName(name);
      retObj.setContextElementType(type);   
      retObj.setNativeType(nativeType);
      parent.addParameterContext(retObj);
    }
    return retObj;
  }
  
  /**
   * Same as the four-argument form, with an empty native type.
   */
  MIRNamedParameterContext getParameterContext(MIRParameterContext parent, String name, short type)
  {
    return getParameterContext(parent, name, type, "");
  }

  /**
   * Find-or-create among a context's children by name, following the same rule as the model-root
   * version.
   */
  MIRNamedParameterContext getParameterContext(MIRParameterContext parent, String name, short type, String nativeType)
  {
    MIRNamedParameterContext retObj = (MIRNamedParameterContext)parent.getChildParameterContext(name);
    if (retObj == null)
    {
      retObj = new MIRNamedParameterContext();
      retObj.setName(name);
      retObj.setContextElementType(type);   
      retObj.setNativeType(nativeType);
      parent.addChildParameterContext(retObj);
    }
    return retObj;
  }
}
