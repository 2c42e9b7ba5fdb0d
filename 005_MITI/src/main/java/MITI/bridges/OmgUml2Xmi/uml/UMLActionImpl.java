/*
 * Base state for actions: lists of input and output pins plus a context classifier, held on top of
 * the activity-node state. Both lists start empty for each instance and grow only through the add
 * methods.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public abstract class UMLActionImpl extends UMLActivityNodeImpl implements UMLAction {

	private Collection<UMLOutputPin>	output = new ArrayList<>();
	private Collection<UMLInputPin>		input = new ArrayList<>();
	private UMLClassifier				context;
	
	@Override
	public Collection<UMLOutputPin> getOutput() {
		// Returns the live list, so any change the caller makes shows up in this action.
		return this.output;
	}
	
	@Override
	public void addOutput(UMLOutputPin value) {
		// Appends without checks, so nulls and repeats are kept in insertion order.
		this.output.add(value);
	}
	
	@Override
	public Collection<UMLInputPin> getInput() {
		return this.input;
	}
	
	@Override
	public void addInput(UMLInputPin value) {
		this.input.add(value);
	}
	
	@Override
	public UMLClassifier getContext() {
		return this.context;
	}
	
	@Override
	public void setContext(UMLClassifier value) {
		this.context = value;
	}
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLAction.getUMLElementType() == type);
	}
	
}
