/*
 * Abstract base that inherits its type from UMLTypedElementImpl and only retags isInstanceof to
 * VALUESPECIFICATION.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public abstract class UMLValueSpecificationImpl extends UMLTypedElementImpl implements UMLValueSpecification {    
    
    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLValueSpecification.getUMLElementType() == type;
    }
    
}
