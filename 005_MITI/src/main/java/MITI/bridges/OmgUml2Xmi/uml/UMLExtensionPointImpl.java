/*
 * Records the use case that owns an extension point; setUseCase touches only this field and does
 * not add the point to that use case.
 */
package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Concrete implementation of {@link UMLExtensionPoint}.
 */
public class UMLExtensionPointImpl extends UMLRedefinableElementImpl implements UMLExtensionPoint {

	private UMLUseCase useCase;

	@Override
	public UMLUseCase getUseCase() { return this.useCase; }
	@Override
	public void setUseCase(UMLUseCase value) { this.useCase = value; }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLExtensionPoint.getUMLElementType() == type);
	}
}
