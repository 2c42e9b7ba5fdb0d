/*
 * Holds a comment's body text and the list of elements it annotates; the body starts null and the
 * list starts empty.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLComment}.
 */
public class UMLCommentImpl extends UMLElementImpl implements UMLComment {

	private String body;
	/**
	 * The annotated elements are only referenced: adding one does not add this comment to that
	 * element's owned comments.
	 */
	private Collection<UMLElement> annotatedElement = new ArrayList<UMLElement>();

	@Override
	public String getBody() { return this.body; }
	@Override
	public void setBody(String value) { this.body = value; }

	@Override
	public Collection<UMLElement> getAnnotatedElement() { return this.annotatedElement; }
	@Override
	public void addAnnotatedElement(UMLElement value) { this.annotatedElement.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLComment.getUMLElementType() == type);
	}
}
