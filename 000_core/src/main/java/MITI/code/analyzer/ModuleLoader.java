package MITI.code.analyzer;

/**
 * Makes the members of modules (the library of a language, the names a script starts with)
 * available to an execution tree analyzer.
 */
public interface ModuleLoader
{
	/**
	 * Binds the loader to the analyzer and registers the members it provides from the start.
	 */
	void initialize(ExecutionTreeAnalyzer analyzer);

	/**
	 * @return a new loader doing the same, for another analyzer.
	 */
	ModuleLoader copy();

	/**
	 * Imports a module into an analyzer, as an import statement of a script does.
	 *
	 * @param module the qualified name of the module.
	 * @param member the member imported, "*" for all of them, null to import the module itself.
	 * @param name the name the module or member is bound to ("*" for all the members under their
	 *        own names).
	 * @return false when the loader does not know the module.
	 */
	default boolean importModule(String module, String member, String name, ExecutionTreeAnalyzer analyzer)
	{
		return false;
	}

	/**
	 * Registers the members of a type (or module) under their qualified names, when the loader
	 * knows it: for a value of the type whose member a script uses.
	 */
	default void loadType(String type, ExecutionTreeAnalyzer analyzer)
	{
	}
}
