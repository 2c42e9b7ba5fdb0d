package MITI.mimb.executable.requests;

import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A request of the executable written as one root element: its language and user identity as
 * attributes, then what the request class writes into it.
 */
abstract class ExeRequest extends Request
{
	private final String rootName;

	ExeRequest(String rootName)
	{
		this.rootName = rootName;
	}

	/**
	 * Writes the request's own attributes and children into its root element.
	 */
	abstract void write(Document document, Element root);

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
		Element root = document.createElement(rootName);
		document.appendChild(root);
		if (getLanguage() != null)
			root.setAttribute("language", getLanguage());
		if (getUserIdentity() != null)
			root.setAttribute("userIdentity", getUserIdentity());
		write(document, root);
		return toString(document, root);
	}
}
