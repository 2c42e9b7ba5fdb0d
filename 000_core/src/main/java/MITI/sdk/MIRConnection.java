package MITI.sdk;

/**
 * A link in a directory structure from a content (the client, which owns it) to the store content
 * whose model the client's model uses (the supplier). Its usage says how the client uses it.
 */
public class MIRConnection extends MIRElement {

	MIRContent clientContent;
	MIRStoreContent supplierStoreContent;
	private byte usage;

	@Override
	public short getElementType() {
		return 1019;
	}

	@Override
	public MIRObject getParent() {
		return clientContent;
	}

	/**
	 * @return false, changing nothing, when the connection already has a client.
	 */
	public boolean addClientContent(MIRContent value) {
		if (value == null || clientContent != null)
			return false;
		clientContent = value;
		value.clientOfConnections.add(this);
		return true;
	}

	public MIRStoreContent getSupplierStoreContent() {
		return supplierStoreContent;
	}

	/**
	 * @return false, changing nothing, when the connection already has a supplier.
	 */
	public boolean addSupplierStoreContent(MIRStoreContent value) {
		if (value == null || supplierStoreContent != null)
			return false;
		supplierStoreContent = value;
		value.supplierOfConnections.add(this);
		return true;
	}

	/**
	 * Sets how the client uses the supplier: 0 reads, 1 writes, ...
	 */
	public void setUsage(byte usage) {
		this.usage = usage;
	}
}
