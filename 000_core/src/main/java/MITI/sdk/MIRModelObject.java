package MITI.sdk;

/**
 * An object of a model: it may carry a physical name (the name in the source system when it
 * differs from the name) and lineage option flags.
 */
public abstract class MIRModelObject extends MIRElement {

	private String physicalName;
	private int lineageOptions;

	/**
	 * @return the physical name as set, "" when none was set.
	 */
	public String getPhysicalName() {
		return text(physicalName);
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}

	/**
	 * @return true when all bits of the option are set.
	 */
	public boolean hasLineageOption(int option) {
		return (lineageOptions & option) == option;
	}

	public void setLineageOption(int option) {
		lineageOptions |= option;
	}

	public void unsetLineageOption(int option) {
		lineageOptions &= ~option;
	}
}
