package MITI.sdk;

/**
 * A feature holding data of its classifier (a column, an attribute), which may be optional.
 */
public abstract class MIRStructuralFeature extends MIRFeature {

	private boolean optional;

	public boolean isOptional() {
		return optional;
	}

	/**
	 * Sets whether the feature may hold no value (nullable).
	 */
	public void setOptional(boolean optional) {
		this.optional = optional;
	}
}
