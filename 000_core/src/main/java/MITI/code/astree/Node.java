package MITI.code.astree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the abstract syntax tree of a script, which the parsers of the languages build and
 * an execution tree analyzer evaluates. A node owns its children. Top-level nodes that follow
 * one another without a common parent (a function added to a script, say) are chained as
 * siblings. A node knows where it starts in the text it was read from.
 */
public abstract class Node
{
	private Node parent;
	private final List<Node> children = new ArrayList<>();
	private Node sibling;
	private int line;
	private int column = -1;

	/**
	 * @return the line the node starts at, from 1; 0 when not known.
	 */
	public int getLine()
	{
		return line;
	}

	/**
	 * @param line the line the node starts at, from 1.
	 * @param column the column, from 0.
	 */
	public void setPosition(int line, int column)
	{
		this.line = line;
		this.column = column;
	}

	/**
	 * Forgets where the node starts: for nodes read from another text than the script they are
	 * put in.
	 */
	public void resetPosition()
	{
		line = 0;
		column = -1;
	}

	/**
	 * @return "line:column", "" when not known.
	 */
	public String getPosition()
	{
		return (line > 0) ? line + ":" + column : ""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public Node getSibling()
	{
		return sibling;
	}

	public void setSibling(Node sibling)
	{
		this.sibling = sibling;
	}

	/**
	 * Appends a node at the end of the chain of siblings this node starts.
	 */
	public void addSibling(Node node)
	{
		Node last = this;
		while (last.sibling != null)
		{
			last = last.sibling;
		}
		last.sibling = node;
	}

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

	/**
	 * Removes a child; a node that is not one is ignored. The removed node still knows its former
	 * parent, so that a node replacing it can be added there.
	 */
	public void removeChild(Node child)
	{
		children.remove(child);
	}
}
