/*
 * Parses a content-types XML document into two maps. One maps file extension to content type, from
 * Default entries, and the other maps part name to content type, from Override entries.
 */
package MITI.opc;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContentTypeManager
{
	private Map<String, String> defaultContentTypes = new TreeMap<String, String>();
	private Map<String, String> overrideContentTypes = new TreeMap<String, String>();

	/**
	 * A parse failure is swallowed, so the object still gets built with both maps empty.
	 */
	public ContentTypeManager(File contentTypesXmlFile, MIRLogger logger)
	{
		try
		{
			// The file-based and stream-based constructors differ only in how MIRDOM obtains the
			// root element.
			parse(new MIRDOM(logger).parseFile(contentTypesXmlFile));
		}
		catch (MIRException e)
		{}
	}

	public ContentTypeManager(InputStream contentTypesXmlStream, MIRLogger logger)
	{
		try
		{
			parse(new MIRDOM(logger).parseStream(contentTypesXmlStream));
		}
		catch (MIRException e)
		{}
	}

	private void parse(MIRDOMElement root)
	{
		if (root == null)
			return;

		String rootName = "Types";
		// Any root other than "Types" leaves both maps empty and raises no error.
		if (!root.getTagName().equals(rootName))
			return;

		for (MIRDOMElement defaultElement : (List<MIRDOMElement>) (List) root.getElements("Default"))
		{
			String extension = defaultElement.getAttribute("Extension");
			String contentType = defaultElement.getAttribute("ContentType");
			// If an extension is repeated, the later entry replaces the earlier one.
			defaultContentTypes.put(extension, contentType);
		}

		for (MIRDOMElement overrideElement : (List<MIRDOMElement>) (List) root.getElements("Override"))
		{
			String partName = overrideElement.getAttribute("PartName");
			String contentType = overrideElement.getAttribute("ContentType");
			overrideContentTypes.put(partName, contentType);
		}
	}
}
