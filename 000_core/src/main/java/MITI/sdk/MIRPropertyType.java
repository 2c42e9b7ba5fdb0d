package MITI.sdk;

/**
 * A user-defined property of a model: its name, the element type of the objects it applies to,
 * its data type and the value objects have when none is set on them. It belongs to its model;
 * the values set on objects refer to it (see MIRPropertyValue).
 */
public class MIRPropertyType extends MIRElement {

	MIRModel model;
	private short objectType;
	private String dataType;
	private String initialValue;

	@Override
	public short getElementType() {
		return 1055;
	}

	@Override
	public MIRObject getParent() {
		return model;
	}

	/**
	 * @return the element type of the objects the property applies to.
	 */
	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/**
	 * Sets the data type code of the values (see MIRBaseTypeList), e.g. "SQL_VARCHAR".
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * @return the value of objects on which none is set, "" when none was given.
	 */
	public String getInitialValue() {
		return text(initialValue);
	}

	/**
	 * Sets the value of objects on which none is set.
	 */
	public void setInitialValue(String initialValue) {
		this.initialValue = initialValue;
	}
}
