package MITI.code.analyzer;

import java.util.List;

/**
 * The semantics of the operators of a language, which an execution tree analyzer asks while it
 * evaluates a script.
 */
public abstract class CodeInterpreter
{
	/**
	 * @param name the operator.
	 * @param value the atom the operator applies to (its owner), null when none.
	 * @return true when the operands of the operator are conditions on the owner (the names of its
	 *         fields, as in a field access), so that a name among them is taken as such and not
	 *         looked up as a variable.
	 */
	protected abstract boolean isCondition(String name, ExecutionAtom value);

	/**
	 * @param operation the operator.
	 * @param owner the atom the operator applies to (the table of an item access, say), null for an
	 *        operator that builds a value from its operands alone.
	 * @param operands the evaluated operands.
	 * @return the value of the operation, null when the interpreter does not know it.
	 */
	protected abstract ExecutionAtom interpretOperator(String operation, ExecutionAtom owner, List<ExecutionAtom> operands);

	/**
	 * @param owner a parameter of a function the script defines, as a plain name.
	 * @return the value the parameter takes while the body of the function is evaluated without
	 *         arguments, null to keep the plain name.
	 */
	protected abstract ExecutionAtom interpretFunctionParameter(ExecutionAtom owner);

	/**
	 * @return the name of the type of the language that literals of this kind have: their original
	 *         type.
	 */
	protected abstract String inerpretBuiltinType(ExecutionAtomType type);
}
