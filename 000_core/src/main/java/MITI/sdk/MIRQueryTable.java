package MITI.sdk;

/**
 * A table defined by a query (a view, a custom SQL source) rather than stored.
 */
public class MIRQueryTable extends MIRClassifier {

	@Override
	public short getElementType() {
		return 1028;
	}
}
