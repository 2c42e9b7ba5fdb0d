package MITI.bridges.bo.mm.etl;

import MITI.sdk.MIRObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The objects of the ETL model stitched to objects of store models: for each client object, the
 * store objects it stands for (the same design as SameObjects, for model objects).
 */
class EtlSameObjects {
	private final Map<MIRObject, Set<MIRObject>> clientToSupplierMap = new HashMap<MIRObject, Set<MIRObject>>();

	void addClientSupplier(MIRObject iClient, MIRObject iSupplier) {
		clientToSupplierMap.computeIfAbsent(iClient, client -> new LinkedHashSet<MIRObject>()).add(iSupplier);
	}

	/**
	 * @return the store objects of a client object, in the order they were added; null when it has
	 *         none.
	 */
	Set<MIRObject> getSuppliers(MIRObject iClient) {
		return clientToSupplierMap.get(iClient);
	}

	void clear() {
		clientToSupplierMap.clear();
	}
}
