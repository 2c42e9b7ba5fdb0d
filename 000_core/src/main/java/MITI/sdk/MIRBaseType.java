package MITI.sdk;

/**
 * A base type of a model: one of the tool-independent types (see MIRBaseTypeList), named by its
 * logical name, that the model's derived types are derived from.
 */
public class MIRBaseType extends MIRType {

	@Override
	public short getElementType() {
		return 4;
	}
}
