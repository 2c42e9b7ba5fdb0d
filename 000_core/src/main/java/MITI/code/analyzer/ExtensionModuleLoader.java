package MITI.code.analyzer;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the members of the modules of a library from their definitions: the resources
 * MITI/code/modules/&lt;library&gt;/&lt;module&gt;.mod of the class path. A definition holds one
 * member a line ('#' starts a comment):
 * <ul>
 * <li>a function: its qualified name and its parameters, "Sql.Database(server, database, options)";</li>
 * <li>a value: its name, its type (an ExecutionAtomType) and its constant value, if any,
 * "true = LOGICAL true", "text = TYPE text";</li>
 * <li>a property: its name alone, "read -> pyspark.sql.readwriter.DataFrameReader".</li>
 * </ul>
 * A line may end with "-> type", the qualified name of the type of the value (for a function,
 * of the value it returns), then with "@ class" or "@ class(argument)", the
 * TransformationHandlerBase evaluating the calls of the function (made with its constructor
 * taking the argument as a String, or with its constructor without parameters); it is the
 * analyzer's handler of the function's qualified name unless one is registered already.
 * <p>
 * The members of a type (a class of the library) are defined in the resource named after the
 * type's qualified name; they are loaded, under their qualified names only, the first time a
 * script uses a member of a value of the type (see loadType). Subclasses load the modules a
 * script starts with in initialize.
 */
public class ExtensionModuleLoader implements ModuleLoader
{
	private static final String MODULES = "MITI/code/modules/"; //$NON-NLS-1$

	private final ClassLoader resources;
	private final String library;
	private final String language;
	private ExecutionTreeAnalyzer analyzer;
	/** The types whose members are loaded. */
	private final Set<String> types = new HashSet<>();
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
		read(module, alias, members, analyzer, true);
	}

	/**
	 * Imports a module of the library: binds the name to the module (an atom whose original type
	 * is the module's name, through which its members are reached), or to a member of it (a
	 * member that is a module itself, "from pyspark.sql import functions", is imported as such);
	 * "*" registers all the members under their names.
	 */
	@Override
	public boolean importModule(String module, String member, String name, ExecutionTreeAnalyzer analyzer)
	{
		String qualified = module + "." + member; //$NON-NLS-1$
		if (member != null && !"*".equals(member) && exists(qualified)) //$NON-NLS-1$
		{
			return importModule(qualified, null, name, analyzer);
		}
		if (!exists(module))
		{
			return false;
		}
		ExecutionTreeAnalyzer target = (analyzer != null) ? analyzer : this.analyzer;
		if (member == null)
		{
			loadType(module, target);
			ExecutionAtom atom = new ExecutionAtom(name);
			atom.setOriginalType(module);
			target.getSymbolTable().define(name, atom);
		}
		else if ("*".equals(member)) //$NON-NLS-1$
		{
			load(module, null, Collections.emptyMap(), target);
		}
		else
		{
			load(module, null, Collections.singletonMap(member, name), target);
			if (target.getSymbolTable().lookup(name) == null)
			{
				ExecutionAtom atom = new ExecutionAtom(name);
				atom.setOriginalType(qualified);
				target.getSymbolTable().define(name, atom);
			}
		}
		return true;
	}

	@Override
	public void loadType(String type, ExecutionTreeAnalyzer analyzer)
	{
		if (types.add(type) && exists(type))
		{
			read(type, null, Collections.emptyMap(), analyzer, false);
		}
	}

	private boolean exists(String module)
	{
		return resources.getResource(MODULES + library + "/" + module + ".mod") != null; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Registers the members of a module under their qualified names, with their handlers, and,
	 * when visible, those asked for under the names they are given.
	 */
	private void read(String module, String alias, Map<?, ?> members, ExecutionTreeAnalyzer analyzer, boolean visible)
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
				String handler = null;
				int at = line.lastIndexOf(" @ "); //$NON-NLS-1$
				if (at > 0)
				{
					handler = line.substring(at + 3).trim();
					line = line.substring(0, at).trim();
				}
				String type = null;
				int arrow = line.lastIndexOf("->"); //$NON-NLS-1$
				if (arrow > 0)
				{
					type = line.substring(arrow + 2).trim();
					line = line.substring(0, arrow).trim();
				}
				String member = memberName(line);
				String qualifiedName = module + "." + member; //$NON-NLS-1$
				ExecutionAtom qualifiedAtom = parseMember(line, member, type);
				if (qualifiedAtom.getOriginalType() == null)
				{
					qualifiedAtom.setOriginalType(qualifiedName);
				}
				target.getSymbolTable().registerQualified(qualifiedName, qualifiedAtom);
				if (handler != null)
				{
					TransformationHandlerBase h = newHandler(handler);
					if (h != null)
					{
						target.addDefaultOperationHandler(qualifiedName, h);
					}
				}
				String shown = !visible ? null : members.isEmpty() ? member : (members.containsKey(member) ? String.valueOf(members.get(member)) : null);
				if (shown != null)
				{
					ExecutionAtom atom = parseMember(line, alias != null ? alias + "." + shown : shown, type); //$NON-NLS-1$
					if (atom.getOriginalType() == null)
					{
						atom.setOriginalType(qualifiedName);
					}
					target.getSymbolTable().registerMember(null, atom);
				}
			}
		}
		catch (IOException | IllegalArgumentException e)
		{
			BLIB.DBG_DEBUG.log("Module " + resource + " not loaded: " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @param spec "class" or "class(argument)".
	 * @return the handler, null when it can't be made.
	 */
	private TransformationHandlerBase newHandler(String spec)
	{
		int open = spec.indexOf('(');
		String className = (open < 0) ? spec : spec.substring(0, open).trim();
		try
		{
			Class<? extends TransformationHandlerBase> c = Class.forName(className, true, resources).asSubclass(TransformationHandlerBase.class);
			if (open < 0)
			{
				return c.getConstructor().newInstance();
			}
			return c.getConstructor(String.class).newInstance(spec.substring(open + 1, spec.lastIndexOf(')')).trim());
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			BLIB.DBG_DEBUG.log("Handler " + spec + " not made: " + e); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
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

	/**
	 * @param type the declared type, null when none is.
	 */
	private static ExecutionAtom parseMember(String line, String name, String type)
	{
		if (line.indexOf('(') < 0 && line.indexOf('=') < 0)
		{
			// a property: a value of the declared type
			ExecutionAtom atom = new ExecutionAtom(name);
			atom.setOriginalType(type);
			return atom;
		}
		ExecutionAtom atom = parseMember(line, name);
		if (atom instanceof FunctionAtom)
		{
			((FunctionAtom) atom).setReturnType(type);
		}
		else if (type != null)
		{
			atom.setOriginalType(type);
		}
		return atom;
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
