package MITI.sdk;

/**
 * A directory of a file system model, holding its files.
 */
public class MIRFileDirectory extends MIRNamespace {

	@Override
	public short getElementType() {
		return 1023;
	}
}
