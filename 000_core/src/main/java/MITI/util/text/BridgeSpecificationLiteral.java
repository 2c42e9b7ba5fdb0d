/*
 * Holds one bridge catalogue entry as final values, set once by a 57-argument constructor and read
 * back by getters that return each value as stored. The one derived value is the processing
 * synchronization id. An entry whose own id is null or empty takes it from the entry in parent,
 * following parent links as far as needed. Identity rests on direction and bridge id only. equals
 * and hashCode both use direction(), which lowercases in the root locale, and String.valueOf on
 * the bridge id, so they stay consistent and a null in either field compares as the text "null".
 */
package MITI.util.text;

import java.util.Locale;

/**
 * The catalogue entry of one bridge and direction: the bridge's flags, the vendor and tool it
 * works with, the methodology and metadata it covers, and how it reaches the tool (file format or
 * API). Entries are compared on direction (case ignored) and bridge id, so an entry read back from
 * XML matches the catalogue's own.
 */
public class BridgeSpecificationLiteral {

	/**
	 * Argument 1 takes no part in equals or hashCode. Two entries with different ids but the same
	 * direction and bridge id are therefore equal.
	 */
	private final String id;
	/**
	 * Argument 2, null when the entry stands for no other. In this class only
	 * getBridge_ProcessingSynchronization reads it, to find a synchronization id this entry lacks.
	 */
	private final BridgeSpecificationLiteral parent;

	/**
	 * Kept in the case it was given. Equality and hashing use the lowercased form from
	 * direction(), while getBridge_Direction returns this raw text.
	 */
	private final String bridge_Direction;
	private final String bridge_Id;
	/**
	 * Arguments 5 to 13, in this declaration order. isBridge_IsAlias returns argument 5 as given
	 * and does not check whether parent is set.
	 */
	private final boolean bridge_IsAlias;
	private final boolean bridge_IsWindowsOnly;
	private final boolean bridge_IsMetaConnect;
	private final boolean bridge_IsToolRequired;
	private final boolean bridge_IsRepositoryBrowsable;
	private final boolean bridge_IsRepositoryMultiModel;
	private final boolean bridge_IsIncrementallyHarvestable;
	private final boolean bridge_IsDataProfile;
	private final boolean bridge_IsMimbOemEnabled;
	/**
	 * Argument 14, the key, is kept apart from argument 15, the level text.
	 */
	private final String bridge_PartnershipLevelKey;
	private final String bridge_PartnershipLevel;
	/**
	 * Arguments 56 and 57, the last two of the constructor, although they are declared here among
	 * the bridge values. Match constructor arguments by position, not by this field order.
	 */
	private final String bridge_ProcessingSynchronization;
	private final String bridge_Reserved;

	/**
	 * Arguments 16 to 18, and below them 19 to 22 for the tool. They are stored and returned with
	 * no checks, so any may be null.
	 */
	private final String vendor_Name;
	private final String vendor_Id;
	private final String vendor_Web;

	private final String tool_Name;
	private final String tool_PreviousName;
	private final String tool_Versions;
	private final String tool_Web;

	/**
	 * Arguments 23 to 26. The coverage summary arrives as Methodology_MetadataCoverage_Summary and
	 * is stored under the shorter name coverage_Summary.
	 */
	private final String methodology_Summary;
	private final String methodology_ToolCategory;
	private final String coverage_Summary;
	private final boolean coverage_Repository;

	/**
	 * Arguments 27 to 35, in this order. The last, dataStore_ModelGraphicalLayout (35), is a
	 * separate value from modelGraphicalLayout (52), and nothing makes the two agree.
	 */
	private final boolean dataStore_RecordModel;
	private final boolean dataStore_XmlSchemas;
	private final boolean dataStore_HierarchicalModel;
	private final boolean dataStore_ObjectModel;
	private final boolean dataStore_PhysicalDataModel;
	private final boolean dataStore_LogicalDataModel;
	private final boolean dataStore_DimensionalModel;
	private final boolean dataStore_ViewExpressionParsing;
	private final boolean dataStore_ModelGraphicalLayout;

	/**
	 * Argument 36 is the type text; arguments 37 to 40 are the flags that follow it.
	 */
	private final String dataIntegration_Type;
	private final boolean dataIntegration_SourceTargetDataStore;
	private final boolean dataIntegration_TransformationLineage;
	private final boolean dataIntegration_ExpressionParsing;
	private final boolean dataIntegration_ExpressionConversion;

	/**
	 * Argument 41 is the type text, 42 to 47 are the design flags, 48 to 51 the report flags, and
	 * 52 the model layout flag.
	 */
	private final String businessIntelligence_Type;
	private final boolean design_RdbmsSource;
	private final boolean design_OlapSource;
	private final boolean design_DimensionalTarget;
	private final boolean design_TransformationLineage;
	private final boolean design_ExpressionParsing;
	private final boolean design_ExpressionConversion;
	private final boolean report_RelationalSource;
	private final boolean report_DimensionalSource;
	private final boolean report_ExpressionParsing;
	private final boolean report_ReportStructure;
	private final boolean modelGraphicalLayout;

	private final String toolInterface_Summary;
	private final String toolInterface_Api;
	private final String toolInterface_File;

	/**
	 * Builds an entry from its 57 values, in this order: 1 id (the bridge id followed by its
	 * direction, or the alias id), 2 the entry an alias stands for (null when none), 3 direction
	 * ("Import" or "Export"), 4 bridge id, 5-13 the bridge flags, 14 the partnership-level key,
	 * 15 the partnership level, 16-18 vendor name, id and web site, 19-22 tool name, previous name,
	 * versions and web site, 23-25 methodology summary, tool category and coverage summary, 26
	 * repository coverage, 27-35 data store coverage (35: graphical layout of the data models), 36-40
	 * data integration type and coverage, 41-51 business intelligence type, design and report
	 * coverage, 52 graphical layout of the models, 53-55 tool interface summary, API and file, 56
	 * the processing synchronization id (bridges sharing one may not run at the same time), 57 a
	 * reserved text.
	 */
	public BridgeSpecificationLiteral(String id, BridgeSpecificationLiteral parent,
			String Bridge_Direction, String Bridge_Id,
			boolean Bridge_IsAlias, boolean Bridge_IsWindowsOnly, boolean Bridge_IsMetaConnect,
			boolean Bridge_IsToolRequired, boolean Bridge_IsRepositoryBrowsable, boolean Bridge_IsRepositoryMultiModel,
			boolean Bridge_IsIncrementallyHarvestable, boolean Bridge_IsDataProfile, boolean Bridge_IsMimbOemEnabled,
			String Bridge_PartnershipLevelKey, String Bridge_PartnershipLevel,
			String Vendor_Name, String Vendor_Id, String Vendor_Web,
			String Tool_Name, String Tool_PreviousName, String Tool_Versions, String Tool_Web,
			String Methodology_Summary, String Methodology_ToolCategory, String Methodology_MetadataCoverage_Summary,
			boolean Methodology_MetadataCoverage_Repository,
			boolean DataStore_RecordModel, boolean DataStore_XmlSchemas, boolean DataStore_HierarchicalModel,
			boolean DataStore_ObjectModel, boolean DataStore_PhysicalDataModel, boolean DataStore_LogicalDataModel,
			boolean DataStore_DimensionalModel, boolean DataStore_ViewExpressionParsing, boolean DataStore_ModelGraphicalLayout,
			String DataIntegrationProcess_Type, boolean DataIntegrationProcess_SourceTargetDataStore,
			boolean DataIntegrationProcess_TransformationLineage, boolean DataIntegrationProcess_ExpressionParsing,
			boolean DataIntegrationProcess_ExpressionConversion,
			String BusinessIntelligenceProcess_Type,
			boolean Design_RdbmsSource, boolean Design_OlapSource, boolean Design_DimensionalTarget,
			boolean Design_TransformationLineage, boolean Design_ExpressionParsing, boolean Design_ExpressionConversion,
			boolean Report_RelationalSource, boolean Report_DimensionalSource, boolean Report_ExpressionParsing,
			boolean Report_ReportStructure,
			boolean Methodology_MetadataCoverage_ModelGraphicalLayout,
			String ToolInterface_Summary, String ToolInterface_Api, String ToolInterface_File,
			String Bridge_ProcessingSynchronization, String Bridge_Reserved) {
		// Each argument is stored as passed, with no null checks, and parent is held by reference.
		// A null string stays null and its getter returns null; only
		// getBridge_ProcessingSynchronization substitutes a value.
		this.id = id;
		this.parent = parent;
		this.bridge_Direction = Bridge_Direction;
		this.bridge_Id = Bridge_Id;
		this.bridge_IsAlias = Bridge_IsAlias;
		this.bridge_IsWindowsOnly = Bridge_IsWindowsOnly;
		this.bridge_IsMetaConnect = Bridge_IsMetaConnect;
		this.bridge_IsToolRequired = Bridge_IsToolRequired;
		this.bridge_IsRepositoryBrowsable = Bridge_IsRepositoryBrowsable;
		this.bridge_IsRepositoryMultiModel = Bridge_IsRepositoryMultiModel;
		this.bridge_IsIncrementallyHarvestable = Bridge_IsIncrementallyHarvestable;
		this.bridge_IsDataProfile = Bridge_IsDataProfile;
		this.bridge_IsMimbOemEnabled = Bridge_IsMimbOemEnabled;
		this.bridge_PartnershipLevelKey = Bridge_PartnershipLevelKey;
		this.bridge_PartnershipLevel = Bridge_PartnershipLevel;
		this.vendor_Name = Vendor_Name;
		this.vendor_Id = Vendor_Id;
		this.vendor_Web = Vendor_Web;
		this.tool_Name = Tool_Name;
		this.tool_PreviousName = Tool_PreviousName;
		this.tool_Versions = Tool_Versions;
		this.tool_Web = Tool_Web;
		this.methodology_Summary = Methodology_Summary;
		this.methodology_ToolCategory = Methodology_ToolCategory;
		this.coverage_Summary = Methodology_MetadataCoverage_Summary;
		this.coverage_Repository = Methodology_MetadataCoverage_Repository;
		this.dataStore_RecordModel = DataStore_RecordModel;
		this.dataStore_XmlSchemas = DataStore_XmlSchemas;
		this.dataStore_HierarchicalModel = DataStore_HierarchicalModel;
		this.dataStore_ObjectModel = DataStore_ObjectModel;
		this.dataStore_PhysicalDataModel = DataStore_PhysicalDataModel;
		this.dataStore_LogicalDataModel = DataStore_LogicalDataModel;
		this.dataStore_DimensionalModel = DataStore_DimensionalModel;
		this.dataStore_ViewExpressionParsing = DataStore_ViewExpressionParsing;
		// Argument 35 is stored here. Argument 52, assigned further down, is the one that
		// isMethodology_MetadataCoverage_ModelGraphicalLayout returns.
		this.dataStore_ModelGraphicalLayout = DataStore_ModelGraphicalLayout;
		this.dataIntegration_Type = DataIntegrationProcess_Type;
		this.dataIntegration_SourceTargetDataStore = DataIntegrationProcess_SourceTargetDataStore;
		this.dataIntegration_TransformationLineage = DataIntegrationProcess_TransformationLineage;
		this.dataIntegration_ExpressionParsing = DataIntegrationProcess_ExpressionParsing;
		this.dataIntegration_ExpressionConversion = DataIntegrationProcess_ExpressionConversion;
		this.businessIntelligence_Type = BusinessIntelligenceProcess_Type;
		this.design_RdbmsSource = Design_RdbmsSource;
		this.design_OlapSource = Design_OlapSource;
		this.design_DimensionalTarget = Design_DimensionalTarget;
		this.design_TransformationLineage = Design_TransformationLineage;
		this.design_ExpressionParsing = Design_ExpressionParsing;
		this.design_ExpressionConversion = Design_ExpressionConversion;
		this.report_RelationalSource = Report_RelationalSource;
		this.report_DimensionalSource = Report_DimensionalSource;
		this.report_ExpressionParsing = Report_ExpressionParsing;
		this.report_ReportStructure = Report_ReportStructure;
		this.modelGraphicalLayout = Methodology_MetadataCoverage_ModelGraphicalLayout;
		this.toolInterface_Summary = ToolInterface_Summary;
		this.toolInterface_Api = ToolInterface_Api;
		this.toolInterface_File = ToolInterface_File;
		// The last two arguments fill fields declared among the bridge values. Because both are
		// strings, swapping positions 56 and 57 would exchange the synchronization id and the
		// reserved text without a compile error.
		this.bridge_ProcessingSynchronization = Bridge_ProcessingSynchronization;
		this.bridge_Reserved = Bridge_Reserved;
	}

	/**
	 * @return the entry's id: the bridge id followed by its direction ("CaErwin9XmlExport"), or the
	 *         alias id itself ("JdbcImport.IbmDb2As400").
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the text as given, so two equal entries may return different case here, such as
	 * "Import" and "IMPORT".
	 */
	public String getBridge_Direction() {
		return bridge_Direction;
	}

	public String getBridge_Id() {
		return bridge_Id;
	}

	/**
	 * Returns argument 5 as given. Nothing ties it to parent, so an entry can have parent set
	 * while this is false, or the reverse.
	 */
	public boolean isBridge_IsAlias() {
		return bridge_IsAlias;
	}

	public boolean isBridge_IsWindowsOnly() {
		return bridge_IsWindowsOnly;
	}

	public boolean isBridge_IsToolRequired() {
		return bridge_IsToolRequired;
	}

	public boolean isBridge_IsRepositoryBrowsable() {
		return bridge_IsRepositoryBrowsable;
	}

	public boolean isBridge_IsRepositoryMultiModel() {
		return bridge_IsRepositoryMultiModel;
	}

	public boolean isBridge_IsIncrementallyHarvestable() {
		return bridge_IsIncrementallyHarvestable;
	}

	public boolean isBridge_IsDataProfile() {
		return bridge_IsDataProfile;
	}

	public boolean isBridge_IsMimbOemEnabled() {
		return bridge_IsMimbOemEnabled;
	}

	/**
	 * Returns argument 15, the level text, not its key (argument 14).
	 */
	public String getBridge_PartnershipLevel() {
		return bridge_PartnershipLevel;
	}

	/**
	 * @return the id of the processing synchronization: bridges that share one may not run at the
	 *         same time. An alias with none of its own takes the one of the entry it stands for.
	 */
	public String getBridge_ProcessingSynchronization() {
		// A null or empty own value is replaced only when parent is set; the parent is then asked,
		// and it may ask its own parent in turn. For example, an alias holding "" whose parent
		// holds "X" returns "X". If that parent also holds "" and has no parent, "" comes back. A
		// parent holding null gives null even though this entry held "".
		if ((bridge_ProcessingSynchronization == null || bridge_ProcessingSynchronization.isEmpty()) && parent != null)
			return parent.getBridge_ProcessingSynchronization();
		return bridge_ProcessingSynchronization;
	}

	public String getVendor_Name() {
		return vendor_Name;
	}

	public String getVendor_Id() {
		return vendor_Id;
	}

	public String getVendor_Web() {
		return vendor_Web;
	}

	public String getTool_Name() {
		return tool_Name;
	}

	public String getTool_PreviousName() {
		return tool_PreviousName;
	}

	public String getTool_Versions() {
		return tool_Versions;
	}

	public String getTool_Web() {
		return tool_Web;
	}

	public String getMethodology_Summary() {
		return methodology_Summary;
	}

	public String getMethodology_ToolCategory() {
		return methodology_ToolCategory;
	}

	/**
	 * Returns argument 25, stored in coverage_Summary.
	 */
	public String getMethodology_MetadataCoverage_Summary() {
		return coverage_Summary;
	}

	public boolean isMethodology_MetadataCoverage_Repository() {
		return coverage_Repository;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_RecordModel() {
		return dataStore_RecordModel;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_XmlSchemas() {
		return dataStore_XmlSchemas;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_HierarchicalModel() {
		return dataStore_HierarchicalModel;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_ObjectModel() {
		return dataStore_ObjectModel;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_PhysicalDataModel() {
		return dataStore_PhysicalDataModel;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_LogicalDataModel() {
		return dataStore_LogicalDataModel;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_DimensionalModel() {
		return dataStore_DimensionalModel;
	}

	public boolean isMethodology_MetadataCoverage_DataStore_ViewExpressionParsing() {
		return dataStore_ViewExpressionParsing;
	}

	public String getMethodology_MetadataCoverage_DataIntegrationProcess_Type() {
		return dataIntegration_Type;
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore() {
		return dataIntegration_SourceTargetDataStore;
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage() {
		return dataIntegration_TransformationLineage;
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing() {
		return dataIntegration_ExpressionParsing;
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion() {
		return dataIntegration_ExpressionConversion;
	}

	/**
	 * Argument 41 as text. The design and report flags are stored independently of it, so they may
	 * be set whatever this type says.
	 */
	public String getMethodology_MetadataCoverage_BusinessIntelligenceProcess_Type() {
		return businessIntelligence_Type;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource() {
		return design_RdbmsSource;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource() {
		return design_OlapSource;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget() {
		return design_DimensionalTarget;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage() {
		return design_TransformationLineage;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing() {
		return design_ExpressionParsing;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion() {
		return design_ExpressionConversion;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource() {
		return report_RelationalSource;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource() {
		return report_DimensionalSource;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing() {
		return report_ExpressionParsing;
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure() {
		return report_ReportStructure;
	}

	/**
	 * @return whether the models keep their graphical layout (diagrams). This is the value given
	 *         at the business intelligence level (argument 52), the one the specification XML
	 *         carries.
	 */
	public boolean isMethodology_MetadataCoverage_ModelGraphicalLayout() {
		return modelGraphicalLayout;
	}

	/**
	 * Arguments 53 to 55. Like the other texts, they are returned unchanged and may be null.
	 */
	public String getToolInterface_Summary() {
		return toolInterface_Summary;
	}

	public String getToolInterface_Api() {
		return toolInterface_Api;
	}

	public String getToolInterface_File() {
		return toolInterface_File;
	}

	/**
	 * Only direction (case ignored) and bridge id decide equality. parent, id and every flag and
	 * text are left out, so an entry rebuilt from XML with other values in those fields still
	 * matches the catalogue's own.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// instanceof rejects null and also accepts subclasses.
		if (!(o instanceof BridgeSpecificationLiteral))
			return false;
		BridgeSpecificationLiteral other = (BridgeSpecificationLiteral) o;
		// String.valueOf turns a null bridge id into "null". Two entries with null bridge ids and
		// the same direction are therefore equal, and no NullPointerException is thrown.
		return direction().equals(other.direction()) && String.valueOf(bridge_Id).equals(String.valueOf(other.bridge_Id));
	}

	@Override
	public int hashCode() {
		// Built from the same two keys that equals uses, so equal entries hash alike. For example,
		// "Import"/"X" and "IMPORT"/"X" both start from the hash of "import".
		return 31 * direction().hashCode() + String.valueOf(bridge_Id).hashCode();
	}

	/**
	 * The direction without case, so "Import" and "IMPORT" (as read back from XML) are the same.
	 */
	private String direction() {
		// Locale.ROOT keeps the lowercasing independent of the default locale. Under a Turkish
		// locale, "IMPORT" would lower to a dotless-i form and no longer match "import". A null
		// direction becomes "null".
		return String.valueOf(bridge_Direction).toLowerCase(Locale.ROOT);
	}
}
