package MITI.mimb.executable.requests;

import MITI.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks an import bridge what its source holds below a node; the answer is written as a model
 * into the folder named by path:
 * &lt;BrowseRequest parentNode="" path="/tmp/browse"&gt;&lt;Import bridgeIdentifier="..."&gt;...&lt;/Import&gt;&lt;/BrowseRequest&gt;
 */
public class BrowseRequest extends ExeRequest
{
	private BridgeRunRequest bridgeRequest;
	private String parentNode = "";
	private String outputPath = "";

	public BrowseRequest()
	{
		super("BrowseRequest");
	}

	/**
	 * @return the bridge to browse with its options, null when the request names none
	 */
	public BridgeRunRequest getBridgeRequest()
	{
		return bridgeRequest;
	}

	/**
	 * @return the node whose children are listed, empty for the top
	 */
	public String getParentNode()
	{
		return parentNode;
	}

	/**
	 * @return the folder the answer is written to, empty for the run folder
	 */
	public String getOutputPath()
	{
		return outputPath;
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		Element e = XmlUtil.getFirstElement(rootElement, "Import");
		if (e != null)
		{
			bridgeRequest = new BridgeRunRequest();
			bridgeRequest.parse(e);
		}
		parentNode = rootElement.getAttribute("parentNode");
		outputPath = rootElement.getAttribute("path");
	}

	@Override
	void write(Document document, Element root)
	{
		root.setAttribute("parentNode", parentNode);
		root.setAttribute("path", outputPath);
		if (bridgeRequest != null)
			bridgeRequest.serialize(document, XmlUtil.appendNewElement(root, null, "Import"));
	}
}
