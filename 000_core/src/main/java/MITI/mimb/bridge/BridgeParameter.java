/*
 * Describes one bridge parameter for the driver's clients and moves it to and from a
 * BridgeParameter element. The driver or a client fills it through the setters. write turns the
 * scalar fields into attributes and then appends FileExtension, DefaultValue and PossibleValue
 * children, in that order. read builds a fresh instance from such an element, keeping the field
 * defaults for whatever is missing. Bridge.write and Bridge.readAll call write and read once for
 * each parameter of a bridge.
 */
package MITI.mimb.bridge;

import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;

/**
 * One parameter of a bridge as the driver describes it to its clients. Written as
 * &lt;BridgeParameter bridgeParameterIdentifier=".." displayName=".." description=".." type="FILE"
 * mandatory="true" transferable="false" openMode="READ"&gt; with FileExtension, DefaultValue and
 * PossibleValue child elements.
 */
public class BridgeParameter {

	/**
	 * The kinds of parameter; the names are those of the bridges' own parameter types.
	 */
	public static enum ParameterType {
		/**
		 * read maps the type attribute back with valueOf, which needs an exact constant name and
		 * throws IllegalArgumentException for any other text, so renaming a constant makes
		 * messages with the old name unreadable.
		 */
		STRING,
		PASSWORD,
		FILE,
		DIRECTORY,
		ENUMERATED,
		BOOLEAN,
		REPOSITORY_MODEL,
		REPOSITORY_SUBSET;
	}

	/**
	 * How a file or directory parameter is opened; the names are those of the bridges' own modes.
	 */
	public static enum OpenMode {
		/**
		 * The same rule as for ParameterType holds for the openMode attribute: read uses valueOf,
		 * so only these exact names can be read back.
		 */
		DEFAULT,
		READ,
		WRITE;
	}

	/**
	 * Package-visible so that Bridge.readAll can select a bridge's parameter children by this
	 * name.
	 */
	static final String ELEMENT = "BridgeParameter"; //$NON-NLS-1$
	private static final String ID = "bridgeParameterIdentifier"; //$NON-NLS-1$
	private static final String DISPLAY_NAME = "displayName"; //$NON-NLS-1$
	private static final String DESCRIPTION = "description"; //$NON-NLS-1$
	private static final String TYPE = "type"; //$NON-NLS-1$
	private static final String MANDATORY = "mandatory"; //$NON-NLS-1$
	private static final String TRANSFERABLE = "transferable"; //$NON-NLS-1$
	private static final String OPEN_MODE = "openMode"; //$NON-NLS-1$
	private static final String FILE_EXTENSION = "FileExtension"; //$NON-NLS-1$
	private static final String DEFAULT_VALUE = "DefaultValue"; //$NON-NLS-1$
	private static final String POSSIBLE_VALUE = "PossibleValue"; //$NON-NLS-1$

	private String bridgeParameterIdentifier;
	private String displayName;
	private String description;
	/**
	 * read keeps this default when the element has no type attribute, and keeps DEFAULT for a
	 * missing openMode, so a bare element reads as a STRING parameter in DEFAULT mode.
	 */
	private ParameterType type = ParameterType.STRING;
	private boolean mandatory;
	private boolean transferable;
	private OpenMode openMode = OpenMode.DEFAULT;
	/**
	 * read appends to these lists, so they start empty and mutable; the setters replace them with
	 * the caller's own list objects, not copies.
	 */
	private List<String> fileExtensions = new ArrayList<>();
	/**
	 * The value starts empty with no id, and read replaces it only when a DefaultValue child
	 * exists; write writes it whenever it is not null, so even an unset default produces an empty
	 * DefaultValue element.
	 */
	private BridgeParameterValue defaultValue = new BridgeParameterValue(""); //$NON-NLS-1$
	private List<BridgeParameterValue> possibleValues = new ArrayList<>();

	public String getBridgeParameterIdentifier() {
		return bridgeParameterIdentifier;
	}

	public void setBridgeParameterIdentifier(String bridgeParameterIdentifier) {
		this.bridgeParameterIdentifier = bridgeParameterIdentifier;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ParameterType getType() {
		return type;
	}

	public void setType(ParameterType type) {
		this.type = type;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setTransferable(boolean transferable) {
		this.transferable = transferable;
	}

	public void setOpenMode(OpenMode openMode) {
		this.openMode = openMode;
	}

	public void setFileExtensions(List<String> fileExtensions) {
		this.fileExtensions = fileExtensions;
	}

	/**
	 * @return the default value, never null (an empty value when there is none).
	 */
	public BridgeParameterValue getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(BridgeParameterValue defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return the values an enumerated parameter accepts, in the bridge's order.
	 */
	public Collection<BridgeParameterValue> getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(List<BridgeParameterValue> possibleValues) {
		this.possibleValues = possibleValues;
	}

	void write(Element parent) {
		Element element = XmlUtil.appendNewElement(parent, null, ELEMENT);
		XmlUtil.setAttribute(element, ID, bridgeParameterIdentifier);
		XmlUtil.setAttribute(element, DISPLAY_NAME, displayName);
		XmlUtil.setAttribute(element, DESCRIPTION, description);
		XmlUtil.setAttribute(element, TYPE, type);
		XmlUtil.setAttribute(element, MANDATORY, mandatory);
		XmlUtil.setAttribute(element, TRANSFERABLE, transferable);
		XmlUtil.setAttribute(element, OPEN_MODE, openMode);
		// A null list can only come in through a setter and writes nothing. Each extension becomes
		// its own FileExtension child holding the extension as text.
		if (fileExtensions != null) {
			for (String extension : fileExtensions) {
				XmlUtil.setElementValue(XmlUtil.appendNewElement(element, null, FILE_EXTENSION), extension);
			}
		}
		if (defaultValue != null) {
			defaultValue.write(element, DEFAULT_VALUE);
		}
		// The PossibleValue children follow the DefaultValue child in the list's order, and read
		// adds them back in document order.
		if (possibleValues != null) {
			for (BridgeParameterValue value : possibleValues) {
				value.write(element, POSSIBLE_VALUE);
			}
		}
	}

	/**
	 * Starts from a new instance, so every field that the element lacks keeps its declared
	 * default.
	 */
	static BridgeParameter read(Element element) {
		BridgeParameter parameter = new BridgeParameter();
		parameter.bridgeParameterIdentifier = XmlUtil.getAttribute(element, ID);
		parameter.displayName = XmlUtil.getAttribute(element, DISPLAY_NAME);
		parameter.description = XmlUtil.getAttribute(element, DESCRIPTION);
		// The null check keeps STRING when the attribute is missing. An unknown name, for example
		// type="TEXT", throws IllegalArgumentException from valueOf instead of falling back.
		String type = XmlUtil.getAttribute(element, TYPE);
		if (type != null) {
			parameter.type = ParameterType.valueOf(type);
		}
		// parseBoolean gives false for a missing attribute or any text but "true", so a parameter
		// is optional and not transferable unless the element says "true".
		parameter.mandatory = Boolean.parseBoolean(XmlUtil.getAttribute(element, MANDATORY));
		parameter.transferable = Boolean.parseBoolean(XmlUtil.getAttribute(element, TRANSFERABLE));
		String openMode = XmlUtil.getAttribute(element, OPEN_MODE);
		if (openMode != null) {
			parameter.openMode = OpenMode.valueOf(openMode);
		}
		for (Element extension : XmlUtil.getChildElements(element, FILE_EXTENSION)) {
			parameter.fileExtensions.add(XmlUtil.getElementValue(extension));
		}
		// Only the first DefaultValue child is read; any later ones are ignored.
		Element defaultValue = XmlUtil.getFirstElement(element, DEFAULT_VALUE);
		if (defaultValue != null) {
			parameter.defaultValue = BridgeParameterValue.read(defaultValue);
		}
		for (Element value : XmlUtil.getChildElements(element, POSSIBLE_VALUE)) {
			parameter.possibleValues.add(BridgeParameterValue.read(value));
		}
		return parameter;
	}
}
