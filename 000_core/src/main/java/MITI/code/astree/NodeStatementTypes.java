package MITI.code.astree;

/**
 * The kinds of statement.
 */
public enum NodeStatementTypes
{
	/** Variables defined in order (the assignments), then the expression giving the value of the block (the last child). */
	BLOCK,
	/** A variable (the statement's name) defined by the value of the child. */
	ASSIGNMENT,
	/**
	 * A function: its parameters and its body (the child). In the scripts of general-purpose
	 * languages (Python, Scala), the child is a NodeCompound, named after the function ("lambda"
	 * for an anonymous one), whose children are the body.
	 */
	FUNCTION_DEF,
	/** A condition, the value when true and the value when false. */
	IF,
	/** An expression and, when there is one, the value taken when it fails. */
	TRY,
	/** Statements evaluated in order in the scope of the enclosing one (a Python suite, a script). */
	SUITE,
	/** The value a function returns (the child; none for a plain return). */
	RETURN,
	/**
	 * A name bound by an import: the statement's name; its parameters are the module and, when
	 * the import names one, the member ("*" for all of them).
	 */
	IMPORT,
	/** A loop binding the statement's name to each value of the first child, the body (the second child) evaluated for each. */
	FOR,
	/** A class or object: its NodeCompound, whose children are the members. */
	CLASS_DEF,
	/** A package: its NodeCompound, whose children are the definitions it holds. */
	PACKAGE_DEF
}
