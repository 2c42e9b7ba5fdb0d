/*
 * Carries a bridge's catalogue entry between the driver and its clients as a BridgeSpecification
 * element. The nested Vendor, Tool, Methodology and ToolInterface types are fixed holders of
 * values whose fields only this class reads. write turns each part that is present into a child
 * element of its own name, with its fields as attributes. The bridge id, the display name, the
 * nine flags and the partnership level go onto the BridgeSpecification element itself, the id
 * through BridgeId.write. readAll rebuilds one instance for each BridgeSpecification child,
 * leaving an absent id or part null.
 */
package MITI.mimb.bridge;

import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The catalogue entry of a bridge as the driver describes it to its clients: its flags, its
 * vendor, its tool, the methodology and the tool's interface. Written as
 * &lt;BridgeSpecification bridgeIdentifier=".." direction=".." displayName=".." enabled=".." ...&gt;
 * with Vendor, Tool, Methodology and ToolInterface child elements.
 */
public class BridgeSpecification {

	/**
	 * The company that makes the bridge's tool.
	 */
	public static class Vendor {
		/**
		 * Written as the id, name and web attributes of a Vendor element. readAll passes them to
		 * the constructor in that same order, so the constructor's parameters must not be
		 * reordered.
		 */
		private final String id;
		private final String name;
		private final String web;

		public Vendor(String id, String name, String web) {
			this.id = id;
			this.name = name;
			this.web = web;
		}
	}

	/**
	 * The tool the bridge reads or writes: its name, its former name, the versions supported.
	 */
	public static class Tool {
		/**
		 * readAll calls the constructor with name, previousName, versions and web in this order,
		 * matching the attributes that write sets on the Tool element.
		 */
		private final String name;
		private final String previousName;
		private final String versions;
		private final String web;

		public Tool(String name, String previousName, String versions, String web) {
			this.name = name;
			this.previousName = previousName;
			this.versions = versions;
			this.web = web;
		}
	}

	/**
	 * What kind of metadata the tool holds, and its category.
	 */
	public static class Methodology {
		/**
		 * Written as the summary and toolCategory attributes of a Methodology element, and read
		 * back into the constructor in that order.
		 */
		private final String summary;
		private final String toolCategory;

		public Methodology(String summary, String toolCategory) {
			this.summary = summary;
			this.toolCategory = toolCategory;
		}
	}

	/**
	 * How the bridge reaches the tool: through its API or through its files.
	 */
	public static class ToolInterface {
		/**
		 * Written as the summary, api and file attributes of a ToolInterface element; readAll
		 * passes them to the constructor in that same order.
		 */
		private final String summary;
		private final String api;
		private final String file;

		public ToolInterface(String summary, String api, String file) {
			this.summary = summary;
			this.api = api;
			this.file = file;
		}
	}

	/**
	 * readAll looks up each of these child names once with getFirstElement, so only the first
	 * child of each name counts when reading.
	 */
	private static final String ELEMENT = "BridgeSpecification"; //$NON-NLS-1$
	private static final String VENDOR = "Vendor"; //$NON-NLS-1$
	private static final String TOOL = "Tool"; //$NON-NLS-1$
	private static final String METHODOLOGY = "Methodology"; //$NON-NLS-1$
	private static final String TOOL_INTERFACE = "ToolInterface"; //$NON-NLS-1$

	/**
	 * May be null. write then sets no bridgeIdentifier or direction attribute, and readAll gives a
	 * null id back for an element without bridgeIdentifier.
	 */
	private BridgeId bridgeId;
	private String displayName;
	/**
	 * Each flag defaults to false, which is also what readAll gives for a missing attribute, so an
	 * unset flag survives a round trip.
	 */
	private boolean enabled;
	private boolean windowsOnly;
	private boolean alias;
	private boolean toolRequired;
	private boolean repositoryMultiModel;
	private boolean repositoryBrowsable;
	private boolean incrementallyHarvestable;
	private boolean dataProfile;
	private boolean mimbOemEnabled;
	private String partnershipLevel;
	private Vendor vendor;
	private Tool tool;
	private Methodology methodology;
	private ToolInterface toolInterface;

	public void setBridgeId(BridgeId bridgeId) {
		this.bridgeId = bridgeId;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setWindowsOnly(boolean windowsOnly) {
		this.windowsOnly = windowsOnly;
	}

	public void setAlias(boolean alias) {
		this.alias = alias;
	}

	public void setToolRequired(boolean toolRequired) {
		this.toolRequired = toolRequired;
	}

	public void setRepositoryMultiModel(boolean repositoryMultiModel) {
		this.repositoryMultiModel = repositoryMultiModel;
	}

	public void setRepositoryBrowsable(boolean repositoryBrowsable) {
		this.repositoryBrowsable = repositoryBrowsable;
	}

	public void setIncrementallyHarvestable(boolean incrementallyHarvestable) {
		this.incrementallyHarvestable = incrementallyHarvestable;
	}

	public void setDataProfile(boolean dataProfile) {
		this.dataProfile = dataProfile;
	}

	public void setMimbOemEnabled(boolean mimbOemEnabled) {
		this.mimbOemEnabled = mimbOemEnabled;
	}

	public void setPartnershipLevel(String partnershipLevel) {
		this.partnershipLevel = partnershipLevel;
	}

	public void setVendor(Vendor vendor) {
		this.vendor = vendor;
	}

	public void setTool(Tool tool) {
		this.tool = tool;
	}

	public void setMethodology(Methodology methodology) {
		this.methodology = methodology;
	}

	public void setToolInterface(ToolInterface toolInterface) {
		this.toolInterface = toolInterface;
	}

	/**
	 * Writes this specification as a BridgeSpecification child element of a message.
	 */
	public void write(Element parent) {
		Element element = XmlUtil.appendNewElement(parent, null, ELEMENT);
		// Without this check a specification with no id would fail in BridgeId.write. With it, the
		// element has no identifier attributes at all, which readAll reads as a null id.
		if (bridgeId != null) {
			bridgeId.write(element);
		}
		// The attribute names are repeated as literals here and in readAll. A name changed in only
		// one place loses that field on the round trip, with a flag reading back as false.
		XmlUtil.setAttribute(element, "displayName", displayName); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "enabled", enabled); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "windowsOnly", windowsOnly); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "alias", alias); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "toolRequired", toolRequired); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "repositoryMultiModel", repositoryMultiModel); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "repositoryBrowsable", repositoryBrowsable); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "incrementallyHarvestable", incrementallyHarvestable); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "dataProfile", dataProfile); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "mimbOemEnabled", mimbOemEnabled); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "partnershipLevel", partnershipLevel); //$NON-NLS-1$
		// Each part that is present becomes one child, in the order Vendor, Tool, Methodology,
		// ToolInterface. A null part writes no child, and readAll reads that back as null.
		if (vendor != null) {
			Element e = XmlUtil.appendNewElement(element, null, VENDOR);
			XmlUtil.setAttribute(e, "id", vendor.id); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "name", vendor.name); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "web", vendor.web); //$NON-NLS-1$
		}
		if (tool != null) {
			Element e = XmlUtil.appendNewElement(element, null, TOOL);
			XmlUtil.setAttribute(e, "name", tool.name); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "previousName", tool.previousName); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "versions", tool.versions); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "web", tool.web); //$NON-NLS-1$
		}
		if (methodology != null) {
			Element e = XmlUtil.appendNewElement(element, null, METHODOLOGY);
			XmlUtil.setAttribute(e, "summary", methodology.summary); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "toolCategory", methodology.toolCategory); //$NON-NLS-1$
		}
		if (toolInterface != null) {
			Element e = XmlUtil.appendNewElement(element, null, TOOL_INTERFACE);
			XmlUtil.setAttribute(e, "summary", toolInterface.summary); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "api", toolInterface.api); //$NON-NLS-1$
			XmlUtil.setAttribute(e, "file", toolInterface.file); //$NON-NLS-1$
		}
	}

	/**
	 * Reads the BridgeSpecification child elements of a message.
	 * @return the specifications, in document order.
	 */
	public static List<BridgeSpecification> readAll(Element parent) {
		// The result is one entry for each BridgeSpecification child, in document order, even for
		// a child with no attributes or parts.
		List<BridgeSpecification> specs = new ArrayList<>();
		for (Element element : XmlUtil.getChildElements(parent, ELEMENT)) {
			BridgeSpecification spec = new BridgeSpecification();
			// The hasAttribute check gives a null id when the identifier is missing. When the
			// identifier is present, BridgeId.read still treats a missing or unknown direction as
			// IMPORT, so bridgeIdentifier="x" alone reads as an import bridge.
			spec.bridgeId = element.hasAttribute("bridgeIdentifier") ? BridgeId.read(element) : null; //$NON-NLS-1$
			spec.displayName = XmlUtil.getAttribute(element, "displayName"); //$NON-NLS-1$
			// Each flag goes through getBoolean, so enabled="yes" reads as false, while
			// enabled="TRUE" reads as true.
			spec.enabled = getBoolean(element, "enabled"); //$NON-NLS-1$
			spec.windowsOnly = getBoolean(element, "windowsOnly"); //$NON-NLS-1$
			spec.alias = getBoolean(element, "alias"); //$NON-NLS-1$
			spec.toolRequired = getBoolean(element, "toolRequired"); //$NON-NLS-1$
			spec.repositoryMultiModel = getBoolean(element, "repositoryMultiModel"); //$NON-NLS-1$
			spec.repositoryBrowsable = getBoolean(element, "repositoryBrowsable"); //$NON-NLS-1$
			spec.incrementallyHarvestable = getBoolean(element, "incrementallyHarvestable"); //$NON-NLS-1$
			spec.dataProfile = getBoolean(element, "dataProfile"); //$NON-NLS-1$
			spec.mimbOemEnabled = getBoolean(element, "mimbOemEnabled"); //$NON-NLS-1$
			spec.partnershipLevel = XmlUtil.getAttribute(element, "partnershipLevel"); //$NON-NLS-1$
			// The one variable e is reused for each part; a missing child leaves that part null,
			// as on a fresh instance.
			Element e = XmlUtil.getFirstElement(element, VENDOR);
			if (e != null) {
				spec.vendor = new Vendor(XmlUtil.getAttribute(e, "id"), XmlUtil.getAttribute(e, "name"), XmlUtil.getAttribute(e, "web")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			e = XmlUtil.getFirstElement(element, TOOL);
			if (e != null) {
				spec.tool = new Tool(XmlUtil.getAttribute(e, "name"), XmlUtil.getAttribute(e, "previousName"), XmlUtil.getAttribute(e, "versions"), XmlUtil.getAttribute(e, "web")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			e = XmlUtil.getFirstElement(element, METHODOLOGY);
			if (e != null) {
				spec.methodology = new Methodology(XmlUtil.getAttribute(e, "summary"), XmlUtil.getAttribute(e, "toolCategory")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The last part read; reading never checks that a part's attributes are present, so a
			// ToolInterface with no attributes still gives a ToolInterface whose fields are
			// whatever getAttribute returns.
			e = XmlUtil.getFirstElement(element, TOOL_INTERFACE);
			if (e != null) {
				spec.toolInterface = new ToolInterface(XmlUtil.getAttribute(e, "summary"), XmlUtil.getAttribute(e, "api"), XmlUtil.getAttribute(e, "file")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			specs.add(spec);
		}
		return specs;
	}

	/**
	 * Boolean.parseBoolean returns true only for "true", ignoring case, and false for null or any
	 * other text, so a missing attribute reads as false, whatever XmlUtil.getAttribute returns for
	 * it.
	 */
	private static boolean getBoolean(Element element, String name) {
		return Boolean.parseBoolean(XmlUtil.getAttribute(element, name));
	}
}
