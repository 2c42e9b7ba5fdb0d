package MITI.sdk.validation;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;

/**
 * Names of model elements as validation and log messages show them.
 */
public class MIRValidation {

	/**
	 * @return the element's type and path in its model, e.g. "DataSet 'Data Sources/Sales'";
	 *         "" for null.
	 */
	public static String buildValidationName(MIRElement element) {
		if (element == null)
			return ""; //$NON-NLS-1$
		return MIRElementType.getName(element.getElementType()) + " '" + element.getPath(false) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
