/*
 * Four visibility constants with no fields or methods; their ordinals follow declaration order.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public enum UMLVisibilityKind {

    PUBLIC, PRIVATE, PROTECTED, PACKAGE

}
