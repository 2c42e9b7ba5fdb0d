package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Activity node with input pins, output pins and a context classifier; tagged ACTION.
 */
public interface UMLAction extends UMLActivityNode {

	Collection<UMLOutputPin> getOutput();
	void	addOutput(UMLOutputPin value);

	Collection<UMLInputPin> getInput();
	void	addInput(UMLInputPin value);

	UMLClassifier getContext();
	void setContext(UMLClassifier value);

	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTION;
	}
	
}
