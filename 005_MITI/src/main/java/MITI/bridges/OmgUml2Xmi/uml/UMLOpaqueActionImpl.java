/*
 * Opaque action keeping its text bodies and their languages in two separate lists, plus its input
 * and output pins. The lists are not tied to each other, so a body is paired with a language only
 * by the order in which both were added.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLOpaqueAction}.
 */
public class UMLOpaqueActionImpl extends UMLActionImpl implements UMLOpaqueAction {

	/**
	 * Index i of body goes with index i of language only if callers add them in step; the two
	 * sizes may differ.
	 */
	private Collection<String> body = new ArrayList<String>();
	private Collection<String> language = new ArrayList<String>();
	private Collection<UMLInputPin> inputValue = new ArrayList<UMLInputPin>();
	private Collection<UMLOutputPin> outputValue = new ArrayList<UMLOutputPin>();

	@Override
	public Collection<String> getBody() { return this.body; }
	@Override
	public void addBody(String value) { this.body.add(value); }

	@Override
	public Collection<String> getLanguage() { return this.language; }
	@Override
	public void addLanguage(String value) { this.language.add(value); }

	/**
	 * Returns the live pin list; adding through it has the same effect as calling addInputValue.
	 */
	@Override
	public Collection<UMLInputPin> getInputValue() { return this.inputValue; }
	@Override
	public void addInputValue(UMLInputPin value) { this.inputValue.add(value); }

	@Override
	public Collection<UMLOutputPin> getOutputValue() { return this.outputValue; }
	@Override
	public void addOutputValue(UMLOutputPin value) { this.outputValue.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on OPAQUEACTION only, so it is false for the action types it extends.
		return (UMLOpaqueAction.getUMLElementType() == type);
	}
}
