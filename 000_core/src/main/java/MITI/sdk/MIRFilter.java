package MITI.sdk;

/**
 * A named filter of a business intelligence design; its condition is a feature of it.
 */
public class MIRFilter extends MIRClassifier {

	@Override
	public short getElementType() {
		return 1030;
	}
}
