/*
 * Parses the metadata XML of a query definition file into a list of items, one per Item element of
 * the Items element found under the root, each carrying the type and path read from its
 * ItemLocation and the Type and Value pairs of the Entry elements of its StableEntries. A missing
 * Items element gives an empty list, a missing ItemLocation leaves the item's type and path unset,
 * and a missing StableEntries gives an item with no entries.
 */
package MITI.qdeff.metadata;

import MITI.MIRException;
import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The metadata XML of a query definition file:
 * &lt;LocalPackageMetadataFile&gt;&lt;Items&gt;&lt;Item&gt;&lt;ItemLocation&gt;&lt;ItemType&gt;Formula&lt;/ItemType&gt;&lt;ItemPath&gt;Section1/Sales&lt;/ItemPath&gt;&lt;/ItemLocation&gt;
 * &lt;StableEntries&gt;&lt;Entry Type="FillColumnNames" Value="s[...]"/&gt;...&lt;/StableEntries&gt;&lt;/Item&gt;...
 */
public class LocalPackageMetadata
{
	private final List<MetadataItem> items = new ArrayList<>();

	/**
	 * @throws MIRException when the text is not XML.
	 */
	public static LocalPackageMetadata parse(String xml) throws MIRException
	{
		Element root;
		try
		{
			root = XmlUtil.parseString(xml);
		}
		catch (Exception e)
		{
			// Any failure of the XML parser, whatever its exception type, becomes an MIRException
			// that keeps the cause.
			throw new MIRException("Invalid query metadata: " + e.getMessage(), e); //$NON-NLS-1$
		}
		LocalPackageMetadata metadata = new LocalPackageMetadata();
		Element itemsElement = XmlUtil.getFirstElement(root, "Items"); //$NON-NLS-1$
		for (Element itemElement : (itemsElement != null) ? XmlUtil.getChildElements(itemsElement, "Item") : new ArrayList<Element>()) //$NON-NLS-1$
		{
			MetadataItem item = new MetadataItem();
			Element location = XmlUtil.getFirstElement(itemElement, "ItemLocation"); //$NON-NLS-1$
			if (location != null)
			{
				item.setType(text(location, "ItemType")); //$NON-NLS-1$
				item.setPath(text(location, "ItemPath")); //$NON-NLS-1$
			}
			Element entries = XmlUtil.getFirstElement(itemElement, "StableEntries"); //$NON-NLS-1$
			for (Element entry : (entries != null) ? XmlUtil.getChildElements(entries, "Entry") : new ArrayList<Element>()) //$NON-NLS-1$
			{
				// DOM returns an empty string for an absent attribute, so an entry without Type or
				// Value is added with "" rather than null.
				item.addEntry(entry.getAttribute("Type"), entry.getAttribute("Value")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			metadata.items.add(item);
		}
		return metadata;
	}

	private static String text(Element parent, String name)
	{
		Element element = XmlUtil.getFirstElement(parent, name);
		// A missing or empty child yields "", so an item's type or path is never null once set.
		return (element != null) ? element.getTextContent().trim() : ""; //$NON-NLS-1$
	}

	public List<MetadataItem> getItems()
	{
		return items;
	}
}
