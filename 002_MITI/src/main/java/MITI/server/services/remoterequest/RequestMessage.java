package MITI.server.services.remoterequest;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A request the management server hands to the remote agent:
 * &lt;RequestMessage id="7" serviceName="license" oemPartnerToken=".." licenseToken=".."&gt;
 * with the service's request as its child element, for example
 * &lt;GetVersionRequest major="5" minor="2"/&gt;. The service names are fileaccess, filebrowse,
 * license, mimb and upgrade.
 */
public class RequestMessage extends RemoteMessage {

	private String serviceName;
	private String oemPartnerToken;
	private String licenseToken;

	public String getServiceName() {
		return serviceName;
	}

	public String getOemPartnerToken() {
		return oemPartnerToken;
	}

	public String getLicenseToken() {
		return licenseToken;
	}

	/**
	 * Reads the message from its element. The text, which held the whole message, becomes the XML
	 * of the service's request, or null when the message holds none.
	 */
	public void parseXml(Element element) throws TransformerException {
		id = Long.parseLong(element.getAttribute("id").trim()); //$NON-NLS-1$
		serviceName = element.getAttribute("serviceName"); //$NON-NLS-1$
		oemPartnerToken = element.getAttribute("oemPartnerToken"); //$NON-NLS-1$
		licenseToken = element.getAttribute("licenseToken"); //$NON-NLS-1$
		text = null;
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
				StringWriter writer = new StringWriter();
				transformer.transform(new DOMSource(n), new StreamResult(writer));
				text = writer.toString();
				break;
			}
		}
	}
}
