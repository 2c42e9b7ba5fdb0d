package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A join (a relationship) between classifiers, named in a package; it owns its roles, one for each
 * side.
 */
public class MIRJoin extends MIRNamespaceElement {

	final SortedSet<MIRJoinRole> joinRoles = newSet();

	@Override
	public short getElementType() {
		return 1062;
	}

	public SortedSet<MIRJoinRole> getJoinRoles() {
		return Collections.unmodifiableSortedSet(joinRoles);
	}
}
