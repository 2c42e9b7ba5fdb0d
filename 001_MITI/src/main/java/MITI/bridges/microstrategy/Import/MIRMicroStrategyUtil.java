package MITI.bridges.microstrategy.Import;

import MITI.bridges.dom.MIRDOMElement;

/**
 * Helpers of the MicroStrategy import over the DOM of the exported project metadata.
 */
public class MIRMicroStrategyUtil {

	/**
	 * The deepest expression tree whose text is taken: the same depth past which the importers
	 * stop walking an expression's nodes.
	 */
	private static final int MAX_EXPRESSION_DEPTH = 50;

	/**
	 * @return true when the element's tree of child elements is deeper than the depth the
	 *         importers walk (50 levels below it); false for a null element.
	 */
	public static boolean isExpressionTreeTooDeep(MIRDOMElement expression) {
		return depthExceeds(expression, 0);
	}

	/**
	 * Walks down only until the limit is passed, so a deep tree is not walked to its end.
	 */
	private static boolean depthExceeds(MIRDOMElement element, int depth) {
		if (element == null)
			return false;
		if (depth > MAX_EXPRESSION_DEPTH)
			return true;
		for (MIRDOMElement child : element.getAllElements())
			if (depthExceeds(child, depth + 1))
				return true;
		return false;
	}
}
