package MITI.bridges.OmgUml2Xmi.Common.uml;

/**
 * UML versions, recognized from the xmlns:uml namespace of an XMI file (OMG forms such as
 * "http://schema.omg.org/spec/UML/2.1" and "http://www.omg.org/spec/UML/20131001", or Eclipse
 * UML2 forms such as "http://www.eclipse.org/uml2/5.0.0/UML") or from a bare version number taken
 * from an XMI 1.x header ("1.4").
 */
public enum UMLVersion {
	V1_1("1.1", null, null),
	V1_3("1.3", null, null),
	V1_4("1.4", null, null),
	V1_5("1.5", null, null),
	V2_0("2.0", null, null),
	V2_1("2.1", null, "2.0.0"),
	V2_1_1("2.1.1", null, null),
	V2_1_2("2.1.2", null, null),
	V2_2("2.2", null, "3.0.0"),
	V2_3("2.3", "20090901", null),
	V2_4("2.4", "20100901", null),
	V2_4_1("2.4.1", "20110701", "4.0.0"),
	V2_5("2.5", "20131001", "5.0.0"),
	V2_5_1("2.5.1", "20161101", null);

	private final String version;
	/**
	 * Date stamp that OMG namespaces carry instead of the version number since UML 2.3.
	 */
	private final String stamp;
	/**
	 * Version of the Eclipse UML2 metamodel whose namespace stands for this UML version.
	 */
	private final String eclipse;

	private UMLVersion(String version, String stamp, String eclipse) {
		this.version = version;
		this.stamp = stamp;
		this.eclipse = eclipse;
	}

	/**
	 * Returns the version number, such as "2.1".
	 */
	public String getVersion() {
		return this.version;
	}

	/**
	 * Returns the version a namespace URI or version number stands for, or null when it is null,
	 * empty or not recognized. In an OMG URI the path segment after "/UML/" is the version number
	 * or date stamp; in an Eclipse URI the segment after "/uml2/" is the UML2 metamodel version
	 * (2.1.0 also stands for UML 2.1).
	 */
	public static UMLVersion get(String value) {
		if(value == null) {
			return null;
		}
		String key = value.trim();
		boolean eclipseUri = false;
		int at = key.indexOf("/uml2/");
		if(at >= 0) {
			eclipseUri = true;
			key = key.substring(at + 6);
		} else if((at = key.indexOf("/UML/")) >= 0) {
			key = key.substring(at + 5);
		}
		int end = key.indexOf('/');
		if(end >= 0) {
			key = key.substring(0, end);
		}
		if(eclipseUri && key.equals("2.1.0")) {
			return V2_1;
		}
		for(UMLVersion v : values()) {
			if(eclipseUri ? key.equals(v.eclipse) : (v.version.equals(key) || key.equals(v.stamp))) {
				return v;
			}
		}
		return null;
	}
}
