package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Structural or behavioral characteristic of a classifier.
 */
public interface UMLFeature extends UMLRedefinableElement {

	Collection<UMLClassifier> getFeaturingClassifier();
	void addFeaturingClassifier(UMLClassifier value);
	boolean getIsStatic();
	void setIsStatic(boolean value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.FEATURE;
	}
}
