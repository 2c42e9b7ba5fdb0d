package MITI.sdk;

/**
 * The store type codes of store models and store connections: 0 database, 1 OLAP, 2 file,
 * 4 report.
 */
public final class MIRStoreType {

	private MIRStoreType() {
	}

	/**
	 * @return the name of the store type; the number itself for an unknown code.
	 */
	public static String toString(byte type) {
		switch (type) {
		case 0:
			return "Database"; //$NON-NLS-1$
		case 1:
			return "OLAP"; //$NON-NLS-1$
		case 2:
			return "File"; //$NON-NLS-1$
		case 4:
			return "Report"; //$NON-NLS-1$
		default:
			return String.valueOf(type);
		}
	}
}
