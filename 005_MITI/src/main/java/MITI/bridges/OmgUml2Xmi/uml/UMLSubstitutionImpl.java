/*
 * Stores the contract and the substituting classifier as two unrelated fields, both null until
 * set. Neither setter checks the other field or the realization state inherited from
 * UMLRealizationImpl.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLSubstitutionImpl extends UMLRealizationImpl implements UMLSubstitution {

    private UMLClassifier contract;
    private UMLClassifier substitutingClassifier;

    public UMLClassifier getContract() {
        return contract;
    }

    public void setContract(UMLClassifier value) {
        this.contract = value;
    }

    public UMLClassifier getSubstitutingClassifier() {
        return substitutingClassifier;
    }

    public void setSubstitutingClassifier(UMLClassifier value) {
        this.substitutingClassifier = value;
    }

    /**
     * Answers true for SUBSTITUTION only.
     */
    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLSubstitution.getUMLElementType() == type;
    }
    
}
