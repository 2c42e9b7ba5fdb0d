package MITI.sdk;

/**
 * A text file of records, whose fields are features; it owns the descriptor of its layout.
 */
public class MIRFlatTextFile extends MIRClassifier {

	MIRDelimitedFileDescriptor flatFileDescriptor;

	@Override
	public short getElementType() {
		return 209;
	}

	/**
	 * @return false, changing nothing, when the file or the descriptor is already paired.
	 */
	public boolean addFlatFileDescriptor(MIRDelimitedFileDescriptor value) {
		if (value == null || flatFileDescriptor != null || value.flatTextFile != null)
			return false;
		flatFileDescriptor = value;
		value.flatTextFile = this;
		return true;
	}
}
