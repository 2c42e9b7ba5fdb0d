package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.FunctionParameters;
import MITI.code.astree.Node;
import MITI.code.astree.NodeStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A script parsed for the analysis: its id (the path it was read from), its syntax tree, and
 * what the scanner found in it (see ExecutionTreeScanner): its module, the functions it defines
 * and those that drive its run. Other scripts of the same parser import it through their
 * bootstrap module loaders.
 */
public class CompilationEntry
{
	private final String id;
	private final Node ast;
	private final BootstrapModuleLoaderCache cache;
	private String moduleId;
	/** The functions, by qualified name. */
	private final Map<String, NodeStatement> functions = new LinkedHashMap<>();
	/** The class each method is defined in, by qualified name of the method. */
	private final Map<String, String> classes = new LinkedHashMap<>();
	private final Set<String> drivers = new LinkedHashSet<>();

	/**
	 * @param id the path of the script.
	 * @param ast the syntax tree: its first node, followed by its siblings.
	 * @param tmpDir the temporary directory of the run; the tree is kept in memory, so none is
	 *        needed.
	 * @param cache the entries of the parser, which the scanner adds this one to.
	 */
	public CompilationEntry(String id, Node ast, File tmpDir, BootstrapModuleLoaderCache cache)
	{
		this.id = id;
		this.ast = ast;
		this.cache = cache;
		String name = new File(id).getName();
		this.moduleId = (name.lastIndexOf('.') > 0) ? name.substring(0, name.lastIndexOf('.')) : name;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * @return the qualified name of the module of the script: its package (if it declares one)
	 *         and the name of its file without extension.
	 */
	public Object getModuleId()
	{
		return moduleId;
	}

	Node getAst()
	{
		return ast;
	}

	BootstrapModuleLoaderCache getCache()
	{
		return cache;
	}

	void setPackage(String packageName)
	{
		moduleId = packageName + "." + moduleId; //$NON-NLS-1$
	}

	void addFunction(String qualifiedName, NodeStatement definition, String className)
	{
		functions.put(qualifiedName, definition);
		classes.put(qualifiedName, className);
	}

	/**
	 * @return the qualified names of the functions of that name (qualified or simple).
	 */
	List<String> findFunctions(String name)
	{
		List<String> found = new ArrayList<>();
		for (String qualifiedName : functions.keySet())
		{
			if (qualifiedName.equals(name) || qualifiedName.endsWith("." + name)) //$NON-NLS-1$
			{
				found.add(qualifiedName);
			}
		}
		return found;
	}

	void addDriver(String qualifiedName)
	{
		drivers.add(qualifiedName);
	}

	/**
	 * Runs the script: its statements in order, then its driver functions (those the parameters
	 * name, else those the scanner found), each evaluated once.
	 *
	 * @param parameters the functions to run, null for the drivers of the scan.
	 * @throws MIRException when a handler fails.
	 */
	public void execute(ExecutionTreeAnalyzer analyzer, Set<FunctionParameters> parameters) throws MIRException
	{
		for (Node node = ast; node != null; node = node.getSibling())
		{
			analyzer.execute(node);
		}
		Set<String> run = drivers;
		if (parameters != null && !parameters.isEmpty())
		{
			run = new LinkedHashSet<>();
			for (FunctionParameters p : parameters)
			{
				run.addAll(findFunctions(p.getName()));
			}
		}
		for (String function : run)
		{
			analyzer.run(functions.get(function), classes.get(function));
		}
	}
}
