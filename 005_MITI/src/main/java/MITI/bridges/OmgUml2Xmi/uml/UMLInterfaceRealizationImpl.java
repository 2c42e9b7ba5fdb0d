/*
 * Adds to a realization the interface it realizes and the behaviored classifier that implements
 * it.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLInterfaceRealization}.
 */
public class UMLInterfaceRealizationImpl extends UMLRealizationImpl implements UMLInterfaceRealization {

	/**
	 * Both references start null and are set independently; neither setter adds this realization
	 * to the classifier or the interface.
	 */
	private UMLInterface contract;
	private UMLBehavioredClassifier implementingClassifier;

	@Override
	public UMLInterface getContract() { return this.contract; }
	@Override
	public void setContract(UMLInterface value) { this.contract = value; }

	@Override
	public UMLBehavioredClassifier getImplementingClassifier() { return this.implementingClassifier; }
	@Override
	public void setImplementingClassifier(UMLBehavioredClassifier value) { this.implementingClassifier = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInterfaceRealization.getUMLElementType() == type);
	}
}
