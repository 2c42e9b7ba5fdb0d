package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Action that calls a behavior.
 */
public interface UMLCallBehaviorAction extends UMLCallAction {

	UMLBehavior getBehavior();
	void setBehavior(UMLBehavior value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.CALLBEHAVIORACTION;
	}
}
