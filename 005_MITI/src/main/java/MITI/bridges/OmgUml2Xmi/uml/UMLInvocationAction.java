package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Action that invokes a behavior or sends a signal.
 */
public interface UMLInvocationAction extends UMLAction {

	Collection<UMLInputPin> getArgument();
	void addArgument(UMLInputPin value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INVOCATIONACTION;
	}
}
