package MITI.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

/**
 * A stored procedure of a database: named in a schema, or an operation of a class (a package
 * type). It owns its arguments and the data sets of its parameters and of its result, and keeps
 * its body as its semantics.
 */
public class MIRStoredProcedure extends MIRNamespaceElement {

	MIRClass associatedClass;
	final SortedSet<MIRArgument> arguments = newSet();
	MIRDataSet parametersDataSet;
	MIRDataSet resultDataSet;
	private String semantics;

	@Override
	public short getElementType() {
		return 67;
	}

	@Override
	public MIRObject getParent() {
		return namespace != null ? namespace : associatedClass;
	}

	/**
	 * @return the class the procedure is an operation of, or null.
	 */
	public MIRClass getAssociatedClass() {
		return associatedClass;
	}

	/**
	 * @return the body of the procedure, "" when not known.
	 */
	public String getSemantics() {
		return text(semantics);
	}

	public void setSemantics(String semantics) {
		this.semantics = semantics;
	}

	public SortedSet<MIRArgument> getArguments() {
		return Collections.unmodifiableSortedSet(arguments);
	}

	/**
	 * @return the arguments sorted by position; arguments of equal position stay in creation
	 *         order.
	 */
	public List<MIRArgument> getArgumentByPosition() {
		List<MIRArgument> result = new ArrayList<>(arguments);
		result.sort(Comparator.comparingInt(MIRArgument::getPosition));
		return result;
	}

	/**
	 * @return false, changing nothing, when the argument already belongs to a procedure.
	 */
	public boolean addArgument(MIRArgument value) {
		if (value == null || value.storedProcedure != null)
			return false;
		value.storedProcedure = this;
		arguments.add(value);
		return true;
	}

	public MIRDataSet getParametersDataSet() {
		return parametersDataSet;
	}

	/**
	 * @return false, changing nothing, when the procedure has parameters or the data set has an
	 *         owner already.
	 */
	public boolean addParametersDataSet(MIRDataSet value) {
		if (value == null || parametersDataSet != null || value.getParent() != null)
			return false;
		parametersDataSet = value;
		value.parametersOfStoredProcedure = this;
		return true;
	}

	public MIRDataSet getResultDataSet() {
		return resultDataSet;
	}

	/**
	 * @return false, changing nothing, when the procedure has a result or the data set has an
	 *         owner already.
	 */
	public boolean addResultDataSet(MIRDataSet value) {
		if (value == null || resultDataSet != null || value.getParent() != null)
			return false;
		resultDataSet = value;
		value.resultOfStoredProcedure = this;
		return true;
	}
}
