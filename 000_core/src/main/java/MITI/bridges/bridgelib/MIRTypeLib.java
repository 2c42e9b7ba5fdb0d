package MITI.bridges.bridgelib;

import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Data type helpers of the models. A base type is named by its logical name (see
 * MIRBaseTypeList: "string", "integer", ..., "undefined"); a model holds one base type of each
 * name it uses.
 */
public class MIRTypeLib {

	private static final String UNDEFINED = "undefined"; //$NON-NLS-1$

	/**
	 * @return a new base type of that logical name, in no model.
	 */
	public static MIRBaseType createBaseType(String logicalName) {
		MIRBaseType type = new MIRBaseType();
		type.setName(logicalName);
		return type;
	}

	/**
	 * @return the base type of that logical name (case ignored) of the model, added to it when
	 *         missing.
	 */
	public static MIRBaseType getBaseType(MIRModel model, String logicalName) {
		for (MIRType type : model.getTypes())
			if (type instanceof MIRBaseType && type.getName().equalsIgnoreCase(logicalName))
				return (MIRBaseType) type;
		MIRBaseType type = createBaseType(logicalName);
		model.addType(type);
		return type;
	}

	/**
	 * @return the "undefined" base type of the model (the type of data whose type is not known),
	 *         added to it when missing.
	 */
	public static MIRBaseType getUndefinedBaseType(MIRModel model) {
		return getBaseType(model, UNDEFINED);
	}

	/**
	 * @param elementType the element type of the type (or one of its ancestors), e.g. that of
	 *            the derived types.
	 * @return the first type of the model of that name and element type, or null.
	 */
	public static MIRType getType(MIRModel model, String name, short elementType) {
		for (MIRType type : model.getTypes())
			if (type.isInstanceOf(elementType) && type.getName().equals(name))
				return type;
		return null;
	}

	/**
	 * @return the name of the type in a data store: the name of its data type code (or its own
	 *         name when the code is not known) followed, for text and binary types, by the length,
	 *         and for decimal types by the precision and scale, e.g. "VARCHAR(50)",
	 *         "DECIMAL(10,2)", "INTEGER".
	 */
	public static String buildTypePhysicalName(MIRDerivedType type) {
		String dataType = type.getDataType();
		String name = MIRBaseTypeList.getDataTypeName(dataType);
		if (name.equals(dataType) || name.isEmpty())
			name = type.getName();
		String logicalName = MIRBaseTypeList.getLogicalName(dataType);
		if (type.getLength() > 0 && (logicalName.equals("string") || logicalName.equals("binary"))) //$NON-NLS-1$ //$NON-NLS-2$
			return name + "(" + type.getLength() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		if (type.getLength() > 0 && logicalName.equals("decimal")) //$NON-NLS-1$
			return name + "(" + type.getLength() + (type.getScale() > 0 ? "," + type.getScale() : "") + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return name;
	}

	/**
	 * Keeps one type of the model of each kind: a type of the same class with the same
	 * attributes (name, data type, length, scale...) and the same base type as an earlier one is
	 * deleted, and what referred to it (features, arguments, derived types) refers to the earlier
	 * one instead.
	 */
	public static void factorizeTypes(MIRModel model) {
		// base types first, so that derived types of merged base types compare equal
		merge(model, MIRBaseType.class);
		merge(model, MIRType.class);
	}

	private static void merge(MIRModel model, Class<? extends MIRType> kind) {
		List<MIRType> kept = new ArrayList<>();
		Map<MIRObject, MIRObject> duplicates = new IdentityHashMap<>();
		for (MIRType type : model.getTypes()) {
			if (!kind.isInstance(type))
				continue;
			MIRType same = null;
			for (MIRType k : kept)
				if (sameType(k, type)) {
					same = k;
					break;
				}
			if (same != null)
				duplicates.put(type, same);
			else
				kept.add(type);
		}
		if (duplicates.isEmpty())
			return;
		List<MIRObject> objects = new ArrayList<>();
		model.depthTraversal(objects::add);
		for (MIRObject object : objects)
			for (Field f : MIRFields.of(object.getClass()))
				if (MIRFields.isLink(f) && !Collection.class.isAssignableFrom(f.getType())) {
					MIRObject target = duplicates.get(MIRFields.get(f, object));
					if (target != null)
						MIRFields.set(f, object, target);
				}
		for (MIRObject duplicate : duplicates.keySet())
			duplicate.delete();
	}

	/**
	 * @return true when the types are of the same class and have the same attribute values and
	 *         the same single links (owner, base type).
	 */
	private static boolean sameType(MIRType a, MIRType b) {
		if (a.getClass() != b.getClass())
			return false;
		for (Field f : MIRFields.of(a.getClass())) {
			if (MIRFields.isLink(f)) {
				if (!Collection.class.isAssignableFrom(f.getType()) && MIRFields.get(f, a) != MIRFields.get(f, b))
					return false;
			} else if (!Objects.equals(MIRFields.get(f, a), MIRFields.get(f, b))) {
				return false;
			}
		}
		return true;
	}
}
