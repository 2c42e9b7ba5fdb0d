package MITI.mimb.executable.requests;

import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks for the list of the import or the export bridges:
 * &lt;GetBridgeListRequest direction="IMPORT" withSpecification="false"/&gt;
 */
public class GetBridgeListRequest extends Request
{
	private boolean isExport;
	private boolean withSpecification;

	public boolean isExport()
	{
		return isExport;
	}

	/**
	 * @return true when each bridge is listed with its tool and methodology
	 */
	public boolean withSpecification()
	{
		return withSpecification;
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		isExport = rootElement.getAttribute("direction").equals("EXPORT");
		withSpecification = rootElement.getAttribute("withSpecification").equals("true");
	}

	@Override
	public String toString()
	{
		Document document;
		try
		{
			document = XmlUtil.getDocumentBuilder().newDocument();
		}
		catch (ParserConfigurationException e)
		{
			return e.toString();
		}
		Element root = document.createElement("GetBridgeListRequest");
		document.appendChild(root);
		if (getLanguage() != null)
			root.setAttribute("language", getLanguage());
		if (getUserIdentity() != null)
			root.setAttribute("userIdentity", getUserIdentity());
		root.setAttribute("direction", isExport ? "EXPORT" : "IMPORT");
		root.setAttribute("withSpecification", withSpecification ? "true" : "false");
		return toString(document, root);
	}
}
