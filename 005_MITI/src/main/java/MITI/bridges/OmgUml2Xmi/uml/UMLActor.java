package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Behaviored classifier for a role outside the system; tagged ACTOR.
 */
public interface UMLActor extends UMLBehavioredClassifier {

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTOR;
	}
	
}
