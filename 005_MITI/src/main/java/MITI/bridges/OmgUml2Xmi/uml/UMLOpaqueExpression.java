package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Value specification written as text, one body per language.
 */
public interface UMLOpaqueExpression extends UMLValueSpecification {

	Collection<String> getBody();
	void addBody(String value);
	Collection<String> getLanguage();
	void addLanguage(String value);
	UMLParameter getResult();
	void setResult(UMLParameter value);
	UMLBehavior getBehavior();
	void setBehavior(UMLBehavior value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OPAQUEEXPRESSION;
	}
}
