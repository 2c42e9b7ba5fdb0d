package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Behavior written as text, one body per language.
 */
public interface UMLOpaqueBehavior extends UMLBehavior {

	Collection<String> getBody();
	void addBody(String value);
	Collection<String> getLanguage();
	void addLanguage(String value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OPAQUEBEHAVIOR;
	}
}
