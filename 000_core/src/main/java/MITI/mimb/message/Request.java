package MITI.mimb.message;

import MITI.mimb.driver.DriverError;
import MITI.mimb.message.mimb.request.BrowseRequest;
import MITI.mimb.message.mimb.request.GetBridgeInformationRequest;
import MITI.mimb.message.mimb.request.GetBridgeListRequest;
import MITI.mimb.message.mimb.request.GetBridgeSpecsRequest;
import MITI.mimb.message.mimb.request.RunMimbExtendedRequest;
import MITI.mimb.message.mimb.request.RunMimbGenericOperationRequest;
import MITI.mimb.message.mimb.request.TestRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * A request to the web service. Its XML is one root element named after its type (the simple
 * class name) that holds its values as attributes and child elements. {@link #fromXml(String)}
 * picks the class by the root element name among the registered request types.
 */
public abstract class Request {

	private static final Map<String, Class<? extends Request>> TYPES = new ConcurrentHashMap<>();

	static {
		// The driver's requests; the other message families register theirs through register().
		register(GetBridgeListRequest.class);
		register(GetBridgeSpecsRequest.class);
		register(GetBridgeInformationRequest.class);
		register(BrowseRequest.class);
		register(TestRequest.class);
		register(RunMimbExtendedRequest.class);
		register(RunMimbGenericOperationRequest.class);
	}

	/**
	 * Makes a request type known to {@link #fromXml(String)}, under its simple class name. The class
	 * needs a public constructor without arguments.
	 */
	public static void register(Class<? extends Request> type) {
		TYPES.put(type.getSimpleName(), type);
	}

	/**
	 * Reads a request from its XML.
	 * @return the request, or null when the root element names no registered request type.
	 * @throws DriverError when the text is not well-formed XML.
	 */
	public static Request fromXml(String xml) throws DriverError {
		Element root;
		try {
			root = parse(xml);
		} catch (SAXException | IOException e) {
			throw new DriverError(e.getMessage(), e);
		}
		Class<? extends Request> type = TYPES.get(XmlUtil.getRootName(root));
		if (type == null) {
			return null;
		}
		Request request;
		try {
			request = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		request.read(root);
		return request;
	}

	static Element parse(String xml) throws SAXException, IOException {
		try {
			return MITI.util.XmlUtil.parseString(xml);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the request type: the name of the XML root element.
	 */
	public String getRequestType() {
		return getClass().getSimpleName();
	}

	/**
	 * @return the XML text of this request.
	 */
	public String toXml() {
		Element root = XmlUtil.newRootElement(getRequestType());
		write(root);
		return XmlUtil.toXmlString(root);
	}

	/**
	 * Writes the values of this request into its root element. Subclasses with values override it
	 * and call it first.
	 */
	protected void write(Element root) {
		// The base request has no values of its own.
	}

	/**
	 * Reads the values of this request from its root element, as {@link #write(Element)} wrote them.
	 */
	protected void read(Element root) {
		// The base request has no values of its own.
	}
}
