package MITI.code.analyzer;

/**
 * The kinds of value an execution atom stands for.
 */
public enum ExecutionAtomType
{
	/** A text literal. */
	STRING,
	/** A number literal. */
	NUMBER,
	/** A logical literal (true, false). */
	LOGICAL,
	/** The null literal. */
	NULL,
	/** The name of a built-in type of the language (text, table, ...). */
	TYPE,
	/** A function: one a module declares, or one the script defines. */
	FUNCTION,
	/** Anything else: a variable, a name, the result of a call or of an operator. */
	OBJECT;

	/**
	 * @return the name of the type, the name the interpreters give to the original type of a
	 *         literal of this type by default.
	 */
	public String getName()
	{
		return name();
	}
}
