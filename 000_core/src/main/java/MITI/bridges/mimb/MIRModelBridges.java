package MITI.bridges.mimb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.util.XmlUtil;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralCollection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * The bridges installed in a home directory, read from the list of installed bridges: the resource
 * MITI/bridges/mimb/bridges.xml, or the file conf/bridges.xml of the home directory when there is
 * one. Each Bridge element of the list names one bridge and direction:
 * <ul>
 * <li>id: the bridge id, one of the catalogue (MBLST);</li>
 * <li>direction: Import or Export;</li>
 * <li>displayName: the name shown to users;</li>
 * <li>enabled: true (default) or false;</li>
 * <li>windowsOnly: true or false, by default the catalogue's flag;</li>
 * <li>interface: the class implementing MITI.bridges.javabridgeinterface.BridgeInterface for it;</li>
 * <li>bridgeClass: for a bridge with no interface class of its own, the bridge class to run through
 * a generic interface;</li>
 * <li>options: for such a bridge class, the option literals of its parameters (see
 * MITI.bridges.javabridgeinterface.JavaBridgeInterface).</li>
 * </ul>
 * Also builds the specification a bridge gives of itself from its catalogue entry.
 */
public class MIRModelBridges {

	/** The list shipped with the code, beside this class. */
	private static final String RESOURCE = "bridges.xml"; //$NON-NLS-1$
	/** The list of a home directory, which replaces the shipped one. */
	private static final String HOME_FILE = "conf/bridges.xml"; //$NON-NLS-1$
	/** The version of a bridge whose package tells none (no jar manifest). */
	private static final String DEFAULT_BRIDGE_VERSION = "1.0"; //$NON-NLS-1$

	private final Map<String, BridgeLibrary> imports = new LinkedHashMap<>();
	private final Map<String, BridgeLibrary> exports = new LinkedHashMap<>();

	private MIRModelBridges() {
	}

	/**
	 * Reads the list of the bridges installed in a home directory.
	 * @param home the home directory.
	 * @throws MIRException when the list cannot be read or has an invalid entry.
	 */
	public static MIRModelBridges load(File home) throws MIRException {
		File file = (home != null) ? new File(home, HOME_FILE) : null;
		boolean fromHome = file != null && file.isFile();
		String source = fromHome ? file.getPath() : RESOURCE;
		MIRModelBridges bridges = new MIRModelBridges();
		try (InputStream in = fromHome ? new FileInputStream(file) : MIRModelBridges.class.getResourceAsStream(RESOURCE)) {
			if (in == null)
				throw new FileNotFoundException("MITI/bridges/mimb/" + RESOURCE); //$NON-NLS-1$
			Element root = XmlUtil.getDocumentBuilder().parse(in).getDocumentElement();
			for (Element e : XmlUtil.getChildElements(root, "Bridge")) //$NON-NLS-1$
				bridges.add(e, source);
		} catch (IOException | SAXException | ParserConfigurationException e) {
			throw new MIRException(MBLST.ERR_LOAD_BRIDGE_LIST.getMessage(source, e.getMessage()), e);
		}
		return bridges;
	}

	/**
	 * Adds one Bridge element of the list. Its id must be in the catalogue for its direction, so
	 * that every installed bridge can be described.
	 */
	private void add(Element e, String source) throws MIRException {
		String id = e.getAttribute("id"); //$NON-NLS-1$
		String direction = e.getAttribute("direction"); //$NON-NLS-1$
		String displayName = e.getAttribute("displayName"); //$NON-NLS-1$
		boolean isExport = "Export".equalsIgnoreCase(direction); //$NON-NLS-1$
		BridgeSpecificationLiteral spec = MBLST.getBridgeSpecification(id, isExport);
		if (spec == null || displayName.isEmpty() || !(isExport || "Import".equalsIgnoreCase(direction))) //$NON-NLS-1$
			throw new MIRException(MBLST.ERR_BRIDGE_LIST_ENTRY.getMessage(source, id, direction));
		String windowsOnly = e.getAttribute("windowsOnly"); //$NON-NLS-1$
		BridgeLibrary library = new BridgeLibrary(id, displayName,
			!"false".equals(e.getAttribute("enabled")), //$NON-NLS-1$ //$NON-NLS-2$
			windowsOnly.isEmpty() ? spec.isBridge_IsWindowsOnly() : Boolean.parseBoolean(windowsOnly),
			emptyToNull(e.getAttribute("interface")), emptyToNull(e.getAttribute("bridgeClass")), emptyToNull(e.getAttribute("options"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		(isExport ? exports : imports).put(id, library);
	}

	private static String emptyToNull(String value) {
		return value.isEmpty() ? null : value;
	}

	/**
	 * @return the library of an installed bridge, null when the bridge is not installed in that
	 *         direction.
	 * @throws MIRException when the bridge is installed but disabled.
	 */
	public BridgeLibrary loadBridgeLibrary(String bridgeId, boolean isExport) throws MIRException {
		BridgeLibrary library = (isExport ? exports : imports).get(bridgeId);
		if (library != null && !library.isEnabled())
			throw new MIRException(MBLST.ERR_BRIDGE_DISABLED.getMessage(bridgeId, isExport ? "Export" : "Import")); //$NON-NLS-1$ //$NON-NLS-2$
		return library;
	}

	/**
	 * @return the installed bridges of one direction, enabled or not, in the order of the list.
	 */
	public Collection<BridgeLibrary> getBridges(boolean isExport) {
		return Collections.unmodifiableCollection((isExport ? exports : imports).values());
	}

	/**
	 * @return the catalogue entry of a bridge, null when the catalogue has none.
	 */
	public static BridgeSpecificationLiteral getBridgeSpecificationLiteral(String bridgeId, boolean isExport) {
		return MBLST.getBridgeSpecification(bridgeId, isExport);
	}

	/**
	 * Builds the specification a bridge gives of itself from its catalogue entry.
	 * @param bridgeId the id the bridge is run under.
	 * @param isExport the bridge's direction.
	 * @param spec the bridge's catalogue entry.
	 * @param prefix the name of the bridge's literal collection, which holds its description
	 *        (bridge_spec_&lt;entry&gt;_description, e.g. bridge_spec_caerwin9xml_export_description).
	 * @param bridgeClass the bridge's class; its package's version, when its jar tells one, is the
	 *        bridge version.
	 * @throws MIRException when the bridge has no catalogue entry.
	 */
	public static BridgeSpecification buildSpecification(String bridgeId, boolean isExport, BridgeSpecificationLiteral spec,
			String prefix, Class<?> bridgeClass) throws MIRException {
		if (spec == null)
			throw new MIRException(MBLST.ERR_NOT_IN_CATALOGUE.getMessage(bridgeId, isExport ? "Export" : "Import")); //$NON-NLS-1$ //$NON-NLS-2$
		Package p = (bridgeClass != null) ? bridgeClass.getPackage() : null;
		String version = (p != null && p.getImplementationVersion() != null) ? p.getImplementationVersion() : DEFAULT_BRIDGE_VERSION;
		String schema = spec.getToolInterface_File().isEmpty() ? spec.getToolInterface_Api()
			: spec.getToolInterface_Api().isEmpty() ? spec.getToolInterface_File()
			: spec.getToolInterface_Api() + ", " + spec.getToolInterface_File(); //$NON-NLS-1$
		return new BridgeSpecification(spec.getTool_Web(), spec.getVendor_Name(), spec.getTool_Name(), spec.getTool_Versions(),
			schema, "", "", spec.getMethodology_Summary(), version, bridgeId, getDescription(spec, prefix), //$NON-NLS-1$ //$NON-NLS-2$
			spec.isBridge_IsRepositoryMultiModel(), false);
	}

	/**
	 * @return the description of a bridge from its literal collection, empty when it has none. The
	 *         collection class is loaded by name (MITI.literals.&lt;prefix&gt;Literals) when it has not
	 *         registered yet.
	 */
	private static String getDescription(BridgeSpecificationLiteral spec, String prefix) {
		if (prefix == null)
			return ""; //$NON-NLS-1$
		String entry = spec.isBridge_IsAlias() ? spec.getBridge_Id().replace('.', '_')
			: spec.getBridge_Id() + '_' + spec.getBridge_Direction();
		String id = "bridge_spec_" + entry.toLowerCase(Locale.ROOT) + "_description"; //$NON-NLS-1$ //$NON-NLS-2$
		TextLiteralCollection.TextLiteral literal = TextLiteralCollection.getLiteral(prefix, id);
		if (literal == null) {
			try {
				Class.forName("MITI.literals." + prefix + "Literals", true, MIRModelBridges.class.getClassLoader()); //$NON-NLS-1$ //$NON-NLS-2$
				literal = TextLiteralCollection.getLiteral(prefix, id);
			} catch (ClassNotFoundException e) {
				// no literal collection of that name: no description
			}
		}
		return (literal != null) ? literal.getText() : ""; //$NON-NLS-1$
	}
}
