package MITI.sdk;

import java.util.SortedSet;

/**
 * A connection from a model to a data store, holding the namespaces and packages of the
 * connected store that the model uses. Its store type says what the connected store is, its
 * connection how it is reached. It belongs to its model; in a DI model it may also be a source
 * and a destination of the mapping.
 */
public class MIRStoreConnection extends MIRSystemPackage {

	private byte storeType;
	private String systemType;
	private String connection;
	private short matchingRule;
	final SortedSet<MIRConnectionDataPackage> connectionDataPackages = newSet();
	MIRDiModel sourceOfMappingModel;
	MIRDiModel destinationOfMappingModel;

	@Override
	public short getElementType() {
		return 1011;
	}

	public byte getStoreType() {
		return storeType;
	}

	public void setStoreType(byte storeType) {
		this.storeType = storeType;
	}

	/**
	 * @return the type of the connected system, e.g. "ORACLE".
	 */
	public String getSystemType() {
		return text(systemType);
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

	/**
	 * @return how the store is reached: a connect string, a path, ...
	 */
	public String getConnection() {
		return text(connection);
	}

	public void setConnection(String connection) {
		this.connection = connection;
	}

	/**
	 * Sets how the names of the model match those of the connected store (0 exact, 1 by the
	 * store's collation, ...).
	 */
	public void setMatchingRule(short matchingRule) {
		this.matchingRule = matchingRule;
	}

	public SortedSet<MIRConnectionNamespace> getConnectionNamespaces() {
		return MIRModel.select(connectionDataPackages, MIRConnectionNamespace.class);
	}

	/**
	 * @return the first namespace of that name, or null.
	 */
	public MIRConnectionNamespace getConnectionNamespace(String name) {
		return MIRObjectCollections.find(getConnectionNamespaces(), name);
	}

	public SortedSet<MIRConnectionPackage> getConnectionPackages() {
		return MIRModel.select(connectionDataPackages, MIRConnectionPackage.class);
	}

	/**
	 * @return the first package of that name, or null.
	 */
	public MIRConnectionPackage getConnectionPackage(String name) {
		return MIRObjectCollections.find(getConnectionPackages(), name);
	}

	public boolean addConnectionPackage(MIRConnectionPackage value) {
		return value != null && value.addStoreConnection(this);
	}

	/**
	 * @return the DI model this connection is a source of, or null.
	 */
	public MIRDiModel getSourceOfMappingModel() {
		return sourceOfMappingModel;
	}

	public boolean removeSourceOfMappingModel() {
		if (sourceOfMappingModel == null)
			return false;
		sourceOfMappingModel.sourceStoreConnections.remove(this);
		sourceOfMappingModel = null;
		return true;
	}

	/**
	 * @return the DI model this connection is a destination of, or null.
	 */
	public MIRDiModel getDestinationOfMappingModel() {
		return destinationOfMappingModel;
	}

	public boolean removeDestinationOfMappingModel() {
		if (destinationOfMappingModel == null)
			return false;
		destinationOfMappingModel.destinationStoreConnections.remove(this);
		destinationOfMappingModel = null;
		return true;
	}
}
