package MITI.sdk;

import java.util.SortedSet;

/**
 * A report: a package naming its data sets, and the owner of its top report items (its pages).
 */
public class MIRReport extends MIRDataPackage {

	final SortedSet<MIRReportItem> reportItems = newSet();

	@Override
	public short getElementType() {
		return 1025;
	}

	/**
	 * @return the classifiers (data sets) named in the report.
	 */
	public SortedSet<MIRClassifier> getClassifiers() {
		return MIRModel.select(namespaceElements, MIRClassifier.class);
	}

	/**
	 * @return false, changing nothing, when the item already has an owner.
	 */
	public boolean addReportItem(MIRReportItem value) {
		if (value == null || value.getParent() != null)
			return false;
		value.report = this;
		reportItems.add(value);
		return true;
	}
}
