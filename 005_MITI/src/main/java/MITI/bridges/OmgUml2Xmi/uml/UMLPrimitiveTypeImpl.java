/*
 * Adds no state to its data-type base; isInstanceof answers true only for PRIMITIVETYPE.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLPrimitiveType}.
 */
public class UMLPrimitiveTypeImpl extends UMLDataTypeImpl implements UMLPrimitiveType {

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLPrimitiveType.getUMLElementType() == type);
	}
}
