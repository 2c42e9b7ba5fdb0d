package MITI.sdk;

/**
 * A prompt of a business intelligence design, asking the user for values; its answers are
 * features of it.
 */
public class MIRPrompt extends MIRClassifier {

	private byte designLevel;

	@Override
	public short getElementType() {
		return 1031;
	}

	/**
	 * Sets the level of design the prompt belongs to (0 physical, 1 logical/business, ...).
	 */
	public void setDesignLevel(byte designLevel) {
		this.designLevel = designLevel;
	}
}
