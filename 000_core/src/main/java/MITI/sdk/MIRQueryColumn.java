package MITI.sdk;

/**
 * A column of a query or of a transformation, computed rather than stored.
 */
public class MIRQueryColumn extends MIRFeature {

	@Override
	public short getElementType() {
		return 1041;
	}
}
