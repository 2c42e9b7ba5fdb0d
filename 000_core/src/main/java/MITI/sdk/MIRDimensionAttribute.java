package MITI.sdk;

import java.util.SortedSet;

/**
 * An attribute of a dimension. The level attributes that show it refer to it.
 */
public class MIRDimensionAttribute extends MIRStructuralFeature {

	final SortedSet<MIRLevelAttribute> levelAttributes = newSet();

	@Override
	public short getElementType() {
		return 1039;
	}

	public boolean addLevelAttribute(MIRLevelAttribute value) {
		return value != null && value.addDimensionAttribute(this);
	}
}
