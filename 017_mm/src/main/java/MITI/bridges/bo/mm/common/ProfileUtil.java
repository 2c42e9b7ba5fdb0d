package MITI.bridges.bo.mm.common;

import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads a MIR profile for the integrator: which entities become object types of the metadata
 * management server, with which attributes, parents and children.
 */
public class ProfileUtil {

	/** Element type codes (see MITI.sdk.MIRElementType). */
	private static final short DIRECTORY_STRUCTURE_MODEL = 286;
	private static final short FOLDER_CONTENT = 1016;
	private static final short MODEL = 1006;
	private static final short DATA_PACKAGE = 1008;
	private static final short CLASSIFIER = 75;
	private static final short FEATURE = 77;

	/**
	 * @return the name of the profile file of a profile, in the profile folder.
	 */
	public static String getProfileFileName(String profileName) {
		return profileName + ".xml"; //$NON-NLS-1$
	}

	/**
	 * Tells whether an entity gets no object type of its own: the directory structure, its folders
	 * and contents (the server shows its configurations itself), and an entity that narrows its
	 * element type to a native type (a view among classes), which shares its type's object type.
	 */
	public static boolean shouldSkipEntity(MIRProfileEntity entity) {
		short type = entity.getElementType();
		return type == DIRECTORY_STRUCTURE_MODEL || MIR_Object.isInstanceOf(type, FOLDER_CONTENT) || entity.getNativeType() != null;
	}

	/**
	 * @return the entity's properties without the reserved ones (names compared ignoring case),
	 *         sorted by name.
	 */
	public static MIRProfileProperty[] getSortedAttributes(MIRProfileEntity entity, String[] reserved) {
		List<MIRProfileProperty> result = new ArrayList<>();
		for (MIRProfileProperty property : entity.getProperties()) {
			boolean isReserved = false;
			for (String name : reserved) {
				isReserved |= name.equalsIgnoreCase(property.getName());
			}
			if (!isReserved) {
				result.add(property);
			}
		}
		result.sort(Comparator.comparing(MIRProfileProperty::getName));
		return result.toArray(new MIRProfileProperty[0]);
	}

	/**
	 * @return the Java type of a property's values: java.lang.String, Integer or Boolean, or
	 *         MITI.sdk.MIRDate for a date.
	 */
	public static String getAttributePhysicalType(MIRProfileProperty property) {
		return "Date".equals(property.getType()) ? "MITI.sdk.MIRDate" : "java.lang." + property.getType(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the path of an object type's icon below the root: the base name, or the entity's
	 *         element type name when there is none, as a GIF file.
	 */
	public static String getIconRelativePath(String root, char separator, String baseName, MIRProfileEntity entity) {
		String name = IntegratorUtil.isEmpty(baseName) ? IntegratorUtil.getElementTypeName(entity) : baseName;
		return root + separator + name + ".gif"; //$NON-NLS-1$
	}

	/**
	 * @return the element types of the entities that aggregate the entity in its profile, or null
	 *         when none does.
	 */
	public static short[] getParentList(MIRProfileEntity entity) {
		Set<Short> types = new LinkedHashSet<>();
		for (MIRProfileEntity start : entity.getProfile().getProfileEntities()) {
			for (MIRProfileLink link : start.getProfileLinks()) {
				if (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION && link.getFinishEntity() == entity) {
					types.add(start.getElementType());
				}
			}
		}
		return toArray(types);
	}

	/**
	 * @return the element types of the entities the entity aggregates, or null when it has none.
	 */
	public static short[] getChildList(MIRProfileEntity entity) {
		Set<Short> types = new LinkedHashSet<>();
		for (MIRProfileLink link : entity.getProfileLinks()) {
			if (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION) {
				types.add(link.getFinishEntity().getElementType());
			}
		}
		return toArray(types);
	}

	/**
	 * Tells whether the objects of an entity can hold the server's own objects (tables, files...):
	 * models and packages can.
	 */
	public static boolean canBeBOMMContainer(MIRProfileEntity entity) {
		return MIR_Object.isInstanceOf(entity.getElementType(), MODEL) || MIR_Object.isInstanceOf(entity.getElementType(), DATA_PACKAGE);
	}

	/**
	 * Tells whether the objects of an entity are features of classifiers (columns...), the objects
	 * lineage runs between.
	 */
	public static boolean isClassifierFeature(MIRProfileEntity entity) {
		if (!MIR_Object.isInstanceOf(entity.getElementType(), FEATURE)) {
			return false;
		}
		short[] parents = getParentList(entity);
		if (parents == null) {
			return true;
		}
		for (short parent : parents) {
			if (MIR_Object.isInstanceOf(parent, CLASSIFIER)) {
				return true;
			}
		}
		return false;
	}

	private static short[] toArray(Set<Short> types) {
		if (types.isEmpty()) {
			return null;
		}
		short[] result = new short[types.size()];
		int i = 0;
		for (short type : types) {
			result[i++] = type;
		}
		return result;
	}
}
