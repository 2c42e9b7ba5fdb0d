package MITI.bridges.bridgelib;

import MITI.sdk.MIRFields;
import MITI.sdk.MIRReportItem;

/**
 * Report helpers of the models.
 */
public class MIRReportingLib {

	/**
	 * Adds the item to the children of the parent item (a visual to a page, an axis to a visual, a
	 * field to an axis), as the last one: its position is the number of children the parent then
	 * has.
	 *
	 * @return false, changing nothing, when the child already has a parent.
	 */
	public static boolean addChildReportItem(MIRReportItem parent, MIRReportItem child) {
		if (!parent.addChildReportItem(child))
			return false;
		child.setPosition((short) MIRFields.children(parent).stream().filter(c -> c instanceof MIRReportItem).count());
		return true;
	}
}
