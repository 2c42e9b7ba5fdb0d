/*
 * Records, for each client object, the supplier objects linked to it as the same object. Entries
 * are keyed by the client's ObjectDefinition, so clients sharing a definition share one supplier
 * set. resolveObject replaces an object with its suppliers if it has any, and otherwise with
 * itself.
 */
package MITI.bridges.bo.mm;

import MITI.sdk.profiles.ProfiledObject;
import MITI.server.services.common.mir.ObjectDefinition;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A helper class used to resolve "same as" links found in a MM toolbox
 *         (profiles) when an object is modeled using multiple different MM
 *         metamodels.
 */
class SameObjects {
	/**
	 * Neither the TreeMap nor the TreeSets get a comparator, so ObjectDefinition and
	 * ProfiledObject must be comparable.
	 */
	private Map<ObjectDefinition, Set<ProfiledObject>> clientToSupplierMap = new TreeMap<ObjectDefinition, Set<ProfiledObject>>();

	void addClientSupplier(ProfiledObject iClient, ProfiledObject iSupplier) {
		Set<ProfiledObject> suppliers = clientToSupplierMap.get(iClient.getObjectDefinition());
		if (null == suppliers) {
			suppliers = new TreeSet<ProfiledObject>();
			clientToSupplierMap.put(iClient.getObjectDefinition(), suppliers);
		}
		suppliers.add(iSupplier);
	}

	Set<ProfiledObject> getSuppliers(ProfiledObject iClient) {
		return clientToSupplierMap.get(iClient.getObjectDefinition());
	}

	void clear() {
		clientToSupplierMap.clear();
	}

	/**
	 * Returns the map's own supplier set when it is non-empty, a new set holding only the object
	 * when there are no suppliers, and an immutable empty set for null.
	 */
	Set<ProfiledObject> resolveObject(ProfiledObject iObject) {
		Set<ProfiledObject> objSet = null;
		if (null != iObject) {
			objSet = getSuppliers(iObject);
			if (objSet == null || objSet.isEmpty()) {
				objSet = new HashSet<ProfiledObject>();
				objSet.add(iObject);
			}
		} else
			objSet = Collections.emptySet();
		return objSet;
	}
}
