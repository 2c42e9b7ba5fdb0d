package MITI.sdk;

/**
 * The layout of a delimited text file: its fields are separated by a delimiter. It belongs to its
 * file.
 */
public class MIRDelimitedFileDescriptor extends MIRElement {

	MIRFlatTextFile flatTextFile;

	@Override
	public short getElementType() {
		return 1057;
	}

	@Override
	public MIRObject getParent() {
		return flatTextFile;
	}
}
