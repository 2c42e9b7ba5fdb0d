package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.astree.AstreeTraversal;
import MITI.code.astree.AstreeTraversalOptions;
import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Scans the syntax tree of a parsed script before its analysis: finds its package, the functions
 * it defines (qualified by their packages and classes) and, among them, the driver functions
 * its run starts with; gives the definitions of its namespaces to the namespace readers, and
 * adds the entry to the cache its imports are found in.
 */
public class ExecutionTreeScanner
{
	private final CompilationEntry entry;
	private final Set<String> driverFunctions;
	private final List<NamespaceReader> readers = new ArrayList<>();

	/**
	 * @param driverFunctions the names (qualified or simple) of the functions that drive the run.
	 */
	public ExecutionTreeScanner(CompilationEntry entry, Set<String> driverFunctions)
	{
		this.entry = entry;
		this.driverFunctions = driverFunctions;
	}

	public void addNamespaceReader(NamespaceReader reader)
	{
		readers.add(reader);
	}

	/**
	 * @param node the first node of the tree, followed by its siblings.
	 * @throws MIRException when a namespace reader fails.
	 */
	public void analyze(Node node) throws MIRException
	{
		AstreeTraversal<String> scanner = new AstreeTraversal<String>()
		{
			/** The class of the definitions being scanned. */
			private String className;

			@Override
			protected String analyzeStatement(NodeStatement node, String prefix, AstreeTraversalOptions options) throws MIRException
			{
				NodeStatementTypes type = node.getType();
				boolean named = node.getChildCount() > 0 && node.getChild(0) instanceof NodeCompound;
				if ((type == NodeStatementTypes.PACKAGE_DEF || type == NodeStatementTypes.CLASS_DEF) && named)
				{
					NodeCompound compound = (NodeCompound) node.getChild(0);
					String qualifiedName = qualify(prefix, compound.getName());
					if (type == NodeStatementTypes.PACKAGE_DEF && prefix == null)
					{
						entry.setPackage(compound.getName());
					}
					for (NamespaceReader reader : readers)
					{
						reader.read(qualifiedName, compound);
					}
					String outer = className;
					className = (type == NodeStatementTypes.CLASS_DEF) ? compound.getName() : outer;
					for (Node child : compound.getChildren())
					{
						analyze(child, qualifiedName, options);
					}
					className = outer;
				}
				else if (type == NodeStatementTypes.FUNCTION_DEF && named && node.getName() != null)
				{
					// functions defined in functions are not entry points
					entry.addFunction(qualify(prefix, node.getName()), node, className);
				}
				else if (type != NodeStatementTypes.FUNCTION_DEF)
				{
					for (Node child : node.getChildren())
					{
						analyze(child, prefix, options);
					}
				}
				return prefix;
			}

			@Override
			protected String analyzeOperation(NodeOperation node, String prefix, AstreeTraversalOptions options)
			{
				return prefix;
			}

			@Override
			protected String analyzeOperator(NodeOperator node, String prefix, AstreeTraversalOptions options)
			{
				return prefix;
			}

			@Override
			protected String analyzeLiteral(NodeLiteral node, String prefix, AstreeTraversalOptions options)
			{
				return prefix;
			}

			@Override
			protected String analyzeLiteralPart(NodeLiteralPart node, String prefix, AstreeTraversalOptions options)
			{
				return prefix;
			}

			@Override
			protected String analyzeCompound(NodeCompound node, String prefix, AstreeTraversalOptions options) throws MIRException
			{
				for (Node child : node.getChildren())
				{
					analyze(child, prefix, options);
				}
				return prefix;
			}
		};
		for (Node current = node; current != null; current = current.getSibling())
		{
			scanner.analyze(current);
		}
		for (String name : driverFunctions)
		{
			for (String function : entry.findFunctions(name))
			{
				entry.addDriver(function);
			}
		}
		entry.getCache().register(entry);
	}

	private static String qualify(String prefix, String name)
	{
		return (prefix != null && !prefix.isEmpty()) ? prefix + "." + name : name; //$NON-NLS-1$
	}
}
