/*
 * Carries an optional import run and an optional export run, with the validation level, log level
 * and command line file of one extended run. parse builds a BridgeRunRequest from the first Import
 * child and the first Export child when they are present, then reads the root's attributes. write
 * sets the attributes and serializes each run that is present into a new Import or Export child,
 * so either side can be absent.
 */
package MITI.mimb.executable.requests;

import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Runs an import bridge, an export bridge, or an import into an export through the model:
 * &lt;RunMimbExtendedRequest validationLevel="BASIC" logLevel="INFO"&gt;&lt;Import .../&gt;&lt;Export .../&gt;&lt;/RunMimbExtendedRequest&gt;
 */
public class RunMimbExtendedRequest extends ExeRequest
{
	private BridgeRunRequest importRequest;
	private BridgeRunRequest exportRequest;
	/**
	 * Stays BASIC when the parsed element has no validationLevel attribute.
	 */
	private MIRValidationLevel.Enum validationLevel = MIRValidationLevel.BASIC;
	private String logLevel = "";
	private String commandLineFile = "";

	public RunMimbExtendedRequest()
	{
		super("RunMimbExtendedRequest");
	}

	public BridgeRunRequest getImportRequest()
	{
		return importRequest;
	}

	public void setImportRequest(BridgeRunRequest importRequest)
	{
		this.importRequest = importRequest;
	}

	public BridgeRunRequest getExportRequest()
	{
		return exportRequest;
	}

	public void setExportRequest(BridgeRunRequest exportRequest)
	{
		this.exportRequest = exportRequest;
	}

	public MIRValidationLevel.Enum getValidationLevel()
	{
		return validationLevel;
	}

	public void setValidationLevel(MIRValidationLevel.Enum validationLevel)
	{
		this.validationLevel = validationLevel;
	}

	/**
	 * @return the log level, a level name or number, empty for the default
	 */
	public String getLogLevel()
	{
		return logLevel;
	}

	public void setLogLevel(String logLevel)
	{
		this.logLevel = logLevel;
	}

	/**
	 * @param commandLineFile the file of the command line the request was made from, if any
	 */
	public void setCommandLineFile(String commandLineFile)
	{
		this.commandLineFile = commandLineFile;
	}

	@Override
	public void parse(Element rootElement)
	{
		super.parse(rootElement);
		// Only the first Import child and the first Export child are read. When the element lacks
		// one of them, the matching run keeps its current value, which is null for a new request.
		Element e = XmlUtil.getFirstElement(rootElement, "Import");
		if (e != null)
		{
			importRequest = new BridgeRunRequest();
			importRequest.parse(e);
		}
		e = XmlUtil.getFirstElement(rootElement, "Export");
		if (e != null)
		{
			exportRequest = new BridgeRunRequest();
			exportRequest.parse(e);
		}
		// The name is upper-cased before valueOf, so validationLevel="basic" gives BASIC; an
		// unknown name is not caught here.
		String level = rootElement.getAttribute("validationLevel");
		if (!level.isEmpty())
			validationLevel = MIRValidationLevel.Enum.valueOf(level.toUpperCase());
		logLevel = rootElement.getAttribute("logLevel");
		commandLineFile = rootElement.getAttribute("commandLineFile");
	}

	@Override
	void write(Document document, Element root)
	{
		// Every attribute is written even when empty, and parse reads an empty logLevel or
		// commandLineFile back as empty, so these values round-trip.
		root.setAttribute("validationLevel", validationLevel.name());
		root.setAttribute("logLevel", logLevel);
		root.setAttribute("commandLineFile", commandLineFile);
		// A null run writes no child; parse then leaves that run null when it reads the element
		// back.
		if (importRequest != null)
			importRequest.serialize(document, XmlUtil.appendNewElement(root, null, "Import"));
		if (exportRequest != null)
			exportRequest.serialize(document, XmlUtil.appendNewElement(root, null, "Export"));
	}
}
