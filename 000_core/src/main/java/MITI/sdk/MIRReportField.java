package MITI.sdk;

import java.util.SortedSet;

/**
 * A field of a report axis, showing features (report attributes, columns).
 */
public class MIRReportField extends MIRReportItem {

	final SortedSet<MIRFeature> features = newSet();

	@Override
	public short getElementType() {
		return 1067;
	}

	public boolean addFeature(MIRFeature value) {
		return value != null && features.add(value);
	}
}
