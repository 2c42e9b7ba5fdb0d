package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Realization of an interface (the contract) by a behaviored classifier.
 */
public interface UMLInterfaceRealization extends UMLRealization {

	UMLInterface getContract();
	void setContract(UMLInterface value);
	UMLBehavioredClassifier getImplementingClassifier();
	void setImplementingClassifier(UMLBehavioredClassifier value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INTERFACEREALIZATION;
	}
}
