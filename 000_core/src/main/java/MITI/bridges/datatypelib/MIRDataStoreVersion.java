package MITI.bridges.datatypelib;

/**
 * A kind of data store and its version, e.g. ORACLE 11.2.0 or ODBC 3.0.0: the name of the data
 * store (upper case, as the data type library knows it) and three version numbers.
 */
public class MIRDataStoreVersion {

	private final String dataStoreName;
	private final int versionMajor;
	private final int versionMinor;
	private final int versionOther;

	public MIRDataStoreVersion(String dataStoreName, int versionMajor, int versionMinor, int versionOther) {
		this.dataStoreName = dataStoreName;
		this.versionMajor = versionMajor;
		this.versionMinor = versionMinor;
		this.versionOther = versionOther;
	}

	/**
	 * @return the name of the data store, e.g. "ORACLE".
	 */
	public String getDataStoreName() {
		return dataStoreName;
	}

	public int getVersionMajor() {
		return versionMajor;
	}

	public int getVersionMinor() {
		return versionMinor;
	}

	public int getVersionOther() {
		return versionOther;
	}

	/**
	 * @return true when it names a data store and its version numbers are not negative.
	 */
	public boolean isValid() {
		return dataStoreName != null && !dataStoreName.trim().isEmpty() && versionMajor >= 0 && versionMinor >= 0 && versionOther >= 0;
	}
}
