package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Instance of one or more classifiers, described by slots.
 */
public interface UMLInstanceSpecification extends UMLPackageableElement {

	Collection<UMLClassifier> getClassifier();
	void addClassifier(UMLClassifier value);
	Collection<UMLSlot> getSlot();
	void addSlot(UMLSlot value);
	UMLValueSpecification getSpecification();
	void setSpecification(UMLValueSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.INSTANCESPECIFICATION;
	}
}
