package MITI.bridges.javabridgeinterface;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One parameter of a bridge, as the bridge declares it: its name, the texts shown to the user, its
 * type, default value, whether it is mandatory, the file extensions or the values it accepts.
 */
public class Parameter {

	public static enum Type {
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
	 * How a file or directory parameter is opened: read by an import, written by an export.
	 */
	public static enum OpenMode {
		DEFAULT,
		READ,
		WRITE;
	}

	private final String name;
	private final String displayName;
	private final String description;
	private final String defaultValue;
	private final Type type;
	private final boolean mandatory;
	private final List<String> fileExtensions;
	private final OpenMode openMode;
	private final boolean transferable;
	private final Map<String, String> possibleValues;

	public Parameter(String name, String displayName, String description, String defaultValue, Type type, boolean mandatory,
			String[] fileExtensions, OpenMode openMode, boolean transferable, Map<String, String> possibleValues) {
		this.name = name;
		this.displayName = displayName;
		this.description = description;
		this.defaultValue = (defaultValue != null) ? defaultValue : ""; //$NON-NLS-1$
		this.type = type;
		this.mandatory = mandatory;
		this.fileExtensions = (fileExtensions != null) ? Arrays.asList(fileExtensions) : Collections.<String>emptyList();
		this.openMode = (openMode != null) ? openMode : OpenMode.DEFAULT;
		this.transferable = transferable;
		this.possibleValues = (possibleValues != null) ? possibleValues : new LinkedHashMap<String, String>();
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDescription() {
		return description;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public Type getType() {
		return type;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public List<String> getFileExtensions() {
		return fileExtensions;
	}

	public OpenMode getOpenMode() {
		return openMode;
	}

	public boolean isTransferable() {
		return transferable;
	}

	/**
	 * @return the accepted values and their display texts, in declaration order.
	 */
	public Map<String, String> getPossibleValues() {
		return possibleValues;
	}

	/**
	 * Tells whether a value is accepted: an enumerated or boolean value must be one of the possible
	 * values (case ignored), a file name must end with one of the file extensions, when there are
	 * any. Any other value, and an empty one, is accepted.
	 */
	public boolean isPossibleValue(String value) {
		if (value == null || value.isEmpty()) {
			return true;
		}
		switch (type) {
		case ENUMERATED:
		case BOOLEAN:
			return possibleValues.isEmpty() || findPossibleValue(value) != null;
		case FILE:
			if (fileExtensions.isEmpty()) {
				return true;
			}
			String lower = value.toLowerCase(Locale.ROOT);
			for (String ext : fileExtensions) {
				if (ext.isEmpty() || ext.equals("*") || lower.endsWith("." + ext.toLowerCase(Locale.ROOT))) { //$NON-NLS-1$ //$NON-NLS-2$
					return true;
				}
			}
			return false;
		default:
			return true;
		}
	}

	/**
	 * @return the display text of a possible value, or the value itself when it has none.
	 */
	public String getDisplayPossibleValue(String value) {
		String key = findPossibleValue(value);
		return (key != null) ? possibleValues.get(key) : value;
	}

	private String findPossibleValue(String value) {
		for (String key : possibleValues.keySet()) {
			if (key.equalsIgnoreCase(value)) {
				return key;
			}
		}
		return null;
	}
}
