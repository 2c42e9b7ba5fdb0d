package MITI.mimb.executable.oem;

/**
 * Maps the token a caller passes (the environment variable MITI_OEM_CALLER_ID, or the web service's
 * partner token) to its OEM code, and back.
 */
public class OEM {

	/**
	 * @return the code whose token this is; NOT_OEM for no token or an unknown one.
	 */
	public static OEMCode getOemCode(String token) {
		if (token != null && !token.isEmpty()) {
			for (OEMCode code : OEMCode.values()) {
				if (token.equals(code.getToken())) {
					return code;
				}
			}
		}
		return OEMCode.NOT_OEM;
	}

	/**
	 * @return the token of a code, empty when none is known.
	 */
	public static String getOemToken(OEMCode code) {
		String token = code.getToken();
		return (token != null) ? token : ""; //$NON-NLS-1$
	}
}
