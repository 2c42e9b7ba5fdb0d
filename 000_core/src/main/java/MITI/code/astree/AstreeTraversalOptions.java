package MITI.code.astree;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * How a traversal of a syntax tree goes through it: the nodes of the current path, so that a
 * traversal fed a tree that refers back to one of its own nodes stops there.
 */
public class AstreeTraversalOptions
{
	private final Set<Node> path = Collections.newSetFromMap(new IdentityHashMap<>());

	/**
	 * @return false when the node is on the path already.
	 */
	boolean enter(Node node)
	{
		return path.add(node);
	}

	void leave(Node node)
	{
		path.remove(node);
	}
}
