package MITI.mimb.executable.requests;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Asks for the list of the import or the export bridges:
 * &lt;GetBridgeListRequest direction="IMPORT" withSpecification="false"/&gt;
 */
public class GetBridgeListRequest extends ExeRequest
{
	private boolean isExport;
	private boolean withSpecification;

	public GetBridgeListRequest()
	{
		super("GetBridgeListRequest");
	}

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
	void write(Document document, Element root)
	{
		root.setAttribute("direction", isExport ? "EXPORT" : "IMPORT");
		root.setAttribute("withSpecification", withSpecification ? "true" : "false");
	}
}
