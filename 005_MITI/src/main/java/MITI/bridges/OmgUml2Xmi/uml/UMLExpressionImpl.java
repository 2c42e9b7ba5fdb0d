/*
 * Stores an expression as a symbol string plus an ordered list of operand value specifications,
 * which may themselves be expressions, forming a tree.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLExpression}.
 */
public class UMLExpressionImpl extends UMLValueSpecificationImpl implements UMLExpression {

	private String symbol;
	/**
	 * Created empty and kept in insertion order; getOperand returns this live list, and addOperand
	 * accepts null and duplicates, so the same operand can appear twice.
	 */
	private Collection<UMLValueSpecification> operand = new ArrayList<UMLValueSpecification>();

	@Override
	public String getSymbol() { return this.symbol; }
	@Override
	public void setSymbol(String value) { this.symbol = value; }

	@Override
	public Collection<UMLValueSpecification> getOperand() { return this.operand; }
	@Override
	public void addOperand(UMLValueSpecification value) { this.operand.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLExpression.getUMLElementType() == type);
	}
}
