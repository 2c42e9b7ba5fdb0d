package MITI.sdk;

/**
 * The condition of a classifier: the filter or join expression that restricts its records.
 */
public class MIRCondition extends MIRFeature {

	@Override
	public short getElementType() {
		return 84;
	}
}
