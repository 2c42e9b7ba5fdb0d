package MITI.mimb.message;

import MITI.mimb.message.mimb.response.BridgeInformationResponse;
import MITI.mimb.message.mimb.response.BridgeListResponse;
import MITI.mimb.message.mimb.response.BridgeSpecsResponse;
import MITI.mimb.message.mimb.response.MimbErrorResponse;
import MITI.mimb.message.mimb.response.RunMimbResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * A response of the web service. Its XML has the same form as a {@link Request}'s: one root
 * element named after the response type, and {@link #fromXml(String)} picks the class by that name
 * among the registered response types.
 */
public abstract class Response {

	private static final Map<String, Class<? extends Response>> TYPES = new ConcurrentHashMap<>();

	static {
		// The driver's responses; the other message families register theirs through register().
		register(MimbErrorResponse.class);
		register(RunMimbResponse.class);
		register(BridgeListResponse.class);
		register(BridgeSpecsResponse.class);
		register(BridgeInformationResponse.class);
	}

	/**
	 * Makes a response type known to {@link #fromXml(String)}, under its simple class name. The
	 * class needs a public constructor without arguments.
	 */
	public static void register(Class<? extends Response> type) {
		TYPES.put(type.getSimpleName(), type);
	}

	/**
	 * Reads a response from its XML.
	 * @return the response, or null when the root element names no registered response type.
	 * @throws SAXException when the text is not well-formed XML.
	 */
	public static Response fromXml(String xml) throws SAXException, IOException {
		Element root = Request.parse(xml);
		Class<? extends Response> type = TYPES.get(XmlUtil.getRootName(root));
		if (type == null) {
			return null;
		}
		Response response;
		try {
			response = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		response.read(root);
		return response;
	}

	/**
	 * @return the XML text of this response.
	 */
	public String toXml() {
		Element root = XmlUtil.newRootElement(getClass().getSimpleName());
		write(root);
		return XmlUtil.toXmlString(root);
	}

	/**
	 * Writes the values of this response into its root element. Subclasses with values override it
	 * and call it first.
	 */
	protected void write(Element root) {
		// The base response has no values of its own.
	}

	/**
	 * Reads the values of this response from its root element, as {@link #write(Element)} wrote
	 * them.
	 */
	protected void read(Element root) {
		// The base response has no values of its own.
	}
}
