package MITI.sdk.util;

import MITI.sdk.MIRObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A visitor that gathers the objects that are instances of any of the given element types, in
 * the order visited.
 */
public class ObjectCollector implements ObjectVisitor {

	private final short[] types;
	private final Set<MIRObject> objects = new LinkedHashSet<>();

	public ObjectCollector(short[] types) {
		this.types = types.clone();
	}

	@Override
	public void visit(MIRObject object) {
		for (short type : types) {
			if (object.isInstanceOf(type)) {
				objects.add(object);
				return;
			}
		}
	}

	/**
	 * @return the objects gathered so far.
	 */
	@SuppressWarnings("rawtypes")
	public Set getObjects() {
		return objects;
	}

	/**
	 * Traverses the object and what it owns.
	 *
	 * @return the objects gathered so far.
	 */
	@SuppressWarnings("rawtypes")
	public Set collect(MIRObject root) {
		root.depthTraversal(this);
		return objects;
	}
}
