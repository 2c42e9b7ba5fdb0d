/*
 * Keeps the output pins that receive a call's results, in the order they are added; the getter
 * returns the stored list itself.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base implementation of {@link UMLCallAction}.
 */
public abstract class UMLCallActionImpl extends UMLInvocationActionImpl implements UMLCallAction {

	private Collection<UMLOutputPin> result = new ArrayList<UMLOutputPin>();

	@Override
	public Collection<UMLOutputPin> getResult() { return this.result; }
	@Override
	public void addResult(UMLOutputPin value) { this.result.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Answers true only for CALLACTION; the two call action subclasses here override it with
		// their own types.
		return (UMLCallAction.getUMLElementType() == type);
	}
}
