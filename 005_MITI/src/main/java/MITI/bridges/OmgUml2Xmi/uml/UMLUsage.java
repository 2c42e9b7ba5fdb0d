/*
 * Marks a dependency as a usage, adding no members beyond the USAGE tag.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public interface UMLUsage extends UMLDependency {

    public static UMLElementType getUMLElementType() {
        return UMLElementType.USAGE;
    }

}
