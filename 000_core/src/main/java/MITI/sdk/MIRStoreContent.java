package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A content holding a store model. Connections from other contents name it as their supplier. A
 * store content may sit in the tree of its directory structure, or among the connection store
 * contents of the structure (see MIRDirectoryStructureModel).
 */
public class MIRStoreContent extends MIRContent {

	MIRDirectoryStructureModel connectionOfDirectoryStructureModel;
	final SortedSet<MIRConnection> supplierOfConnections = newSet();
	private String modelKey;

	@Override
	public short getElementType() {
		return 295;
	}

	@Override
	public MIRObject getParent() {
		MIRObject parent = super.getParent();
		return parent != null ? parent : connectionOfDirectoryStructureModel;
	}

	/**
	 * @return the directory structure holding the content among its connection store contents,
	 *         or null.
	 */
	public MIRDirectoryStructureModel getConnectionOfDirectoryStructureModel() {
		return connectionOfDirectoryStructureModel;
	}

	public SortedSet<MIRConnection> getSupplierOfConnections() {
		return Collections.unmodifiableSortedSet(supplierOfConnections);
	}

	public int getSupplierOfConnectionCount() {
		return supplierOfConnections.size();
	}

	/**
	 * Sets the key identifying the store's model in the source tool (used to find the same model
	 * again, e.g. in a cache).
	 */
	public void setModelKey(String modelKey) {
		this.modelKey = modelKey;
	}
}
