package MITI.mimb.executable.requests;

import MITI.bridges.javabridgeinterface.DataQualityOptions;
import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a request to run a generic operation data quality check.
 */
public class DataQualityRequest extends Request
{
  /**
   * Stays null unless parse finds an Import element or the setter is called; serialize writes no
   * Import element while it is null.
   */
  protected BridgeRunRequest importRequest;
  /**
   * Starts as a default instance, so serialize writes a GenericOperation element even when parse
   * found none, unless the setter sets null.
   */
  protected DataQualityOptions dqOptions = new DataQualityOptions();

  /*
   * (non-Javadoc)
   * @see MITI.mimb.executable.requests.Request#parse(org.w3c.dom.Element)
   */
  @Override
  public void parse(Element rootElement)
  {
    // parse the root request
    super.parse(rootElement);

    // parse the Import Options request
    Element importElement = XmlUtil.getFirstElement(rootElement, "Import");
    // When there is no Import element, any importRequest already held is kept.
    if (importElement != null)
    {
      // create the import request
      importRequest = new BridgeRunRequest();
      // parse the import request
      importRequest.parse(importElement);
    }

    // parse the data quality options element
    Element dqOptionsElement = XmlUtil.getFirstElement(rootElement, "GenericOperation");
    // Without a GenericOperation element the current options are kept, which is the default
    // instance from construction.
    if (dqOptionsElement != null)
    {
      // create the data quality options
      dqOptions = new DataQualityOptions();
      // parse the output path
      String outputPath = dqOptionsElement.getAttribute("path");
      // A missing path attribute reads as an empty string under DOM, so the output path is never
      // null here.
      dqOptions.setOutputPath(outputPath);
      // parse the data quality options
      dqOptions.valueOf(MITI.mimb.message.XmlUtil.getGenericOperationOptions(dqOptionsElement));
    }
  }

  /**
   * Returns the importRequest.
   *
   * @return the importRequest
   */
  public BridgeRunRequest getImportRequest()
  {
    return importRequest;
  }

  /**
   * Sets the importRequest.
   *
   * @param importRequest the importRequest to set
   */
  public void setImportRequest(BridgeRunRequest importRequest)
  {
    this.importRequest = importRequest;
  }

  /**
   * Returns the dqOptions.
   *
   * @return the dqOptions
   */
  public DataQualityOptions getDataQualityOptions()
  {
    return dqOptions;
  }

  /**
   * Sets the dqOptions.
   *
   * @param dqOptions the dqOptions to set
   */
  public void setDataQualityOptions(DataQualityOptions dqOptions)
  {
    this.dqOptions = dqOptions;
  }

  /*
   * (non-Javadoc)
   * @see MITI.mimb.executable.requests.Request#toString()
   */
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

    // This root name must match the one Request.decodeXmlRequest maps to DataQualityRequest, so
    // that the XML from toString decodes back to this class.
    String requestId = "RunMimbDataProfilingRequest";
    // create root element
    Element docElement = document.createElement(requestId);
    document.appendChild(docElement);

    // serialize the request
    serialize(document, docElement);

    return toString(document, docElement);
  }

  /**
   * Creates a XML document containing this request.
   *
   * @param document document under which the new element should be added
   * @param parent element where the new element will be added
   */
  protected void serialize(Document document, Element parent)
  {
    // add attributes
    if (getLanguage() != null)
      parent.setAttribute("language", getLanguage());
    // Only null is skipped. The empty defaults from Request are still written, as empty
    // attributes.
    if (getUserIdentity() != null)
      parent.setAttribute("userIdentity", getUserIdentity());

    // add the import request
    if (importRequest != null)
    {
      // create the import element
      Element importElement = document.createElement("Import");
      parent.appendChild(importElement);
      // serialize the import request
      importRequest.serialize(document, importElement);
    }

    // add data quality options
    if (getDataQualityOptions() != null)
    {
      // create the data quality options element
      Element dqOptionsElement = document.createElement("GenericOperation");
      // The element and attribute names here must match the ones parse reads.
      parent.appendChild(dqOptionsElement);

      // set the data quality options path
      dqOptionsElement.setAttribute("path", dqOptions.getOutputDir().getAbsolutePath());
      // GenericOperationRequest.parse reads this name to choose its options class. This class's
      // parse does not read it.
      dqOptionsElement.setAttribute("name", dqOptions.getName());

      // add the data quality options
      MITI.mimb.message.XmlUtil.addGenericOperationOptions(dqOptionsElement, dqOptions.getOptions());
    }
  }
}
