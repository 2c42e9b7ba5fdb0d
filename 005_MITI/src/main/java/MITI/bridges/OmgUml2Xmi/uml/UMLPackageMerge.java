package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Merge of the contents of a package into another.
 */
public interface UMLPackageMerge extends UMLDirectedRelationship {

	UMLPackage getReceivingPackage();
	void setReceivingPackage(UMLPackage value);
	UMLPackage getMergedPackage();
	void setMergedPackage(UMLPackage value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.PACKAGEMERGE;
	}
}
