package MITI.code.astree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the abstract syntax tree of a script, which the parsers of the languages build and
 * an execution tree analyzer evaluates. A node owns its children.
 */
public abstract class Node
{
	private Node parent;
	private final List<Node> children = new ArrayList<>();

	public Node getParent()
	{
		return parent;
	}

	public List<Node> getChildren()
	{
		return Collections.unmodifiableList(children);
	}

	public Node getChild(int index)
	{
		return children.get(index);
	}

	public int getChildCount()
	{
		return children.size();
	}

	/**
	 * Appends a child; null is ignored.
	 */
	public void addChild(Node child)
	{
		if (child != null)
		{
			child.parent = this;
			children.add(child);
		}
	}
}
