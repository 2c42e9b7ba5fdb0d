/*
 * Stores an extend relationship: the extended use case, the extending use case, an optional
 * condition and the extension points where it applies. Every reference starts null and every list
 * empty, and no setter updates another field.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLExtend}. Java allows one superclass, so it also keeps
 * the members of UMLRelationship.
 */
public class UMLExtendImpl extends UMLNamedElementImpl implements UMLExtend {

	private UMLUseCase extendedCase;
	private UMLUseCase extension;
	private UMLConstraint condition;
	/**
	 * Extension points stay in insertion order; getExtensionLocation returns this list itself, so
	 * changes made through it show on this element.
	 */
	private Collection<UMLExtensionPoint> extensionLocation = new ArrayList<UMLExtensionPoint>();
	/**
	 * Filled only through addRelatedElement; setExtendedCase and setExtension leave it unchanged,
	 * so it stays empty unless callers add the two use cases themselves.
	 */
	private Collection<UMLElement> relatedElement = new ArrayList<UMLElement>();

	@Override
	public UMLUseCase getExtendedCase() { return this.extendedCase; }
	@Override
	public void setExtendedCase(UMLUseCase value) { this.extendedCase = value; }

	@Override
	public UMLUseCase getExtension() { return this.extension; }
	@Override
	public void setExtension(UMLUseCase value) { this.extension = value; }

	@Override
	public UMLConstraint getCondition() { return this.condition; }
	@Override
	public void setCondition(UMLConstraint value) { this.condition = value; }

	@Override
	public Collection<UMLExtensionPoint> getExtensionLocation() { return this.extensionLocation; }
	@Override
	public void addExtensionLocation(UMLExtensionPoint value) { this.extensionLocation.add(value); }

	@Override
	public Collection<UMLElement> getRelatedElement() { return this.relatedElement; }
	@Override
	public void addRelatedElement(UMLElement value) { this.relatedElement.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Matches EXTEND alone, even though the class also implements UMLRelationship and
		// UMLNamedElement.
		return (UMLExtend.getUMLElementType() == type);
	}
}
