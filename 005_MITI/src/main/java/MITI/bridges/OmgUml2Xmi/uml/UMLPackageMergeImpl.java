/*
 * Holds a package merge as two plain package references, the receiving package and the merged one,
 * each null until its setter runs and stored as given.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLPackageMerge}.
 */
public class UMLPackageMergeImpl extends UMLDirectedRelationshipImpl implements UMLPackageMerge {

	private UMLPackage receivingPackage;
	private UMLPackage mergedPackage;

	@Override
	public UMLPackage getReceivingPackage() { return this.receivingPackage; }
	@Override
	public void setReceivingPackage(UMLPackage value) { this.receivingPackage = value; }

	@Override
	public UMLPackage getMergedPackage() { return this.mergedPackage; }
	@Override
	public void setMergedPackage(UMLPackage value) { this.mergedPackage = value; }

	/**
	 * An exact match, not a subtype test: only the one value UMLPackageMerge reports gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLPackageMerge.getUMLElementType() == type);
	}
}
