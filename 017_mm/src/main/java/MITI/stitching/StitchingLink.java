package MITI.stitching;

/**
 * A client object of a stitching and the supplier object it stands for, as the stitching's
 * implementation represents them (MirStitchableObject for models in memory).
 */
public class StitchingLink {

	private final Object clientObject;
	private final Object supplierObject;

	public StitchingLink(Object clientObject, Object supplierObject) {
		this.clientObject = clientObject;
		this.supplierObject = supplierObject;
	}

	public Object getClientObject() {
		return clientObject;
	}

	public Object getSupplierObject() {
		return supplierObject;
	}
}
