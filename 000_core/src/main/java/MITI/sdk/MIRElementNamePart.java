package MITI.sdk;

/**
 * A part of the name of an element node, e.g. "dbo" in "sales.dbo.orders", with its position (1
 * for the first) and whether it was quoted.
 */
public class MIRElementNamePart extends MIRModelObject {

	MIRElementNode elementNode;
	private short position;
	private boolean quoted;

	@Override
	public short getElementType() {
		return 1051;
	}

	@Override
	public MIRObject getParent() {
		return elementNode;
	}

	public short getPosition() {
		return position;
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public boolean getQuoted() {
		return quoted;
	}

	public void setQuoted(boolean quoted) {
		this.quoted = quoted;
	}
}
