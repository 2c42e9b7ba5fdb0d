package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;

import java.util.List;

/**
 * Reading the element nodes of parsed expressions.
 */
public class MIRDecorUtil {

	/**
	 * @return the part of a column's name that names its classifier (a table or its alias), the
	 *         one before the last, e.g. "o" in "o.amount"; null when the name has one part.
	 */
	public static MIRElementNamePart getClassifierPart(MIRElementNode node) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		return parts.size() >= 2 ? parts.get(parts.size() - 2) : null;
	}
}
