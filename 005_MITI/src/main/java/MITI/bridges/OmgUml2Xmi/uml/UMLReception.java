package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Declaration that a classifier can receive a signal.
 */
public interface UMLReception extends UMLBehavioralFeature {

	UMLSignal getSignal();
	void setSignal(UMLSignal value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.RECEPTION;
	}
}
