package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Text annotation attached to the elements it annotates.
 */
public interface UMLComment extends UMLElement {

	String getBody();
	void setBody(String value);
	Collection<UMLElement> getAnnotatedElement();
	void addAnnotatedElement(UMLElement value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.COMMENT;
	}
}
