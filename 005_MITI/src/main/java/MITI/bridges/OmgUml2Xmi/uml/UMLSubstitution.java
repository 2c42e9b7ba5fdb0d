/*
 * Describes a substitution that links a contract classifier to the classifier standing in for it,
 * tagged SUBSTITUTION.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLSubstitution extends UMLRealization {

    UMLClassifier getContract();

    void setContract(UMLClassifier value);

    UMLClassifier getSubstitutingClassifier();

    void setSubstitutingClassifier(UMLClassifier value);

    public static UMLElementType getUMLElementType() {
        return UMLElementType.SUBSTITUTION;
    }

}
