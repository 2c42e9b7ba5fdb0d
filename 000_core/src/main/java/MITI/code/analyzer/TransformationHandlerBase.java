package MITI.code.analyzer;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.List;

/**
 * Evaluates the calls of one library function for the lineage of a script (an execution tree
 * analyzer calls it under the function's name, see ExecutionTreeAnalyzer.addOperationHandler).
 */
public abstract class TransformationHandlerBase
{
	/**
	 * @param parameters the arguments, each a Pair of the parameter's name and the value given.
	 * @param target the atom the function is called on (the object of a method call), null for a
	 *        plain function.
	 * @param model the model the analysis builds.
	 * @return the model objects the result of the call comes from; they are attached to it.
	 */
	protected abstract List<MIRObject> handle(List<? extends ExecutionAtom> parameters, ExecutionAtom target, MIRModel model) throws MIRException;
}
