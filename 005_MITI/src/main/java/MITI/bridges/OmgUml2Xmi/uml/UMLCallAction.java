package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Invocation action that returns results.
 */
public interface UMLCallAction extends UMLInvocationAction {

	Collection<UMLOutputPin> getResult();
	void addResult(UMLOutputPin value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CALLACTION;
	}
}
