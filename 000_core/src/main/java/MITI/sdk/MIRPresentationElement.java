package MITI.sdk;

/**
 * The drawing of a model element (its subject) on a diagram, which owns it. Its display options
 * are bit flags of what is shown.
 */
public abstract class MIRPresentationElement extends MIRModelObject {

	MIRClassDiagram classDiagram;
	MIRModelObject subjectModelObject;
	private int displayOptions;

	@Override
	public MIRObject getParent() {
		return classDiagram;
	}

	public MIRModelObject getSubjectModelObject() {
		return subjectModelObject;
	}

	/**
	 * @return false, changing nothing, when the presentation element already has a subject.
	 */
	public boolean addSubjectModelObject(MIRModelObject value) {
		if (value == null || subjectModelObject != null)
			return false;
		subjectModelObject = value;
		return true;
	}

	public void setDisplayOptions(int displayOptions) {
		this.displayOptions = displayOptions;
	}
}
