/*
 * Adds nothing to the dependency state; it only changes the type tag to USAGE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public class UMLUsageImpl extends UMLDependencyImpl implements UMLUsage {

    @Override
    public boolean isInstanceof(UMLElementType type) {
        return UMLUsage.getUMLElementType() == type;
    }

}
