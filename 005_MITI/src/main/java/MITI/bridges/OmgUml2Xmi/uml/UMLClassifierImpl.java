package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Base of classifiers. Java allows one superclass, so it extends the type base and takes
 * UMLRedefinableElement, which has no members, through its interface only.
 */
public abstract class UMLClassifierImpl extends UMLTypeImpl implements UMLClassifier {

	/**
	 * Exact match; only CLASSIFIER gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLClassifier.getUMLElementType() == type);
	}
}
