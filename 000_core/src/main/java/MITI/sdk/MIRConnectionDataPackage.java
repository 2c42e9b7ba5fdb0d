package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A package seen through a store connection: a namespace or a package of the connected store. It
 * belongs to its store connection, or else to its namespace. Besides its namespace elements it
 * lists the classifiers resolved against it.
 */
public abstract class MIRConnectionDataPackage extends MIRDataPackage {

	MIRStoreConnection storeConnection;
	final SortedSet<MIRClassifier> classifiers = newSet();

	@Override
	public MIRObject getParent() {
		return storeConnection != null ? storeConnection : super.getParent();
	}

	/**
	 * @return the store connection the package belongs to, null for a package named in another
	 *         package.
	 */
	public MIRStoreConnection getStoreConnection() {
		return storeConnection;
	}

	public SortedSet<MIRClassifier> getClassifiers() {
		return Collections.unmodifiableSortedSet(classifiers);
	}

	/**
	 * @return false, changing nothing, when the package already belongs to a store connection.
	 */
	public boolean addStoreConnection(MIRStoreConnection value) {
		if (value == null || storeConnection != null)
			return false;
		storeConnection = value;
		value.connectionDataPackages.add(this);
		return true;
	}

	public boolean removeStoreConnection() {
		if (storeConnection == null)
			return false;
		storeConnection.connectionDataPackages.remove(this);
		storeConnection = null;
		return true;
	}
}
