package MITI.mimb.executable.requests;

import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The run of one bridge inside a request: the bridge, its display name and the options given to it.
 * Written as the Import or Export element of a run request:
 * &lt;Import bridgeIdentifier="..." bridgeDisplayName="..." disableLog="false"&gt;
 *   &lt;BridgeParameter bridgeParameterIdentifier="File" clientSpecifiedText=""&gt;value&lt;/BridgeParameter&gt;
 * &lt;/Import&gt;
 */
public class BridgeRunRequest extends Request
{
	private String bridgeId = "";
	private String bridgeDisplayName = "";
	private MimbOptions userOptions = new MimbOptions();
	private boolean disableLog;

	public String getBridgeId()
	{
		return bridgeId;
	}

	public void setBridgeId(String bridgeId)
	{
		this.bridgeId = bridgeId;
	}

	public String getBridgeDisplayName()
	{
		return bridgeDisplayName;
	}

	public void setBridgeDisplayName(String bridgeDisplayName)
	{
		this.bridgeDisplayName = bridgeDisplayName;
	}

	public MimbOptions getUserOptions()
	{
		return userOptions;
	}

	public void setUserOptions(MimbOptions userOptions)
	{
		this.userOptions = userOptions;
	}

	/**
	 * @return true when the bridge's log is kept back unless it fails
	 */
	public boolean getDisablelog()
	{
		return disableLog;
	}

	public void setDisableLog(boolean disableLog)
	{
		this.disableLog = disableLog;
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		bridgeId = rootElement.getAttribute("bridgeIdentifier");
		bridgeDisplayName = rootElement.getAttribute("bridgeDisplayName");
		disableLog = rootElement.getAttribute("disableLog").equals("true");
		userOptions = new MimbOptions();
		for (Element e : XmlUtil.getChildElements(rootElement, "BridgeParameter"))
			userOptions.addOption(e.getAttribute("bridgeParameterIdentifier"), XmlUtil.getElementValue(e), e.getAttribute("clientSpecifiedText"));
	}

	/**
	 * Writes this bridge run into the given element.
	 *
	 * @param document the document
	 * @param parent the Import or Export element
	 */
	void serialize(Document document, Element parent)
	{
		if (getLanguage() != null && !getLanguage().isEmpty())
			parent.setAttribute("language", getLanguage());
		parent.setAttribute("bridgeIdentifier", bridgeId);
		parent.setAttribute("bridgeDisplayName", bridgeDisplayName);
		parent.setAttribute("disableLog", disableLog ? "true" : "false");
		for (MimbOption option : userOptions)
		{
			Element e = XmlUtil.appendNewElement(parent, null, "BridgeParameter");
			e.setAttribute("bridgeParameterIdentifier", option.getName());
			e.setAttribute("clientSpecifiedText", option.getClientSpecifiedText());
			XmlUtil.setElementValue(e, option.getValue());
		}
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
		Element docElement = document.createElement("Import");
		document.appendChild(docElement);
		serialize(document, docElement);
		return toString(document, docElement);
	}
}
