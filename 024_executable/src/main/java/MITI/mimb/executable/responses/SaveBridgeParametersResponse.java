/*
 * Reports that bridge parameters were saved. Its XML form is a single SaveBridgeParametersResponse
 * element in the MIMB executable namespace: the log collection is ignored, so no Log or Message
 * children are written. Its text form is empty.
 */
package MITI.mimb.executable.responses;

import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.xml.SoapUtil;

import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SaveBridgeParametersResponse extends RunMimbResponse {

	public SaveBridgeParametersResponse(String xml, Element elem) {
		super(xml, elem);
	}

	@Override
	public Element printTo(Node provided, Collection<LogEvent> log) {
		Element elem = XmlUtil.appendNewElement((provided == null) ? document : provided, SoapUtil.NS_MIMB_EXE, "SaveBridgeParametersResponse");
		XmlUtil.addNamespaceAttribute(elem, SoapUtil.NS_MIMB_EXE);
		return elem;
	}

	@Override
	public void printTo(StringBuilder b) {
		// No text form.
	}
}
