package MITI.sdk;

/**
 * An unnamed parameter context standing for any object of its parent, e.g. any mapping of a
 * workflow; its name is "".
 */
public class MIRAnyParameterContext extends MIRParameterContext {

	@Override
	public short getElementType() {
		return 1052;
	}
}
