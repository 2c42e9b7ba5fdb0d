package MITI.bridges.OmgUml2Xmi.Common.xmi;

/**
 * XMI versions, recognized from the xmlns:xmi namespace of an XMI 2.x file
 * ("http://schema.omg.org/spec/XMI/2.1", "http://www.omg.org/spec/XMI/20131001",
 * "http://www.omg.org/XMI") or from the xmi.version attribute of an XMI 1.x header ("1.1").
 */
public enum XMIVersion {
	V1_0("1.0", null),
	V1_1("1.1", null),
	V1_2("1.2", null),
	V2_0("2.0", null),
	V2_1("2.1", null),
	V2_1_1("2.1.1", null),
	V2_4("2.4", "20100901"),
	V2_4_1("2.4.1", "20110701"),
	V2_5_1("2.5.1", "20131001");

	private final String version;
	/**
	 * Date stamp that OMG namespaces carry instead of the version number since XMI 2.4.
	 */
	private final String stamp;

	private XMIVersion(String version, String stamp) {
		this.version = version;
		this.stamp = stamp;
	}

	/**
	 * Returns the version number, such as "2.1".
	 */
	public String getVersion() {
		return this.version;
	}

	/**
	 * Returns the version a namespace URI or version number stands for, or null when it is null,
	 * empty or not recognized. In a URI, the path segment after "/XMI/" is the version number or
	 * date stamp; the bare "http://www.omg.org/XMI" namespace is XMI 2.0.
	 */
	public static XMIVersion get(String value) {
		if(value == null) {
			return null;
		}
		String key = value.trim();
		int at = key.indexOf("/XMI/");
		if(at >= 0) {
			key = key.substring(at + 5);
			int end = key.indexOf('/');
			if(end >= 0) {
				key = key.substring(0, end);
			}
		} else if(key.endsWith("/XMI")) {
			return V2_0;
		}
		for(XMIVersion v : values()) {
			if(v.version.equals(key) || key.equals(v.stamp)) {
				return v;
			}
		}
		return null;
	}
}
