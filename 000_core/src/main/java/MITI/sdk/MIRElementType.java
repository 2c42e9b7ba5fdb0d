package MITI.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The element type codes of the model classes: each code's name and the code of its supertype,
 * which MIRObject.isInstanceOf walks. Codes below 1000 are the ones bridges compare with as
 * literals; codes from 1001 up stand for classes no bridge names by number.
 */
public final class MIRElementType {

	private static final Map<Short, String> NAMES = new HashMap<>();
	private static final Map<Short, Short> PARENTS = new HashMap<>();

	static {
		type(1001, "Object", -1); //$NON-NLS-1$
		type(1003, "Element", 1001); //$NON-NLS-1$
		type(1004, "ModelObject", 1003); //$NON-NLS-1$
		type(1006, "Model", 1004); //$NON-NLS-1$
		type(2, "StoreModel", 1006); //$NON-NLS-1$
		type(286, "DirectoryStructureModel", 1006); //$NON-NLS-1$
		type(1016, "FolderContent", 1003); //$NON-NLS-1$
		type(159, "Content", 1016); //$NON-NLS-1$
		type(1007, "NamespaceElement", 1004); //$NON-NLS-1$
		type(1008, "DataPackage", 1007); //$NON-NLS-1$
		type(1009, "ConnectionDataPackage", 1008); //$NON-NLS-1$
		type(1010, "ConnectionNamespace", 1009); //$NON-NLS-1$
		type(215, "ConnectionPackage", 1009); //$NON-NLS-1$
		type(1011, "StoreConnection", 1008); //$NON-NLS-1$
		type(75, "Classifier", 1007); //$NON-NLS-1$
		type(67, "StoredProcedure", 1007); //$NON-NLS-1$
		type(77, "Feature", 1004); //$NON-NLS-1$
		type(1012, "ClassifierMap", 1004); //$NON-NLS-1$
		type(1014, "FeatureMap", 1004); //$NON-NLS-1$
		type(1015, "Type", 1004); //$NON-NLS-1$
		type(1017, "MetadataOrigin", 1001); //$NON-NLS-1$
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
}
