package MITI.bridges.bo.mm;

/**
 * A field the integrator adds to some object types beside the profile's properties: a text, with
 * its column name and the name it is shown under.
 */
class CustomFieldDesc {
	private final String name;
	private final String displayName;

	CustomFieldDesc(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}

	String getName() {
		return name;
	}

	String getDisplayName() {
		return displayName;
	}

	/**
	 * @return the Java type of the field's values, a key of ObjectdefInfo's type map.
	 */
	String getPhysicalType() {
		return String.class.getName();
	}
}
