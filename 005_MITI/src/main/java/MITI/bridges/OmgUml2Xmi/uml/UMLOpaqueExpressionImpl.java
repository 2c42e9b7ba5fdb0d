/*
 * Value specification given as text bodies with their languages, plus an optional result parameter
 * and a behavior reference. The body and language lists are kept independently in insertion order.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLOpaqueExpression}.
 */
public class UMLOpaqueExpressionImpl extends UMLValueSpecificationImpl implements UMLOpaqueExpression {

	private Collection<String> body = new ArrayList<String>();
	private Collection<String> language = new ArrayList<String>();
	/**
	 * Both result and behavior stay null until set, and each setter just replaces the reference.
	 */
	private UMLParameter result;
	private UMLBehavior behavior;

	@Override
	public Collection<String> getBody() { return this.body; }
	@Override
	public void addBody(String value) { this.body.add(value); }

	@Override
	public Collection<String> getLanguage() { return this.language; }
	@Override
	public void addLanguage(String value) { this.language.add(value); }

	@Override
	public UMLParameter getResult() { return this.result; }
	@Override
	public void setResult(UMLParameter value) { this.result = value; }

	@Override
	public UMLBehavior getBehavior() { return this.behavior; }
	@Override
	public void setBehavior(UMLBehavior value) { this.behavior = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on OPAQUEEXPRESSION; false for the types of its supertypes.
		return (UMLOpaqueExpression.getUMLElementType() == type);
	}
}
