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
	/** A function: its parameters and its body (the child). */
	FUNCTION_DEF,
	/** A condition, the value when true and the value when false. */
	IF,
	/** An expression and, when there is one, the value taken when it fails. */
	TRY
}
