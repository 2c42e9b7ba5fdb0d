package MITI.sdk;

/**
 * The drawing of a relationship (a join or a join role) on a diagram: a line.
 */
public class MIRRelationshipProjection extends MIRPresentationElement {

	@Override
	public short getElementType() {
		return 1061;
	}
}
