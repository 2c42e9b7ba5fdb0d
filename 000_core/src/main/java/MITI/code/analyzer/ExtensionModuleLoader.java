package MITI.code.analyzer;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Loads the members of the modules of a library from their definitions: the resources
 * MITI/code/modules/&lt;library&gt;/&lt;module&gt;.mod of the class path. A definition holds one
 * member a line ('#' starts a comment):
 * <ul>
 * <li>a function: its qualified name and its parameters, "Sql.Database(server, database, options)";</li>
 * <li>a value: its name, its type (an ExecutionAtomType) and its constant value, if any,
 * "true = LOGICAL true", "text = TYPE text".</li>
 * </ul>
 * Subclasses load the modules a script starts with in initialize.
 */
public class ExtensionModuleLoader implements ModuleLoader
{
	private static final String MODULES = "MITI/code/modules/"; //$NON-NLS-1$

	private final ClassLoader resources;
	private final String library;
	private final String language;
	private ExecutionTreeAnalyzer analyzer;
	/**
	 * The symbol table of the analyzer the loader is bound to (set by initialize).
	 */
	protected SymbolTable symbolTable;

	/**
	 * @param resources the class loader to read the module definitions with, null for that of the
	 *        loader's class.
	 * @param library the library of the modules: the folder of their definitions.
	 * @param language the language of the scripts the modules are for.
	 */
	public ExtensionModuleLoader(ClassLoader resources, String library, String language)
	{
		this.resources = (resources != null) ? resources : getClass().getClassLoader();
		this.library = library;
		this.language = language;
	}

	/**
	 * A loader of the same modules, not bound to an analyzer yet.
	 */
	public ExtensionModuleLoader(ExtensionModuleLoader base)
	{
		this.resources = base.resources;
		this.library = base.library;
		this.language = base.language;
	}

	@Override
	public void initialize(ExecutionTreeAnalyzer analyzer)
	{
		this.analyzer = analyzer;
		this.symbolTable = analyzer.getSymbolTable();
		if (!language.equals(analyzer.getLanguage()))
		{
			BLIB.DBG_DEBUG.log("Modules of " + library + " for " + language + " used by an analyzer of " + analyzer.getLanguage()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	@Override
	public ModuleLoader copy()
	{
		return new ExtensionModuleLoader(this);
	}

	/**
	 * Registers members of a module in the global scope of an analyzer. A module without
	 * definition registers nothing.
	 *
	 * @param module the module's name.
	 * @param alias the name the members are qualified with ("import module as alias"), null for
	 *        none.
	 * @param members the members to register, each mapped to the name it is registered under;
	 *        empty for all of them under their own names.
	 * @param analyzer the analyzer, null for the one the loader is bound to.
	 */
	public void load(String module, String alias, Map<?, ?> members, ExecutionTreeAnalyzer analyzer)
	{
		ExecutionTreeAnalyzer target = (analyzer != null) ? analyzer : this.analyzer;
		String resource = MODULES + library + "/" + module + ".mod"; //$NON-NLS-1$ //$NON-NLS-2$
		InputStream in = resources.getResourceAsStream(resource);
		if (in == null || target == null)
		{
			BLIB.DBG_DEBUG.log("Module not loaded: " + resource); //$NON-NLS-1$
			return;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) //$NON-NLS-1$
				{
					continue;
				}
				String member = memberName(line);
				String visible = members.isEmpty() ? member : (members.containsKey(member) ? String.valueOf(members.get(member)) : null);
				if (visible != null)
				{
					ExecutionAtom atom = parseMember(line, alias != null ? alias + "." + visible : visible); //$NON-NLS-1$
					atom.setOriginalType(module + "." + member); //$NON-NLS-1$
					target.getSymbolTable().registerMember(null, atom);
				}
			}
		}
		catch (IOException | IllegalArgumentException e)
		{
			BLIB.DBG_DEBUG.log("Module " + resource + " not loaded: " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String memberName(String line)
	{
		int end = line.indexOf('(');
		if (end < 0)
		{
			end = line.indexOf('=');
		}
		return (end < 0 ? line : line.substring(0, end)).trim();
	}

	private static ExecutionAtom parseMember(String line, String name)
	{
		int open = line.indexOf('(');
		if (open >= 0 && (line.indexOf('=') < 0 || open < line.indexOf('=')))
		{
			String list = line.substring(open + 1, line.lastIndexOf(')')).trim();
			List<String> parameters = new ArrayList<>();
			if (!list.isEmpty())
			{
				for (String p : Arrays.asList(list.split(","))) //$NON-NLS-1$
				{
					parameters.add(p.trim());
				}
			}
			return new FunctionAtom(name, parameters, null);
		}
		ExecutionAtom atom = new ExecutionAtom(name);
		String[] definition = line.substring(line.indexOf('=') + 1).trim().split("\\s+", 2); //$NON-NLS-1$
		atom.setType(ExecutionAtomType.valueOf(definition[0]));
		if (definition.length > 1)
		{
			atom.setValue(definition[1]);
		}
		return atom;
	}
}
