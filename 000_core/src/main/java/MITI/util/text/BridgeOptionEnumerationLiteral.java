package MITI.util.text;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The ordered list of values that an enumerated (or boolean) bridge option accepts.
 */
public class BridgeOptionEnumerationLiteral {

	private final List<BridgeEnumerationLiteral> values;

	public BridgeOptionEnumerationLiteral(BridgeEnumerationLiteral[] values) {
		this.values = Collections.unmodifiableList(Arrays.asList(values));
	}

	/**
	 * @return the values, in declaration order.
	 */
	public List<BridgeEnumerationLiteral> getValues() {
		return values;
	}
}
