package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Namespace grouping packageable elements.
 */
public interface UMLPackage extends UMLPackageableElement, UMLNamespace {

	Collection<UMLPackageMerge> getPackageMerge();
	void addPackageMerge(UMLPackageMerge value);
	Collection<UMLPackageableElement> getPackagedElement();
	void addPackagedElement(UMLPackageableElement value);
	Collection<UMLType> getOwnedType();
	void addOwnedType(UMLType value);
	Collection<UMLPackage> getNestedPackage();
	void addNestedPackage(UMLPackage value);
	UMLPackage getNestingPackage();
	void setNestingPackage(UMLPackage value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PACKAGE;
	}
}
