package MITI.sdk.util;

import MITI.sdk.MIRObject;

/**
 * Receives the objects of a traversal (see MIRObject.depthTraversal).
 */
public interface ObjectVisitor {

	void visit(MIRObject object);
}
