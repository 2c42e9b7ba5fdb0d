package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Taxonomic relationship from a specific classifier to a more general one.
 */
public interface UMLGeneralization extends UMLDirectedRelationship {

	UMLClassifier getSpecific();
	void setSpecific(UMLClassifier value);
	UMLClassifier getGeneral();
	void setGeneral(UMLClassifier value);
	Collection<UMLGeneralizationSet> getGeneralizationSet();
	void addGeneralizationSet(UMLGeneralizationSet value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.GENERALIZATION;
	}
}
