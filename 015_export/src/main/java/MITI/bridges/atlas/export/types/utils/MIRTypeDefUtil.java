package MITI.bridges.atlas.export.types.utils;

import MITI.MIRException;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.server.services.common.mir.ObjectDefinition;

/**
 * Kinds of profiled objects by element type (see MITI.sdk.MIRElementType).
 */
public final class MIRTypeDefUtil {

	private static final short STORE_MODEL = 2;
	private static final short FOLDER = 157;
	private static final short DESIGN_PACKAGE = 1021;
	private static final short STORE_CONTENT = 295;
	private static final short DI_RUNTIME_CONTENT = 283;
	private static final short MODEL = 1006;

	private MIRTypeDefUtil() {
	}

	/**
	 * @return true for objects that only group others: folders and design packages.
	 */
	public static boolean isGroup(ObjectDefinition definition) {
		return definition != null && (MIR_Object.isInstanceOf(definition.getObjectType(), FOLDER) || MIR_Object.isInstanceOf(definition.getObjectType(), DESIGN_PACKAGE));
	}

	public static boolean isStoreContent(ProfiledObject object) {
		return is(object, STORE_CONTENT);
	}

	public static boolean isRuntime(ProfiledObject object) {
		return is(object, DI_RUNTIME_CONTENT);
	}

	public static boolean isModel(ProfiledObject object) {
		return is(object, MODEL);
	}

	/**
	 * @return true for a store model that a content holds: a model of the walk other than its
	 *         root.
	 */
	public static boolean isStoreConnectionModel(ProfiledObject object, Profiler profiler) throws MIRException {
		return is(object, STORE_MODEL) && object.getObjectDefinition().getModelId() != profiler.getRootObject().getObjectDefinition().getModelId();
	}

	private static boolean is(ProfiledObject object, short type) {
		return object != null && MIR_Object.isInstanceOf(object.getObjectDefinition().getObjectType(), type);
	}
}
