package MITI.sdk;

/**
 * An attribute of a level, showing a dimension attribute of the level's dimension.
 */
public class MIRLevelAttribute extends MIRStructuralFeature {

	MIRDimensionAttribute dimensionAttribute;

	@Override
	public short getElementType() {
		return 95;
	}

	public MIRDimensionAttribute getDimensionAttribute() {
		return dimensionAttribute;
	}

	/**
	 * @return false, changing nothing, when the level attribute already shows a dimension
	 *         attribute.
	 */
	public boolean addDimensionAttribute(MIRDimensionAttribute value) {
		if (value == null || dimensionAttribute != null)
			return false;
		dimensionAttribute = value;
		value.levelAttributes.add(this);
		return true;
	}
}
