package MITI.mimb.executable.requests;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A request that is handled by an Exe.
 */
public abstract class Request {

	/**
	 * Both fields start as empty strings, not null. Subclass serializers skip only null values, so
	 * a fresh request still writes both attributes, empty.
	 */
	protected String userIdentity = "";
	protected String language = "";
	
	/**
	 * Returns the userIdentity.
	 *
	 * @return the userIdentity
	 */
	public String getUserIdentity() {
		return userIdentity;
	}

	/**
	 * Sets the userIdentity.
	 *
	 * @param userIdentity
	 *            the userIdentity to set
	 */
	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	/**
	 * Returns the language.
	 *
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Sets the language.
	 *
	 * @param language
	 *            the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Decodes a request from an XML file.
	 *
	 * @param requestEl
	 *            the message root element
	 * @return the request, or null if the request is not a valid MI Model Bridge
	 *         request
	 */
	public static Request decodeXmlRequest(Element requestEl) {
		// getLocalName is null for elements built with non-namespace-aware DOM calls such as
		// createElement, hence the tag-name fallback below.
		String id = requestEl.getLocalName();

		// fall back to the tag name when the element has no local name
		if (id == null)
			id = requestEl.getTagName();
		Request request;

		// Switch bridge routes

		// GetBridgeListRequest
		if (id.equals("GetBridgeListRequest")) {
			request = new GetBridgeListRequest();
			request.parse(requestEl);
		}

		// GetBridgeSpecsRequest
		else if (id.equals("GetBridgeSpecsRequest")) {
			request = new GetBridgeSpecsRequest();
			request.parse(requestEl);
		}

		// GetBridgeInformationRequest
		else if (id.equals("GetBridgeInformationRequest")) {
			request = new GetBridgeInformationRequest();
			request.parse(requestEl);
		}

		// SaveBridgeParametersRequest
		else if (id.equals("SaveBridgeParametersRequest")) {
			request = new SaveBridgeParametersRequest();
			request.parse(requestEl);
		}

		// BrowseRequest
		else if (id.equals("BrowseRequest")) {
			request = new BrowseRequest();
			request.parse(requestEl);
		}

		// TestMimbRequest
		else if (id.equals("TestMimbRequest")) {
			request = new TestRequest();
			request.parse(requestEl);
		}

		// RunMimbRequest
		else if (id.equals("RunMimbRequest") || id.equals("RunMimbExtendedRequest")) {
			// Both the plain id and the extended id decode to the extended request class.
			request = new RunMimbExtendedRequest();
			request.parse(requestEl);
		} else if (id.equals("RunMimbDataProfilingRequest")) {
			request = new DataQualityRequest();
			request.parse(requestEl);
		} else if (id.equals(GenericOperationRequest.getId())) {
			request = new GenericOperationRequest();
			request.parse(requestEl);
		} else
			request = null;

		// Null for any unrecognized root name, so callers must check for null before use.
		return request;
	}

	/**
	 * Creates a request parsing a XML request.
	 *
	 * @param rootElement the request root element
	 */
	public void parse(Element rootElement) {
		// parse the attributes
		userIdentity = rootElement.getAttribute("userIdentity");
		// getAttribute returns an empty string for a missing attribute, so after parse neither
		// field is null.
		language = rootElement.getAttribute("language");
	}

	/**
	 * @return XML representation of request
	 */
	@Override
	public abstract String toString();

	/**
	 * Formats and displays XML document.
	 *
	 * @param document
	 *            XML document
	 * @param rootNode
	 *            root node
	 * @return XML string representation
	 */
	public String toString(Document document, Element rootNode) {
		StringWriter writer = new StringWriter();
		StreamResult out = new StreamResult(writer);

		final TransformerFactory factory = TransformerFactory.newInstance();

		try {
			Transformer t = factory.newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			DOMSource source = new DOMSource(document);
			try {
				// If configuration or transformation fails, the exception is dropped and the
				// method returns whatever was written so far, which may be an empty string.
				t.transform(source, out);
			} catch (TransformerException e) {
				// ignored
			}
		} catch (TransformerConfigurationException e) {
			// ignored
		}
		return writer.toString();
	}
}
