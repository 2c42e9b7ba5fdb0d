/*
 * Carries full bridge specifications, each paired with the BridgeLibrary it belongs to, and moves
 * them between DOM XML and Java objects. The parsing constructor reads each ModelBridge element,
 * with its Bridge, Vendor, Tool, Methodology (with nested MetadataCoverage, DataStore,
 * DataIntegrationProcess and BusinessIntelligenceProcess/Design/Report) and ToolInterface
 * children, into a BridgeSpecificationLiteral. It then keys the map by that literal. printTo(Node,
 * …) writes the same nested layout back through printExtendedBridgeSpec. printTo(StringBuilder)
 * writes one summary line per entry. Booleans are accepted as "true" or "1" when read. On output,
 * Bridge flags are written as "true"/"false" and coverage flags as "1"/"0".
 */
package MITI.mimb.executable.responses;

import MITI.bridges.mimb.BridgeLibrary;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.xml.SoapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BridgeSpecsResponse  extends Response  {

	/**
	 * Keyed by specification, with the matching library as the value. A null value is printed as a
	 * disabled bridge with an empty display name. The no-arg constructor leaves this null, so
	 * setSpecs must be called before either printTo.
	 */
	protected Map<BridgeSpecificationLiteral, BridgeLibrary> specs;
	
	public BridgeSpecsResponse() {}
			
	/**
	 * An attribute is true only when it reads exactly "true" or "1". "TRUE", "yes" or a missing
	 * attribute (which DOM returns as "") all give false. Both spellings are needed because
	 * printExtendedBridgeSpec writes "true"/"false" on Bridge and "1"/"0" on coverage elements.
	 */
	private static boolean getAsBoolean(String name, Element input) {
		return "true".equals(input.getAttribute(name)) || "1".equals(input.getAttribute(name));	
	}
	
	@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	public BridgeSpecsResponse(String nodeName, Element node) {
		super(nodeName, node);
		
		// HashMap gives no defined iteration order, so the order of printed entries may differ
		// from the order in the input document.
		specs = new HashMap<BridgeSpecificationLiteral, BridgeLibrary>();
		for (Element e : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(node,"ModelBridge"))
		{
			// Every sub-element read below (Bridge, Vendor, Tool, Methodology and its nested
			// coverage elements, ToolInterface) is dereferenced without a check, so each
			// ModelBridge is expected to contain all of them.
			Element b = XmlUtil.getFirstElement(e, "Bridge");					
			String BID = b.getAttribute("id");
			String BDN = b.getAttribute("displayName");
			boolean isEnabled = getAsBoolean("isEnabled", b);
			boolean isWindowsOnly = getAsBoolean("isWindowsOnly", b);
			// The BridgeLibrary takes its enabled and Windows-only flags from the same Bridge
			// element as the literal.
			BridgeLibrary br = new BridgeLibrary(BID, BDN, isEnabled, isWindowsOnly);
			BridgeSpecificationLiteral bsl = null;					
			
			// Kept as written in the XML. printExtendedBridgeSpec later normalises it to IMPORT or
			// EXPORT.
			String	Bridge_Direction = b.getAttribute("direction");						
			String	Bridge_Id = BID;
			boolean	Bridge_IsAlias = getAsBoolean("isAlias", b);
			boolean	Bridge_IsWindowsOnly = getAsBoolean("isWindowsOnly", b);
			boolean	Bridge_IsMetaConnect = false;
			boolean	Bridge_IsToolRequired = getAsBoolean("isToolRequired", b);
			boolean	Bridge_IsRepositoryBrowsable = getAsBoolean("isRepositoryBrowsable", b);
			boolean	Bridge_IsRepositoryMultiModel = getAsBoolean("isRepositoryMultiModel", b);
			boolean	Bridge_IsIncrementallyHarvestable = getAsBoolean("isIncrementallyHarvestable", b);
			boolean	Bridge_IsDataProfile = getAsBoolean("isDataProfile", b);
			boolean	Bridge_IsMimbOemEnabled = getAsBoolean("isMimbOemEnabled", b);
			// The partnershipLevel attribute goes into the ..._Value local, while the local passed
			// just before it stays "".
			String	Bridge_PartnershipLevel = "";
			String	Bridge_PartnershipLevel_Value = b.getAttribute("partnershipLevel");
			Element Bridge_Vendor = XmlUtil.getFirstElement(e, "Vendor");
			String	Vendor_Name = Bridge_Vendor.getAttribute("name");
			String	Vendor_Id = Bridge_Vendor.getAttribute("id");
			String	Vendor_Web = Bridge_Vendor.getAttribute("web");
			Element Bridge_Tool = XmlUtil.getFirstElement(e, "Tool");
			String	Tool_Name = Bridge_Tool.getAttribute("name");
			String	Tool_PreviousName = Bridge_Tool.getAttribute("previousName");
			String	Tool_Versions = Bridge_Tool.getAttribute("versions");
			String	Tool_Web = Bridge_Tool.getAttribute("web");

			Element Bridge_Methodology = XmlUtil.getFirstElement(e, "Methodology");
			String	Methodology_Summary = Bridge_Methodology.getAttribute("summary");
			String 	Methodology_ToolCategory = Bridge_Methodology.getAttribute("toolCategory");
				
			Element Bridge_Methodology_MetadataCoverage = XmlUtil.getFirstElement(Bridge_Methodology,"MetadataCoverage");
			String	Methodology_MetadataCoverage_Summary = Bridge_Methodology_MetadataCoverage.getAttribute("summary");
			boolean	Methodology_MetadataCoverage_Repository = getAsBoolean("repository", Bridge_Methodology_MetadataCoverage);
			
			Element Bridge_Methodology_MetadataCoverage_DataStore = XmlUtil.getFirstElement(Bridge_Methodology_MetadataCoverage,"DataStore");
			boolean	Methodology_MetadataCoverage_DataStore_RecordModel = getAsBoolean("recordModel", Bridge_Methodology_MetadataCoverage_DataStore);
			boolean	Methodology_MetadataCoverage_DataStore_XmlSchemas = getAsBoolean("xmlSchemas", Bridge_Methodology_MetadataCoverage_DataStore);
			boolean	Methodology_MetadataCoverage_DataStore_HierarchicalModel = getAsBoolean("hierarchicalModel", Bridge_Methodology_MetadataCoverage_DataStore);
			boolean	Methodology_MetadataCoverage_DataStore_ObjectModel = getAsBoolean("objectModel", Bridge_Methodology_MetadataCoverage_DataStore);
			boolean	Methodology_MetadataCoverage_DataStore_PhysicalDataModel = getAsBoolean("physicalDataModel", Bridge_Methodology_MetadataCoverage_DataStore);
			boolean	Methodology_MetadataCoverage_DataStore_LogicalDataModel = getAsBoolean("logicalDataModel", Bridge_Methodology_MetadataCoverage_DataStore);
			boolean	Methodology_MetadataCoverage_DataStore_DimensionalModel = getAsBoolean("dimensionalModel", Bridge_Methodology_MetadataCoverage_DataStore);
			// DataStore's expressionParser attribute feeds the view-expression-parsing flag.
			// DataIntegrationProcess uses an attribute of the same name for its own flag.
			boolean	Methodology_MetadataCoverage_DataStore_ViewExpressionParsing = getAsBoolean("expressionParser", Bridge_Methodology_MetadataCoverage_DataStore);
			// This local stays false. The value read from BusinessIntelligenceProcess is kept
			// separately in Methodology_MetadataCoverage_ModelGraphicalLayout_value.
			boolean	Methodology_MetadataCoverage_ModelGraphicalLayout = false;			
			
			Element Bridge_Methodology_MetadataCoverage_DataIntegrationProcess = XmlUtil.getFirstElement(Bridge_Methodology_MetadataCoverage,"DataIntegrationProcess");
			String	Methodology_MetadataCoverage_DataIntegrationProcess_Type = Bridge_Methodology_MetadataCoverage_DataIntegrationProcess.getAttribute("type");
			boolean	Methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore = getAsBoolean("sourceTargetDataStore", Bridge_Methodology_MetadataCoverage_DataIntegrationProcess);
			boolean Methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage = getAsBoolean("transformationLineage", Bridge_Methodology_MetadataCoverage_DataIntegrationProcess);
			boolean Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing = getAsBoolean("expressionParser", Bridge_Methodology_MetadataCoverage_DataIntegrationProcess);
			boolean Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion = getAsBoolean("expressionConversion", Bridge_Methodology_MetadataCoverage_DataIntegrationProcess);			
							
			Element Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess = XmlUtil.getFirstElement(Bridge_Methodology_MetadataCoverage,"BusinessIntelligenceProcess");
			String	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Type = Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess.getAttribute("type");
			// modelGraphicalLayout is read from BusinessIntelligenceProcess, which is where
			// printExtendedBridgeSpec writes it.
			boolean Methodology_MetadataCoverage_ModelGraphicalLayout_value = getAsBoolean("modelGraphicalLayout", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess);
						
			
			Element Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design = XmlUtil.getFirstElement(Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess,"Design");
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource = getAsBoolean("rdbmsSource", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design);
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource = getAsBoolean("olapSource", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design);
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget = getAsBoolean("dimensionalTarget", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design);
			// The XML name lineageTransformation maps to the TransformationLineage flag, the
			// reverse word order of the DataIntegrationProcess attribute transformationLineage.
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage = getAsBoolean("lineageTransformation", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design);
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing = getAsBoolean("expressionParsing", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design);
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion = getAsBoolean("expressionConversion", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design);
			
			
			Element Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report = XmlUtil.getFirstElement(Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess,"Report");
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource = getAsBoolean("relationalSource", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report);
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource = getAsBoolean("dimensionalSource", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report);
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing = getAsBoolean("expressionParsing", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report);
			boolean	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure = getAsBoolean("reportStructure", Bridge_Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report);
						
			Element Bridge_ToolInterface = XmlUtil.getFirstElement(e, "ToolInterface");
			String	ToolInterface_Summary = Bridge_ToolInterface.getAttribute("summary");
			String	ToolInterface_Api = Bridge_ToolInterface.getAttribute("api");
			String	ToolInterface_File = Bridge_ToolInterface.getAttribute("file");
			
			// bsl is null here, so the literal gets a null second argument and an empty first
			// argument. The plain ModelGraphicalLayout local goes in the earlier slot and the
			// _value local in the later slot.
			bsl = new BridgeSpecificationLiteral("", bsl, Bridge_Direction, Bridge_Id, Bridge_IsAlias, Bridge_IsWindowsOnly, Bridge_IsMetaConnect, Bridge_IsToolRequired, Bridge_IsRepositoryBrowsable, Bridge_IsRepositoryMultiModel, Bridge_IsIncrementallyHarvestable, Bridge_IsDataProfile, Bridge_IsMimbOemEnabled, Bridge_PartnershipLevel, Bridge_PartnershipLevel_Value, Vendor_Name, Vendor_Id, Vendor_Web, Tool_Name, Tool_PreviousName, Tool_Versions, Tool_Web, Methodology_Summary, Methodology_ToolCategory, Methodology_MetadataCoverage_Summary, Methodology_MetadataCoverage_Repository, Methodology_MetadataCoverage_DataStore_RecordModel, Methodology_MetadataCoverage_DataStore_XmlSchemas, Methodology_MetadataCoverage_DataStore_HierarchicalModel, Methodology_MetadataCoverage_DataStore_ObjectModel, Methodology_MetadataCoverage_DataStore_PhysicalDataModel, Methodology_MetadataCoverage_DataStore_LogicalDataModel, Methodology_MetadataCoverage_DataStore_DimensionalModel, Methodology_MetadataCoverage_DataStore_ViewExpressionParsing, Methodology_MetadataCoverage_ModelGraphicalLayout, Methodology_MetadataCoverage_DataIntegrationProcess_Type, Methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore, Methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage, Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing, Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Type, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure, Methodology_MetadataCoverage_ModelGraphicalLayout_value, ToolInterface_Summary, ToolInterface_Api, ToolInterface_File, "", "");
			// The literal is the key. Two ModelBridge elements that produce equal literals leave
			// only the later library in the map.
			specs.put(bsl, br);
		}
	}
	
	/**
	 * The map is stored as given, not copied, so later changes by the caller show up in printed
	 * output.
	 */
	public void setSpecs(Map<BridgeSpecificationLiteral, BridgeLibrary> specs) {
		this.specs = specs;
	}

	/**
	 * Returns the held map itself, so changes made through it change what printTo writes.
	 */
	public Map<BridgeSpecificationLiteral, BridgeLibrary> getSpecs() {
		return this.specs;
	}

	//------------------------------------------------------------------------------------------------------
	// Print all details
	private void printExtendedBridgeSpec(BridgeSpecificationLiteral tsl_in, BridgeLibrary bElt_in, Element parent)
	{
		// Writes one ModelBridge with child elements in the same order the parsing constructor
		// reads them: Bridge, Vendor, Tool, Methodology (with nested coverage) and ToolInterface.
		Element ModelBridge = XmlUtil.appendNewElement(parent, null, "ModelBridge");
		// Enabled is derived from whether a library is paired with the spec, not from the
		// library's own enabled flag.
		int Bridge_IsEnabled = (bElt_in != null)?1:0;
		String Bridge_DisplayName = (bElt_in != null)? bElt_in.getDisplayName():"";
		
		
		String Direction = "";
		// Any direction other than "Import" (case-insensitive) is written as EXPORT. For example,
		// "import" gives IMPORT, while "" or "Both" gives EXPORT.
		if (tsl_in.getBridge_Direction().equalsIgnoreCase("Import"))
		{
			Direction = "IMPORT"; 
		}
		else
		{
			Direction = "EXPORT";
		}
		Element e = null;
		e = XmlUtil.appendNewElement(ModelBridge, null, "Bridge");		
		e.setAttribute("displayName",Bridge_DisplayName);
		e.setAttribute("direction",Direction);
		e.setAttribute("id",tsl_in.getBridge_Id());
		e.setAttribute("isEnabled",(Bridge_IsEnabled != 0)?"true":"false");
		e.setAttribute("isAlias",tsl_in.isBridge_IsAlias()?"true":"false");
		e.setAttribute("isWindowsOnly",tsl_in.isBridge_IsWindowsOnly()?"true":"false");
		e.setAttribute("isToolRequired",tsl_in.isBridge_IsToolRequired()?"true":"false");
		e.setAttribute("isRepositoryBrowsable",tsl_in.isBridge_IsRepositoryBrowsable()?"true":"false");
		e.setAttribute("isIncrementallyHarvestable",tsl_in.isBridge_IsIncrementallyHarvestable()?"true":"false");
		e.setAttribute("isDataProfile",tsl_in.isBridge_IsDataProfile()?"true":"false");
		e.setAttribute("isRepositoryMultiModel",tsl_in.isBridge_IsRepositoryMultiModel()?"true":"false");
		e.setAttribute("isMimbOemEnabled",tsl_in.isBridge_IsMimbOemEnabled()?"true":"false");
		// The value written here is the literal's Bridge_PartnershipLevel, the slot that parsing
		// fills with "".
		e.setAttribute("partnershipLevel",tsl_in.getBridge_PartnershipLevel());
			
		
		e = XmlUtil.appendNewElement(ModelBridge, null, "Vendor");
		e.setAttribute("name",tsl_in.getVendor_Name());
		e.setAttribute("id",tsl_in.getVendor_Id());
		e.setAttribute("web",tsl_in.getVendor_Web());
			
		e = XmlUtil.appendNewElement(ModelBridge, null, "Tool");
		e.setAttribute("name",tsl_in.getTool_Name());
		e.setAttribute("previousName",tsl_in.getTool_PreviousName());
		e.setAttribute("versions",tsl_in.getTool_Versions());
		e.setAttribute("web",tsl_in.getTool_Web());
			
		e = XmlUtil.appendNewElement(ModelBridge, null, "Methodology");
		e.setAttribute("summary",tsl_in.getMethodology_Summary());
		e.setAttribute("toolCategory", tsl_in.getMethodology_ToolCategory());
			
		// e is reassigned to the new MetadataCoverage element, so DataStore,
		// DataIntegrationProcess and BusinessIntelligenceProcess below nest inside
		// MetadataCoverage under Methodology.
		e = XmlUtil.appendNewElement(e, null, "MetadataCoverage");
		e.setAttribute("summary",tsl_in.getMethodology_MetadataCoverage_Summary());
		// Coverage flags use "1"/"0" rather than "true"/"false". getAsBoolean reads both forms
		// when this output is parsed back.
		String Methodology_MetadataCoverage_Repository = tsl_in.isMethodology_MetadataCoverage_Repository()?"1":"0";
		e.setAttribute("repository",Methodology_MetadataCoverage_Repository);
			
		Element e1 = XmlUtil.appendNewElement(e, null, "DataStore");
		e1.setAttribute("recordModel", tsl_in.isMethodology_MetadataCoverage_DataStore_RecordModel() ? "1" : "0");
		e1.setAttribute("xmlSchemas", tsl_in.isMethodology_MetadataCoverage_DataStore_XmlSchemas() ? "1" : "0");
		e1.setAttribute("hierarchicalModel", tsl_in.isMethodology_MetadataCoverage_DataStore_HierarchicalModel() ? "1" : "0");
		e1.setAttribute("objectModel", tsl_in.isMethodology_MetadataCoverage_DataStore_ObjectModel() ? "1" : "0");
		e1.setAttribute("physicalDataModel", tsl_in.isMethodology_MetadataCoverage_DataStore_PhysicalDataModel() ? "1" : "0");
		e1.setAttribute("logicalDataModel", tsl_in.isMethodology_MetadataCoverage_DataStore_LogicalDataModel() ? "1" : "0");
		e1.setAttribute("dimensionalModel", tsl_in.isMethodology_MetadataCoverage_DataStore_DimensionalModel() ? "1" : "0");
		e1.setAttribute("expressionParser", tsl_in.isMethodology_MetadataCoverage_DataStore_ViewExpressionParsing() ? "1" : "0");
		// e1 is reused for each coverage section. All three sections are siblings under
		// MetadataCoverage.
		e1 = XmlUtil.appendNewElement(e, null, "DataIntegrationProcess");
		e1.setAttribute("type",tsl_in.getMethodology_MetadataCoverage_DataIntegrationProcess_Type());
		e1.setAttribute("sourceTargetDataStore", tsl_in.isMethodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore() ? "1" : "0");
		e1.setAttribute("transformationLineage", tsl_in.isMethodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage() ? "1" : "0");
		e1.setAttribute("expressionParser", tsl_in.isMethodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing() ? "1" : "0");
		e1.setAttribute("expressionConversion", tsl_in.isMethodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion() ? "1" : "0");
		e1 = XmlUtil.appendNewElement(e, null, "BusinessIntelligenceProcess");
		e1.setAttribute("type",tsl_in.getMethodology_MetadataCoverage_BusinessIntelligenceProcess_Type());
		// modelGraphicalLayout sits on BusinessIntelligenceProcess, matching where the parser
		// reads it.
		e1.setAttribute("modelGraphicalLayout", tsl_in.isMethodology_MetadataCoverage_ModelGraphicalLayout() ? "1" : "0");
		// Design and Report are both children of BusinessIntelligenceProcess. e2 is reused for the
		// second one.
		Element e2 = XmlUtil.appendNewElement(e1, null, "Design");
		e2.setAttribute("rdbmsSource", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource() ? "1" : "0");
		e2.setAttribute("olapSource", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource() ? "1" : "0");
		e2.setAttribute("dimensionalTarget", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget() ? "1" : "0");
		e2.setAttribute("lineageTransformation", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage() ? "1" : "0");
		e2.setAttribute("expressionParsing", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing() ? "1" : "0");
		e2.setAttribute("expressionConversion", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion() ? "1" : "0");
		e2 = XmlUtil.appendNewElement(e1, null, "Report");
		e2.setAttribute("relationalSource", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource() ? "1" : "0");
		e2.setAttribute("dimensionalSource", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource() ? "1" : "0");
		e2.setAttribute("expressionParsing", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing() ? "1" : "0");
		e2.setAttribute("reportStructure", tsl_in.isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure() ? "1" : "0");
		
			
		// ToolInterface is a direct child of ModelBridge, a sibling of Methodology rather than
		// nested in it.
		e = XmlUtil.appendNewElement(ModelBridge, null, "ToolInterface");
		e.setAttribute("summary",tsl_in.getToolInterface_Summary());
		e.setAttribute("api",tsl_in.getToolInterface_Api());
		e.setAttribute("file",tsl_in.getToolInterface_File());
	}

	@Override
	public Element printTo(Node xmlParent, Collection<LogEvent> logs) {
		// With no parent given, the element is appended to the inherited document instead.
		Element root = XmlUtil.appendNewElement(xmlParent != null? xmlParent : document, null, "GetBridgeSpecsResponse");
		root.setAttribute("xmlns", SoapUtil.NS_MIMB_EXE.getUri());
		
		// Each key is looked up again with get to fetch its library. Entries come out in HashMap
		// order.
		for (BridgeSpecificationLiteral tsl : specs.keySet())
		{
			printExtendedBridgeSpec(tsl, specs.get(tsl), root);
		}
		return root;
	}
	
	private void printExtendedBridgeSpec(BridgeSpecificationLiteral tsl_in, BridgeLibrary bElt_in, StringBuilder sb)
	{
		// Uses the same enabled, display-name and direction rules as the XML variant, but writes
		// only four fields.
		int Bridge_IsEnabled = (bElt_in != null)?1:0;
		String Bridge_DisplayName = (bElt_in != null)? bElt_in.getDisplayName():"";
		
		
		String Direction = "";
		if (tsl_in.getBridge_Direction().equalsIgnoreCase("Import"))
		{
			Direction = "IMPORT"; 
		}
		else
		{
			Direction = "EXPORT";
		}
		// For example, id ABC, direction "import" and library "My Tool" give the line "ABC IMPORT
		// My Tool Enabled". With no library the line is "ABC IMPORT  Disabled", with two spaces
		// because the name is empty.
		sb.append(tsl_in.getBridge_Id()+" "+Direction+" "+Bridge_DisplayName+" "+((Bridge_IsEnabled != 0)?"Enabled":"Disabled")).append("\n");
	}

	@Override
	public void printTo(StringBuilder sb) {
		// One line per entry, in HashMap order.
		for (BridgeSpecificationLiteral tsl : specs.keySet())
		{
			printExtendedBridgeSpec(tsl, specs.get(tsl), sb);
		}
	}

}
