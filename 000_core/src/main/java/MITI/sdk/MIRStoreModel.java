package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A model of a data store: a database, an OLAP cube, a file system or a report (see
 * MIRStoreType). It owns its store connections.
 */
public class MIRStoreModel extends MIRModel {

	private byte storeType;
	final SortedSet<MIRStoreConnection> storeConnections = newSet();

	@Override
	public short getElementType() {
		return 2;
	}

	public byte getStoreType() {
		return storeType;
	}

	public void setStoreType(byte storeType) {
		this.storeType = storeType;
	}

	public SortedSet<MIRStoreConnection> getStoreConnections() {
		return Collections.unmodifiableSortedSet(storeConnections);
	}

	/**
	 * @return false, changing nothing, when the connection already belongs to a model.
	 */
	public boolean addStoreConnection(MIRStoreConnection connection) {
		if (connection == null || connection.storeModel != null)
			return false;
		connection.storeModel = this;
		storeConnections.add(connection);
		return true;
	}
}
