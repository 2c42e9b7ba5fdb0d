/*
 * Abstract base that gives invocation actions an ordered list of input-pin arguments.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base implementation of {@link UMLInvocationAction}.
 */
public abstract class UMLInvocationActionImpl extends UMLActionImpl implements UMLInvocationAction {

	/**
	 * Arguments stay in add order; getArgument returns the same list on each call.
	 */
	private Collection<UMLInputPin> argument = new ArrayList<UMLInputPin>();

	@Override
	public Collection<UMLInputPin> getArgument() { return this.argument; }
	@Override
	public void addArgument(UMLInputPin value) { this.argument.add(value); }

	/**
	 * Matches only INVOCATIONACTION; subclasses that do not override this inherit that exact test.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInvocationAction.getUMLElementType() == type);
	}
}
