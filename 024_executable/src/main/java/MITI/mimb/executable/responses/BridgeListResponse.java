/*
 * Converts a bridge list between DOM XML and Java objects. It holds an insertion-ordered map from
 * each BridgeLibrary to an optional BridgeSpecificationLiteral, plus an export/import direction,
 * the display name of the last bridge used and a flag for whether specifications are written. The
 * parsing constructor fills the map from Bridge child elements and sets the flag if any bridge
 * carried a Specification. Callers building a response by hand use addBridge and the setters
 * instead. printTo(Node, …) rebuilds the same element layout from that state, so parsing a printed
 * response gives back the same entries. printTo(StringBuilder) writes only the bridge ids.
 */
package MITI.mimb.executable.responses;

import MITI.bridges.mimb.BridgeLibrary;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.xml.SoapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BridgeListResponse extends Response {

	/**
	 * Compared against each bridge's display name when printing. Left at "", it marks only a
	 * bridge whose display name is empty.
	 */
	private String 							lastBridge 		= "";
	/**
	 * LinkedHashMap keeps the order in which bridges were parsed or added, and both printTo
	 * methods follow that order. A null value means no specification is known for that bridge.
	 */
	private Map<BridgeLibrary, BridgeSpecificationLiteral> bridges 		= new LinkedHashMap<>();
	private boolean isExport = false;
	/**
	 * When true, printTo writes a Specification element for every bridge, including those with a
	 * null value in the map.
	 */
	private boolean withSpecification = false;

	public BridgeListResponse() {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected BridgeListResponse(String nodeName, Element node) {
		super(nodeName, node);				
		// getAttribute gives "" for a missing attribute, so anything other than exactly "EXPORT"
		// (a missing attribute, or "export") leaves the response as import.
		isExport = node.getAttribute("direction").equals("EXPORT");				
		boolean withSpecifs = false;				
		// The double cast only retypes the list that XmlUtil returns so it can be iterated as
		// Elements.
		for (Element e : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(node,"Bridge"))
		{
			String bridgeId = e.getAttribute("bridgeIdentifier");	
			String bridgeDP = XmlUtil.getFirstElement(e, "DisplayName").getAttribute("bridgeDisplayName");
			// The two boolean flags are fixed for every parsed bridge and are not read from the
			// XML.
			BridgeLibrary b = new BridgeLibrary(bridgeId, bridgeDP, true, false);
			BridgeSpecificationLiteral spec = null;
			// Specification is optional per bridge, which is why its result is null-checked while
			// DisplayName is not.
			Element se = XmlUtil.getFirstElement(e, "Specification");  
			if (se != null)
			{
				spec = createLiteral(se);
				withSpecifs = true;
			}
			// A key equal to one already in the map replaces that entry's value and keeps its
			// original position in the order.
			bridges.put(b, spec);					
		}	
		// The flag is true if at least one bridge had a Specification. For example, with bridges A
		// (with a spec) and B (without), the flag is true, and printing writes a Specification for
		// both, with placeholder values for B.
		withSpecification = withSpecifs;
	}
	
	
	/**
	 * Reads back only the six attributes that printTo writes: productCompany, productName,
	 * productVersion, productWeb, methodology and isMultiModel. Every other field of the literal
	 * is "" or false. isMultiModel counts as true only for the exact string "true".
	 */
	private static BridgeSpecificationLiteral createLiteral(Element e)
	{
		String BridgeID = "";
		BridgeSpecificationLiteral tsl = null;
		String BridgeName = "";
		String BridgeDescription = "";
		boolean BridgeIsAlias = false;
		boolean BridgeIsWindowsOnly = false;
		boolean BridgeIsMetaConnect = false;
		boolean BridgeIsToolRequired = false;
		boolean BridgeIsRepositoryBrowsable = false;
		boolean BridgeIsRepositoryMultiModel = e.getAttribute("isMultiModel").equals("true");
		boolean BridgeIsIncrementallyHarvestable = false;
		boolean BridgeIsDataProfile = false;
		boolean BridgeIsMimbOemEnabled = false;
		String  Bridge_Name = "";
		String	Bridge_Id = "";
		String	Vendor_Name = e.getAttribute("productCompany");
		String	Vendor_Description = "";
		String	Vendor_Web = "";
		String	Tool_Name = e.getAttribute("productName");
		String	Tool_Description = "";
		String	Tool_Versions = e.getAttribute("productVersion");	
		String	Tool_Web = e.getAttribute("productWeb");
		String	Methodology_Summary = e.getAttribute("methodology");
		String	Methodology_ToolCategory = "";
		String	Methodology_MetadataCoverage_Summary = "";	
		boolean Methodology_MetadataCoverage_Repository=false;
		boolean Methodology_MetadataCoverage_DataStore_RecordModel=false;
		boolean  Methodology_MetadataCoverage_DataStore_XmlSchemas =false;
		boolean  Methodology_MetadataCoverage_DataStore_HierarchicalModel=false;
		boolean  Methodology_MetadataCoverage_DataStore_ObjectModel =false;
		boolean  Methodology_MetadataCoverage_DataStore_PhysicalDataModel =false;
		boolean  Methodology_MetadataCoverage_DataStore_LogicalDataModel  =false;
		boolean  Methodology_MetadataCoverage_DataStore_DimensionalModel  =false;
		boolean  Methodology_MetadataCoverage_DataStore_ViewExpressionParsing=false;
		boolean  Methodology_MetadataCoverage_ModelGraphicalLayout=false;
		String	Methodology_MetadataCoverage_DataIntegrationProcess_Type = "";
		boolean	Methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore = false;
		boolean	Methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage = false;
		boolean	Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing = false;
		boolean	Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion = false;
		String	Methodology_MetadataCoverage_BusinessIntelligenceProcess_Type = "";
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing=false;
		boolean  Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure=false;
		String		ToolInterface_Summary = "";
		String		ToolInterface_Api = "";
		String		ToolInterface_File = "";
		// tsl is still null here, so the new literal is given a null second argument. Arguments
		// are passed in the order of the local names, ending with two empty strings.
		tsl = new BridgeSpecificationLiteral(BridgeID, tsl, BridgeName, BridgeDescription, BridgeIsAlias, BridgeIsWindowsOnly, BridgeIsMetaConnect, BridgeIsToolRequired, BridgeIsRepositoryBrowsable, BridgeIsRepositoryMultiModel, BridgeIsIncrementallyHarvestable, BridgeIsDataProfile, BridgeIsMimbOemEnabled, Bridge_Name, Bridge_Id, Vendor_Name, Vendor_Description, Vendor_Web, Tool_Name, Tool_Description, Tool_Versions, Tool_Web, Methodology_Summary, Methodology_ToolCategory, Methodology_MetadataCoverage_Summary, Methodology_MetadataCoverage_Repository, Methodology_MetadataCoverage_DataStore_RecordModel, Methodology_MetadataCoverage_DataStore_XmlSchemas, Methodology_MetadataCoverage_DataStore_HierarchicalModel, Methodology_MetadataCoverage_DataStore_ObjectModel, Methodology_MetadataCoverage_DataStore_PhysicalDataModel, Methodology_MetadataCoverage_DataStore_LogicalDataModel, Methodology_MetadataCoverage_DataStore_DimensionalModel, Methodology_MetadataCoverage_DataStore_ViewExpressionParsing, Methodology_MetadataCoverage_ModelGraphicalLayout, Methodology_MetadataCoverage_DataIntegrationProcess_Type, Methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore, Methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage, Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing, Methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Type, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing, Methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure, Methodology_MetadataCoverage_ModelGraphicalLayout, ToolInterface_Summary, ToolInterface_Api, ToolInterface_File, "", "");
		return tsl;
	}
	
	public void setLastBridge(String last) {
		this.lastBridge = last;
	}

	/**
	 * Unlike parsing, this does not change withSpecification. Call setWithSpecification if the
	 * added specs are to be printed.
	 */
	public void addBridge(BridgeLibrary bridge, BridgeSpecificationLiteral spec) {
		this.bridges.put(bridge, spec);
	}
	
	public BridgeSpecificationLiteral getBridgeSpec(BridgeLibrary bridge)
	{
		return this.bridges.get(bridge);
	}

	public void setIsExport(boolean isExport) {
		this.isExport = isExport;
	}

	public boolean isExport() {
		return this.isExport;
	}

	public String lastBridge() {
		return this.lastBridge;
	}

	/**
	 * Returns the map's live key view, in insertion order. Removing a bridge through it also drops
	 * its specification.
	 */
	public Collection<BridgeLibrary> getBridges() {
		return this.bridges.keySet();
	}
	
	public void setWithSpecification(boolean val) { withSpecification = val; }

	public boolean getWithSpecification() { return this.withSpecification; }
	
	@Override
	public Element printTo(Node xmlParent, Collection<LogEvent> logs) {
		
		// With no parent given, the element is appended to the inherited document instead.
		Element root = XmlUtil.appendNewElement(xmlParent != null? xmlParent : document, null, "GetBridgeListResponse");
		root.setAttribute("xmlns", SoapUtil.NS_MIMB_EXE.getUri());

		// The same direction is written on the root and again on every Bridge element. Parsing
		// reads only the root's copy.
		root.setAttribute("direction",isExport()?"EXPORT":"IMPORT");
		
		for (Map.Entry<BridgeLibrary, BridgeSpecificationLiteral> entry : this.bridges.entrySet())
		{
			BridgeLibrary bridge = entry.getKey();
			Element b = XmlUtil.appendNewElement(root, null, "Bridge");
			b.setAttribute("bridgeIdentifier", bridge.getBridgeId());
			b.setAttribute("direction", isExport()?"EXPORT":"IMPORT");
			Element dn = XmlUtil.appendNewElement(b, null, "DisplayName");
			dn.setAttribute("bridgeDisplayName", bridge.getDisplayName());
			// Only a bridge whose display name equals lastBridge gets lastUsed. The attribute is
			// never written as false.
			if (bridge.getDisplayName().equals(lastBridge()))
				dn.setAttribute("lastUsed", "true");
			if (getWithSpecification())
			{
				Element ts = XmlUtil.appendNewElement(b, null, "Specification");
				BridgeSpecificationLiteral tsl = entry.getValue();
				// Entries with a specification write these six fields. Both "version" and
				// "productVersion" come from the same tool-versions value.
				if (tsl != null)
				{
					ts.setAttribute("version", tsl.getTool_Versions());
					ts.setAttribute("methodology", tsl.getMethodology_Summary());
					ts.setAttribute("productName", tsl.getTool_Name());
					ts.setAttribute("productVersion", tsl.getTool_Versions());
					ts.setAttribute("productCompany", tsl.getVendor_Name());
					ts.setAttribute("productWeb", tsl.getTool_Web());
					ts.setAttribute("isMultiModel", tsl.isBridge_IsRepositoryMultiModel()?"true":"false");
				}
				else
				{
					// Placeholders keep every Specification element carrying the same attributes
					// when a bridge has no literal. Parsed back, they give a literal whose product
					// fields read "UNDEFINED" and whose isMultiModel is false.
					ts.setAttribute("version", "UNDEFINED");
					ts.setAttribute("methodology", "UNDEFINED");
					ts.setAttribute("productName", "UNDEFINED");
					ts.setAttribute("productVersion", "UNDEFINED");
					ts.setAttribute("productCompany", "UNDEFINED");
					ts.setAttribute("productWeb", "http://UNDEFINED");	
					ts.setAttribute("isMultiModel", "false");
				}
			}
		}
		
		return root;
	}
	
	@Override
	public void printTo(StringBuilder sb) {
		// Writes one bridge id per line, in map order. For example, two bridges with ids X and Y
		// give "X\nY\n". Display names and specifications are left out.
		for (Map.Entry<BridgeLibrary, BridgeSpecificationLiteral> entry : this.bridges.entrySet())
		{
			BridgeLibrary b_in = entry.getKey();
			sb.append(b_in.getBridgeId()).append("\n");
		}
	}

}
