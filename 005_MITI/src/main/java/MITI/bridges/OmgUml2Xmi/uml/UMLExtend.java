package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Relationship from an extending use case to the use case it extends, at extension points.
 */
public interface UMLExtend extends UMLRelationship, UMLNamedElement {

	UMLUseCase getExtendedCase();
	void setExtendedCase(UMLUseCase value);
	UMLUseCase getExtension();
	void setExtension(UMLUseCase value);
	UMLConstraint getCondition();
	void setCondition(UMLConstraint value);
	Collection<UMLExtensionPoint> getExtensionLocation();
	void addExtensionLocation(UMLExtensionPoint value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.EXTEND;
	}
}
