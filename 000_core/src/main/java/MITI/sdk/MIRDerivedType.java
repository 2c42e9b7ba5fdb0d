package MITI.sdk;

/**
 * A type of the source tool (VARCHAR(20), NUMBER(10,2)...): it has a data type code (see
 * MIRBaseTypeList) and is derived from the base type of the model that has the code's logical
 * name.
 */
public class MIRDerivedType extends MIRType {

	private String dataType;
	private boolean userDefined;
	MIRBaseType derivedFromConcreteType;

	@Override
	public short getElementType() {
		return 1046;
	}

	/**
	 * @return the data type code, e.g. "SQL_VARCHAR"; "" when not known.
	 */
	public String getDataType() {
		return text(dataType);
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * Sets whether the type was defined by the tool's user rather than built in.
	 */
	public void setUserDefined(boolean userDefined) {
		this.userDefined = userDefined;
	}

	/**
	 * @return false, changing nothing, when the type is derived from a base type already.
	 */
	public boolean addDerivedFromConcreteType(MIRBaseType value) {
		if (value == null || derivedFromConcreteType != null)
			return false;
		derivedFromConcreteType = value;
		return true;
	}
}
