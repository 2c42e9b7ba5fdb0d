package MITI.bridges.bo.mm;

/**
 * A column type of the server's repository database: its SQL type name and its length (0 for a
 * type of fixed size).
 */
class BommTypeDescr {
	final String typeName;
	final int typeLength;

	BommTypeDescr(String typeName, int typeLength) {
		this.typeName = typeName;
		this.typeLength = typeLength;
	}
}
