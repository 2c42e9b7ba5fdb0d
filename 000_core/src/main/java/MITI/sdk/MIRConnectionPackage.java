package MITI.sdk;

/**
 * A package of a connected store, such as a database schema.
 */
public class MIRConnectionPackage extends MIRConnectionDataPackage {

	@Override
	public short getElementType() {
		return 215;
	}
}
