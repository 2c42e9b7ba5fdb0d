package MITI.mimb.message.mimb.response;

import MITI.mimb.message.Response;

import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * A response of the bridge driver to a MimbRequest.
 */
public abstract class MimbResponse extends Response {

	/**
	 * Reads a driver response from its XML.
	 * @return the response, or null when the XML holds no driver response.
	 * @throws SAXException when the text is not well-formed XML.
	 */
	public static MimbResponse fromXml(String xml) throws SAXException, IOException {
		Response response = Response.fromXml(xml);
		return (response instanceof MimbResponse) ? (MimbResponse) response : null;
	}
}
