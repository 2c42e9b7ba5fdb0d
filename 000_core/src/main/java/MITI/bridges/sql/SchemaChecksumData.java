package MITI.bridges.sql;

import MITI.sdk.MIRDate;

/**
 * What a database import reads of a schema to tell whether its cached model is still current: the
 * last modification date of its objects and the number of objects. A database that cannot give
 * these marks the data unsupported, and the import then does not trust its cache.
 */
public class SchemaChecksumData {

	private MIRDate lastModificationDate;
	private long objectsCount;
	private boolean checksumDataSupported;

	/**
	 * Checksum data the database supports.
	 */
	public SchemaChecksumData(MIRDate lastModificationDate, long objectsCount) {
		this(lastModificationDate, objectsCount, true);
	}

	public SchemaChecksumData(MIRDate lastModificationDate, long objectsCount, boolean checksumDataSupported) {
		this.lastModificationDate = lastModificationDate;
		this.objectsCount = objectsCount;
		this.checksumDataSupported = checksumDataSupported;
	}

	public MIRDate getLastModificationDate() {
		return lastModificationDate;
	}

	public void setLastModificationDate(MIRDate lastModificationDate) {
		this.lastModificationDate = lastModificationDate;
	}

	public long getObjectsCount() {
		return objectsCount;
	}

	public void setObjectsCount(long objectsCount) {
		this.objectsCount = objectsCount;
	}

	public boolean isChecksumDataSupported() {
		return checksumDataSupported;
	}

	public void setChecksumDataSupported(boolean checksumDataSupported) {
		this.checksumDataSupported = checksumDataSupported;
	}

	@Override
	public String toString() {
		return "modified " + lastModificationDate + ", " + objectsCount + " objects" //$NON-NLS-1$ //$NON-NLS-2$
				+ (checksumDataSupported ? "" : ", not supported"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
