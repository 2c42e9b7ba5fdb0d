package MITI.sdk;

/**
 * The value of a user-defined property (its property type) set on an element, which owns it.
 */
public class MIRPropertyValue extends MIRElement {

	MIRElement element;
	MIRPropertyType propertyType;
	private String value;

	@Override
	public short getElementType() {
		return 1056;
	}

	@Override
	public MIRObject getParent() {
		return element;
	}

	public MIRPropertyType getPropertyType() {
		return propertyType;
	}

	/**
	 * @return false, changing nothing, when the value already has a property type.
	 */
	public boolean addPropertyType(MIRPropertyType value) {
		if (value == null || propertyType != null)
			return false;
		propertyType = value;
		return true;
	}

	/**
	 * @return the value, "" when none was set.
	 */
	public String getValue() {
		return text(value);
	}

	public void setValue(String value) {
		this.value = value;
	}
}
