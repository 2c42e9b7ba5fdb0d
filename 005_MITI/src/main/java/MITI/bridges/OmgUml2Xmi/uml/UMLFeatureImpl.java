/*
 * Abstract base that keeps the classifiers featuring an element and a static flag, both inherited
 * by concrete features.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of features.
 */
public abstract class UMLFeatureImpl extends UMLRedefinableElementImpl implements UMLFeature {

	/**
	 * Starts empty; addFeaturingClassifier appends without checking for duplicates or null, and
	 * getFeaturingClassifier hands out the same list.
	 */
	private Collection<UMLClassifier> featuringClassifier = new ArrayList<UMLClassifier>();
	/**
	 * False until setIsStatic(true) is called.
	 */
	private boolean isStatic;

	@Override
	public Collection<UMLClassifier> getFeaturingClassifier() { return this.featuringClassifier; }
	@Override
	public void addFeaturingClassifier(UMLClassifier value) { this.featuringClassifier.add(value); }

	@Override
	public boolean getIsStatic() { return this.isStatic; }
	@Override
	public void setIsStatic(boolean value) { this.isStatic = value; }

	/**
	 * Exact match; only FEATURE gives true.
	 */
	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLFeature.getUMLElementType() == type);
	}
}
