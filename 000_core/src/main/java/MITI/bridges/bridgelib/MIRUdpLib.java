package MITI.bridges.bridgelib;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;

/**
 * User-defined properties (UDPs) of the model objects: a property type, owned by the model, is
 * known by its name and the element type of the objects it applies to; its values are set on
 * the objects.
 */
public class MIRUdpLib {

	/**
	 * Finds the property type of that name (case ignored) for the element type in the model, or
	 * adds it when asked to. The model records the name, the element type and the data type of
	 * a property type; the kind, the group ("BI", "ALL") and the usage ("OPTIONAL") of the
	 * callers only tell what the property is for.
	 *
	 * @param model the model of the objects; without a model, a new property type belongs to
	 *            none and its values are not saved with a model.
	 * @param objectType the element type of the objects, e.g. 67 for the stored procedures.
	 * @param dataType the data type code of the values, e.g. "SQL_VARCHAR".
	 * @param create whether to add the property type when the model has none.
	 * @return the property type, null when there is none and create is false.
	 */
	public static MIRPropertyType fetchPropertyType(MIRModel model, short objectType, String name, byte kind, String group,
			String usage, String dataType, boolean create) {
		if (model != null)
			for (MIRPropertyType type : model.getPropertyTypes())
				if (type.getObjectType() == objectType && type.getName().equalsIgnoreCase(name))
					return type;
		if (!create)
			return null;
		MIRPropertyType type = new MIRPropertyType();
		type.setName(name);
		type.setObjectType(objectType);
		type.setDataType(dataType);
		if (model != null)
			model.addPropertyType(type);
		return type;
	}

	/**
	 * @return the value of the property on the object: the value set on it, else the initial
	 *         value of the property type; "" for a null property type or an object that is not
	 *         an element.
	 */
	public static String getPropertyValueValue(MIRPropertyType type, MIRObject object) {
		if (type == null || !(object instanceof MIRElement))
			return ""; //$NON-NLS-1$
		MIRPropertyValue value = getPropertyValue(type, (MIRElement) object);
		return value != null ? value.getValue() : type.getInitialValue();
	}

	/**
	 * Sets the value of the property on the element, replacing the value set before.
	 */
	public static void setPropertyValue(MIRPropertyType type, String value, MIRElement element) {
		if (type == null || element == null)
			return;
		MIRPropertyValue propertyValue = getPropertyValue(type, element);
		if (propertyValue == null) {
			propertyValue = new MIRPropertyValue();
			propertyValue.addPropertyType(type);
			element.addPropertyValue(propertyValue);
		}
		propertyValue.setValue(value);
	}

	private static MIRPropertyValue getPropertyValue(MIRPropertyType type, MIRElement element) {
		MIRPropertyValue value = element.getPropertyValue(type.getName());
		return value != null && (value.getPropertyType() == type || value.getPropertyType().getObjectType() == type.getObjectType()) ? value : null;
	}
}
