package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.astree.Node;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Loads the modules a script imports from the other scripts its parser parsed (see
 * BootstrapModuleLoaderCache): a module's statements are evaluated, and what they define
 * becomes the members of the module. It also runs another script in the scope of the one
 * analyzed, as a notebook runs another.
 */
public class BootstrapModuleLoader implements ModuleLoader
{
	private final BootstrapModuleLoaderCache cache;
	private final String scriptId;
	private String directoryPath;
	/** The scripts being evaluated, so that a script importing itself back stops. */
	private final Set<String> loading = new HashSet<>();

	/**
	 * @param scriptId the id of the script analyzed.
	 */
	public BootstrapModuleLoader(BootstrapModuleLoaderCache cache, String scriptId)
	{
		this.cache = cache;
		this.scriptId = scriptId;
	}

	/**
	 * @param directoryPath the root directory of the scripts, whose sub-directories are the
	 *        packages of the modules; null for none.
	 */
	public void setDirectoryPath(String directoryPath)
	{
		this.directoryPath = directoryPath;
	}

	@Override
	public void initialize(ExecutionTreeAnalyzer analyzer)
	{
		// the modules are loaded when imported
	}

	@Override
	public ModuleLoader copy()
	{
		BootstrapModuleLoader copy = new BootstrapModuleLoader(cache, scriptId);
		copy.directoryPath = directoryPath;
		return copy;
	}

	@Override
	public boolean importModule(String module, String member, String name, ExecutionTreeAnalyzer analyzer)
	{
		CompilationEntry entry = cache.findModule(module, scriptId, directoryPath);
		if (entry == null || !loading.add(entry.getId()))
		{
			return false;
		}
		Map<String, ExecutionAtom> definitions;
		SymbolTable symbols = analyzer.getSymbolTable();
		symbols.pushScope();
		try
		{
			for (Node node = entry.getAst(); node != null; node = node.getSibling())
			{
				analyzer.execute(node);
			}
		}
		catch (MIRException e)
		{
			BLIB.DBG_DEBUG.log("Module " + module + " not evaluated: " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		finally
		{
			definitions = symbols.popScope();
			loading.remove(entry.getId());
		}
		if (member == null)
		{
			ExecutionAtom atom = new ExecutionAtom(name);
			atom.setOriginalType(module);
			symbols.define(name, atom);
			for (Map.Entry<String, ExecutionAtom> definition : definitions.entrySet())
			{
				symbols.registerQualified(module + "." + definition.getKey(), definition.getValue()); //$NON-NLS-1$
			}
		}
		else if ("*".equals(member)) //$NON-NLS-1$
		{
			for (Map.Entry<String, ExecutionAtom> definition : definitions.entrySet())
			{
				symbols.define(definition.getKey(), definition.getValue());
			}
		}
		else
		{
			ExecutionAtom atom = definitions.get(member);
			symbols.define(name, (atom != null) ? atom : new ExecutionAtom(name));
		}
		return true;
	}

	/**
	 * Runs another script in the current scope of the analyzer: what it defines becomes visible
	 * to the script analyzed.
	 *
	 * @param path the path of the script, relative to the script analyzed or in a workspace.
	 * @return false when no parsed script has that path.
	 * @throws MIRException when a handler fails.
	 */
	public boolean run(String path, ExecutionTreeAnalyzer analyzer) throws MIRException
	{
		CompilationEntry entry = cache.findScript(path, scriptId);
		if (entry == null || !loading.add(entry.getId()))
		{
			return false;
		}
		try
		{
			for (Node node = entry.getAst(); node != null; node = node.getSibling())
			{
				analyzer.execute(node);
			}
		}
		finally
		{
			loading.remove(entry.getId());
		}
		return true;
	}
}
