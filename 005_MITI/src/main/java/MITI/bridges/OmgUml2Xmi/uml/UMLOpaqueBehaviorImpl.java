/*
 * Opaque behavior keeping its text bodies and their languages in two parallel lists that are never
 * checked against each other.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLOpaqueBehavior}.
 */
public class UMLOpaqueBehaviorImpl extends UMLBehaviorImpl implements UMLOpaqueBehavior {

	/**
	 * Pairing relies on insertion order: the first body added goes with the first language added,
	 * and so on.
	 */
	private Collection<String> body = new ArrayList<String>();
	private Collection<String> language = new ArrayList<String>();

	@Override
	public Collection<String> getBody() { return this.body; }
	@Override
	public void addBody(String value) { this.body.add(value); }

	@Override
	public Collection<String> getLanguage() { return this.language; }
	@Override
	public void addLanguage(String value) { this.language.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLOpaqueBehavior.getUMLElementType() == type);
	}
}
