package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Tree of value specifications: a symbol applied to operands.
 */
public interface UMLExpression extends UMLValueSpecification {

	String getSymbol();
	void setSymbol(String value);
	Collection<UMLValueSpecification> getOperand();
	void addOperand(UMLValueSpecification value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXPRESSION;
	}
}
