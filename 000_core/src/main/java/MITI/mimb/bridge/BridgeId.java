package MITI.mimb.bridge;

import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * Names a bridge: its catalogue id and its direction.
 */
public class BridgeId {

	/**
	 * An import bridge reads a tool's metadata into a model, an export bridge writes a model for a
	 * tool.
	 */
	public static enum Direction {
		IMPORT,
		EXPORT;
	}

	private static final String ID = "bridgeIdentifier"; //$NON-NLS-1$
	private static final String DIRECTION = "direction"; //$NON-NLS-1$

	private final String id;
	private final Direction direction;

	public BridgeId(String id, Direction direction) {
		this.id = id;
		this.direction = direction;
	}

	public String getId() {
		return id;
	}

	public Direction getDirection() {
		return direction;
	}

	/**
	 * Writes the id and the direction as attributes of the element of what it names.
	 */
	void write(Element element) {
		XmlUtil.setAttribute(element, ID, id);
		XmlUtil.setAttribute(element, DIRECTION, direction);
	}

	/**
	 * @return the id that {@link #write(Element)} wrote; an absent direction reads as IMPORT.
	 */
	static BridgeId read(Element element) {
		String direction = XmlUtil.getAttribute(element, DIRECTION);
		return new BridgeId(XmlUtil.getAttribute(element, ID), Direction.EXPORT.name().equals(direction) ? Direction.EXPORT : Direction.IMPORT);
	}
}
