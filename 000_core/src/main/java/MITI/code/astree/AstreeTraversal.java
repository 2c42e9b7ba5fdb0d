package MITI.code.astree;

import MITI.MIRException;

/**
 * A visitor of the nodes of a syntax tree: analyze(node) calls the method of the node's kind,
 * which decides whether and how to go on with the children. A node is visited alone: its
 * siblings are not.
 *
 * @param <T> what the analysis of a node yields, and what a node's analysis is given from its
 *        parent's.
 */
public abstract class AstreeTraversal<T>
{
	/**
	 * Analyzes a node with no argument and new options.
	 */
	public T analyze(Node node) throws MIRException
	{
		return analyze(node, null, new AstreeTraversalOptions());
	}

	/**
	 * @return what the method of the node's kind yields; null for a null node, or for a node on
	 *         the path of the traversal already.
	 */
	public T analyze(Node node, T arg, AstreeTraversalOptions options) throws MIRException
	{
		if (node == null || !options.enter(node))
		{
			return null;
		}
		try
		{
			if (node instanceof NodeStatement)
			{
				return analyzeStatement((NodeStatement) node, arg, options);
			}
			if (node instanceof NodeOperation)
			{
				return analyzeOperation((NodeOperation) node, arg, options);
			}
			if (node instanceof NodeOperator)
			{
				return analyzeOperator((NodeOperator) node, arg, options);
			}
			if (node instanceof NodeLiteral)
			{
				return analyzeLiteral((NodeLiteral) node, arg, options);
			}
			if (node instanceof NodeLiteralPart)
			{
				return analyzeLiteralPart((NodeLiteralPart) node, arg, options);
			}
			return analyzeCompound((NodeCompound) node, arg, options);
		}
		finally
		{
			options.leave(node);
		}
	}

	protected abstract T analyzeStatement(NodeStatement node, T arg, AstreeTraversalOptions options) throws MIRException;

	protected abstract T analyzeOperation(NodeOperation node, T arg, AstreeTraversalOptions options) throws MIRException;

	protected abstract T analyzeOperator(NodeOperator node, T arg, AstreeTraversalOptions options) throws MIRException;

	protected abstract T analyzeLiteral(NodeLiteral node, T arg, AstreeTraversalOptions options) throws MIRException;

	protected abstract T analyzeLiteralPart(NodeLiteralPart node, T arg, AstreeTraversalOptions options) throws MIRException;

	protected abstract T analyzeCompound(NodeCompound node, T arg, AstreeTraversalOptions options) throws MIRException;
}
