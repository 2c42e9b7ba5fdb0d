package MITI.sdk;

import java.util.SortedSet;

/**
 * An item of a report: a page, a visual, an axis of a visual, a field of an axis. A page belongs
 * to its report, any other item to its parent item.
 */
public abstract class MIRReportItem extends MIRModelObject {

	MIRReport report;
	MIRReportItem parentReportItem;
	final SortedSet<MIRReportItem> childReportItems = newSet();
	private short position;

	@Override
	public MIRObject getParent() {
		return report != null ? report : parentReportItem;
	}

	/**
	 * @return false, changing nothing, when the item already has an owner or is this one.
	 */
	public boolean addChildReportItem(MIRReportItem value) {
		if (value == null || value == this || value.getParent() != null)
			return false;
		value.parentReportItem = this;
		childReportItems.add(value);
		return true;
	}

	/**
	 * Sets the position of the item among its siblings (1 for the first).
	 */
	public void setPosition(short position) {
		this.position = position;
	}
}
