package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Set of generalizations of a common general classifier.
 */
public interface UMLGeneralizationSet extends UMLPackageableElement {

	Collection<UMLGeneralization> getGeneralization();
	void addGeneralization(UMLGeneralization value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.GENERALIZATIONSET;
	}
}
