package MITI.sdk;

import java.util.SortedSet;

/**
 * A package of a model's design: it groups classifiers, reports and other namespace elements, and
 * owns the diagrams that show them, one of which may be its default diagram.
 */
public class MIRDesignPackage extends MIRNamespace {

	private boolean userDefined;
	final SortedSet<MIRClassDiagram> diagrams = newSet();
	MIRClassDiagram defaultDiagram;

	@Override
	public short getElementType() {
		return 1021;
	}

	/**
	 * Sets whether the package was made by the tool's user rather than by the tool.
	 */
	public void setUserDefined(boolean userDefined) {
		this.userDefined = userDefined;
	}

	/**
	 * @return false, changing nothing, when the diagram already belongs to a package.
	 */
	public boolean addDiagram(MIRClassDiagram value) {
		if (value == null || value.designPackage != null)
			return false;
		value.designPackage = this;
		diagrams.add(value);
		return true;
	}

	/**
	 * Makes one of the package's diagrams its default diagram.
	 *
	 * @return false, changing nothing, when the package has a default diagram already or the
	 *         diagram is not the package's.
	 */
	public boolean addDefaultDiagram(MIRClassDiagram value) {
		if (value == null || defaultDiagram != null || value.designPackage != this)
			return false;
		defaultDiagram = value;
		return true;
	}
}
