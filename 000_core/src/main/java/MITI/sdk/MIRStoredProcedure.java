package MITI.sdk;

/**
 * A stored procedure of a database.
 */
public class MIRStoredProcedure extends MIRNamespaceElement {

	@Override
	public short getElementType() {
		return 67;
	}
}
