package MITI.sdk;

/**
 * An answer of a prompt: a value the user gives.
 */
public class MIRPromptAnswer extends MIRFeature {

	@Override
	public short getElementType() {
		return 1043;
	}
}
