package MITI.bridges.datatypelib;

import MITI.sdk.MIRStoreModel;

/**
 * Data store helpers of the models.
 */
public class MIRDataTypeLib {

	/**
	 * Records in the store model the data store its types come from: its system type (the data
	 * store name, e.g. "ODBC") and version.
	 */
	public static void setDataStore(MIRStoreModel model, MIRDataStoreVersion dataStore) {
		model.setSystemType(dataStore.getDataStoreName());
		model.setSystemMajorVersion(dataStore.getVersionMajor());
		model.setSystemMinorVersion(dataStore.getVersionMinor());
		model.setSystemReleaseVersion(dataStore.getVersionOther());
	}
}
