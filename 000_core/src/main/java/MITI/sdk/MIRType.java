package MITI.sdk;

/**
 * A data type of a model, given to features and arguments, which refer to it; it keeps no list
 * of them. It belongs to its model and may carry a length and a scale.
 */
public class MIRType extends MIRModelObject {

	MIRModel model;
	private int length;
	private int scale;

	@Override
	public short getElementType() {
		return 1015;
	}

	@Override
	public MIRObject getParent() {
		return model;
	}

	/**
	 * @return the length (or precision) of the type, 0 when it has none.
	 */
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * @return the scale of the type, 0 when it has none.
	 */
	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}
}
