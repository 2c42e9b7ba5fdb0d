/*
 * Concrete initial control node with no state of its own; its type test accepts only INITIALNODE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLInitialNode}.
 */
public class UMLInitialNodeImpl extends UMLControlNodeImpl implements UMLInitialNode {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInitialNode.getUMLElementType() == type);
	}
}
