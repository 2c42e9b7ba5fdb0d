package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A connection from a store model to a data store, holding the namespaces and packages of the
 * connected store that the model uses. Its store type says what the connected store is.
 */
public class MIRStoreConnection extends MIRDataPackage {

	private byte storeType;
	MIRStoreModel storeModel;
	final SortedSet<MIRConnectionDataPackage> connectionDataPackages = newSet();

	@Override
	public short getElementType() {
		return 1011;
	}

	@Override
	public MIRObject getParent() {
		return storeModel != null ? storeModel : super.getParent();
	}

	public byte getStoreType() {
		return storeType;
	}

	public void setStoreType(byte storeType) {
		this.storeType = storeType;
	}

	public SortedSet<MIRConnectionNamespace> getConnectionNamespaces() {
		return select(MIRConnectionNamespace.class);
	}

	/**
	 * @return the first namespace of that name (compared exactly), or null.
	 */
	public MIRConnectionNamespace getConnectionNamespace(String name) {
		return find(getConnectionNamespaces(), name);
	}

	public SortedSet<MIRConnectionPackage> getConnectionPackages() {
		return select(MIRConnectionPackage.class);
	}

	/**
	 * @return the first package of that name (compared exactly), or null.
	 */
	public MIRConnectionPackage getConnectionPackage(String name) {
		return find(getConnectionPackages(), name);
	}

	private <T extends MIRConnectionDataPackage> SortedSet<T> select(Class<T> type) {
		SortedSet<T> result = new TreeSet<>(ORDER);
		for (MIRConnectionDataPackage item : connectionDataPackages)
			if (type.isInstance(item))
				result.add(type.cast(item));
		return Collections.unmodifiableSortedSet(result);
	}

	private static <T extends MIRObject> T find(SortedSet<T> items, String name) {
		for (T item : items)
			if (item.getName() != null && item.getName().equals(name))
				return item;
		return null;
	}
}
