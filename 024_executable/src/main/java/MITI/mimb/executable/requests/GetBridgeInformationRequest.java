/*
 * Holds the bridge, the display name and the direction of a bridge information request. parse
 * first lets the base class read its own attributes, then reads these three from the root element.
 * write sets the same three attributes, so a request written by toString parses back to equal
 * values.
 */
package MITI.mimb.executable.requests;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks for the description and the parameters of one bridge:
 * &lt;GetBridgeInformationRequest bridgeIdentifier="MetaIntegrationXml" bridgeDisplayName="" direction="IMPORT"/&gt;
 */
public class GetBridgeInformationRequest extends ExeRequest
{
	private String bridgeId = "";
	private String bridgeDisplayName = "";
	/**
	 * False means IMPORT. parse sets it true only when direction is exactly EXPORT, so a missing
	 * or lowercase direction reads as an import.
	 */
	private boolean isExport;

	public GetBridgeInformationRequest()
	{
		super("GetBridgeInformationRequest");
	}

	public String getBridgeId()
	{
		return bridgeId;
	}

	public void setBridgeId(String bridgeId)
	{
		this.bridgeId = bridgeId;
	}

	/**
	 * @return the name to show for the bridge, empty for its own
	 */
	public String getBridgeDisplayName()
	{
		return bridgeDisplayName;
	}

	public void setBridgeDisplayName(String bridgeDisplayName)
	{
		this.bridgeDisplayName = bridgeDisplayName;
	}

	public boolean isExport()
	{
		return isExport;
	}

	public void setIsExport(boolean isExport)
	{
		this.isExport = isExport;
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		// A missing attribute reads as an empty string, so bridgeId and bridgeDisplayName stay
		// non-null after parsing.
		bridgeId = rootElement.getAttribute("bridgeIdentifier");
		bridgeDisplayName = rootElement.getAttribute("bridgeDisplayName");
		isExport = rootElement.getAttribute("direction").equals("EXPORT");
	}

	@Override
	void write(Document document, Element root)
	{
		root.setAttribute("bridgeIdentifier", bridgeId);
		root.setAttribute("bridgeDisplayName", bridgeDisplayName);
		root.setAttribute("direction", isExport ? "EXPORT" : "IMPORT");
	}
}
