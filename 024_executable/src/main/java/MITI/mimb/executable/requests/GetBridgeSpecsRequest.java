package MITI.mimb.executable.requests;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks for the specification of one bridge, or of all bridges when no bridge is named:
 * &lt;GetBridgeSpecsRequest bridgeIdentifier="MetaIntegrationXml" direction="IMPORT"/&gt;
 */
public class GetBridgeSpecsRequest extends ExeRequest
{
	private String bridgeId = "";
	private boolean isExport;

	public GetBridgeSpecsRequest()
	{
		super("GetBridgeSpecsRequest");
	}

	/**
	 * @return the bridge, empty for all bridges
	 */
	public String getBridgeId()
	{
		return bridgeId;
	}

	public boolean isExport()
	{
		return isExport;
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		bridgeId = rootElement.getAttribute("bridgeIdentifier");
		isExport = rootElement.getAttribute("direction").equals("EXPORT");
	}

	@Override
	void write(Document document, Element root)
	{
		root.setAttribute("bridgeIdentifier", bridgeId);
		root.setAttribute("direction", isExport ? "EXPORT" : "IMPORT");
	}
}
