package MITI.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The element type codes of the model classes: each code's name (the class name without its
 * "MIR" prefix) and the code of its supertype, which MIR_Object.isInstanceOf walks. Codes below
 * 1000 are the ones bridges compare with as literals; codes from 1001 up stand for classes no
 * bridge names by number.
 */
public final class MIRElementType {

	private static final Map<Short, String> NAMES = new HashMap<>();
	private static final Map<Short, Short> PARENTS = new HashMap<>();

	static {
		type(1001, "Object", -1); //$NON-NLS-1$
		type(1003, "Element", 1001); //$NON-NLS-1$
		type(1017, "MetadataOrigin", 1001); //$NON-NLS-1$
		type(1004, "ModelObject", 1003); //$NON-NLS-1$
		// models
		type(1006, "Model", 1004); //$NON-NLS-1$
		type(1018, "FolderContentModel", 1006); //$NON-NLS-1$
		type(286, "DirectoryStructureModel", 1018); //$NON-NLS-1$
		type(2, "StoreModel", 1006); //$NON-NLS-1$
		type(258, "DiModel", 1006); //$NON-NLS-1$
		// directory structure
		type(1016, "FolderContent", 1003); //$NON-NLS-1$
		type(157, "Folder", 1016); //$NON-NLS-1$
		type(159, "Content", 1016); //$NON-NLS-1$
		type(295, "StoreContent", 159); //$NON-NLS-1$
		type(278, "DiDesignContent", 159); //$NON-NLS-1$
		type(283, "DiRuntimeContent", 159); //$NON-NLS-1$
		type(343, "LineageSummaryContent", 159); //$NON-NLS-1$
		type(1019, "Connection", 1003); //$NON-NLS-1$
		// packages
		type(1007, "NamespaceElement", 1004); //$NON-NLS-1$
		type(1008, "DataPackage", 1007); //$NON-NLS-1$
		type(1020, "Namespace", 1008); //$NON-NLS-1$
		type(1021, "DesignPackage", 1020); //$NON-NLS-1$
		type(1022, "DatabaseSchema", 1020); //$NON-NLS-1$
		type(1023, "FileDirectory", 1020); //$NON-NLS-1$
		type(1024, "SystemPackage", 1008); //$NON-NLS-1$
		type(1011, "StoreConnection", 1024); //$NON-NLS-1$
		type(1009, "ConnectionDataPackage", 1008); //$NON-NLS-1$
		type(1010, "ConnectionNamespace", 1009); //$NON-NLS-1$
		type(215, "ConnectionPackage", 1009); //$NON-NLS-1$
		type(1025, "Report", 1008); //$NON-NLS-1$
		// classifiers
		type(75, "Classifier", 1007); //$NON-NLS-1$
		type(13, "Class", 75); //$NON-NLS-1$
		type(106, "DataSet", 75); //$NON-NLS-1$
		type(1026, "TransformationDataSet", 106); //$NON-NLS-1$
		type(1027, "ReportDataSet", 75); //$NON-NLS-1$
		type(209, "FlatTextFile", 75); //$NON-NLS-1$
		type(1028, "QueryTable", 75); //$NON-NLS-1$
		type(87, "Dimension", 75); //$NON-NLS-1$
		type(1029, "Level", 75); //$NON-NLS-1$
		type(1030, "Filter", 75); //$NON-NLS-1$
		type(1031, "Prompt", 75); //$NON-NLS-1$
		type(67, "StoredProcedure", 1007); //$NON-NLS-1$
		type(1035, "DrillPath", 1007); //$NON-NLS-1$
		type(1062, "Join", 1007); //$NON-NLS-1$
		// features
		type(77, "Feature", 1004); //$NON-NLS-1$
		type(1037, "StructuralFeature", 77); //$NON-NLS-1$
		type(1070, "CandidateKey", 1004); //$NON-NLS-1$
		type(1038, "Attribute", 1037); //$NON-NLS-1$
		type(105, "DataAttribute", 1037); //$NON-NLS-1$
		type(1039, "DimensionAttribute", 1037); //$NON-NLS-1$
		type(95, "LevelAttribute", 1037); //$NON-NLS-1$
		type(1040, "Measure", 1037); //$NON-NLS-1$
		type(1041, "QueryColumn", 77); //$NON-NLS-1$
		type(1042, "ReportAttribute", 77); //$NON-NLS-1$
		type(84, "Condition", 77); //$NON-NLS-1$
		type(1043, "PromptAnswer", 77); //$NON-NLS-1$
		type(1044, "Argument", 1004); //$NON-NLS-1$
		// types
		type(1015, "Type", 1004); //$NON-NLS-1$
		type(4, "BaseType", 1015); //$NON-NLS-1$
		type(1046, "DerivedType", 1015); //$NON-NLS-1$
		// lineage
		type(1012, "ClassifierMap", 1004); //$NON-NLS-1$
		type(78, "FeatureMap", 1004); //$NON-NLS-1$
		type(262, "SummaryMap", 1004); //$NON-NLS-1$
		type(1047, "Transformation", 1004); //$NON-NLS-1$
		type(1048, "ConnectedTransformation", 1047); //$NON-NLS-1$
		type(1049, "ElementNode", 1004); //$NON-NLS-1$
		type(1050, "OperationNode", 1004); //$NON-NLS-1$
		type(1051, "ElementNamePart", 1004); //$NON-NLS-1$
		// OLAP structure
		type(1032, "Hierarchy", 1004); //$NON-NLS-1$
		type(1033, "HierarchyLevelAssociation", 1004); //$NON-NLS-1$
		type(1034, "LevelAssociation", 1004); //$NON-NLS-1$
		type(1036, "DrillPathLevelAssociation", 1004); //$NON-NLS-1$
		type(1063, "JoinRole", 1004); //$NON-NLS-1$
		// parameters and properties
		type(303, "ParameterContext", 1003); //$NON-NLS-1$
		type(1052, "AnyParameterContext", 303); //$NON-NLS-1$
		type(1053, "NamedParameterContext", 303); //$NON-NLS-1$
		type(1054, "ParameterDefinition", 1003); //$NON-NLS-1$
		type(1055, "PropertyType", 1003); //$NON-NLS-1$
		type(1056, "PropertyValue", 1003); //$NON-NLS-1$
		type(1057, "DelimitedFileDescriptor", 1003); //$NON-NLS-1$
		type(1068, "ClassType", 1003); //$NON-NLS-1$
		type(1069, "TypeValue", 1003); //$NON-NLS-1$
		// diagrams
		type(1058, "ClassDiagram", 1004); //$NON-NLS-1$
		type(1059, "PresentationElement", 1004); //$NON-NLS-1$
		type(1060, "Projection", 1059); //$NON-NLS-1$
		type(1061, "RelationshipProjection", 1059); //$NON-NLS-1$
		// reports
		type(1064, "ReportItem", 1004); //$NON-NLS-1$
		type(1065, "ReportPage", 1064); //$NON-NLS-1$
		type(1066, "ReportAxis", 1064); //$NON-NLS-1$
		type(1067, "ReportField", 1064); //$NON-NLS-1$
		type(121, "ReportChart", 1064); //$NON-NLS-1$
		type(126, "ReportMatrix", 1064); //$NON-NLS-1$
		type(131, "ReportControl", 1064); //$NON-NLS-1$
		type(132, "ReportTable", 1064); //$NON-NLS-1$
		type(133, "ReportText", 1064); //$NON-NLS-1$
	}

	private MIRElementType() {
	}

	private static void type(int code, String name, int parent) {
		NAMES.put((short) code, name);
		PARENTS.put((short) code, (short) parent);
	}

	/**
	 * @return the name of the type, e.g. "Classifier" for 75; the number itself for an unknown
	 *         code.
	 */
	public static String getName(short type) {
		String name = NAMES.get(type);
		return name != null ? name : String.valueOf(type);
	}

	/**
	 * @return the code of the supertype, -1 for the root or an unknown code.
	 */
	public static short getParentType(short type) {
		return PARENTS.getOrDefault(type, (short) -1);
	}

	/**
	 * @return true when the code is one of a model class.
	 */
	static boolean isKnown(short type) {
		return NAMES.containsKey(type);
	}
}
