package MITI.mimb.executable.oem;

import MITI.util.text.BridgeSpecificationLiteral;

/**
 * Who calls the executable: the product itself (NOT_OEM) or a partner that embeds it, known by the
 * token it passes. Each code has its token; no partner token is known here, so every code but
 * NOT_OEM has none.
 */
public enum OEMCode {
	/** The product itself; its runs need a licence. */
	NOT_OEM(""), //$NON-NLS-1$
	/** The web service of the product; its runs need a licence. */
	MIMB_WEB(null),
	/** The partner web application, which also sees the internal bridge parameters. */
	MIR_WEB(null);

	private final String token;

	private OEMCode(String token) {
		this.token = token;
	}

	/**
	 * @return the caller's token, null when none is known.
	 */
	String getToken() {
		return token;
	}

	/**
	 * Tells whether this caller may use a bridge: the product may use every bridge of the catalogue,
	 * a partner only those enabled for partners.
	 * @param spec the bridge's catalogue entry, null when the bridge is not in the catalogue.
	 * @param isExport the bridge's direction.
	 */
	public boolean isValidBridge(BridgeSpecificationLiteral spec, boolean isExport) {
		return spec != null && (this == NOT_OEM || spec.isBridge_IsMimbOemEnabled());
	}
}
