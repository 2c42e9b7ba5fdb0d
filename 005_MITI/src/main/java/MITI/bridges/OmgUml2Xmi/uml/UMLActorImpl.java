/*
 * Behaviored classifier with no added state; reports only the ACTOR type.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLActorImpl	extends UMLBehavioredClassifierImpl
							implements UMLActor {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLActor.getUMLElementType() == type);
	}
	
}
