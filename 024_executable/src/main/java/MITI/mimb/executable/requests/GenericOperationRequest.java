package MITI.mimb.executable.requests;

import MITI.bridges.javabridgeinterface.DataQualityOptions;
import MITI.bridges.javabridgeinterface.MimbGenericKeyValueOptions;
import MITI.bridges.javabridgeinterface.MimbGenericOperationOptions;
import MITI.util.XmlUtil;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a request to run a generic operation.
 */
public class GenericOperationRequest extends Request
{
  /**
   * This is the root element name that toString writes and Request.decodeXmlRequest matches.
   */
  private static final String ID = "RunMimbGenericOperationRequest";
  /** The import element */
  private static final String XML_IMPORT = "Import";

  protected BridgeRunRequest importRequest;
  /**
   * Null until parse finds a GenericOperation element or the setter is called; serialize omits the
   * element while it is null.
   */
  protected MimbGenericOperationOptions options;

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
    Element importElement = XmlUtil.getFirstElement(rootElement, XML_IMPORT);
    if (importElement != null)
    {
      // create the import request
      importRequest = new BridgeRunRequest();
      // parse the import request
      importRequest.parse(importElement);
    }

    // parse the generic operation options element
    Element optionsElement = XmlUtil.getFirstElement(rootElement, "GenericOperation");
    // The options class comes from the name attribute. If the name equals the default
    // DataQualityOptions name, the DataQualityOptions instance is kept; any other name gives
    // key/value options carrying that name. Without this element, options keep their previous
    // value.
    if (optionsElement != null)
    {
      // parse the output path
      String outputPath = optionsElement.getAttribute("path");

      // parse the generic operation options name
      String name = optionsElement.getAttribute("name");

      // initialize options with default options
      options = new DataQualityOptions();

      // validate the name
      if (!options.getName().equals(name))
        // set operation options according to name in XML
        options = new MimbGenericKeyValueOptions(name);

      // parse the operation options
      options.setOutputPath(outputPath);
      // The output path comes from the path attribute, not from the option children that valueOf
      // reads.
      options.valueOf(MITI.mimb.message.XmlUtil.getGenericOperationOptions(optionsElement));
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
   * Returns the options.
   *
   * @return the options
   */
  public MimbGenericOperationOptions getOptions()
  {
    return options;
  }

  /**
   * Sets the options.
   *
   * @param options the options to set
   */
  public void setOptions(MimbGenericOperationOptions options)
  {
    this.options = options;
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

    // create root element
    Element docElement = document.createElement(getId());
    // The root is named by getId, so decodeXmlRequest recognizes this XML and decodes it back to
    // this class.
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
    if (getUserIdentity() != null)
      parent.setAttribute("userIdentity", getUserIdentity());

    // add the import request
    if (importRequest != null)
    {
      // create the import element
      Element importElement = document.createElement(XML_IMPORT);
      parent.appendChild(importElement);
      // serialize the import request
      importRequest.serialize(document, importElement);
    }

    // add operation options
    if (options!= null)
    {
      // create the generic operation options element
      Element optionsElement = document.createElement("GenericOperation");
      parent.appendChild(optionsElement);

      // set the operation options path
      optionsElement.setAttribute("path", options.getOutputDir().getAbsolutePath());
      // The name is written so that parse can rebuild the same options class. If it changed, a
      // non-default name would come back as key/value options instead.
      optionsElement.setAttribute("name", options.getName());

      // add the operations options
      MITI.mimb.message.XmlUtil.addGenericOperationOptions(optionsElement, options.getOptions());
    }
  }

  /**
   * Returns the request identifier.
   *
   * @return request identifier
   */
  static String getId()
  {
    // Package-private, so Request.decodeXmlRequest can match the same constant that toString
    // writes.
    return ID;
  }
}
