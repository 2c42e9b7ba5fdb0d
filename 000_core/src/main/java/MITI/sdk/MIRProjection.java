package MITI.sdk;

/**
 * The drawing of a classifier on a diagram: a box at a place and of a size.
 */
public class MIRProjection extends MIRPresentationElement {

	private int x;
	private int y;
	private int width;
	private int height;

	@Override
	public short getElementType() {
		return 1060;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
