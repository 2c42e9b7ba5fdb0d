/*
 * Adds to a call action the behavior it calls, as one reference that the setter replaces; the
 * result pins come from UMLCallActionImpl.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLCallBehaviorAction}.
 */
public class UMLCallBehaviorActionImpl extends UMLCallActionImpl implements UMLCallBehaviorAction {

	private UMLBehavior behavior;

	@Override
	public UMLBehavior getBehavior() { return this.behavior; }
	@Override
	public void setBehavior(UMLBehavior value) { this.behavior = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Answers true only for CALLBEHAVIORACTION, not for CALLACTION.
		return (UMLCallBehaviorAction.getUMLElementType() == type);
	}
}
