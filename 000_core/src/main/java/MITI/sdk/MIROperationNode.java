package MITI.sdk;

/**
 * A node of a parsed expression applying an operation (a function, an operator) to its
 * operands; its native type names the operation.
 */
public class MIROperationNode extends MIRModelObject {

	@Override
	public short getElementType() {
		return 1050;
	}
}
