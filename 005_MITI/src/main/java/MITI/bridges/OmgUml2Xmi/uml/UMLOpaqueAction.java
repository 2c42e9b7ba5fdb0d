package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Action written as text, one body per language.
 */
public interface UMLOpaqueAction extends UMLAction {

	Collection<String> getBody();
	void addBody(String value);
	Collection<String> getLanguage();
	void addLanguage(String value);
	Collection<UMLInputPin> getInputValue();
	void addInputValue(UMLInputPin value);
	Collection<UMLOutputPin> getOutputValue();
	void addOutputValue(UMLOutputPin value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.OPAQUEACTION;
	}
}
