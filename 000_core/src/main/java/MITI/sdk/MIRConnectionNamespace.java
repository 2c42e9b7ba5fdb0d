package MITI.sdk;

/**
 * A namespace of a connected store, such as a database catalog.
 */
public class MIRConnectionNamespace extends MIRConnectionDataPackage {

	@Override
	public short getElementType() {
		return 1010;
	}
}
