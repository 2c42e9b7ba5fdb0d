package MITI.code.analyzer;

/**
 * A namespace reader bound to the compilation entry being scanned: the script (its id and
 * module) the namespaces it reads belong to.
 */
public abstract class NamespaceReaderBase implements NamespaceReader
{
	/** The entry being scanned. */
	protected CompilationEntry entry;

	public void setEntry(CompilationEntry entry)
	{
		this.entry = entry;
	}
}
