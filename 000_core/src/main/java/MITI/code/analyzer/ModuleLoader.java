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
}
