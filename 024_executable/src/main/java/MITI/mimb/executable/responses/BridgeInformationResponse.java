package MITI.mimb.executable.responses;

import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.mimb.executable.handler.BridgeDescription;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.xml.SoapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Describes one bridge: its identity, direction, product specification and parameters. It is built
 * either from a response element or through the setters, and printTo writes it back as XML or as
 * plain text.
 */
public class BridgeInformationResponse extends Response
{
	/** Bridge Identifier */
	private String bridgeId;

	/** Name for the Bridge displayed in the UI */
	private String bridgeDisplayName;

	/** MIMB Bridge description */
	private String bridgeDescription = "";

	/** Toggle IMPORT/EXPORT direction */
	private boolean isExport;

	/** Information specific to the Bridge product */
	private BridgeSpecification specification;

	/** List of Parameters used at import/export time */
	private Parameters parameters;

	/**
	 * Leaves every field null except bridgeDescription, which is empty. The setters must supply
	 * the parameters before printTo can iterate them.
	 */
	public BridgeInformationResponse()
	{
	}

	public BridgeInformationResponse(String responseId, Element element)
	{
		super(responseId, element);

		// The Bridge ID
		bridgeId = element.getAttribute("bridgeIdentifier");
		// The Bridge Name
		bridgeDisplayName = element.getAttribute("bridgeDisplayName");
		// Only the exact, case-sensitive value EXPORT means export. A missing or different value
		// means import.
		isExport = element.getAttribute("direction").equals("EXPORT");
		// A missing description reads as an empty string, which getBridgeDescription then replaces
		// with a built description.
		bridgeDescription = element.getAttribute("description");

		Element onlySpecification = XmlUtil.getFirstElement(element, "Specification");

		// Without a Specification element the specification stays null. Schema, schema version and
		// extension are not carried in this XML, so they are passed as empty strings.
		if (onlySpecification != null)
		{
			// Parse the bridge specification.
			specification = new BridgeSpecification(

			onlySpecification.getAttribute("productWeb"), // productWeb
					onlySpecification.getAttribute("productCompany"), // productCompany
					onlySpecification.getAttribute("productName"), // productName
					onlySpecification.getAttribute("productVersion"), // productVersion
					"", // productSchema
					"", // productSchemaVersion
					"", // productExtension
					onlySpecification.getAttribute("methodology"), // productMethodology
					onlySpecification.getAttribute("version"), // bridgeVersion
					bridgeId, // bridgeName
					onlySpecification.getAttribute("bridgeTooltip"), // bridgeTooltip
					onlySpecification.getAttribute("isMultiModel").equals("true"), // multiModel
					onlySpecification.getAttribute("isDriverLiveDownloadEnabled").equals("true") // driver download enabled
			);
		}

		// Array of all BridgeParam elements found in the XML (opt)
		parameters = new Parameters();

		// Parameters are always non-null after this constructor, and empty when there are no
		// BridgeParameter children.
		List<?> pList = XmlUtil.getChildElements(element, "BridgeParameter");
		if (pList != null)
		{
			// Each type attribute must be the exact name of a Parameter.Type constant. A missing
			// or unknown type makes Enum.valueOf throw IllegalArgumentException, which aborts the
			// whole constructor.
			for (Iterator<?> pIter = pList.iterator(); pIter.hasNext();)
			{
				// Single parameter description
				Element pEl = (Element) pIter.next();

				// bridgeParameterIdentifier: The internal codename of the parameter (opt)
				String pName = pEl.getAttribute("bridgeParameterIdentifier");
				// displayName: The label to be used in the UI (opt)
				String pDisplayName = pEl.getAttribute("displayName");
				// type: Type of the parameter (opt)
				Parameter.Type pType = Parameter.Type.valueOf(pEl.getAttribute("type"));
				// mandatory: Whether or not this item must be provided in order to invoke the bridge (opt)
				boolean pMandatory = pEl.getAttribute("mandatory").equals("true");
				// description: Description of the parameter (opt)
				String pDescription = pEl.getAttribute("description");

				// transferable flag
				boolean pTransferable = pEl.getAttribute("transferable").equals("true");
				// Non-file types keep DEFAULT. For FILE and DIRECTORY, openMode must name an
				// OpenMode constant, or valueOf throws.
				Parameter.OpenMode pOpenMode = Parameter.OpenMode.DEFAULT;
				// only read the open mode for File and Directory parameters
				if (pType == Parameter.Type.FILE || pType == Parameter.Type.DIRECTORY)
				{
					// openMode: Convenience hint for setting the type of file open dialog to use in the UI (opt)
					pOpenMode = Parameter.OpenMode.valueOf(pEl.getAttribute("openMode"));
				}

				// Collection of (String) possible values for the parameter (opt)
				Map<String, String> pPossibleValues = new LinkedHashMap<String, String>();
				// LinkedHashMap keeps document order. When an identifier repeats, the later
				// display text wins but the entry stays in its first position; for example A, B, A
				// keeps the order A, B with A's second text.
				List<?> pvList = XmlUtil.getChildElements(pEl, "PossibleValue");
				if (null != pvList)
				{
					for (Iterator<?> pvIter = pvList.iterator(); pvIter.hasNext();)
					{
						// Single possible value
						Element pvEl = (Element) pvIter.next();
						// identifier: Value that will be passed to the bridge on invocation (opt)
						String pvIdentifier = pvEl.getAttribute("identifier");
						// (element content): Display text to be used in the UI for the value (opt)
						String pvDisplayText = XmlUtil.getElementValue(pvEl);

						pPossibleValues.put(pvIdentifier, pvDisplayText);
					}
				}

				// Valid extension(s) for the expected input/output file (not including the .) (opt)
				List<String> temp = new ArrayList<String>();
				List<?> feList = XmlUtil.getChildElements(pEl, "FileExtension");

				if (feList != null)
				{
					for (Iterator<?> feIter = feList.iterator(); feIter.hasNext();)
					{
						// Single file extension
						Element feEl = (Element) feIter.next();
						String ext = XmlUtil.getElementValue(feEl);
						temp.add(ext);
					}
				}
				// convert to array
				String[] pFileExtensions = new String[temp.size()];
				// toArray fills the presized array, so no extensions gives a zero-length array,
				// never null.
				pFileExtensions = temp.toArray(pFileExtensions);

				// The default value for the parameter (required)
				String pDefaultValue = "";
				Element dv = XmlUtil.getFirstElement(pEl, "DefaultValue");
				// A missing DefaultValue element, or one with a null value, leaves the default as
				// an empty string.
				if (dv != null)
				{
					// default value can be empty and this is not an error
					final String val = XmlUtil.getElementValue(dv);
					if (val != null)
						pDefaultValue = val;
				}

				// Save the parameter for later use.
				final Parameter parameter = new Parameter(pName, pDisplayName, pDescription, pDefaultValue, pType, pMandatory, pFileExtensions, pOpenMode, pTransferable,
						pPossibleValues);
				// Parameters are added in document order, and printTo writes them back in that
				// same order.
				parameters.addParameter(parameter);
			}
		}
	}

	/**
	 * Sets the bridgeId.
	 *
	 * @param bridgeId
	 *            the bridgeId to set
	 */
	public void setBridgeId(String bridgeId)
	{
		this.bridgeId = bridgeId;
	}

	/**
	 * Sets the bridgeDisplayName.
	 *
	 * @param bridgeDisplayName
	 *            the bridgeDisplayName to set
	 */
	public void setBridgeDisplayName(String bridgeDisplayName)
	{
		this.bridgeDisplayName = bridgeDisplayName;
	}

	/**
	 * Sets the connector direction flag.
	 *
	 * @param isExport
	 *            the isExport to set
	 */
	public void setIsExport(boolean isExport)
	{
		this.isExport = isExport;
	}

	/**
	 * Sets the bridge specification.
	 *
	 * @param specification
	 *            the specification to set
	 */
	public void setSpecification(BridgeSpecification specification)
	{
		this.specification = specification;
	}

	/**
	 * Sets the bridge parameters.
	 *
	 * @param parameters
	 *            the parameters to set
	 */
	public void setParameters(Parameters parameters)
	{
		this.parameters = parameters;
	}

	/**
	 * Returns the bridgeId .
	 *
	 * @return the bridgeId
	 */
	public String getBridgeId()
	{
		return bridgeId;
	}

	/**
	 * Returns the bridgeDisplayName.
	 *
	 * @return the bridgeDisplayName
	 */
	public String getBridgeDisplayName()
	{
		return bridgeDisplayName;
	}

	/**
	 * Returns the connector direction flag.
	 *
	 * @return the isExport
	 */
	public boolean isExport()
	{
		return isExport;
	}

	/**
	 * Returns the specification.
	 *
	 * @return the specification
	 */
	public BridgeSpecification getSpecification()
	{
		return specification;
	}

	/**
	 * Returns the parameters.
	 *
	 * @return the parameters
	 */
	public Parameters getParameters()
	{
		return parameters;
	}

	/**
	 * Returns the bridge description, building it from the bridge identifier and
	 * specification when none is set.
	 *
	 * @return description for bridge
	 */
	public String getBridgeDescription()
	{
		// The built description is cached in the field. Later changes to bridgeId or the
		// specification through the setters do not rebuild it.
		if (bridgeDescription.isEmpty() && specification != null)
			bridgeDescription = BridgeDescription.build(bridgeId, specification);

		return bridgeDescription;
	}

	/**
	 * Uses the inherited document when parent is null, so the element becomes the document's root.
	 */
	@Override
	public Element printTo(Node parent, Collection<LogEvent> logList)
	{
		// add the virtual root
		Element bridgeInformationResponse = XmlUtil.appendNewElement(parent == null ? document : parent, null, "GetBridgeInformationResponse");
		// add name space to the virtual root
		bridgeInformationResponse.setAttribute("xmlns", SoapUtil.NS_MIMB_EXE.getUri());
		bridgeInformationResponse.setAttribute("bridgeIdentifier", getBridgeId());
		bridgeInformationResponse.setAttribute("bridgeDisplayName", getBridgeDisplayName());
		// Mirrors the constructor: exactly EXPORT or IMPORT, so the XML decodes back to the same
		// direction.
		bridgeInformationResponse.setAttribute("direction", isExport ? "EXPORT" : "IMPORT");
		// The getter may build and cache the description as a side effect.
		bridgeInformationResponse.setAttribute("description", getBridgeDescription());

		if (specification != null)
		{
			// create the Specification element
			Element spec = XmlUtil.appendNewElement(bridgeInformationResponse, null, "Specification");
			// add attributes
			spec.setAttribute("version", specification.getBridgeVersion());
			// These attribute names match the ones the constructor reads, so the specification
			// survives a write-and-read cycle.
			spec.setAttribute("methodology", specification.getProductMethodology());
			spec.setAttribute("productName", specification.getProductName());
			spec.setAttribute("productVersion", specification.getProductVersion());
			spec.setAttribute("productCompany", specification.getProductCompany());
			spec.setAttribute("productWeb", specification.getProductWeb());
			// Booleans are written as true or false because the constructor compares against the
			// string true.
			spec.setAttribute("isMultiModel", specification.getMultiModel() ? "true" : "false");
			spec.setAttribute("isDriverLiveDownloadEnabled", specification.getDriverLiveDownloadEnabled() ? "true" : "false");
		}

		// add bridgeParameters element (opt)
		for (final Iterator<Parameter> i = parameters.iterator(); i.hasNext();)
		{
			final Parameter parameter = i.next();
			Element param = XmlUtil.appendNewElement(bridgeInformationResponse, null, "BridgeParameter");

			param.setAttribute("bridgeParameterIdentifier", parameter.getName());
			param.setAttribute("displayName", parameter.getDisplayName());
			// the parameter type is encoded using its string representation
			param.setAttribute("type", parameter.getType().toString());
			param.setAttribute("mandatory", parameter.isMandatory() ? "true" : "false");
			param.setAttribute("description", parameter.getDescription());

			// For File and Directory types we also add transferable and openMode attributes
			if (parameter.getType() == Parameter.Type.FILE || parameter.getType() == Parameter.Type.DIRECTORY)
			{
				// Written only for FILE and DIRECTORY. The constructor reads transferable for
				// every type, so other types decode with false.
				param.setAttribute("transferable", parameter.isTransferable() ? "true" : "false");
				param.setAttribute("openMode", parameter.getOpenMode().toString());
			}

			// For Enumerated types each value is added as a separate PossibleValue child element
			if (parameter.getType() == Parameter.Type.ENUMERATED)
			{
				final Map<String, String> pvValues = parameter.getPossibleValues();
				if (pvValues != null)
				{
					// Possible values are written in the map's iteration order, which for a parsed
					// parameter is document order.
					Object[] possibleValues = pvValues.keySet().toArray();
					for (int j = 0; j < possibleValues.length; ++j)
					{
						final String value = (String) possibleValues[j];
						final String desc = pvValues.get(value);
						Element possibleValue = XmlUtil.appendNewElement(param, null, "PossibleValue");
						possibleValue.setAttribute("identifier", value);
						XmlUtil.setElementValue(possibleValue, desc);
					}
				}
			}

			// For File and Directory types each file extension is added as a separate FileExtension child element
			if (parameter.getType() == Parameter.Type.FILE || parameter.getType() == Parameter.Type.DIRECTORY)
			{
				// Each extension is written as its own FileExtension child, matching the list the
				// constructor collects.
				final List<String> fileExtensions = parameter.getFileExtensions();
				if (fileExtensions != null)
				{
					for (final Iterator<?> j = fileExtensions.iterator(); j.hasNext();)
					{
						final String ext = (String) j.next();
						XmlUtil.setElementValue(XmlUtil.appendNewElement(param, null, "FileExtension"), ext);
					}
				}
			}
			// All parameter kinds can have a default value
			XmlUtil.setElementValue(XmlUtil.appendNewElement(param, null, "DefaultValue"), parameter.getDefaultValue());
		}
		return bridgeInformationResponse;
	}

	/**
	 * Plain-text form. Unlike the XML form, isMultiModel is printed as 1 or 0, and the driver
	 * download flag and possible-value display texts are left out.
	 */
	@Override
	public void printTo(StringBuilder builder)
	{
		final BridgeSpecification specification = getSpecification();
		final Parameters parameters = getParameters();
		// Fetched before the header is written, because the getter may build and cache the
		// description.
		final String description = getBridgeDescription();
		builder.append("[" + getBridgeId() + "]").append('\n');
		builder.append(description).append('\n');
		if (specification != null)
		{
			builder.append("[Bridge Specification]").append('\n');
			builder.append("  version:" + specification.getBridgeVersion()).append('\n');
			builder.append("  methodology:" + specification.getProductMethodology()).append('\n');
			builder.append("  productName:" + specification.getProductName()).append('\n');
			builder.append("  productVersion:" + specification.getProductVersion()).append('\n');
			builder.append("  productCompany:" + specification.getProductCompany()).append('\n');
			builder.append("  productWeb:" + specification.getProductWeb()).append('\n');
			builder.append("  isMultiModel:" + (specification.getMultiModel() ? "1" : "0")).append('\n');
		}
		builder.append("[Bridge Parameters]").append('\n');
		for (Iterator<Parameter> i = parameters.iterator(); i.hasNext();)
		{
			final Parameter parameter = i.next();
			builder.append("  [" + parameter.getName() + "]").append('\n');
			builder.append("    displayName:" + parameter.getDisplayName()).append('\n');
			// no ordinal() mapping!
			builder.append("    type:" + parameter.getType().toString()).append('\n');
			builder.append("    mandatory:" + (parameter.isMandatory() ? "true" : "false")).append('\n');
			builder.append("    description:" + parameter.getDescription()).append('\n');
			// for File and Directory types we also add transferable and openMode attributes
			if (parameter.getType() == Parameter.Type.FILE || parameter.getType() == Parameter.Type.DIRECTORY)
			{
				builder.append("    transferable:" + (parameter.isTransferable() ? "true" : "false")).append('\n');
				builder.append("    openMode:" + parameter.getOpenMode().toString()).append('\n');
			}
			// for Enumerated types each value is added as a separate PossibleValue child element
			if (parameter.getType() == Parameter.Type.ENUMERATED)
			{
				builder.append("    [Possible Values]").append('\n');
				final Map<String, String> pvValues = parameter.getPossibleValues();
				if (pvValues != null)
				{
					Object[] possibleValues = pvValues.keySet().toArray();
					for (int j = 0; j < possibleValues.length; ++j)
					{
						final String value = (String) possibleValues[j];
						builder.append("      " + value).append('\n');
					}
				}
			}
			// for Files and Directory types each file extension is added as a separate FileExtension child element
			else if (parameter.getType() == Parameter.Type.FILE || parameter.getType() == Parameter.Type.DIRECTORY)
			{
				// This line is printed even when there are no extensions. Each extension is
				// followed by a space, for example "file extensions:xml xsd " for two extensions.
				builder.append("    file extensions:");
				final List<String> fileExtensions = parameter.getFileExtensions();
				if (fileExtensions != null)
				{
					for (final Iterator<?> j = fileExtensions.iterator(); j.hasNext();)
					{
						final String ext = (String) j.next();
						builder.append(ext+" ");
					}
				}
				builder.append('\n');
			}
			builder.append("    default value:" + parameter.getDefaultValue()).append('\n');
		}
	}
}
