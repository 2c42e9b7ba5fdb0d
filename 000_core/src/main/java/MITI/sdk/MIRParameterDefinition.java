package MITI.sdk;

/**
 * A parameter with its value, set in a parameter context or on a DI model.
 */
public class MIRParameterDefinition extends MIRElement {

	MIRParameterContext parameterContext;
	MIRDiModel diModel;
	private String value;

	@Override
	public short getElementType() {
		return 1054;
	}

	@Override
	public MIRObject getParent() {
		return parameterContext != null ? parameterContext : diModel;
	}

	boolean hasOwner() {
		return getParent() != null;
	}

	/**
	 * @return the value, "" when none was set.
	 */
	public String getValue() {
		return text(value);
	}

	public void setValue(String value) {
		this.value = value;
	}
}
