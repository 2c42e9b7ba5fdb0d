package MITI.sdk;

/**
 * A parameter context naming one object of the tool, whose element type it records (157 a
 * folder, 278 a design content, ...).
 */
public class MIRNamedParameterContext extends MIRParameterContext {

	private short contextElementType;

	@Override
	public short getElementType() {
		return 1053;
	}

	public void setContextElementType(short contextElementType) {
		this.contextElementType = contextElementType;
	}
}
