/*
 * Abstract base that keeps a structural feature's type, ordering, uniqueness, bounds and read-only
 * flag as independent fields with plain accessors. No setter checks or updates any other field.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public abstract class UMLStructuralFeatureImpl extends UMLFeatureImpl implements UMLStructuralFeature {

    /**
     * Kept here rather than inherited, since the superclass is UMLFeatureImpl while getType
     * belongs to the UMLTypedElement contract. Reference fields start null; the booleans start
     * false and lower starts at 0.
     */
    private UMLType type;
    private boolean isOrdered;
    private boolean isUnique;
    /**
     * The upper bound is text and the lower bound an int. Nothing ties either one to upperValue or
     * lowerValue, so setting one form leaves the other unchanged.
     */
    private String upper;
    private int lower;
    private UMLValueSpecification upperValue;
    private UMLValueSpecification lowerValue;
    private boolean isReadOnly;

    public UMLType getType() {
        return type;
    }

    public void setType(UMLType value) {
        this.type = value;
    }

    public boolean getIsOrdered() {
        return isOrdered;
    }

    public void setIsOrdered(boolean value) {
        this.isOrdered = value;
    }

    public boolean getIsUnique() {
        return isUnique;
    }

    public void setIsUnique(boolean value) {
        this.isUnique = value;
    }

    public String getUpper() {
        return upper;
    }

    public void setUpper(String value) {
        this.upper = value;
    }

    public int getLower() {
        return lower;
    }

    public void setLower(int value) {
        this.lower = value;
    }

    public UMLValueSpecification getUpperValue() {
        return upperValue;
    }

    public void setUpperValue(UMLValueSpecification value) {
        this.upperValue = value;
    }

    public UMLValueSpecification getLowerValue() {
        return lowerValue;
    }

    public void setLowerValue(UMLValueSpecification value) {
        this.lowerValue = value;
    }

    public boolean getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(boolean value) {
        this.isReadOnly = value;
    }

    /**
     * Subclasses that do not override this answer true only for STRUCTURALFEATURE.
     */
    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLStructuralFeature.getUMLElementType() == type;
    }
    
}
